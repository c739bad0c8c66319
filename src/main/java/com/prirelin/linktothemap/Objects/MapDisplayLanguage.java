package com.prirelin.linktothemap.Objects;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

/**
 * getDisplayName returns nameJp for JAPANESE and name for anything else.
 */
public enum MapDisplayLanguage {
    ENGLISH,
    JAPANESE;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
