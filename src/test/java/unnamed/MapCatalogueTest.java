/*
 * Checks the registry's name lookup and its choice of a dungeon's starting image, MapState's world
 * and floor queries on maps taken from the registry, and the floor order SortComparator gives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prirelin.linktothemap.Objects.MapLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MapCatalogueTest {

    @Test
    public void findMapByEnglishJapaneseOrAliasButNotBlankOrUnknown() {
        // findMap trims the name and matches the English name, the Japanese name or an alias in
        // any case; a blank or unlisted name gives null.
        assertEquals("Dark Palace", LttpMapRegistry.findMap(" Dark Palace ").getName());
        assertEquals("Dark Palace", LttpMapRegistry.findMap("闇の神殿").getName());
        assertEquals("Dark Palace", LttpMapRegistry.findMap("palace of DARKNESS").getName());
        assertNull(LttpMapRegistry.findMap("   "));
        assertNull(LttpMapRegistry.findMap("Lost Woods"));
    }

    @Test
    public void dungeonStartsOnF1ElseLowestFloorElseFallback() {
        // Without F1 the start image is B1's (1) rather than B2's (2), though B2 was inserted
        // first; once F1 is added its 3 wins, and with no floors the registry's fallback resource
        // is used.
        Map<MapLevel, Integer> floors = new LinkedHashMap<>();
        floors.put(MapLevel.B2, 2);
        floors.put(MapLevel.B1, 1);
        assertEquals(1, LttpMapRegistry.createDungeonMap("D", "D", "Light World", floors, floors, 0, 0).getMapImage());
        floors.put(MapLevel.F1, 3);
        assertEquals(3, LttpMapRegistry.createDungeonMap("D", "D", "Light World", floors, floors, 0, 0).getMapImage());
        assertEquals(LttpMapRegistry.FALLBACK_FLOOR_RES, LttpMapRegistry.createDungeonMap("D", "D", "Light World",
                Collections.emptyMap(), Collections.emptyMap(), 0, 0).getMapImage());
    }

    @Test
    public void isWorldMapHoldsOnWorldMapsAndOnlyDungeonsHaveLevels() {
        // A new MapState, not the shared one, so setting currentMap here leaves other tests
        // untouched; a world map has no floors, and Skull Woods has B2 but not F1.
        MapState state = new MapState();
        state.currentMap = LttpMapRegistry.findMap("Light World");
        assertTrue(state.isWorldMap());
        assertFalse(state.hasLevel(MapLevel.F1));
        state.currentMap = LttpMapRegistry.findMap("Skull Woods");
        assertFalse(state.isWorldMap());
        assertTrue(state.hasLevel(MapLevel.B2));
        assertFalse(state.hasLevel(MapLevel.F1));
    }

    @Test
    public void floorsSortFromLowestBasementUp() {
        // The result B3, B1, F1, F2 puts basements deepest first and then floors upward, whatever
        // the input order.
        List<MapLevel> levels = new ArrayList<>(Arrays.asList(MapLevel.F2, MapLevel.B1, MapLevel.F1, MapLevel.B3));
        Collections.sort(levels, new SortComparator(MapState.getState()));
        assertEquals(Arrays.asList(MapLevel.B3, MapLevel.B1, MapLevel.F1, MapLevel.F2), levels);
    }
}
