/*
 * Holds Android string resource identifiers as static int fields for code that looks up strings by
 * ID. The abc_ entries are consecutive, each one more than the one before, while search_menu_title
 * sits further along the same range.
 */
package unnamed;

/**
 * Abstract with only static members, so it works as a namespace and cannot be instantiated
 * directly. The fields are not final, so any code can replace an ID, and later readers see the new
 * value.
 */
public abstract class StringResources {
   public static int abc_action_bar_home_description = 2131623936;
   public static int abc_action_bar_up_description = 2131623937;
   public static int abc_action_menu_overflow_description = 2131623938;
   public static int abc_action_mode_done = 2131623939;
   public static int abc_activity_chooser_view_see_all = 2131623940;
   public static int abc_activitychooserview_choose_application = 2131623941;
   public static int abc_capital_off = 2131623942;
   public static int abc_capital_on = 2131623943;
   public static int abc_menu_alt_shortcut_label = 2131623944;
   public static int abc_menu_ctrl_shortcut_label = 2131623945;
   public static int abc_menu_delete_shortcut_label = 2131623946;
   public static int abc_menu_enter_shortcut_label = 2131623947;
   public static int abc_menu_function_shortcut_label = 2131623948;
   public static int abc_menu_meta_shortcut_label = 2131623949;
   public static int abc_menu_shift_shortcut_label = 2131623950;
   public static int abc_menu_space_shortcut_label = 2131623951;
   public static int abc_menu_sym_shortcut_label = 2131623952;
   public static int abc_prepend_shortcut_label = 2131623953;
   public static int abc_search_hint = 2131623954;
   public static int abc_searchview_description_clear = 2131623955;
   public static int abc_searchview_description_query = 2131623956;
   public static int abc_searchview_description_search = 2131623957;
   public static int abc_searchview_description_submit = 2131623958;
   public static int abc_searchview_description_voice = 2131623959;
   public static int abc_shareactionprovider_share_with = 2131623960;
   public static int abc_shareactionprovider_share_with_application = 2131623961;
   public static int abc_toolbar_collapse_description = 2131623962;
   public static int search_menu_title = 2131624146;
}
