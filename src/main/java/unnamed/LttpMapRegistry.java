/*
 * Builds, once at class load, a fixed catalogue of map entries: two world maps and fifteen dungeon
 * maps, plus one label per dungeon and a small table of lower-cased alternative names. Every
 * dungeon entry is made through createDungeonMap, which picks the floor image the dungeon starts
 * on and wraps the floor tables in an LTTMSecondaryMap. findMap serves lookups by scanning MAPS in
 * order against the English name, the Japanese name, or the alias target taken from NAME_ALIASES.
 * All state is static and set in the static initializer, whose first step must stay first because
 * createDungeonMap reads FALLBACK_FLOOR_RES.
 */
package unnamed;

import com.prirelin.linktothemap.Objects.LTTMMap;
import com.prirelin.linktothemap.Objects.LTTMSecondaryMap;
import com.prirelin.linktothemap.Objects.MapCategory;
import com.prirelin.linktothemap.Objects.MapLevel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Abstract and holding only static members, so it is used through the class itself and never
 * instantiated here.
 */
public abstract class LttpMapRegistry {

    // Floor image used when a dungeon defines no floors at all
    public static final int FALLBACK_FLOOR_RES;

    /**
     * All seventeen entries in declaration order: the two world maps first, then six dungeons
     * whose parent is "Light World", then nine whose parent is "Dark World". findMap returns the
     * first entry that matches, so this order decides the result if two entries ever share a name.
     */
    public static final List<LTTMMap> MAPS;

    /**
     * One label per dungeon in MAPS, fifteen in all, each naming a dungeon exactly as MAPS spells
     * it and carrying two float values that here all lie between 0 and 1; the world maps have no
     * label.
     */
    public static final List<DungeonLabel> DUNGEON_LABELS;

    // Alternative dungeon names (lower case) mapped to the names used in MAPS
    public static final LinkedHashMap<String, String> NAME_ALIASES;

    static {
        // Must be assigned before any createDungeonMap call below: the field is set at run time
        // rather than being a compile-time constant, so a dungeon without floors built before this
        // line would read it as 0.
        FALLBACK_FLOOR_RES = DrawableResources.lttp_hyrule_castle_1f;
        // Both world maps share the WORLD category and pass null where dungeons pass a parent
        // name.
        MapCategory mapCategory = MapCategory.WORLD;
        LTTMMap lightWorld = new LTTMMap("Light World", "光の世界", mapCategory, null, DrawableResources.lttp_light_world, LttpIds.lttp_overworld, DrawableResources.lttp_light_world_underlay);
        LTTMMap darkWorld = new LTTMMap("Dark World", "闇の世界", mapCategory, null, DrawableResources.lttp_dark_world, LttpIds.lttp_dark_world, DrawableResources.lttp_dark_world_underlay);
        // Each floor table maps a MapLevel to a drawable id boxed as Integer; createDungeonMap
        // casts keys and values to those types, so any other type put here would fail with
        // ClassCastException there.
        Map desertPalaceFloors = MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_desert_palace_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_desert_palace_1f)), new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_desert_palace_2f)));
        // A second, parallel table of map images keyed by levels; it may list fewer levels than
        // the floor table, and createDungeonMap passes it on without reading it.
        Map desertPalaceFloorMaps = MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_desert_palace_map_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_desert_palace_map_1f)), new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_desert_palace_map_2f)));
        // The parent name is a plain string equal to the name of the lightWorld entry above; it is
        // not resolved to that object here.
        LTTMSecondaryMap desertPalace = createDungeonMap("Desert Palace", "砂漠の神殿", "Light World", desertPalaceFloors, desertPalaceFloorMaps, LttpIds.lttp_sanctuary_dungeon, DrawableResources.lttp_desert_palace_underlay);
        Map easternPalaceFloors = MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_eastern_palace_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_eastern_palace_1f)), new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_eastern_palace_2f)));
        LTTMSecondaryMap easternPalace = createDungeonMap("Eastern Palace", "東の神殿", "Light World", easternPalaceFloors, MapsKt.mapOf(new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_eastern_palace_map_1f)), new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_eastern_palace_map_2f))), LttpIds.lttp_sanctuary_dungeon, DrawableResources.lttp_eastern_palace_underlay);
        Map hyruleCastleDungeonFloors = MapsKt.mapOf(new Pair(MapLevel.B3, Integer.valueOf(DrawableResources.lttp_hyrule_castle_dungeon_b3)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_hyrule_castle_dungeon_b2)), new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_hyrule_castle_dungeon_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_hyrule_castle_dungeon_1f)), new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_hyrule_castle_dungeon_2f)));
        LTTMSecondaryMap hyruleCastleDungeon = createDungeonMap("Hyrule Castle Dungeon", "ハイラル城の地下", "Light World", hyruleCastleDungeonFloors, MapsKt.mapOf(new Pair(MapLevel.B3, Integer.valueOf(DrawableResources.lttp_hyrule_castle_dungeon_map_b3)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_hyrule_castle_dungeon_map_b2)), new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_hyrule_castle_dungeon_map_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_hyrule_castle_dungeon_map_1f)), new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_hyrule_castle_dungeon_map_2f))), LttpIds.lttp_hyrule_castle, DrawableResources.lttp_hyrule_castle_dungeon_underlay);
        // This tower has no F1 entry, so createDungeonMap starts it on whichever of F2 to F7
        // MapLevel declares first.
        Map hyruleCastleTowerFloors = MapsKt.mapOf(new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_hyrule_castle_tower_2f)), new Pair(MapLevel.F3, Integer.valueOf(DrawableResources.lttp_hyrule_castle_tower_3f)), new Pair(MapLevel.F4, Integer.valueOf(DrawableResources.lttp_hyrule_castle_tower_4f)), new Pair(MapLevel.F5, Integer.valueOf(DrawableResources.lttp_hyrule_castle_tower_5f)), new Pair(MapLevel.F6, Integer.valueOf(DrawableResources.lttp_hyrule_castle_tower_6f)), new Pair(MapLevel.F7, Integer.valueOf(DrawableResources.lttp_hyrule_castle_tower_7f)));
        Map hyruleCastleTowerFloorMaps = MapsKt.mapOf(new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_hyrule_castle_tower_map_2f)), new Pair(MapLevel.F3, Integer.valueOf(DrawableResources.lttp_hyrule_castle_tower_map_3f)), new Pair(MapLevel.F4, Integer.valueOf(DrawableResources.lttp_hyrule_castle_tower_map_4f)), new Pair(MapLevel.F5, Integer.valueOf(DrawableResources.lttp_hyrule_castle_tower_map_5f)), new Pair(MapLevel.F6, Integer.valueOf(DrawableResources.lttp_hyrule_castle_tower_map_6f)), new Pair(MapLevel.F7, Integer.valueOf(DrawableResources.lttp_hyrule_castle_tower_map_7f)));
        LTTMSecondaryMap hyruleCastleTower = createDungeonMap("Hyrule Castle Tower", "司祭の塔", "Light World", hyruleCastleTowerFloors, hyruleCastleTowerFloorMaps, LttpIds.lttp_hyrule_castle, DrawableResources.lttp_hyrule_castle_dungeon_underlay);
        Map secretPassageFloors = MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_secret_passage_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_secret_passage_1f)), new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_secret_passage_2f)));
        LTTMSecondaryMap secretPassage = createDungeonMap("Secret Passage", "秘密の通路", "Light World", secretPassageFloors, MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_secret_passage_map_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_secret_passage_map_1f)), new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_secret_passage_map_2f))), LttpIds.lttp_hyrule_castle, DrawableResources.lttp_secret_passage_underlay);
        Map towerOfHeraFloors = MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_tower_of_hera_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_tower_of_hera_1f)), new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_tower_of_hera_2f)), new Pair(MapLevel.F3, Integer.valueOf(DrawableResources.lttp_tower_of_hera_3f)), new Pair(MapLevel.F4, Integer.valueOf(DrawableResources.lttp_tower_of_hera_4f)), new Pair(MapLevel.F5, Integer.valueOf(DrawableResources.lttp_tower_of_hera_5f)), new Pair(MapLevel.F6, Integer.valueOf(DrawableResources.lttp_tower_of_hera_6f)));
        Map towerOfHeraFloorMaps = MapsKt.mapOf(new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_tower_of_hera_map_1f)), new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_tower_of_hera_map_2f)), new Pair(MapLevel.F3, Integer.valueOf(DrawableResources.lttp_tower_of_hera_map_3f)), new Pair(MapLevel.F4, Integer.valueOf(DrawableResources.lttp_tower_of_hera_map_4f)), new Pair(MapLevel.F5, Integer.valueOf(DrawableResources.lttp_tower_of_hera_map_5f)), new Pair(MapLevel.F6, Integer.valueOf(DrawableResources.lttp_tower_of_hera_map_6f)));
        LTTMSecondaryMap towerOfHera = createDungeonMap("Tower of Hera", "ヘラの塔", "Light World", towerOfHeraFloors, towerOfHeraFloorMaps, LttpIds.lttp_sanctuary_dungeon, DrawableResources.lttp_tower_of_hera_underlay);
        // One theme id shared by every Dark World dungeon in the list below.
        int darkWorldDungeonId = LttpIds.lttp_dark_world_dungeon;
        // Dungeon entries from Dark Palace on are built inline. Palace of the Four Sword passes an
        // empty floor-map table, which createDungeonMap accepts since it only forwards that table.
        // Skull Woods has neither F1 nor any upper floor, so it starts on whichever of B1 and B2
        // MapLevel declares first.
        List<LTTMMap> maps = CollectionsKt.listOf(new LTTMMap[]{lightWorld, darkWorld, desertPalace, easternPalace, hyruleCastleDungeon, hyruleCastleTower, secretPassage, towerOfHera, createDungeonMap("Dark Palace", "闇の神殿", "Dark World", MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_dark_palace_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_dark_palace_1f))), MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_dark_palace_map_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_dark_palace_map_1f))), darkWorldDungeonId, DrawableResources.lttp_dark_palace_underlay), createDungeonMap("Ganon's Tower", "ガノンの塔", "Dark World", MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_ganons_tower_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_ganons_tower_1f)), new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_ganons_tower_2f)), new Pair(MapLevel.F3, Integer.valueOf(DrawableResources.lttp_ganons_tower_3f)), new Pair(MapLevel.F4, Integer.valueOf(DrawableResources.lttp_ganons_tower_4f)), new Pair(MapLevel.F5, Integer.valueOf(DrawableResources.lttp_ganons_tower_5f)), new Pair(MapLevel.F6, Integer.valueOf(DrawableResources.lttp_ganons_tower_6f)), new Pair(MapLevel.F7, Integer.valueOf(DrawableResources.lttp_ganons_tower_7f))), MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_ganons_tower_map_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_ganons_tower_map_1f)), new Pair(MapLevel.F2, Integer.valueOf(DrawableResources.lttp_ganons_tower_map_2f)), new Pair(MapLevel.F3, Integer.valueOf(DrawableResources.lttp_ganons_tower_map_3f)), new Pair(MapLevel.F4, Integer.valueOf(DrawableResources.lttp_ganons_tower_map_4f)), new Pair(MapLevel.F5, Integer.valueOf(DrawableResources.lttp_ganons_tower_map_5f)), new Pair(MapLevel.F6, Integer.valueOf(DrawableResources.lttp_ganons_tower_map_6f)), new Pair(MapLevel.F7, Integer.valueOf(DrawableResources.lttp_ganons_tower_map_7f))), darkWorldDungeonId, DrawableResources.lttp_ganons_tower_underlay), createDungeonMap("Ice Palace", "氷の塔", "Dark World", MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_ice_palace_b1)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_ice_palace_b2)), new Pair(MapLevel.B3, Integer.valueOf(DrawableResources.lttp_ice_palace_b3)), new Pair(MapLevel.B4, Integer.valueOf(DrawableResources.lttp_ice_palace_b4)), new Pair(MapLevel.B5, Integer.valueOf(DrawableResources.lttp_ice_palace_b5)), new Pair(MapLevel.B6, Integer.valueOf(DrawableResources.lttp_ice_palace_b6)), new Pair(MapLevel.B7, Integer.valueOf(DrawableResources.lttp_ice_palace_b7)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_ice_palace_1f))), MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_ice_palace_map_b1)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_ice_palace_map_b2)), new Pair(MapLevel.B3, Integer.valueOf(DrawableResources.lttp_ice_palace_map_b3)), new Pair(MapLevel.B4, Integer.valueOf(DrawableResources.lttp_ice_palace_map_b4)), new Pair(MapLevel.B5, Integer.valueOf(DrawableResources.lttp_ice_palace_map_b5)), new Pair(MapLevel.B6, Integer.valueOf(DrawableResources.lttp_ice_palace_map_b6)), new Pair(MapLevel.B7, Integer.valueOf(DrawableResources.lttp_ice_palace_map_b7)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_ice_palace_map_1f))), darkWorldDungeonId, DrawableResources.lttp_ice_palace_underlay), createDungeonMap("Misery Mire", "悪魔の沼", "Dark World", MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_misery_mire_b1)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_misery_mire_b2)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_misery_mire_1f))), MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_misery_mire_map_b1)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_misery_mire_map_b2)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_misery_mire_map_1f))), darkWorldDungeonId, DrawableResources.lttp_misery_mire_underlay), createDungeonMap("Skull Woods", "ドクロの森", "Dark World", MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_skull_woods_b1)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_skull_woods_b2))), MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_skull_dungeon_map_b1)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_skull_dungeon_map_b2))), darkWorldDungeonId, DrawableResources.lttp_skull_woods_underlay), createDungeonMap("Swamp Palace", "水のほこら", "Dark World", MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_swamp_palace_b1)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_swamp_palace_b2)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_swamp_palace_1f))), MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_swamp_palace_map_b1)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_swamp_palace_map_b2)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_swamp_palace_map_1f))), darkWorldDungeonId, DrawableResources.lttp_swamp_palace_underlay), createDungeonMap("Thieves' Town", "はぐれ者の村", "Dark World", MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_thieves_town_b1)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_thieves_town_b2)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_thieves_town_1f))), MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_thieves_town_map_b1)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_thieves_town_map_b2)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_thieves_town_map_1f))), darkWorldDungeonId, DrawableResources.lttp_thieves_town_underlay), createDungeonMap("Turtle Rock", "カメ岩", "Dark World", MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_turtle_rock_b1)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_turtle_rock_b2)), new Pair(MapLevel.B3, Integer.valueOf(DrawableResources.lttp_turtle_rock_b3)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_turtle_rock_1f))), MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_turtle_rock_map_b1)), new Pair(MapLevel.B2, Integer.valueOf(DrawableResources.lttp_turtle_rock_map_b2)), new Pair(MapLevel.B3, Integer.valueOf(DrawableResources.lttp_turtle_rock_map_b3)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_turtle_rock_map_1f))), darkWorldDungeonId, DrawableResources.lttp_turtle_rock_underlay), createDungeonMap("Palace of the Four Sword", "4つの剣の神殿", "Dark World", MapsKt.mapOf(new Pair(MapLevel.B1, Integer.valueOf(DrawableResources.lttp_palace_of_four_sword_b1)), new Pair(MapLevel.F1, Integer.valueOf(DrawableResources.lttp_palace_of_four_sword_1f))), MapsKt.emptyMap(), darkWorldDungeonId, DrawableResources.lttp_palace_of_four_sword_underlay)});
        MAPS = maps;
        DUNGEON_LABELS = CollectionsKt.listOf(new DungeonLabel[]{new DungeonLabel("Eastern Palace", 0.96f, 0.374f), new DungeonLabel("Desert Palace", 0.076f, 0.808f), new DungeonLabel("Tower of Hera", 0.558f, 0.016f), new DungeonLabel("Hyrule Castle Tower", 0.5f, 0.43f), new DungeonLabel("Hyrule Castle Dungeon", 0.5f, 0.55f), new DungeonLabel("Secret Passage", 0.466f, 0.246f), new DungeonLabel("Dark Palace", 0.94f, 0.368f), new DungeonLabel("Skull Woods", 0.04f, 0.026f), new DungeonLabel("Thieves' Town", 0.125f, 0.468f), new DungeonLabel("Swamp Palace", 0.484f, 0.908f), new DungeonLabel("Misery Mire", 0.076f, 0.806f), new DungeonLabel("Ice Palace", 0.804f, 0.814f), new DungeonLabel("Turtle Rock", 0.942f, 0.028f), new DungeonLabel("Ganon's Tower", 0.562f, 0.018f), new DungeonLabel("Palace of the Four Sword", 0.56f, 0.47f)});
        // These pairs hold plain strings: alias first, target name second. Each
        // target must match a name in MAPS, or the alias finds nothing.
        Map aliasSource = MapsKt.mapOf(new Pair("Palace of Darkness", "Dark Palace"), new Pair("Hyrule Castle", "Hyrule Castle Dungeon"));
        // MapsKt.mapCapacity sizes the map so the expected number of entries fit without a rehash,
        // and LinkedHashMap keeps the source order.
        LinkedHashMap aliases = new LinkedHashMap(MapsKt.mapCapacity(aliasSource.size()));
        for (Map.Entry entry : (Set<Map.Entry>) aliasSource.entrySet()) {
            String key = (String) entry.getKey();
            String lowerCase = key.toLowerCase(Locale.US);
            // A later alias with the same lower-cased key would replace an earlier one; the two
            // here differ.
            aliases.put(lowerCase, entry.getValue());
        }
        NAME_ALIASES = aliases;
    }

    // Finds a map by its English or Japanese name, or by a known alias
    public static final LTTMMap findMap(String query) {
        LTTMMap result;
        // Null, empty or whitespace-only input returns null without scanning MAPS.
        if (query == null || StringsKt.isBlank(query)) {
            return null;
        }
        // Trimmed text is compared case-sensitively with both names, while only the alias lookup
        // ignores case: "  palace of darkness " trims and lowers to a key that yields "Dark
        // Palace", and so finds that entry, but "dark palace" finds nothing, since it matches no
        // name exactly and is not an alias key.
        String trimmed = StringsKt.trim(query).toString();
        String lowerCase = trimmed.toLowerCase(Locale.US);
        // Null when the query is not an alias key, in which case the third test in the loop is
        // skipped.
        String alias = NAME_ALIASES.get(lowerCase);
        Iterator<LTTMMap> it = MAPS.iterator();
        while (true) {
            // Reset on each pass so that running out of entries leaves null as the result.
            result = null;
            if (it.hasNext()) {
                LTTMMap next = it.next();
                // The first entry in MAPS order that meets any of the three tests wins and ends
                // the loop.
                if (Intrinsics.areEqual(next.getName(), trimmed) || Intrinsics.areEqual(next.getNameJp(), trimmed) || (alias != null && Intrinsics.areEqual(next.getName(), alias))) {
                    result = next;
                    break;
                }
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * Builds a DUNGEON-category entry whose start image is the F1 floor when present, else the
     * floor with the lowest MapLevel ordinal, else FALLBACK_FLOOR_RES when floors is empty. floors
     * must be non-null with MapLevel keys and Integer values; floorMaps is forwarded as given and
     * may be empty.
     */
    public static LTTMSecondaryMap createDungeonMap(String name, String nameJp, String parentName, Map floors, Map floorMaps, int themeRes, int underlayRes) {
        Object lowest;
        // A present F1 wins regardless of the other levels: Desert Palace, with B1, F1 and F2,
        // starts on lttp_desert_palace_1f.
        Integer firstFloor = (Integer) floors.get(MapLevel.F1);
        int startImageRes;
        if (firstFloor != null) {
            startImageRes = firstFloor.intValue();
        } else {
            // No first floor: start on the level with the lowest ordinal
            Iterator it = floors.entrySet().iterator();
            // An empty floor table yields no entry, which leads to the fallback below.
            if (!it.hasNext()) {
                lowest = null;
            } else {
                Object next = it.next();
                // A single entry is taken as the minimum without any comparison.
                if (!it.hasNext()) {
                    lowest = next;
                } else {
                    // Linear scan keeping the running minimum ordinal; the strict comparison would
                    // keep the earlier entry on equal ordinals, though map keys are distinct so
                    // that case does not arise.
                    int ordinal = ((MapLevel) ((Map.Entry) next).getKey()).ordinal();
                    do {
                        Object candidate = it.next();
                        int candidateOrdinal = ((MapLevel) ((Map.Entry) candidate).getKey()).ordinal();
                        if (ordinal > candidateOrdinal) {
                            next = candidate;
                            ordinal = candidateOrdinal;
                        }
                    } while (it.hasNext());
                    lowest = next;
                }
            }
            Map.Entry entry = (Map.Entry) lowest;
            // A null entry and a null value both fall back to FALLBACK_FLOOR_RES.
            Integer lowestRes = entry != null ? (Integer) entry.getValue() : null;
            startImageRes = lowestRes != null ? lowestRes.intValue() : FALLBACK_FLOOR_RES;
        }
        // The chosen start image id goes into two argument positions of the constructor, and the
        // category is DUNGEON whatever the input.
        return new LTTMSecondaryMap(name, nameJp, MapCategory.DUNGEON, parentName, startImageRes, themeRes, underlayRes, floors, floorMaps, startImageRes);
    }
}
