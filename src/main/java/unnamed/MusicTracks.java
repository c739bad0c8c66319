/*
 * Static catalog of music tracks. Each entry pairs an id and an asset path built from it with
 * English and Japanese titles and a loop flag. Seven tracks are also exposed as fields and
 * reappear by reference in ALL_TRACKS, which follows the numbering in the ids.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class MusicTracks {

    /**
     * Named tracks are declared before ALL_TRACKS because static initializers run in text order;
     * placed after it, the list would hold nulls for them.
     */
    public static final MusicTrack OVERWORLD_TRACK = createTrack("lttp_14_overworld", "Overworld", "表の地上", true);
    public static final MusicTrack DARK_WORLD_TRACK = createTrack("lttp_22_dark_world", "Dark World", "裏の地上", true);
    public static final MusicTrack HYRULE_CASTLE_TRACK = createTrack("lttp_24_hyrule_castle", "Hyrule Castle", "ハイラル城", true);
    public static final MusicTrack SANCTUARY_TRACK = createTrack("lttp_25_sanctuary_dungeon", "Sanctuary Dungeon", "神殿ダンジョン", true);
    public static final MusicTrack DARK_WORLD_DUNGEON_TRACK = createTrack("lttp_30_dark_world_dungeon", "Dark World Dungeon", "裏ダンジョン", true);
    /**
     * Ending Part 2 does not loop; loop false likewise marks the title, the Master Sword demo, the
     * boss fanfare, the Ganon transformation and Ending Part 1.
     */
    public static final MusicTrack ENDING_PART_2_TRACK = createTrack("lttp_40_ending_part_2", "Ending (Part 2)", "エンディング（パート2）", false);
    public static final MusicTrack SELECT_SCREEN_TRACK = createTrack("lttp_21_select_screen", "Select Screen", "セレクト面", true);

    /**
     * The list is an unmodifiable view over Arrays.asList, so add, remove and set all throw
     * UnsupportedOperationException. The ids run from 11 to 40 in order, with 40 split into two
     * parts.
     */
    public static final List ALL_TRACKS = Collections.unmodifiableList(Arrays.asList(
            createTrack("lttp_11_title", "Title", "タイトル", false),
            createTrack("lttp_12_opening_demo", "Opening Demo", "オープニングデモ", true),
            createTrack("lttp_13_time_of_the_falling_rain", "Time of the Falling Rain", "雨降りの時", true),
            OVERWORLD_TRACK,
            createTrack("lttp_15_kakariko_village", "Kakariko Village", "カカリコ村", true),
            createTrack("lttp_16_forest", "Forest", "森", true),
            createTrack("lttp_17_master_sword_demo", "Master Sword Demo", "マスターソードのデモ", false),
            createTrack("lttp_18_turned_into_a_rabbit", "Turned Into a Rabbit!", "ウサギになった時", true),
            createTrack("lttp_19_the_soldiers_of_kakariko_village", "The Soldiers of Kakariko Village", "カカリコ村の兵士", true),
            createTrack("lttp_20_guessing_game_house", "Guessing-Game House", "当てもの屋", true),
            SELECT_SCREEN_TRACK,
            DARK_WORLD_TRACK,
            createTrack("lttp_23_dark_mountain_forest", "Dark Mountain Forest", "裏の山の森", true),
            HYRULE_CASTLE_TRACK,
            SANCTUARY_TRACK,
            createTrack("lttp_26_cave", "Cave", "洞窟", true),
            createTrack("lttp_27_church", "Church", "教会", true),
            createTrack("lttp_28_boss_bgm", "Boss -BGM-", "Boss -BGM-", true),
            createTrack("lttp_29_boss_clear_fanfare", "BOSS Clear Fanfare", "BOSSクリアファンファーレ", false),
            DARK_WORLD_DUNGEON_TRACK,
            createTrack("lttp_31_fortune_telling_house", "Fortune-Telling House", "占いの店", true),
            createTrack("lttp_32_princess_zeldas_rescue", "Princess Zelda's Rescue", "ゼルダ姫救助", true),
            createTrack("lttp_33_crystal", "Crystal", "クリスタル", true),
            createTrack("lttp_34_the_goddess_appears", "The Goddess Appears", "女神登場", true),
            createTrack("lttp_35_priest", "Priest", "司祭", true),
            createTrack("lttp_36_the_priest_transforms_into_ganon", "The Priest Transforms Into Ganon", "司祭がガノンに変身する時", false),
            createTrack("lttp_37_ganons_message", "Ganon's Message", "ガノンのメッセージ", true),
            createTrack("lttp_38_battle_with_ganon", "Battle with Ganon", "ガノン戦闘", true),
            createTrack("lttp_39_triforce_chamber", "Triforce Chamber", "トライフォースの部屋", true),
            createTrack("lttp_40_ending_part_1", "Ending (Part 1)", "エンディング（パート1）", false),
            ENDING_PART_2_TRACK
    ));

    /**
     * The path is the prefix music/lttp/, the id and the .spc suffix. The id is also passed
     * unchanged as the track's own id.
     */
    public static MusicTrack createTrack(String id, String title, String titleJa, boolean loop) {
        return new MusicTrack(id, "music/lttp/" + id + ".spc", title, titleJa, loop);
    }
}
