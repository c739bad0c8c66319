/*
 * Checks the map data objects without Android: how floor tokens parse and print, how the mask
 * argument of the map constructors chooses between given and fallback images, and how display
 * names follow the language.
 */
package com.prirelin.linktothemap.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class MapObjectsTest {

    @Test
    public void floorTokensAreTrimmedAndUpperCased() {
        // fromToken trims and upper-cases before matching, so " 2f " and "b7" resolve, while "F2",
        // "8F" and null give null; toFileToken writes the token back in lower case.
        assertSame(MapLevel.F2, MapLevel.fromToken(" 2f "));
        assertSame(MapLevel.B7, MapLevel.fromToken("b7"));
        assertNull(MapLevel.fromToken("F2"));
        assertNull(MapLevel.fromToken("8F"));
        assertNull(MapLevel.fromToken(null));
        assertEquals("1f", MapLevel.F1.toFileToken());
    }

    @Test
    public void defaultMasksSelectOnlyTheirOwnDefaults() {
        // With mask 0x40 the map reports 0 as its underlay and keeps 10 as its image; with mask 0
        // the underlay is the given 30.
        LTTMMap map = new LTTMMap("Light World", "光の世界", MapCategory.WORLD, null, 10, 20, 30, 0x40, null);
        assertEquals(0, map.getLocationUnderlayImageResId());
        assertEquals(10, map.getMapImage());
        assertEquals(30, new LTTMMap("A", "B", MapCategory.WORLD, null, 10, 20, 30, 0, null).getLocationUnderlayImageResId());

        Map<MapLevel, Integer> floors = Collections.singletonMap(MapLevel.F1, 5);
        Map<MapLevel, Integer> miniMaps = Collections.singletonMap(MapLevel.F1, 6);
        // With mask 0x300 the given mini-maps and default image are not used: the mini-map list is
        // empty, the default image is the main image 10, the underlay is 30, and the floor map is
        // the same instance passed in.
        LTTMSecondaryMap defaults = new LTTMSecondaryMap("A", "B", MapCategory.DUNGEON, "Light World", 10, 20, 30, floors, miniMaps, 40, 0x300, null);
        assertTrue(defaults.getMiniMapLevelList().isEmpty());
        assertEquals(10, defaults.getDefaultMapImage());
        assertEquals(30, defaults.getLocationUnderlayImageResId());
        assertSame(floors, defaults.getLevelList());

        // With mask 0x40 the mini-map map passed in is kept by reference, 40 becomes the default
        // image and the underlay reads 0.
        LTTMSecondaryMap given = new LTTMSecondaryMap("A", "B", MapCategory.DUNGEON, "Light World", 10, 20, 30, floors, miniMaps, 40, 0x40, null);
        assertEquals(0, given.getLocationUnderlayImageResId());
        assertSame(miniMaps, given.getMiniMapLevelList());
        assertEquals(40, given.getDefaultMapImage());
    }

    @Test
    public void displayNameFollowsTheLanguage() {
        LTTMMap map = new LTTMMap("Dark World", "闇の世界", MapCategory.WORLD, null, 1, 2, 3);
        assertEquals("闇の世界", map.getDisplayName(MapDisplayLanguage.JAPANESE));
        assertEquals("Dark World", map.getDisplayName(MapDisplayLanguage.ENGLISH));
        // A null language falls back to the English name.
        assertEquals("Dark World", map.getDisplayName(null));
    }
}
