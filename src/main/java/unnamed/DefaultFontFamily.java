/*
 * Font family subtype that only overrides toString.
 */
package unnamed;

public final class DefaultFontFamily extends FontFamilyBase {
    @Override
    public String toString() {
        return "FontFamily.Default";
    }
}
