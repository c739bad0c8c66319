/*
 * The language that the settings show their texts and the map names in.
 */
package unnamed;

import com.prirelin.linktothemap.Objects.MapDisplayLanguage;

public final class LanguageResource {
    public final MapDisplayLanguage displayLanguage;

    public LanguageResource(MapDisplayLanguage displayLanguage) {
        this.displayLanguage = displayLanguage;
    }
}
