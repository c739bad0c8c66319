/*
 * Selects the name that LTTMMap.getDisplayName returns: JAPANESE gives the Japanese name, and any
 * other value gives the English one.
 */
package com.prirelin.linktothemap.Objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapDisplayLanguage {
    ENGLISH,
    JAPANESE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
