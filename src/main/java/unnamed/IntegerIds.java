package unnamed;

public abstract class IntegerIds {
    public static int lttm_options = 2131820544;
    public static int lttm_temps = 2131820545;
    public static int network_security_config = 2131820546;
}
