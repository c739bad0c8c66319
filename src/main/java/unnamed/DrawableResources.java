/*
 * Maps names to fixed ints through public static fields only, with no methods, so callers read a
 * field by name and pass its value on. The values rise by one in the alphabetical order of the
 * names, from 2131165299 for lttm_dark_transparent_tile to 2131165525 for
 * lttp_turtle_rock_underlay, with black_background set apart at 2131165263. No field is final, so
 * any code can reassign one at run time and every later read sees the new value.
 */
package unnamed;

/**
 * Abstract with no abstract members, so it is never instantiated directly and only holds static
 * fields; being non-final, they are not compile-time constants and cannot serve as switch case
 * labels.
 */
public abstract class DrawableResources {
    /**
     * Sits 36 below the next field (2131165299 minus 2131165263), so the consecutive run starts
     * only on the following line; stepping arithmetic from field to field must leave this one out.
     */
    public static int black_background = 2131165263;
    public static int lttm_dark_transparent_tile = 2131165299;
    public static int lttm_logo = 2131165300;
    public static int lttm_transparent_tile = 2131165301;
    /**
     * Item icons sort in among the map images rather than forming a group, so their values are
     * scattered: lttp_book_of_mudora is 2131165302 while lttp_flute_icon is 2131165368.
     */
    public static int lttp_book_of_mudora = 2131165302;
    public static int lttp_compass_icon = 2131165303;
    /**
     * Each palace keeps a plain image and a map_ image for the same floor suffix, plus one
     * underlay; here both sets cover 1f and b1 at 2131165304 to 2131165307, with the underlay at
     * 2131165308.
     */
    public static int lttp_dark_palace_1f = 2131165304;
    public static int lttp_dark_palace_b1 = 2131165305;
    public static int lttp_dark_palace_map_1f = 2131165306;
    public static int lttp_dark_palace_map_b1 = 2131165307;
    public static int lttp_dark_palace_underlay = 2131165308;
    /**
     * Base, sky_view and underlay take 2131165309 to 2131165311; the light world fields repeat
     * these three suffixes.
     */
    public static int lttp_dark_world = 2131165309;
    public static int lttp_dark_world_sky_view = 2131165310;
    public static int lttp_dark_world_underlay = 2131165311;
    public static int lttp_desert_palace_1f = 2131165312;
    public static int lttp_desert_palace_2f = 2131165313;
    public static int lttp_desert_palace_b1 = 2131165314;
    public static int lttp_desert_palace_map_1f = 2131165315;
    public static int lttp_desert_palace_map_2f = 2131165316;
    public static int lttp_desert_palace_map_b1 = 2131165317;
    public static int lttp_desert_palace_underlay = 2131165318;
    /**
     * Floor frames come in triples ordered background, window, window_selected with consecutive
     * values: for 1f that is 2131165319, 2131165320 and 2131165321, so in each full triple the
     * selected frame is the background plus two.
     */
    public static int lttp_dungeon_1f_background = 2131165319;
    public static int lttp_dungeon_1f_window = 2131165320;
    public static int lttp_dungeon_1f_window_selected = 2131165321;
    public static int lttp_dungeon_2f_background = 2131165322;
    public static int lttp_dungeon_2f_window = 2131165323;
    public static int lttp_dungeon_2f_window_selected = 2131165324;
    public static int lttp_dungeon_3f_background = 2131165325;
    public static int lttp_dungeon_3f_window = 2131165326;
    public static int lttp_dungeon_3f_window_selected = 2131165327;
    public static int lttp_dungeon_4f_background = 2131165328;
    public static int lttp_dungeon_4f_window = 2131165329;
    public static int lttp_dungeon_4f_window_selected = 2131165330;
    public static int lttp_dungeon_5f_background = 2131165331;
    public static int lttp_dungeon_5f_window = 2131165332;
    public static int lttp_dungeon_5f_window_selected = 2131165333;
    public static int lttp_dungeon_6f_background = 2131165334;
    public static int lttp_dungeon_6f_window = 2131165335;
    public static int lttp_dungeon_6f_window_selected = 2131165336;
    public static int lttp_dungeon_7f_background = 2131165337;
    public static int lttp_dungeon_7f_window = 2131165338;
    public static int lttp_dungeon_7f_window_selected = 2131165339;
    public static int lttp_dungeon_b1_background = 2131165340;
    public static int lttp_dungeon_b1_window = 2131165341;
    public static int lttp_dungeon_b1_window_selected = 2131165342;
    /**
     * The b2 floor has no window_selected field, so adding two to b2_background (2131165343) gives
     * 2131165345, which is b3_background, not a selected frame for b2.
     */
    public static int lttp_dungeon_b2_background = 2131165343;
    public static int lttp_dungeon_b2_window = 2131165344;
    public static int lttp_dungeon_b3_background = 2131165345;
    public static int lttp_dungeon_b3_window = 2131165346;
    public static int lttp_dungeon_b3_window_selected = 2131165347;
    public static int lttp_dungeon_b4_background = 2131165348;
    public static int lttp_dungeon_b4_window = 2131165349;
    public static int lttp_dungeon_b4_window_selected = 2131165350;
    public static int lttp_dungeon_b5_background = 2131165351;
    public static int lttp_dungeon_b5_window = 2131165352;
    public static int lttp_dungeon_b5_window_selected = 2131165353;
    public static int lttp_dungeon_b6_background = 2131165354;
    public static int lttp_dungeon_b6_window = 2131165355;
    public static int lttp_dungeon_b6_window_selected = 2131165356;
    public static int lttp_dungeon_b7_background = 2131165357;
    public static int lttp_dungeon_b7_window = 2131165358;
    public static int lttp_dungeon_b7_window_selected = 2131165359;
    /**
     * Plain floors cover 1f, 2f and b1, but map_ images exist only for 1f and 2f, so pairing by
     * suffix finds no map for b1.
     */
    public static int lttp_eastern_palace_1f = 2131165360;
    public static int lttp_eastern_palace_2f = 2131165361;
    public static int lttp_eastern_palace_b1 = 2131165362;
    public static int lttp_eastern_palace_map_1f = 2131165363;
    public static int lttp_eastern_palace_map_2f = 2131165364;
    public static int lttp_eastern_palace_underlay = 2131165365;
    public static int lttp_ether_medallion_icon = 2131165366;
    public static int lttp_fairy_icon = 2131165367;
    public static int lttp_flute_icon = 2131165368;
    /**
     * Floors 1f to 7f and b1 appear in both sets, eight each: plain at 2131165369 to 2131165376,
     * maps at 2131165377 to 2131165384, underlay at 2131165385.
     */
    public static int lttp_ganons_tower_1f = 2131165369;
    public static int lttp_ganons_tower_2f = 2131165370;
    public static int lttp_ganons_tower_3f = 2131165371;
    public static int lttp_ganons_tower_4f = 2131165372;
    public static int lttp_ganons_tower_5f = 2131165373;
    public static int lttp_ganons_tower_6f = 2131165374;
    public static int lttp_ganons_tower_7f = 2131165375;
    public static int lttp_ganons_tower_b1 = 2131165376;
    public static int lttp_ganons_tower_map_1f = 2131165377;
    public static int lttp_ganons_tower_map_2f = 2131165378;
    public static int lttp_ganons_tower_map_3f = 2131165379;
    public static int lttp_ganons_tower_map_4f = 2131165380;
    public static int lttp_ganons_tower_map_5f = 2131165381;
    public static int lttp_ganons_tower_map_6f = 2131165382;
    public static int lttp_ganons_tower_map_7f = 2131165383;
    public static int lttp_ganons_tower_map_b1 = 2131165384;
    public static int lttp_ganons_tower_underlay = 2131165385;
    /**
     * These names sort into three groups: a lone 1f with no map_ or underlay of its own, a dungeon
     * group with 1f, 2f and b1 to b3 plus maps and an underlay, and a tower group with 2f to 7f
     * plus maps but no underlay.
     */
    public static int lttp_hyrule_castle_1f = 2131165386;
    public static int lttp_hyrule_castle_dungeon_1f = 2131165387;
    public static int lttp_hyrule_castle_dungeon_2f = 2131165388;
    public static int lttp_hyrule_castle_dungeon_b1 = 2131165389;
    public static int lttp_hyrule_castle_dungeon_b2 = 2131165390;
    public static int lttp_hyrule_castle_dungeon_b3 = 2131165391;
    public static int lttp_hyrule_castle_dungeon_map_1f = 2131165392;
    public static int lttp_hyrule_castle_dungeon_map_2f = 2131165393;
    public static int lttp_hyrule_castle_dungeon_map_b1 = 2131165394;
    public static int lttp_hyrule_castle_dungeon_map_b2 = 2131165395;
    public static int lttp_hyrule_castle_dungeon_map_b3 = 2131165396;
    public static int lttp_hyrule_castle_dungeon_underlay = 2131165397;
    public static int lttp_hyrule_castle_tower_2f = 2131165398;
    public static int lttp_hyrule_castle_tower_3f = 2131165399;
    public static int lttp_hyrule_castle_tower_4f = 2131165400;
    public static int lttp_hyrule_castle_tower_5f = 2131165401;
    public static int lttp_hyrule_castle_tower_6f = 2131165402;
    public static int lttp_hyrule_castle_tower_7f = 2131165403;
    public static int lttp_hyrule_castle_tower_map_2f = 2131165404;
    public static int lttp_hyrule_castle_tower_map_3f = 2131165405;
    public static int lttp_hyrule_castle_tower_map_4f = 2131165406;
    public static int lttp_hyrule_castle_tower_map_5f = 2131165407;
    public static int lttp_hyrule_castle_tower_map_6f = 2131165408;
    public static int lttp_hyrule_castle_tower_map_7f = 2131165409;
    /**
     * Eight floors, 1f and b1 to b7, in each set; every map value is its plain floor plus eight,
     * so b7 at 2131165417 pairs with map_b7 at 2131165425.
     */
    public static int lttp_ice_palace_1f = 2131165410;
    public static int lttp_ice_palace_b1 = 2131165411;
    public static int lttp_ice_palace_b2 = 2131165412;
    public static int lttp_ice_palace_b3 = 2131165413;
    public static int lttp_ice_palace_b4 = 2131165414;
    public static int lttp_ice_palace_b5 = 2131165415;
    public static int lttp_ice_palace_b6 = 2131165416;
    public static int lttp_ice_palace_b7 = 2131165417;
    public static int lttp_ice_palace_map_1f = 2131165418;
    public static int lttp_ice_palace_map_b1 = 2131165419;
    public static int lttp_ice_palace_map_b2 = 2131165420;
    public static int lttp_ice_palace_map_b3 = 2131165421;
    public static int lttp_ice_palace_map_b4 = 2131165422;
    public static int lttp_ice_palace_map_b5 = 2131165423;
    public static int lttp_ice_palace_map_b6 = 2131165424;
    public static int lttp_ice_palace_map_b7 = 2131165425;
    public static int lttp_ice_palace_underlay = 2131165426;
    public static int lttp_light_world = 2131165427;
    public static int lttp_light_world_sky_view = 2131165428;
    public static int lttp_light_world_underlay = 2131165429;
    /**
     * Seven numbered frames with consecutive values, so frame n is 2131165429 plus n: 01 is
     * 2131165430 and 07 is 2131165436.
     */
    public static int lttp_link_dark_world_walk_front_01 = 2131165430;
    public static int lttp_link_dark_world_walk_front_02 = 2131165431;
    public static int lttp_link_dark_world_walk_front_03 = 2131165432;
    public static int lttp_link_dark_world_walk_front_04 = 2131165433;
    public static int lttp_link_dark_world_walk_front_05 = 2131165434;
    public static int lttp_link_dark_world_walk_front_06 = 2131165435;
    public static int lttp_link_dark_world_walk_front_07 = 2131165436;
    /**
     * walking_front sorts after the numbered frames and takes the next value, 2131165437; the
     * light world set repeats this layout at 2131165438 to 2131165445.
     */
    public static int lttp_link_dark_world_walking_front = 2131165437;
    public static int lttp_link_light_world_walk_front_01 = 2131165438;
    public static int lttp_link_light_world_walk_front_02 = 2131165439;
    public static int lttp_link_light_world_walk_front_03 = 2131165440;
    public static int lttp_link_light_world_walk_front_04 = 2131165441;
    public static int lttp_link_light_world_walk_front_05 = 2131165442;
    public static int lttp_link_light_world_walk_front_06 = 2131165443;
    public static int lttp_link_light_world_walk_front_07 = 2131165444;
    public static int lttp_link_light_world_walking_front = 2131165445;
    /**
     * Screens are numbered 1 to 6 without zero padding, so screen k is 2131165445 plus k while
     * these initial values stand.
     */
    public static int lttp_loading_screen_1 = 2131165446;
    public static int lttp_loading_screen_2 = 2131165447;
    public static int lttp_loading_screen_3 = 2131165448;
    public static int lttp_loading_screen_4 = 2131165449;
    public static int lttp_loading_screen_5 = 2131165450;
    public static int lttp_loading_screen_6 = 2131165451;
    public static int lttp_map_icon = 2131165452;
    public static int lttp_map_sign = 2131165453;
    public static int lttp_menu_background = 2131165454;
    public static int lttp_mirror_icon = 2131165455;
    public static int lttp_misery_mire_1f = 2131165456;
    public static int lttp_misery_mire_b1 = 2131165457;
    public static int lttp_misery_mire_b2 = 2131165458;
    public static int lttp_misery_mire_map_1f = 2131165459;
    public static int lttp_misery_mire_map_b1 = 2131165460;
    public static int lttp_misery_mire_map_b2 = 2131165461;
    public static int lttp_misery_mire_underlay = 2131165462;
    /**
     * Has floor images and an underlay but no map_ fields, so a map lookup for this palace finds
     * nothing.
     */
    public static int lttp_palace_of_four_sword_1f = 2131165463;
    public static int lttp_palace_of_four_sword_b1 = 2131165464;
    public static int lttp_palace_of_four_sword_underlay = 2131165465;
    public static int lttp_placeholder_icon = 2131165466;
    /**
     * Same background, window, window_selected order as the floor frames, at 2131165467 to
     * 2131165469; the square triple repeats it at 2131165483 to 2131165485.
     */
    public static int lttp_rect_background = 2131165467;
    public static int lttp_rect_window = 2131165468;
    public static int lttp_rect_window_selected = 2131165469;
    public static int lttp_secret_passage_1f = 2131165470;
    public static int lttp_secret_passage_2f = 2131165471;
    public static int lttp_secret_passage_b1 = 2131165472;
    public static int lttp_secret_passage_map_1f = 2131165473;
    public static int lttp_secret_passage_map_2f = 2131165474;
    public static int lttp_secret_passage_map_b1 = 2131165475;
    public static int lttp_secret_passage_underlay = 2131165476;
    public static int lttp_sign_post = 2131165477;
    /**
     * The maps use the prefix lttp_skull_dungeon while the floors and underlay use
     * lttp_skull_woods, so the two sets cannot be paired by inserting map_ after a shared prefix.
     */
    public static int lttp_skull_dungeon_map_b1 = 2131165478;
    public static int lttp_skull_dungeon_map_b2 = 2131165479;
    public static int lttp_skull_woods_b1 = 2131165480;
    public static int lttp_skull_woods_b2 = 2131165481;
    public static int lttp_skull_woods_underlay = 2131165482;
    public static int lttp_square_background = 2131165483;
    public static int lttp_square_window = 2131165484;
    public static int lttp_square_window_selected = 2131165485;
    public static int lttp_swamp_palace_1f = 2131165486;
    public static int lttp_swamp_palace_b1 = 2131165487;
    public static int lttp_swamp_palace_b2 = 2131165488;
    public static int lttp_swamp_palace_map_1f = 2131165489;
    public static int lttp_swamp_palace_map_b1 = 2131165490;
    public static int lttp_swamp_palace_map_b2 = 2131165491;
    public static int lttp_swamp_palace_underlay = 2131165492;
    public static int lttp_thieves_town_1f = 2131165493;
    public static int lttp_thieves_town_b1 = 2131165494;
    public static int lttp_thieves_town_b2 = 2131165495;
    public static int lttp_thieves_town_map_1f = 2131165496;
    public static int lttp_thieves_town_map_b1 = 2131165497;
    public static int lttp_thieves_town_map_b2 = 2131165498;
    public static int lttp_thieves_town_underlay = 2131165499;
    /**
     * Plain floors cover 1f to 6f and b1, but maps only 1f to 6f at 2131165507 to 2131165512,
     * leaving b1 without a map_ partner.
     */
    public static int lttp_tower_of_hera_1f = 2131165500;
    public static int lttp_tower_of_hera_2f = 2131165501;
    public static int lttp_tower_of_hera_3f = 2131165502;
    public static int lttp_tower_of_hera_4f = 2131165503;
    public static int lttp_tower_of_hera_5f = 2131165504;
    public static int lttp_tower_of_hera_6f = 2131165505;
    public static int lttp_tower_of_hera_b1 = 2131165506;
    public static int lttp_tower_of_hera_map_1f = 2131165507;
    public static int lttp_tower_of_hera_map_2f = 2131165508;
    public static int lttp_tower_of_hera_map_3f = 2131165509;
    public static int lttp_tower_of_hera_map_4f = 2131165510;
    public static int lttp_tower_of_hera_map_5f = 2131165511;
    public static int lttp_tower_of_hera_map_6f = 2131165512;
    public static int lttp_tower_of_hera_underlay = 2131165513;
    /**
     * The open icon directly follows the closed one, so it is 2131165514 plus one.
     */
    public static int lttp_treasure_icon = 2131165514;
    public static int lttp_treasure_open_icon = 2131165515;
    public static int lttp_triforce = 2131165516;
    /**
     * Each map sits four above its floor here: 2131165517 for 1f against 2131165521 for map_1f.
     */
    public static int lttp_turtle_rock_1f = 2131165517;
    public static int lttp_turtle_rock_b1 = 2131165518;
    public static int lttp_turtle_rock_b2 = 2131165519;
    public static int lttp_turtle_rock_b3 = 2131165520;
    public static int lttp_turtle_rock_map_1f = 2131165521;
    public static int lttp_turtle_rock_map_b1 = 2131165522;
    public static int lttp_turtle_rock_map_b2 = 2131165523;
    public static int lttp_turtle_rock_map_b3 = 2131165524;
    /**
     * The highest value, 2131165525, ends the consecutive run begun at 2131165299: 227 fields.
     */
    public static int lttp_turtle_rock_underlay = 2131165525;
}
