/*
 * Holds one public static final int for each drawable resource name, following the Android
 * convention of a generated resource-ID class. There are no methods and no mutable state. A caller
 * reads a field by name and gets a fixed number back, so the class works only as a
 * name-to-identifier table. Values are all distinct and rise in the same order as the names sort,
 * from 2131230727 for the first entry to 2131232003 for the last.
 */
package com.huantansheng.easyphotos;

/**
 * Every member is a static constant, so code reads it straight through the class name. For
 * example, R$drawable.ic_camera_easy_photos evaluates to 2131230933 without creating an object or
 * doing any lookup.
 */
public final class R$drawable {
  /**
   * Each field is static final with a constant initializer, so javac copies the number into every
   * class that refers to it instead of reading this field at run time. A class compiled against an
   * older value keeps that value until it is recompiled, so editing a number here changes nothing
   * for callers that are not rebuilt.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  
  public static final int abc_action_bar_item_background_material = 2131230728;
  
  public static final int abc_btn_borderless_material = 2131230729;
  
  /**
   * As compile-time int constants, these fields can serve directly as case labels in a switch.
   * Because no two values are equal, such a switch over any subset of them compiles without
   * duplicate-label errors.
   */
  public static final int abc_btn_check_material = 2131230730;
  
  public static final int abc_btn_check_material_anim = 2131230731;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  
  public static final int abc_btn_colored_material = 2131230734;
  
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  
  public static final int abc_btn_radio_material = 2131230736;
  
  public static final int abc_btn_radio_material_anim = 2131230737;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  
  public static final int abc_cab_background_internal_bg = 2131230742;
  
  public static final int abc_cab_background_top_material = 2131230743;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  
  public static final int abc_control_background_material = 2131230745;
  
  public static final int abc_dialog_material_background = 2131230746;
  
  public static final int abc_edit_text_material = 2131230747;
  
  public static final int abc_ic_ab_back_material = 2131230748;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  
  public static final int abc_ic_clear_material = 2131230750;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  
  public static final int abc_ic_go_search_api_material = 2131230752;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  
  public static final int abc_ic_menu_overflow_material = 2131230755;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  
  public static final int abc_ic_search_api_material = 2131230759;
  
  public static final int abc_ic_voice_search_api_material = 2131230760;
  
  public static final int abc_item_background_holo_dark = 2131230761;
  
  public static final int abc_item_background_holo_light = 2131230762;
  
  public static final int abc_list_divider_material = 2131230763;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230764;
  
  public static final int abc_list_focused_holo = 2131230765;
  
  public static final int abc_list_longpressed_holo = 2131230766;
  
  public static final int abc_list_pressed_holo_dark = 2131230767;
  
  public static final int abc_list_pressed_holo_light = 2131230768;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230770;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230771;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230772;
  
  public static final int abc_list_selector_holo_dark = 2131230773;
  
  public static final int abc_list_selector_holo_light = 2131230774;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
  
  public static final int abc_popup_background_mtrl_mult = 2131230776;
  
  public static final int abc_ratingbar_indicator_material = 2131230777;
  
  public static final int abc_ratingbar_material = 2131230778;
  
  public static final int abc_ratingbar_small_material = 2131230779;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
  
  public static final int abc_seekbar_thumb_material = 2131230785;
  
  public static final int abc_seekbar_tick_mark_material = 2131230786;
  
  public static final int abc_seekbar_track_material = 2131230787;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230788;
  
  public static final int abc_spinner_textfield_background_material = 2131230789;
  
  /**
   * Values are not contiguous, so one constant cannot be derived from another by adding an offset.
   * For example, abc_spinner_textfield_background_material + 1 gives 2131230790, a value that no
   * name in this class holds, while this entry is 2131230792.
   */
  public static final int abc_switch_thumb_material = 2131230792;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230793;
  
  public static final int abc_tab_indicator_material = 2131230794;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
  
  public static final int abc_text_cursor_material = 2131230796;
  
  /**
   * Another break in the sequence appears here: abc_text_cursor_material is 2131230796 and this
   * entry is 2131230800. Arithmetic on these ids across neighbouring names therefore yields
   * numbers that match none of the constants.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230801;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
  
  public static final int abc_textfield_search_material = 2131230804;
  
  public static final int abc_vector_test = 2131230805;
  
  public static final int avd_hide_password = 2131230806;
  
  public static final int avd_show_password = 2131230807;
  
  /**
   * The entries from here on continue the strictly rising sequence. Every value still maps back to
   * exactly one name, so comparing an int with == against these constants picks out at most one
   * field.
   */
  public static final int bg_dialog_album_items_background_easy_photos = 2131230810;
  
  public static final int bg_dialog_loading_easy_photos = 2131230811;
  
  public static final int bg_menu_done_easy_photos = 2131230815;
  
  public static final int bg_second_level_menu_easy_photos = 2131230821;
  
  public static final int bg_seek_bar_alpha_easy_photos = 2131230822;
  
  public static final int bg_select_false_easy_photos = 2131230823;
  
  public static final int bg_select_false_unable_easy_photos = 2131230824;
  
  public static final int bg_select_true_easy_photos = 2131230825;
  
  public static final int bg_selected_frame_easy_photos = 2131230826;
  
  public static final int bg_selected_frame_puzzle_easy_photos = 2131230827;
  
  public static final int bg_text_sticker_editor_easy_photos = 2131230829;
  
  public static final int btn_checkbox_checked_mtrl = 2131230831;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230832;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230833;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230834;
  
  public static final int btn_radio_off_mtrl = 2131230835;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230836;
  
  public static final int btn_radio_on_mtrl = 2131230837;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230838;
  
  /**
   * Name order and value order agree across prefixes as well. For example,
   * btn_radio_on_to_off_mtrl_animation at 2131230838 sorts before design_fab_background at
   * 2131230904, and its value is lower too.
   */
  public static final int design_fab_background = 2131230904;
  
  public static final int design_ic_visibility = 2131230905;
  
  public static final int design_ic_visibility_off = 2131230906;
  
  public static final int design_password_eye = 2131230907;
  
  public static final int design_snackbar_background = 2131230908;
  
  /**
   * Like all entries, these are plain ints with no type tying them to drawables. Any int parameter
   * accepts them, and only the value distinguishes them from other integers.
   */
  public static final int ic_album_item_choose_easy_photos = 2131230916;
  
  public static final int ic_album_items_name_easy_photos = 2131230917;
  
  public static final int ic_arrow_back_easy_photos = 2131230918;
  
  public static final int ic_arrow_down_easy_photos = 2131230919;
  
  public static final int ic_arrow_up_easy_photos = 2131230920;
  
  public static final int ic_black_easy_photos = 2131230929;
  
  public static final int ic_blue_easy_photos = 2131230930;
  
  public static final int ic_camera_easy_photos = 2131230933;
  
  public static final int ic_clear_easy_photos = 2131230934;
  
  public static final int ic_cyan_easy_photos = 2131230936;
  
  public static final int ic_delete_easyy_photos = 2131230937;
  
  public static final int ic_edit_easy_photos = 2131230938;
  
  public static final int ic_gray_easy_photos = 2131230939;
  
  public static final int ic_green_easy_photos = 2131230940;
  
  /**
   * The values jump from 2131230940 for ic_green_easy_photos to 2131231531 here. A test that
   * checks whether an int lies between two constants is therefore not the same as checking whether
   * it equals one of the named entries.
   */
  public static final int ic_mtrl_checked_circle = 2131231531;
  
  public static final int ic_mtrl_chip_checked_black = 2131231532;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231533;
  
  public static final int ic_mtrl_chip_close_circle = 2131231534;
  
  public static final int ic_notifications_easy_photos = 2131231535;
  
  public static final int ic_orange_easy_photos = 2131231536;
  
  public static final int ic_play_easy_photos = 2131231537;
  
  public static final int ic_purple_easy_photos = 2131231538;
  
  public static final int ic_puzzle_corner_easy_photos = 2131231539;
  
  public static final int ic_puzzle_flip_easy_photos = 2131231540;
  
  public static final int ic_puzzle_mirror_easy_photos = 2131231541;
  
  public static final int ic_puzzle_padding_easy_photos = 2131231542;
  
  public static final int ic_puzzle_replace_easy_photos = 2131231543;
  
  public static final int ic_puzzle_rotate_easy_photos = 2131231544;
  
  public static final int ic_red_easy_photos = 2131231545;
  
  public static final int ic_selector_easy_photos = 2131231546;
  
  public static final int ic_selector_true_easy_photos = 2131231547;
  
  public static final int ic_settings_easy_photos = 2131231548;
  
  public static final int ic_white_easy_photos = 2131231549;
  
  public static final int ic_yelow_easy_photos = 2131231550;
  
  /**
   * Sorting continues past the ic_ names: mtrl_ entries start at 2131231823, above
   * ic_yelow_easy_photos at 2131231550, matching their later place in name order.
   */
  public static final int mtrl_dialog_background = 2131231823;
  
  public static final int mtrl_dropdown_arrow = 2131231824;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231825;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231826;
  
  public static final int mtrl_ic_cancel = 2131231827;
  
  public static final int mtrl_ic_error = 2131231828;
  
  public static final int mtrl_popupmenu_background = 2131231830;
  
  public static final int mtrl_tabs_default_indicator = 2131231832;
  
  public static final int navigation_empty_icon = 2131231833;
  
  /**
   * The notification_ entries run consecutively from 2131231834 to 2131231844, and
   * notify_panel_notification_icon_bg at 2131231845 follows them, consistent with "notific"
   * sorting before "notify".
   */
  public static final int notification_action_background = 2131231834;
  
  public static final int notification_bg = 2131231835;
  
  public static final int notification_bg_low = 2131231836;
  
  public static final int notification_bg_low_normal = 2131231837;
  
  public static final int notification_bg_low_pressed = 2131231838;
  
  public static final int notification_bg_normal = 2131231839;
  
  public static final int notification_bg_normal_pressed = 2131231840;
  
  public static final int notification_icon_background = 2131231841;
  
  public static final int notification_template_icon_bg = 2131231842;
  
  public static final int notification_template_icon_low_bg = 2131231843;
  
  public static final int notification_tile_bg = 2131231844;
  
  public static final int notify_panel_notification_icon_bg = 2131231845;
  
  public static final int progress_bar_easy_photos = 2131231846;
  
  /**
   * This entry sits at 2131231999 and thumb_seek_bar_alpha_easy_photos at 2131232001, so the rule
   * against stepping between neighbouring values holds here too.
   */
  public static final int test_custom_background = 2131231999;
  
  public static final int thumb_seek_bar_alpha_easy_photos = 2131232001;
  
  public static final int tooltip_frame_dark = 2131232002;
  
  /**
   * The highest value in the class is 2131232003, which is below Integer.MAX_VALUE (2147483647).
   * The lowest is 2131230727, so every constant is positive and none can equal 0 or a negative
   * number that a caller might use to mean no drawable.
   */
  public static final int tooltip_frame_light = 2131232003;
  
  /**
   * This is the only constructor, and being private it cannot be called from outside the class.
   * Together with the final modifier, this leaves the static constants as the class's only use.
   */
  private R$drawable() {}
}
