/*
 * The two map languages: English by default (language 0), Japanese as the alternate (language 1).
 */
package unnamed;

import com.prirelin.linktothemap.Objects.MapDisplayLanguage;

public abstract class DisplayLanguages {
    public static final LanguageResource defaultLanguage = new LanguageResource(MapDisplayLanguage.ENGLISH);
    public static final LanguageResource alternateLanguage = new LanguageResource(MapDisplayLanguage.JAPANESE);
}
