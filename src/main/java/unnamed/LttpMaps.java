/*
 * Builds a fixed catalog of Light World, Dark World and dungeon maps, plus a list of dungeon
 * labels and a lower-cased alias table, and answers lookups by name. All three collections are
 * assigned once, in the static initializer, when the class is first loaded. That initializer calls
 * createDungeon for each dungeon, and createDungeon chooses the map id the dungeon starts on.
 * findMap reads the finished list and alias table, so it depends on the initializer having
 * completed. Map lookups match the English name, the Japanese name or an alias target, in list
 * order.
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

public abstract class LttpMaps {
    /**
     * This field is declared above the static block, so it is set before createDungeon runs there.
     * createDungeon falls back to this id when a dungeon has no usable level entry.
     */
    public static final int defaultMapId = MapIds.lttp_hyrule_castle_1f;
    /**
     * Holds the two world maps first, then every dungeon. findMap walks this list front to back
     * and returns the first hit, so list order decides which map wins when names overlap.
     */
    public static final List maps;
    /**
     * Holds one DungeonLabel per dungeon in maps. Each label pairs a dungeon name with two values
     * between 0 and 1. The world maps have no label.
     */
    public static final List markers;
    /**
     * Maps a lower-cased alternative name to the exact English name of a map in maps. findMap uses
     * it only after lower-casing its query with the same locale.
     */
    public static final LinkedHashMap aliases;

    /**
     * Returns null for null, blank or unmatched input, and never throws for a plain string. The
     * direct name comparisons use the trimmed query in its original case. The alias lookup uses
     * the lower-cased form.
     */
    public static final LTTMMap findMap(String name) {
        // The null test comes first so that isBlank is never handed null.
        if (name == null || StringChecks.isBlank(name)) {
            return null;
        }
        // trim yields a CharSequence here, so toString is needed to get a String for comparison
        // and lower-casing.
        String normalized = StringChecks.trim(name).toString();
        // A fixed locale keeps lower-casing the same on every device and matches the locale used
        // to build the alias keys.
        Locale locale = Locale.US;
        String lowerCase = normalized.toLowerCase(locale);
        // Is null when the query has no alias, which turns off the third test below. Example: "
        // PALACE OF DARKNESS " is trimmed, lower-cased to "palace of darkness", and resolves to
        // "Dark Palace".
        String aliasedName = (String) aliases.get(lowerCase);
        Iterator iterator = maps.iterator();
        while (iterator.hasNext()) {
            LTTMMap item = (LTTMMap) iterator.next();
            // A map matches if its English or Japanese name equals the trimmed query, or if its
            // English name equals the alias target. Alias targets are never checked against
            // Japanese names.
            if (TextUtils2.textEquals(item.getName(), normalized) || TextUtils2.textEquals(item.getNameJp(), normalized) || aliasedName != null && TextUtils2.textEquals(item.getName(), aliasedName)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Builds a DUNGEON-category map and works out its starting map id. It prefers the F1 entry of
     * levelMapIds. Failing that it takes the entry whose MapLevel has the smallest ordinal, and
     * failing that it uses defaultMapId. The chosen id is passed to the constructor in two
     * argument positions.
     */
    public static LTTMSecondaryMap createDungeon(String name, String nameJp, String parentMapName, Map levelMapIds, Map doorMapIds, String categoryImageName, int underlayId) {
        Integer mapId;
        // This is also null when F1 is present but mapped to null, and that case takes the
        // fallback path too.
        Integer firstFloorMapId = (Integer) levelMapIds.get(MapLevel.F1);
        if (firstFloorMapId != null) {
            mapId = firstFloorMapId;
        } else {
            // Without a 1F map, fall back to the lowest level, then to the default map.
            Iterator it = levelMapIds.entrySet().iterator();
            Object lowest;
            // An empty level map leaves lowest null, so mapId ends up as defaultMapId.
            if (!it.hasNext()) {
                lowest = null;
            } else {
                lowest = it.next();
                // With a single entry there is nothing to compare, and that entry is used as is.
                if (it.hasNext()) {
                    // Ordinals follow the declaration order of the MapLevel constants. Skull Woods
                    // has only B1 and B2, so it gets whichever of those two levels is declared
                    // earlier in MapLevel.
                    int lowestOrdinal = ((MapLevel) ((Map.Entry) lowest).getKey()).ordinal();
                    do {
                        Object candidate = it.next();
                        int candidateOrdinal = ((MapLevel) ((Map.Entry) candidate).getKey()).ordinal();
                        // The strict comparison replaces the candidate only when its ordinal is
                        // smaller. Enum keys in a map are unique, so no two entries share an
                        // ordinal.
                        if (lowestOrdinal > candidateOrdinal) {
                            lowest = candidate;
                            lowestOrdinal = candidateOrdinal;
                        }
                    } while (it.hasNext());
                }
            }
            Map.Entry entry = (Map.Entry) lowest;
            if (entry == null) {
                mapId = null;
            } else {
                mapId = (Integer) entry.getValue();
            }
            // This covers two cases: no entry at all, and an entry whose value is null.
            if (mapId == null) {
                mapId = Integer.valueOf(defaultMapId);
            }
        }
        // mapId cannot be null here, because every branch above either assigns a non-null value or
        // falls back to defaultMapId, so unboxing does not throw.
        int intValue = mapId.intValue();
        return new LTTMSecondaryMap(name, nameJp, MapCategory.DUNGEON, parentMapName, intValue, categoryImageName, underlayId, levelMapIds, doorMapIds, intValue);
    }

    static {
        // Both world maps share the WORLD category and have no parent name.
        MapCategory mapCategory = MapCategory.WORLD;
        LTTMMap lightWorld = new LTTMMap("Light World", "光の世界", mapCategory, null, MapIds.lttp_light_world, "lttp_overworld", MapIds.lttp_light_world_underlay);
        LTTMMap darkWorld = new LTTMMap("Dark World", "闇の世界", mapCategory, null, MapIds.lttp_dark_world, "lttp_dark_world", MapIds.lttp_dark_world_underlay);
        // Each dungeon takes two level-keyed maps: level ids, then the doorMapIds ids. Its parent
        // is given as a string that repeats a world map's English name exactly. Desert Palace has
        // an F1 entry, so its starting id is its 1F id.
        LTTMSecondaryMap desertPalace = createDungeon("Desert Palace", "砂漠の神殿", "Light World", MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_desert_palace_b1)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_desert_palace_1f)), new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_desert_palace_2f))), MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_desert_palace_map_b1)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_desert_palace_map_1f)), new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_desert_palace_map_2f))), "lttp_sanctuary_dungeon", MapIds.lttp_desert_palace_underlay);
        // The second map does not have to cover the same levels as the first. Here it has no B1
        // entry while the first map does.
        LTTMSecondaryMap easternPalace = createDungeon("Eastern Palace", "東の神殿", "Light World", MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_eastern_palace_b1)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_eastern_palace_1f)), new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_eastern_palace_2f))), MapBuilders.mapOf(new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_eastern_palace_map_1f)), new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_eastern_palace_map_2f))), "lttp_sanctuary_dungeon", MapIds.lttp_eastern_palace_underlay);
        LTTMSecondaryMap hyruleCastleDungeon = createDungeon("Hyrule Castle Dungeon", "ハイラル城の地下", "Light World", MapBuilders.mapOf(new FloorMapping(MapLevel.B3, Integer.valueOf(MapIds.lttp_hyrule_castle_dungeon_b3)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_hyrule_castle_dungeon_b2)), new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_hyrule_castle_dungeon_b1)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_hyrule_castle_dungeon_1f)), new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_hyrule_castle_dungeon_2f))), MapBuilders.mapOf(new FloorMapping(MapLevel.B3, Integer.valueOf(MapIds.lttp_hyrule_castle_dungeon_map_b3)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_hyrule_castle_dungeon_map_b2)), new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_hyrule_castle_dungeon_map_b1)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_hyrule_castle_dungeon_map_1f)), new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_hyrule_castle_dungeon_map_2f))), "lttp_hyrule_castle", MapIds.lttp_hyrule_castle_dungeon_underlay);
        // This dungeon has no F1 level and starts at F2, so createDungeon falls back to the entry
        // with the smallest MapLevel ordinal. It reuses the Hyrule Castle Dungeon underlay.
        LTTMSecondaryMap hyruleCastleTower = createDungeon("Hyrule Castle Tower", "司祭の塔", "Light World", MapBuilders.mapOf(new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_hyrule_castle_tower_2f)), new FloorMapping(MapLevel.F3, Integer.valueOf(MapIds.lttp_hyrule_castle_tower_3f)), new FloorMapping(MapLevel.F4, Integer.valueOf(MapIds.lttp_hyrule_castle_tower_4f)), new FloorMapping(MapLevel.F5, Integer.valueOf(MapIds.lttp_hyrule_castle_tower_5f)), new FloorMapping(MapLevel.F6, Integer.valueOf(MapIds.lttp_hyrule_castle_tower_6f)), new FloorMapping(MapLevel.F7, Integer.valueOf(MapIds.lttp_hyrule_castle_tower_7f))), MapBuilders.mapOf(new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_hyrule_castle_tower_map_2f)), new FloorMapping(MapLevel.F3, Integer.valueOf(MapIds.lttp_hyrule_castle_tower_map_3f)), new FloorMapping(MapLevel.F4, Integer.valueOf(MapIds.lttp_hyrule_castle_tower_map_4f)), new FloorMapping(MapLevel.F5, Integer.valueOf(MapIds.lttp_hyrule_castle_tower_map_5f)), new FloorMapping(MapLevel.F6, Integer.valueOf(MapIds.lttp_hyrule_castle_tower_map_6f)), new FloorMapping(MapLevel.F7, Integer.valueOf(MapIds.lttp_hyrule_castle_tower_map_7f))), "lttp_hyrule_castle", MapIds.lttp_hyrule_castle_dungeon_underlay);
        // Building the arrays first gives the same result as passing the pairs to mapOf inline.
        FloorMapping[] secretPassageLevels = new FloorMapping[]{new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_secret_passage_b1)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_secret_passage_1f)), new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_secret_passage_2f))};
        Map secretPassageLevelMaps = MapBuilders.mapOf(secretPassageLevels);
        FloorMapping[] secretPassageDoors = new FloorMapping[3];
        secretPassageDoors[0] = new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_secret_passage_map_b1));
        secretPassageDoors[1] = new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_secret_passage_map_1f));
        secretPassageDoors[2] = new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_secret_passage_map_2f));
        LTTMSecondaryMap secretPassage = createDungeon("Secret Passage", "秘密の通路", "Light World", secretPassageLevelMaps, MapBuilders.mapOf(secretPassageDoors), "lttp_hyrule_castle", MapIds.lttp_secret_passage_underlay);
        LTTMSecondaryMap towerOfHera = createDungeon("Tower of Hera", "ヘラの塔", "Light World", MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_tower_of_hera_b1)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_tower_of_hera_1f)), new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_tower_of_hera_2f)), new FloorMapping(MapLevel.F3, Integer.valueOf(MapIds.lttp_tower_of_hera_3f)), new FloorMapping(MapLevel.F4, Integer.valueOf(MapIds.lttp_tower_of_hera_4f)), new FloorMapping(MapLevel.F5, Integer.valueOf(MapIds.lttp_tower_of_hera_5f)), new FloorMapping(MapLevel.F6, Integer.valueOf(MapIds.lttp_tower_of_hera_6f))), MapBuilders.mapOf(new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_tower_of_hera_map_1f)), new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_tower_of_hera_map_2f)), new FloorMapping(MapLevel.F3, Integer.valueOf(MapIds.lttp_tower_of_hera_map_3f)), new FloorMapping(MapLevel.F4, Integer.valueOf(MapIds.lttp_tower_of_hera_map_4f)), new FloorMapping(MapLevel.F5, Integer.valueOf(MapIds.lttp_tower_of_hera_map_5f)), new FloorMapping(MapLevel.F6, Integer.valueOf(MapIds.lttp_tower_of_hera_map_6f))), "lttp_sanctuary_dungeon", MapIds.lttp_tower_of_hera_underlay);
        LTTMSecondaryMap darkPalace = createDungeon("Dark Palace", "闇の神殿", "Dark World", MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_dark_palace_b1)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_dark_palace_1f))), MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_dark_palace_map_b1)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_dark_palace_map_1f))), "lttp_dark_world_dungeon", MapIds.lttp_dark_palace_underlay);
        LTTMSecondaryMap ganonsTower = createDungeon("Ganon's Tower", "ガノンの塔", "Dark World", MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_ganons_tower_b1)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_ganons_tower_1f)), new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_ganons_tower_2f)), new FloorMapping(MapLevel.F3, Integer.valueOf(MapIds.lttp_ganons_tower_3f)), new FloorMapping(MapLevel.F4, Integer.valueOf(MapIds.lttp_ganons_tower_4f)), new FloorMapping(MapLevel.F5, Integer.valueOf(MapIds.lttp_ganons_tower_5f)), new FloorMapping(MapLevel.F6, Integer.valueOf(MapIds.lttp_ganons_tower_6f)), new FloorMapping(MapLevel.F7, Integer.valueOf(MapIds.lttp_ganons_tower_7f))), MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_ganons_tower_map_b1)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_ganons_tower_map_1f)), new FloorMapping(MapLevel.F2, Integer.valueOf(MapIds.lttp_ganons_tower_map_2f)), new FloorMapping(MapLevel.F3, Integer.valueOf(MapIds.lttp_ganons_tower_map_3f)), new FloorMapping(MapLevel.F4, Integer.valueOf(MapIds.lttp_ganons_tower_map_4f)), new FloorMapping(MapLevel.F5, Integer.valueOf(MapIds.lttp_ganons_tower_map_5f)), new FloorMapping(MapLevel.F6, Integer.valueOf(MapIds.lttp_ganons_tower_map_6f)), new FloorMapping(MapLevel.F7, Integer.valueOf(MapIds.lttp_ganons_tower_map_7f))), "lttp_dark_world_dungeon", MapIds.lttp_ganons_tower_underlay);
        LTTMSecondaryMap icePalace = createDungeon("Ice Palace", "氷の塔", "Dark World", MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_ice_palace_b1)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_ice_palace_b2)), new FloorMapping(MapLevel.B3, Integer.valueOf(MapIds.lttp_ice_palace_b3)), new FloorMapping(MapLevel.B4, Integer.valueOf(MapIds.lttp_ice_palace_b4)), new FloorMapping(MapLevel.B5, Integer.valueOf(MapIds.lttp_ice_palace_b5)), new FloorMapping(MapLevel.B6, Integer.valueOf(MapIds.lttp_ice_palace_b6)), new FloorMapping(MapLevel.B7, Integer.valueOf(MapIds.lttp_ice_palace_b7)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_ice_palace_1f))), MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_ice_palace_map_b1)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_ice_palace_map_b2)), new FloorMapping(MapLevel.B3, Integer.valueOf(MapIds.lttp_ice_palace_map_b3)), new FloorMapping(MapLevel.B4, Integer.valueOf(MapIds.lttp_ice_palace_map_b4)), new FloorMapping(MapLevel.B5, Integer.valueOf(MapIds.lttp_ice_palace_map_b5)), new FloorMapping(MapLevel.B6, Integer.valueOf(MapIds.lttp_ice_palace_map_b6)), new FloorMapping(MapLevel.B7, Integer.valueOf(MapIds.lttp_ice_palace_map_b7)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_ice_palace_map_1f))), "lttp_dark_world_dungeon", MapIds.lttp_ice_palace_underlay);
        LTTMSecondaryMap miseryMire = createDungeon("Misery Mire", "悪魔の沼", "Dark World", MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_misery_mire_b1)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_misery_mire_b2)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_misery_mire_1f))), MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_misery_mire_map_b1)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_misery_mire_map_b2)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_misery_mire_map_1f))), "lttp_dark_world_dungeon", MapIds.lttp_misery_mire_underlay);
        // Only basement levels are given here, so the starting id also comes from the
        // smallest-ordinal fallback.
        LTTMSecondaryMap skullWoods = createDungeon("Skull Woods", "ドクロの森", "Dark World", MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_skull_woods_b1)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_skull_woods_b2))), MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_skull_dungeon_map_b1)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_skull_dungeon_map_b2))), "lttp_dark_world_dungeon", MapIds.lttp_skull_woods_underlay);
        LTTMSecondaryMap swampPalace = createDungeon("Swamp Palace", "水のほこら", "Dark World", MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_swamp_palace_b1)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_swamp_palace_b2)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_swamp_palace_1f))), MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_swamp_palace_map_b1)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_swamp_palace_map_b2)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_swamp_palace_map_1f))), "lttp_dark_world_dungeon", MapIds.lttp_swamp_palace_underlay);
        LTTMSecondaryMap thievesTown = createDungeon("Thieves' Town", "はぐれ者の村", "Dark World", MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_thieves_town_b1)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_thieves_town_b2)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_thieves_town_1f))), MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_thieves_town_map_b1)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_thieves_town_map_b2)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_thieves_town_map_1f))), "lttp_dark_world_dungeon", MapIds.lttp_thieves_town_underlay);
        LTTMSecondaryMap turtleRock = createDungeon("Turtle Rock", "カメ岩", "Dark World", MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_turtle_rock_b1)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_turtle_rock_b2)), new FloorMapping(MapLevel.B3, Integer.valueOf(MapIds.lttp_turtle_rock_b3)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_turtle_rock_1f))), MapBuilders.mapOf(new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_turtle_rock_map_b1)), new FloorMapping(MapLevel.B2, Integer.valueOf(MapIds.lttp_turtle_rock_map_b2)), new FloorMapping(MapLevel.B3, Integer.valueOf(MapIds.lttp_turtle_rock_map_b3)), new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_turtle_rock_map_1f))), "lttp_dark_world_dungeon", MapIds.lttp_turtle_rock_underlay);
        // The Palace of the Four Sword gets its levels through a separate array before it is
        // created inline in the list below.
        FloorMapping[] fourSwordLevels = new FloorMapping[2];
        fourSwordLevels[0] = new FloorMapping(MapLevel.B1, Integer.valueOf(MapIds.lttp_palace_of_four_sword_b1));
        fourSwordLevels[1] = new FloorMapping(MapLevel.F1, Integer.valueOf(MapIds.lttp_palace_of_four_sword_1f));
        Map fourSwordLevelMaps = MapBuilders.mapOf(fourSwordLevels);
        // List order is the order findMap searches in. The last dungeon passes
        // EmptyMapHolder.INSTANCE, so it has no doorMapIds entries. It still has F1, so its
        // starting id is its 1F id.
        maps = ListBuilders.listOf(new LTTMMap[]{lightWorld, darkWorld, desertPalace, easternPalace, hyruleCastleDungeon, hyruleCastleTower, secretPassage, towerOfHera, darkPalace, ganonsTower, icePalace, miseryMire, skullWoods, swampPalace, thievesTown, turtleRock, createDungeon("Palace of the Four Sword", "4つの剣の神殿", "Dark World", fourSwordLevelMaps, EmptyMapHolder.INSTANCE, "lttp_dark_world_dungeon", MapIds.lttp_palace_of_four_sword_underlay)});
        // The size 15 matches the 17 maps minus the two world maps. Adding a dungeon means
        // enlarging this array as well as the list above.
        DungeonLabel[] dungeonLabelArr = new DungeonLabel[15];
        // The name must match a map's English name exactly, because this label carries only the
        // name string and no map reference.
        dungeonLabelArr[0] = new DungeonLabel("Eastern Palace", 0.96f, 0.374f);
        dungeonLabelArr[1] = new DungeonLabel("Desert Palace", 0.076f, 0.808f);
        dungeonLabelArr[2] = new DungeonLabel("Tower of Hera", 0.558f, 0.016f);
        dungeonLabelArr[3] = new DungeonLabel("Hyrule Castle Tower", 0.5f, 0.43f);
        dungeonLabelArr[4] = new DungeonLabel("Hyrule Castle Dungeon", 0.5f, 0.55f);
        dungeonLabelArr[5] = new DungeonLabel("Secret Passage", 0.466f, 0.246f);
        dungeonLabelArr[6] = new DungeonLabel("Dark Palace", 0.94f, 0.368f);
        dungeonLabelArr[7] = new DungeonLabel("Skull Woods", 0.04f, 0.026f);
        dungeonLabelArr[8] = new DungeonLabel("Thieves' Town", 0.125f, 0.468f);
        dungeonLabelArr[9] = new DungeonLabel("Swamp Palace", 0.484f, 0.908f);
        dungeonLabelArr[10] = new DungeonLabel("Misery Mire", 0.076f, 0.806f);
        dungeonLabelArr[11] = new DungeonLabel("Ice Palace", 0.804f, 0.814f);
        dungeonLabelArr[12] = new DungeonLabel("Turtle Rock", 0.942f, 0.028f);
        dungeonLabelArr[13] = new DungeonLabel("Ganon's Tower", 0.562f, 0.018f);
        dungeonLabelArr[14] = new DungeonLabel("Palace of the Four Sword", 0.56f, 0.47f);
        markers = ListBuilders.listOf(dungeonLabelArr);
        // Here the pair type carries an alias and its target name instead of a level and an id.
        // Both targets are English names present in maps.
        Map aliasSource = MapBuilders.mapOf(new FloorMapping("Palace of Darkness", "Dark Palace"), new FloorMapping("Hyrule Castle", "Hyrule Castle Dungeon"));
        // The capacity comes from the source size, so copying the entries in should not need a
        // resize.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapBuilders.mapCapacity(aliasSource.size()));
        // Entries are copied in the order aliasSource yields them, and the LinkedHashMap keeps
        // that order.
        Iterator it = aliasSource.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            // Alias keys are stored lower-cased so lookups ignore case.
            linkedHashMap.put(key.toLowerCase(Locale.US), entry.getValue());
        }
        // The alias table is assigned last. A findMap call made before class initialization
        // finishes would see it unset.
        aliases = linkedHashMap;
    }
}
