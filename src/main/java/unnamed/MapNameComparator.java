/*
 * Orders maps by their display names in one language (kind 0), as the map picker lists a world's
 * dungeons.
 */
package unnamed;

import com.prirelin.linktothemap.Objects.LTTMMap;
import com.prirelin.linktothemap.Objects.MapDisplayLanguage;

import java.util.Comparator;

public final class MapNameComparator implements Comparator {
    public final MapDisplayLanguage language;
    public final byte kind;

    public MapNameComparator(MapDisplayLanguage language, byte kind) {
        this.language = language;
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return ((LTTMMap) o1).getDisplayName(language).compareTo(((LTTMMap) o2).getDisplayName(language));
    }
}
