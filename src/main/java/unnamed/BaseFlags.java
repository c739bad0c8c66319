/*
 * Abstract base for flag types that defines NONE as the zero value.
 */
package unnamed;

public abstract class BaseFlags extends FlagsParent implements FlagsContract {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
