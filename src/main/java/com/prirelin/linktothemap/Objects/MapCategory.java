/*
 * Names the five kinds of map an LTTMMap belongs to; getEntries returns a list of them that is
 * built once when the class loads.
 */
package com.prirelin.linktothemap.Objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapCategory {
    WORLD,
    DUNGEON,
    SHOP,
    CAVE,
    HOUSE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
