/*
 * Holds the fixed "xn--" prefix and two integer helpers for Punycode encoding: one adjusts the
 * bias and one maps a digit to a character code.
 */
package unnamed;

public abstract class Punycode {
    public static final ByteSequence PREFIX;

    static {
        // Touches ByteSequence so it is initialized before the prefix is built.
        ByteSequence empty = ByteSequence.EMPTY;
        PREFIX = ByteSequences.of("xn--");
    }

    /**
     * The code divides by n, so n must not be zero. For example, delta 1000, n 2 and first false
     * give 500 and then 750. One loop pass gives 21 with k at 36, and the result is 36 + 756 / 59
     * = 48.
     */
    public static int adapt(int delta, int n, boolean first) {
        int delta2 = first ? delta / 700 : delta / 2;
        delta2 += delta2 / n;

        int k = 0;
        while (delta2 > 455) {
            delta2 /= 35;
            k += 36;
        }

        return k + delta2 * 36 / (delta2 + 38);
    }

    /**
     * Digits 0 to 25 map to the ASCII codes of 'a' to 'z', and 26 to 35 map to '0' to '9', so 27
     * gives 49, the code of '1'.
     */
    public static int encodeDigit(int d) {
        if (d < 26) {
            return d + 97;
        } else if (d < 36) {
            return d + 22;
        } else {
            throw new IllegalStateException("unexpected digit: " + d);
        }
    }
}
