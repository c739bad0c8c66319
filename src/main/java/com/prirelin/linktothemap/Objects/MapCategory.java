package com.prirelin.linktothemap.Objects;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

/**
 * Map categories; $ENTRIES lists them in declaration order.
 */
public enum MapCategory {
    WORLD,
    DUNGEON,
    SHOP,
    CAVE,
    HOUSE;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
