/*
 * Adds per-floor image ids to the base map metadata: levelList and miniMapLevelList map a MapLevel
 * to an integer id, and defaultMapImage gives one more image id. The base fields pass unchanged to
 * LTTMMap. The mask constructor resolves its defaults and then calls the full constructor, which
 * is the only place this class assigns state. The full constructor keeps the map references it
 * receives, so the caller that builds them decides which floors exist.
 */
package com.prirelin.linktothemap.Objects;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.MapsKt;

/**
 * Map metadata with separate images per floor level.
 */
public final class LTTMSecondaryMap extends LTTMMap {
    public static final int $stable = 0;
    /**
     * Map.get on a floor absent from this map returns null, so a lookup must handle levels the map
     * does not list.
     */
    private final Map<MapLevel, Integer> levelList;
    private final Map<MapLevel, Integer> miniMapLevelList;
    private final int defaultMapImage;

    /**
     * Default-argument constructor: mask bits 0x40, 0x100 and 0x200 select the default underlay image,
     * an empty mini-map level list and the main map image as default image.
     */
    public /* synthetic */ LTTMSecondaryMap(
            String name,
            String nameJp,
            MapCategory category,
            String parentMap,
            int mapImage,
            int music,
            int locationUnderlayImageResId,
            Map levelList,
            Map miniMapLevelList,
            int defaultMapImage,
            int defaultsMask,
            DefaultConstructorMarker defaultsMarker
    ) {
        // Example: mask 0x300 with mapImage 5 and defaultMapImage 9 gives an empty mini-map list
        // and a default image of 5; levelList has no default and is always passed through.
        this(name, nameJp, category, parentMap, mapImage, music,
                (defaultsMask & 0x40) != 0 ? 0 : locationUnderlayImageResId,
                levelList,
                (defaultsMask & 0x100) != 0 ? MapsKt.emptyMap() : miniMapLevelList,
                (defaultsMask & 0x200) != 0 ? mapImage : defaultMapImage);
    }

    /**
     * Equals getMapImage() when the object was built with mask bit 0x200.
     */
    public final int getDefaultMapImage() {
        return this.defaultMapImage;
    }

    public LTTMSecondaryMap(String name, String nameJp, MapCategory category, String parentMap, int mapImage, int music, int locationUnderlayImageResId, Map<MapLevel, Integer> levels, Map<MapLevel, Integer> miniMapLevels, int defaultMapImage) {
        super(name, nameJp, category, parentMap, mapImage, music, locationUnderlayImageResId);
        this.levelList = levels;
        this.miniMapLevelList = miniMapLevels;
        this.defaultMapImage = defaultMapImage;
    }

    public final Map<MapLevel, Integer> getLevelList() {
        return this.levelList;
    }

    public final Map<MapLevel, Integer> getMiniMapLevelList() {
        return this.miniMapLevelList;
    }
}
