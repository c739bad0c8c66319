/*
 * Holds the fixed description of one map: English and Japanese names, a category, a parent map
 * name, and integer ids for its image, music and location underlay. All fields are final and
 * assigned only by the seven-argument constructor; the mask constructor resolves its one default
 * and then delegates there. getDisplayName is the one accessor that chooses between fields.
 */
package com.prirelin.linktothemap.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable map metadata.
 */
public class LTTMMap {
    public static final int $stable = 8;
    private final int mapImage;
    private final int music;
    private final String name;
    private final String nameJp;
    private final String parentMap;
    private final MapCategory category;
    /**
     * Set to 0 when the mask constructor is called with bit 0x40.
     */
    private final int locationUnderlayImageResId;

    /**
     * Default-argument constructor: bit 0x40 of the mask selects the default (0) underlay image.
     */
    public /* synthetic */ LTTMMap(
            final String name,
            final String nameJp,
            final MapCategory category,
            final String parentMap,
            int mapImage,
            int music,
            int locationUnderlayImageResId,
            int defaultsMask,
            final DefaultConstructorMarker defaultsMarker
    ) {
        // Example: mask 0x40 with underlay 17 stores 0, while mask 0 keeps 17; no other mask bit
        // is read here, and the marker argument is not used.
        this(name, nameJp, category, parentMap, mapImage, music,
                (defaultsMask & 0x40) != 0 ? 0 : locationUnderlayImageResId);
    }

    public LTTMMap(String name, String nameJp, MapCategory category, String parentMap, int mapImage, int music, int locationUnderlayImageResId) {
        this.name = name;
        this.nameJp = nameJp;
        this.category = category;
        this.parentMap = parentMap;
        this.mapImage = mapImage;
        this.music = music;
        this.locationUnderlayImageResId = locationUnderlayImageResId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNameJp() {
        return this.nameJp;
    }

    public final MapCategory getCategory() {
        return this.category;
    }

    public final String getParentMap() {
        return this.parentMap;
    }

    public final int getMapImage() {
        return this.mapImage;
    }

    public final int getMusic() {
        return this.music;
    }

    public final int getLocationUnderlayImageResId() {
        return this.locationUnderlayImageResId;
    }

    /**
     * Any value other than JAPANESE, null included, yields the English name; the Japanese name is
     * returned as stored, even if it is null.
     */
    public final String getDisplayName(MapDisplayLanguage language) {
        return language == MapDisplayLanguage.JAPANESE ? this.nameJp : this.name;
    }
}
