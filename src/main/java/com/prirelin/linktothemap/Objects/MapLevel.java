/*
 * Defines fourteen floors, B1 to B7 and 1F to 7F, each carrying its display token, and converts
 * text to and from these tokens. Companion.fromToken normalises its input, then scans getEntries
 * in declaration order for an exact token match and returns null when none matches. toFileToken
 * gives the lower-case form of the token. The static fromToken only forwards to the single
 * Companion instance.
 */
package com.prirelin.linktothemap.Objects;

import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Represents a supported `B1` through `7F` secondary-map floor token.
 */
public enum MapLevel {
    B1("B1"),
    B2("B2"),
    B3("B3"),
    B4("B4"),
    B5("B5"),
    B6("B6"),
    B7("B7"),
    /**
     * For upper floors the digit comes first in the token, so the constant name and its token
     * differ; F1 holds "1F".
     */
    F1("1F"),
    F2("2F"),
    F3("3F"),
    F4("4F"),
    F5("5F"),
    F6("6F"),
    F7("7F");

    public static final Companion Companion = new Companion(null);
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String token;

    /**
     * Stores the floor token of this level.
     */
    MapLevel(String token) {
        this.token = token;
    }

    public static final MapLevel fromToken(String rawToken) {
        return Companion.fromToken(rawToken);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getToken() {
        return this.token;
    }

    public final String toFileToken() {
        // Locale.ROOT makes the result the same on every device locale; for example F3 gives "3f"
        // and B2 gives "b2".
        return this.token.toLowerCase(Locale.ROOT);
    }

    /**
     * Parses maps/floor text into a supported secondary-map level.
     */
    public static final class Companion {
        /**
         * Trims and upper-cases the input, then returns the level with that token, or null if none matches.
         */
        public final MapLevel fromToken(String rawToken) {
            if (rawToken == null) {
                return null;
            }
            // Example: " 2f " becomes "2F" and matches F2, while "F2" matches nothing because the
            // token is "2F"; "8F" and "" also return null.
            String upperCase = StringsKt.trim(rawToken).toString().toUpperCase(Locale.ROOT);
            Iterator it = MapLevel.getEntries().iterator();
            while (true) {
                // next is reset to null on each pass, so an exhausted iterator makes the method
                // return null.
                Object next = null;
                if (!it.hasNext()) {
                    return (MapLevel) next;
                }
                next = it.next();
                if (Intrinsics.areEqual(((MapLevel) next).getToken(), upperCase)) {
                    return (MapLevel) next;
                }
            }
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }
    }
}
