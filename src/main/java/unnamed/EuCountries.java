/*
 * The countries where the splash asks for data-policy consent before collecting anything: the
 * member states of the European Union and the other countries of the European Economic Area.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class EuCountries {
    /**
     * Upper-case ISO 3166-1 alpha-2 codes (Greece is GR, as the network and the locale report it).
     */
    public static final Set<String> codes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GR", "HR", "HU",
            "IE", "IT", "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO", "SE", "SI", "SK",
            "IS", "LI", "NO")));
}
