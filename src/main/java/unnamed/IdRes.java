/*
 * Table of named integer identifiers, grouped by name prefix into splash, title, dialog, lttm,
 * lttp, world map and zoom entries. Every value is distinct, and the values rise in the same order
 * as the names are listed, so each value maps back to exactly one name. The fields are public
 * static but not final, so they are not compile-time constants. Code reads their current value at
 * run time, cannot use them as switch case labels, and can reassign them, which changes every
 * later read.
 */
package unnamed;

public abstract class IdRes {
	public static int activity_splash_layout = 2131230778;
	public static int dialog_alert_button_container = 2131230814;
	public static int dialog_alert_container = 2131230815;
	public static int dialog_alert_text = 2131230816;
	public static int dialog_alert_title_text = 2131230817;
	public static int dialog_alert_window = 2131230818;
	/**
	 * The value jumps from 2131230818 to 2131230820, so the sequence has gaps, and code must not
	 * work out one identifier by adding an offset to another.
	 */
	public static int dialog_negative_button = 2131230820;
	public static int dialog_positive_button = 2131230821;
	public static int dungeon_label_overlay = 2131230824;
	/**
	 * From here through lttm_zoom_out_container the values run without gaps, from 2131230856 to
	 * 2131230898, in the order the names are listed.
	 */
	public static int lttm_apps_compose_view = 2131230856;
	public static int lttm_apps_root = 2131230857;
	public static int lttm_background_display = 2131230858;
	public static int lttm_credits_compose_view = 2131230859;
	public static int lttm_credits_root = 2131230860;
	public static int lttm_floor_mini_map_container = 2131230861;
	public static int lttm_floor_mini_map_view = 2131230862;
	public static int lttm_inventory_compose_view = 2131230863;
	public static int lttm_inventory_dialog_compose_view = 2131230864;
	public static int lttm_inventory_dialog_root = 2131230865;
	public static int lttm_inventory_panel_host = 2131230866;
	public static int lttm_loading_notice = 2131230867;
	public static int lttm_loading_notice_layout = 2131230868;
	public static int lttm_magic_mirror_flash_overlay = 2131230869;
	public static int lttm_magic_mirror_icon = 2131230870;
	public static int lttm_magic_mirror_icon_container = 2131230871;
	/**
	 * The fourteen floor buttons, 1f to 7f and then b1 to b7, take consecutive values from
	 * 2131230872 to 2131230885. Stepping from one button to the next by adding 1 only works while
	 * nothing is inserted between them.
	 */
	public static int lttm_map_1f_button = 2131230872;
	public static int lttm_map_2f_button = 2131230873;
	public static int lttm_map_3f_button = 2131230874;
	public static int lttm_map_4f_button = 2131230875;
	public static int lttm_map_5f_button = 2131230876;
	public static int lttm_map_6f_button = 2131230877;
	public static int lttm_map_7f_button = 2131230878;
	public static int lttm_map_b1_button = 2131230879;
	public static int lttm_map_b2_button = 2131230880;
	public static int lttm_map_b3_button = 2131230881;
	public static int lttm_map_b4_button = 2131230882;
	public static int lttm_map_b5_button = 2131230883;
	public static int lttm_map_b6_button = 2131230884;
	public static int lttm_map_b7_button = 2131230885;
	public static int lttm_map_bar_1_layer = 2131230886;
	public static int lttm_map_bar_1_sublayer = 2131230887;
	public static int lttm_map_bar_left = 2131230888;
	public static int lttm_map_bar_spacer_1 = 2131230889;
	public static int lttm_map_icon_container = 2131230890;
	public static int lttm_map_inventory_icon_container = 2131230891;
	public static int lttm_map_left_button_container = 2131230892;
	public static int lttm_map_name_container = 2131230893;
	public static int lttm_map_picker_compose_view = 2131230894;
	public static int lttm_map_picker_root = 2131230895;
	public static int lttm_map_right_button_container = 2131230896;
	public static int lttm_zoom_in_container = 2131230897;
	public static int lttm_zoom_out_container = 2131230898;
	/**
	 * The lttp entries continue straight on from the lttm ones and end at 2131230908. The next
	 * entries, from map_location_underlay on, sit in a separate range.
	 */
	public static int lttp_loading_background = 2131230899;
	public static int lttp_loading_display = 2131230900;
	public static int lttp_map_bar_2_layer = 2131230901;
	public static int lttp_map_bar_2_sublayer = 2131230902;
	public static int lttp_map_bar_bottom = 2131230903;
	public static int lttp_map_bar_top = 2131230904;
	public static int lttp_map_icon = 2131230905;
	public static int lttp_map_inventory_icon = 2131230906;
	public static int lttp_map_name = 2131230907;
	public static int lttp_map_name_parent_container = 2131230908;
	public static int map_location_underlay = 2131230909;
	/**
	 * The splash entries start after a gap of more than forty values from the previous entry.
	 */
	public static int splash_image = 2131230951;
	public static int splash_legal_container = 2131230952;
	public static int splash_legal_text = 2131230953;
	public static int splash_loading_progress_bar = 2131230954;
	public static int splash_main_container = 2131230955;
	public static int splash_version_text = 2131230956;
	public static int title_apps_button = 2131230988;
	public static int title_background = 2131230989;
	public static int title_button_container = 2131230990;
	public static int title_button_row_bottom = 2131230991;
	public static int title_button_row_middle = 2131230992;
	public static int title_button_row_top = 2131230993;
	public static int title_credits_button = 2131230994;
	public static int title_logo = 2131230995;
	public static int title_music_button = 2131230996;
	public static int title_screen_layout = 2131230997;
	public static int title_settings_button = 2131230998;
	public static int title_start_button = 2131230999;
	public static int world_map_overlay = 2131231017;
	public static int world_map_underlay = 2131231018;
	public static int world_map_view = 2131231019;
	public static int world_view_layout = 2131231020;
	/**
	 * Unlike the other names, zoomInPlus and zoomOutMinus use camel case, so any lookup by name
	 * must use them exactly as spelled.
	 */
	public static int zoomInPlus = 2131231023;
	public static int zoomOutMinus = 2131231024;
	public static int zoom_button_spacer = 2131231025;
}
