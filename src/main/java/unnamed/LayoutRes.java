/*
 * Table of layout resource IDs for app-compat action bars, action modes, menus, alert dialogs,
 * search views, tooltips, select dialogs and the spinner dropdown item. The fields are public
 * static and not final, so any code can reassign them at run time and readers see the current
 * value.
 */
package unnamed;

public abstract class LayoutRes {
    /**
     * The abc_ entries run consecutively from 0x7f0b0000 through 0x7f0b001b, one ID per layout in
     * name order.
     */
    public static int abc_action_bar_title_item = 0x7f0b0000;
    public static int abc_action_bar_up_container = 0x7f0b0001;
    public static int abc_action_menu_item_layout = 0x7f0b0002;
    public static int abc_action_menu_layout = 0x7f0b0003;
    public static int abc_action_mode_bar = 0x7f0b0004;
    public static int abc_action_mode_close_item_material = 0x7f0b0005;
    public static int abc_activity_chooser_view = 0x7f0b0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0b0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0b0008;
    public static int abc_alert_dialog_material = 0x7f0b0009;
    public static int abc_alert_dialog_title_material = 0x7f0b000a;
    public static int abc_cascading_menu_item_layout = 0x7f0b000b;
    public static int abc_dialog_title_material = 0x7f0b000c;
    public static int abc_expanded_menu_layout = 0x7f0b000d;
    public static int abc_list_menu_item_checkbox = 0x7f0b000e;
    public static int abc_list_menu_item_icon = 0x7f0b000f;
    public static int abc_list_menu_item_layout = 0x7f0b0010;
    public static int abc_list_menu_item_radio = 0x7f0b0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0b0012;
    public static int abc_popup_menu_item_layout = 0x7f0b0013;
    public static int abc_screen_content_include = 0x7f0b0014;
    public static int abc_screen_simple = 0x7f0b0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0b0016;
    public static int abc_screen_toolbar = 0x7f0b0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0b0018;
    public static int abc_search_view = 0x7f0b0019;
    public static int abc_select_dialog_material = 0x7f0b001a;
    public static int abc_tooltip = 0x7f0b001b;
    /**
     * The select-dialog and spinner entries resume at 0x7f0b002e, so no field here holds a value
     * from 0x7f0b001c to 0x7f0b002d, and a reverse lookup of such a value finds nothing.
     */
    public static int select_dialog_item_material = 0x7f0b002e;
    public static int select_dialog_multichoice_material = 0x7f0b002f;
    public static int select_dialog_singlechoice_material = 0x7f0b0030;
    public static int support_simple_spinner_dropdown_item = 0x7f0b0031;
}
