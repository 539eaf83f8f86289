/*
 * Gives each drawable resource name a fixed int handle, so code can pass a constant to the Android
 * resource system instead of looking up a string at run time. Every field is a public static final
 * int set from a literal, which makes it a compile-time constant that javac copies into each class
 * that reads it; a changed value here reaches only callers that are recompiled. The 500 values
 * grow with each declaration and no two are equal, so any of them can serve as a distinct case
 * label in one switch. Every value shares the high half 0x7f08, and the low half runs from 0x0007
 * to 0x059b with several holes, so ids cannot be derived from one another by arithmetic.
 */
package com.king.drawboard;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; callers read the fields statically and must spell the class name exactly as
 * R$drawable, since the dollar sign is part of the identifier.
 */
public final class R$drawable {
  /**
   * Lowest value in the class. From here through basecore_dialog_bg each field is exactly one
   * above the previous one: 0x58 − 0x07 = 81 steps across 82 fields. Later stretches break this
   * pattern, so no caller should reach a neighbouring drawable by adding an offset to a known id.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  /**
   * The digits at the end of this name and the next are part of the names only: the two values are
   * 0x7f08000c and 0x7f08000d, one apart, and nothing in the class ties the suffix to the number.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  /**
   * Same rule for these suffixes: _00001 and _00012 differ by 11 in the name, while the values
   * 0x7f080014 and 0x7f080015 differ by 1.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  
  public static final int abc_item_background_holo_dark = 0x7f080029;
  
  public static final int abc_item_background_holo_light = 0x7f08002a;
  
  public static final int abc_list_divider_material = 0x7f08002b;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  
  public static final int abc_list_focused_holo = 0x7f08002d;
  
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_holo_light = 0x7f080036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  
  public static final int abc_ratingbar_material = 0x7f08003a;
  
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  
  public static final int abc_seekbar_track_material = 0x7f080043;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  
  public static final int abc_star_black_48dp = 0x7f080046;
  
  public static final int abc_star_half_black_48dp = 0x7f080047;
  
  public static final int abc_switch_thumb_material = 0x7f080048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  
  public static final int abc_tab_indicator_material = 0x7f08004a;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_text_cursor_material = 0x7f08004c;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  
  public static final int abc_textfield_search_material = 0x7f080054;
  
  public static final int abc_vector_test = 0x7f080055;
  
  /**
   * The two avd_ fields continue the unbroken stretch at 0x56 and 0x57; the prefix change from
   * abc_ brings no jump in value.
   */
  public static final int avd_hide_password = 0x7f080056;
  
  public static final int avd_show_password = 0x7f080057;
  
  /**
   * Last field of the first unbroken stretch, holding 0x7f080058.
   */
  public static final int basecore_dialog_bg = 0x7f080058;
  
  /**
   * Holds 0x7f080062, 10 above basecore_dialog_bg, so the nine values 0x7f080059 to 0x7f080061
   * have no field here; a reverse lookup of a number in that range finds nothing in this class.
   */
  public static final int bg_round_blue = 0x7f080062;
  
  public static final int bg_round_white = 0x7f080063;
  
  /**
   * Holds 0x7f08006f, 12 above bg_round_white at 0x7f080063, leaving 11 values unnamed; from here
   * the eight btn_ fields run without a hole up to 0x7f080076.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08006f;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080070;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080071;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080072;
  
  public static final int btn_radio_off_mtrl = 0x7f080073;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080074;
  
  public static final int btn_radio_on_mtrl = 0x7f080075;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080076;
  
  /**
   * Holds 0x7f0800b8, which is 0xb8 − 0x76 = 66 above btn_radio_on_to_off_mtrl_animation, so 65
   * values between them have no field. The five design_ fields that follow are contiguous up to
   * 0x7f0800bc.
   */
  public static final int design_fab_background = 0x7f0800b8;
  
  public static final int design_ic_visibility = 0x7f0800b9;
  
  public static final int design_ic_visibility_off = 0x7f0800ba;
  
  public static final int design_password_eye = 0x7f0800bb;
  
  public static final int design_snackbar_background = 0x7f0800bc;
  
  /**
   * Holds 0x7f0800d7, 27 above design_snackbar_background, with 26 values unnamed;
   * ic_keyboard_black_24dp then sits 8 higher at 0x7f0800df, leaving seven more. The ids are
   * sparse through this stretch of the class.
   */
  public static final int ic_clock_black_24dp = 0x7f0800d7;
  
  public static final int ic_keyboard_black_24dp = 0x7f0800df;
  
  /**
   * The two ic_launcher_ fields are adjacent at 0x7f0800e0 and 0x7f0800e1, directly after
   * ic_keyboard_black_24dp.
   */
  public static final int ic_launcher_background = 0x7f0800e0;
  
  public static final int ic_launcher_foreground = 0x7f0800e1;
  
  /**
   * Holds 0x7f08032b, which is 0x32b − 0xe1 = 586 above ic_launcher_foreground; the 585 values
   * between them form the widest hole in the class. The four ic_mtrl_ fields that follow are
   * contiguous up to 0x7f08032e.
   */
  public static final int ic_mtrl_checked_circle = 0x7f08032b;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f08032c;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f08032d;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f08032e;
  
  /**
   * Holds 0x7f08036b, 61 above ic_mtrl_chip_close_circle, with 60 values unnamed. The ksad_ fields
   * that start here are contiguous: 0x439 − 0x36b = 206 steps across 207 fields, ending at
   * ksad_web_tip_bar_close_button.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f08036b;
  
  public static final int ksad_ad_dislike_gray = 0x7f08036c;
  
  public static final int ksad_ad_hand = 0x7f08036d;
  
  public static final int ksad_ad_icon = 0x7f08036e;
  
  public static final int ksad_ad_live_end = 0x7f08036f;
  
  public static final int ksad_api_default_app_icon = 0x7f080370;
  
  public static final int ksad_arrow_left = 0x7f080371;
  
  public static final int ksad_author_icon_bg = 0x7f080372;
  
  public static final int ksad_button_bg = 0x7f080373;
  
  public static final int ksad_click_wave_bg = 0x7f080374;
  
  public static final int ksad_close_bg = 0x7f080375;
  
  public static final int ksad_compliance_view_bg = 0x7f080376;
  
  public static final int ksad_compliance_white_bg = 0x7f080377;
  
  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f080378;
  
  public static final int ksad_coupon_dialog_bg = 0x7f080379;
  
  public static final int ksad_default_app_icon = 0x7f08037a;
  
  public static final int ksad_download_progress_mask_bg = 0x7f08037b;
  
  public static final int ksad_draw_bottom_bg = 0x7f08037c;
  
  public static final int ksad_draw_card_close = 0x7f08037d;
  
  public static final int ksad_draw_card_white_bg = 0x7f08037e;
  
  public static final int ksad_draw_concert_light_bg = 0x7f08037f;
  
  public static final int ksad_draw_convert_light_press = 0x7f080380;
  
  public static final int ksad_draw_convert_light_unpress = 0x7f080381;
  
  public static final int ksad_draw_convert_normal_bg = 0x7f080382;
  
  public static final int ksad_draw_download_progress = 0x7f080383;
  
  public static final int ksad_feed_app_download_before_bg = 0x7f080384;
  
  public static final int ksad_feed_download_progress = 0x7f080385;
  
  public static final int ksad_feed_immerse_image_bg = 0x7f080386;
  
  public static final int ksad_feed_immerse_video_bg = 0x7f080387;
  
  public static final int ksad_feed_shake_bg = 0x7f080388;
  
  public static final int ksad_feed_webview_bg = 0x7f080389;
  
  public static final int ksad_ic_arrow_right = 0x7f08038a;
  
  public static final int ksad_ic_arrow_right_main_color = 0x7f08038b;
  
  public static final int ksad_ic_clock = 0x7f08038c;
  
  public static final int ksad_ic_clock_grey = 0x7f08038d;
  
  public static final int ksad_ic_default_user_avatar = 0x7f08038e;
  
  public static final int ksad_ic_fire = 0x7f08038f;
  
  public static final int ksad_ic_reflux_recommend = 0x7f080390;
  
  public static final int ksad_ic_rotate_line = 0x7f080391;
  
  public static final int ksad_ic_rotate_phone = 0x7f080392;
  
  public static final int ksad_ic_shake_hand = 0x7f080393;
  
  public static final int ksad_ic_shake_phone = 0x7f080394;
  
  public static final int ksad_icon_auto_close = 0x7f080395;
  
  /**
   * The trailing 1 and 2 in these two names line up with values one apart, 0x7f080396 and
   * 0x7f080397, but only because the fields are adjacent; the name digit is never an offset from a
   * base.
   */
  public static final int ksad_image_player_sweep1 = 0x7f080396;
  
  public static final int ksad_image_player_sweep2 = 0x7f080397;
  
  public static final int ksad_install_dialog_bg = 0x7f080398;
  
  public static final int ksad_install_tips_bg = 0x7f080399;
  
  public static final int ksad_install_tips_bottom_bg = 0x7f08039a;
  
  public static final int ksad_install_tips_btn_install_bg = 0x7f08039b;
  
  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f08039c;
  
  public static final int ksad_install_tips_ic_close = 0x7f08039d;
  
  public static final int ksad_interstitial_actionbar_app_progress = 0x7f08039e;
  
  public static final int ksad_interstitial_btn_bg = 0x7f08039f;
  
  public static final int ksad_interstitial_btn_voice = 0x7f0803a0;
  
  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0803a1;
  
  public static final int ksad_interstitial_close = 0x7f0803a2;
  
  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0803a3;
  
  public static final int ksad_interstitial_left_arrow = 0x7f0803a4;
  
  public static final int ksad_interstitial_left_slide_bg = 0x7f0803a5;
  
  public static final int ksad_interstitial_mute = 0x7f0803a6;
  
  public static final int ksad_interstitial_playable_timer_bg = 0x7f0803a7;
  
  public static final int ksad_interstitial_right_arrow = 0x7f0803a8;
  
  public static final int ksad_interstitial_right_slide_bg = 0x7f0803a9;
  
  public static final int ksad_interstitial_toast_bg = 0x7f0803aa;
  
  public static final int ksad_interstitial_toast_logo = 0x7f0803ab;
  
  public static final int ksad_interstitial_unmute = 0x7f0803ac;
  
  public static final int ksad_interstitial_video_play = 0x7f0803ad;
  
  public static final int ksad_jinniu_light_sweep = 0x7f0803ae;
  
  /**
   * The prefix repeats in this name and the next two, and callers must spell it exactly that way;
   * renaming a field breaks every reference at compile time, while changing only its value breaks
   * nothing until the drawable it points at turns out to differ.
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0803af;
  
  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0803b0;
  
  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0803b1;
  
  public static final int ksad_live_icon_corner_badge_bg = 0x7f0803b2;
  
  public static final int ksad_live_top_back = 0x7f0803b3;
  
  public static final int ksad_logo_bg_big_radius = 0x7f0803b4;
  
  public static final int ksad_logo_gray = 0x7f0803b5;
  
  public static final int ksad_logo_white = 0x7f0803b6;
  
  public static final int ksad_main_color_card_bg = 0x7f0803b7;
  
  /**
   * The field with _2_ in its name holds 0x7f0803b8, one below ksad_message_toast_bg at
   * 0x7f0803b9, so a numbered variant is not guaranteed a higher value than its base name.
   */
  public static final int ksad_message_toast_2_bg = 0x7f0803b8;
  
  public static final int ksad_message_toast_bg = 0x7f0803b9;
  
  public static final int ksad_native_video_duration_bg = 0x7f0803ba;
  
  public static final int ksad_navi_back_selector = 0x7f0803bb;
  
  public static final int ksad_navi_close_selector = 0x7f0803bc;
  
  public static final int ksad_navigation_back = 0x7f0803bd;
  
  public static final int ksad_navigation_back_pressed = 0x7f0803be;
  
  public static final int ksad_navigation_close = 0x7f0803bf;
  
  public static final int ksad_navigation_close_pressed = 0x7f0803c0;
  
  public static final int ksad_notification_control_btn_bg_checked = 0x7f0803c1;
  
  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0803c2;
  
  public static final int ksad_notification_default_icon = 0x7f0803c3;
  
  public static final int ksad_notification_install_bg = 0x7f0803c4;
  
  public static final int ksad_notification_progress = 0x7f0803c5;
  
  public static final int ksad_notification_small_icon = 0x7f0803c6;
  
  public static final int ksad_page_close = 0x7f0803c7;
  
  public static final int ksad_photo_video_play_icon_2 = 0x7f0803c8;
  
  public static final int ksad_play_again_dialog_img = 0x7f0803c9;
  
  public static final int ksad_play_again_dialog_img_bg = 0x7f0803ca;
  
  public static final int ksad_playable_pre_tips_bg = 0x7f0803cb;
  
  public static final int ksad_reward_apk_stars_divider = 0x7f0803cc;
  
  public static final int ksad_reward_apk_tags_divider = 0x7f0803cd;
  
  public static final int ksad_reward_call_bg = 0x7f0803ce;
  
  public static final int ksad_reward_card_bg = 0x7f0803cf;
  
  public static final int ksad_reward_card_close = 0x7f0803d0;
  
  public static final int ksad_reward_card_tag_bg = 0x7f0803d1;
  
  public static final int ksad_reward_card_tag_white_bg = 0x7f0803d2;
  
  public static final int ksad_reward_deep_task_icon_bg = 0x7f0803d3;
  
  public static final int ksad_reward_deep_task_view_bg = 0x7f0803d4;
  
  public static final int ksad_reward_follow_add = 0x7f0803d5;
  
  public static final int ksad_reward_follow_arrow_down = 0x7f0803d6;
  
  public static final int ksad_reward_gift = 0x7f0803d7;
  
  public static final int ksad_reward_install_btn_bg = 0x7f0803d8;
  
  public static final int ksad_reward_jinniu_close = 0x7f0803d9;
  
  public static final int ksad_reward_live_action_bottom_bg = 0x7f0803da;
  
  public static final int ksad_reward_live_app_download_bg = 0x7f0803db;
  
  public static final int ksad_reward_live_download_progress = 0x7f0803dc;
  
  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f0803dd;
  
  public static final int ksad_reward_live_end_bottom_bg = 0x7f0803de;
  
  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f0803df;
  
  public static final int ksad_reward_open_land_page_time_bg = 0x7f0803e0;
  
  public static final int ksad_reward_order_card_coupon_divider = 0x7f0803e1;
  
  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f0803e2;
  
  public static final int ksad_reward_origrin_live_button_bg = 0x7f0803e3;
  
  public static final int ksad_reward_preview_bottom_bg = 0x7f0803e4;
  
  public static final int ksad_reward_preview_close = 0x7f0803e5;
  
  public static final int ksad_reward_preview_top_gift = 0x7f0803e6;
  
  public static final int ksad_reward_preview_topbar_progress = 0x7f0803e7;
  
  public static final int ksad_reward_red_right_arrow = 0x7f0803e8;
  
  public static final int ksad_reward_reflux_recommand = 0x7f0803e9;
  
  public static final int ksad_reward_reflux_title_close = 0x7f0803ea;
  
  public static final int ksad_reward_step_big_icon_forground = 0x7f0803eb;
  
  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f0803ec;
  
  public static final int ksad_reward_step_icon_checked = 0x7f0803ed;
  
  public static final int ksad_reward_task_dialog_bg = 0x7f0803ee;
  
  public static final int ksad_sdk_logo = 0x7f0803ef;
  
  public static final int ksad_seconed_confirm_bg = 0x7f0803f0;
  
  public static final int ksad_seekbar_btn_slider = 0x7f0803f1;
  
  public static final int ksad_seekbar_btn_slider_gray = 0x7f0803f2;
  
  public static final int ksad_shake_center_bg = 0x7f0803f3;
  
  public static final int ksad_shake_layout_bg = 0x7f0803f4;
  
  public static final int ksad_shake_tips_bg = 0x7f0803f5;
  
  public static final int ksad_shake_tips_icon_bg = 0x7f0803f6;
  
  public static final int ksad_skip_view_bg = 0x7f0803f7;
  
  public static final int ksad_slide_hand = 0x7f0803f8;
  
  public static final int ksad_slide_hand_bg = 0x7f0803f9;
  
  public static final int ksad_splash_actionbar_bg = 0x7f0803fa;
  
  public static final int ksad_splash_bg_slide = 0x7f0803fb;
  
  public static final int ksad_splash_default_bgimg = 0x7f0803fc;
  
  public static final int ksad_splash_default_icon = 0x7f0803fd;
  
  public static final int ksad_splash_endcard_btn_bg = 0x7f0803fe;
  
  public static final int ksad_splash_endcard_close = 0x7f0803ff;
  
  public static final int ksad_splash_endcard_close_bg = 0x7f080400;
  
  public static final int ksad_splash_endcard_giftbox = 0x7f080401;
  
  public static final int ksad_splash_endcard_title = 0x7f080402;
  
  public static final int ksad_splash_float_white_bg = 0x7f080403;
  
  public static final int ksad_splash_hand = 0x7f080404;
  
  /**
   * The four corner-suffixed fields are contiguous from 0x7f080405 to 0x7f080408, each one above
   * the last; a caller choosing among them by position must still name each constant, since a
   * fifth value is not reserved after them.
   */
  public static final int ksad_splash_hand_lb = 0x7f080405;
  
  public static final int ksad_splash_hand_lt = 0x7f080406;
  
  public static final int ksad_splash_hand_rb = 0x7f080407;
  
  public static final int ksad_splash_hand_rt = 0x7f080408;
  
  public static final int ksad_splash_logo = 0x7f080409;
  
  public static final int ksad_splash_logo_bg = 0x7f08040a;
  
  public static final int ksad_splash_mute = 0x7f08040b;
  
  public static final int ksad_splash_mute_pressed = 0x7f08040c;
  
  public static final int ksad_splash_side_bg = 0x7f08040d;
  
  public static final int ksad_splash_sound_selector = 0x7f08040e;
  
  public static final int ksad_splash_unmute = 0x7f08040f;
  
  public static final int ksad_splash_unmute_pressed = 0x7f080410;
  
  public static final int ksad_splash_vplus_close = 0x7f080411;
  
  public static final int ksad_split_mini_video_close_btn = 0x7f080412;
  
  public static final int ksad_star_checked = 0x7f080413;
  
  public static final int ksad_star_half = 0x7f080414;
  
  public static final int ksad_star_unchecked = 0x7f080415;
  
  public static final int ksad_tips_card_bg = 0x7f080416;
  
  public static final int ksad_toast_corner_bg = 0x7f080417;
  
  public static final int ksad_toast_text = 0x7f080418;
  
  public static final int ksad_video_actionbar_app_progress = 0x7f080419;
  
  public static final int ksad_video_actionbar_cover_bg = 0x7f08041a;
  
  public static final int ksad_video_actionbar_cover_normal = 0x7f08041b;
  
  public static final int ksad_video_actionbar_cover_pressed = 0x7f08041c;
  
  public static final int ksad_video_actionbar_h5_bg = 0x7f08041d;
  
  /**
   * The digits 12, 16 and 20 in these three names step by 4, while the values 0x7f08041e,
   * 0x7f08041f and 0x7f080420 step by 1, so a size in the name cannot be turned into an id by
   * arithmetic.
   */
  public static final int ksad_video_app_12_bg = 0x7f08041e;
  
  public static final int ksad_video_app_16_bg = 0x7f08041f;
  
  public static final int ksad_video_app_20_bg = 0x7f080420;
  
  public static final int ksad_video_btn_bg = 0x7f080421;
  
  public static final int ksad_video_closedialog_bg = 0x7f080422;
  
  public static final int ksad_video_install_bg = 0x7f080423;
  
  /**
   * Likewise, 165 and 176 are name text only; the values are 0x7f080424 and 0x7f080425.
   */
  public static final int ksad_video_play_165 = 0x7f080424;
  
  public static final int ksad_video_play_176 = 0x7f080425;
  
  public static final int ksad_video_player_back_btn = 0x7f080426;
  
  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080427;
  
  public static final int ksad_video_player_fullscreen_btn = 0x7f080428;
  
  public static final int ksad_video_player_pause_btn = 0x7f080429;
  
  public static final int ksad_video_player_pause_center = 0x7f08042a;
  
  public static final int ksad_video_player_play_btn = 0x7f08042b;
  
  public static final int ksad_video_progress = 0x7f08042c;
  
  public static final int ksad_video_progress_normal = 0x7f08042d;
  
  public static final int ksad_video_reward_deep_task_icon = 0x7f08042e;
  
  public static final int ksad_video_reward_icon = 0x7f08042f;
  
  public static final int ksad_video_skip_icon = 0x7f080430;
  
  public static final int ksad_video_sound_close = 0x7f080431;
  
  public static final int ksad_video_sound_open = 0x7f080432;
  
  public static final int ksad_video_sound_selector = 0x7f080433;
  
  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080434;
  
  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080435;
  
  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080436;
  
  public static final int ksad_web_reward_task_img = 0x7f080437;
  
  public static final int ksad_web_reward_task_text_bg = 0x7f080438;
  
  public static final int ksad_web_tip_bar_close_button = 0x7f080439;
  
  /**
   * Holds 0x7f08043b, two above ksad_web_tip_bar_close_button, so the single value 0x7f08043a has
   * no field and the ksad_ stretch does not run straight into this one.
   */
  public static final int live_loading_anim = 0x7f08043b;
  
  public static final int live_loading_background = 0x7f08043c;
  
  /**
   * Holds 0x7f080445, 9 above live_loading_background, with 8 values unnamed. From here the ten
   * material_ fields and the first six mtrl_ fields run without a hole up to 0x7f080454.
   */
  public static final int material_cursor_drawable = 0x7f080445;
  
  public static final int material_ic_calendar_black_24dp = 0x7f080446;
  
  public static final int material_ic_clear_black_24dp = 0x7f080447;
  
  public static final int material_ic_edit_black_24dp = 0x7f080448;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080449;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08044a;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08044b;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08044c;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08044d;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08044e;
  
  public static final int mtrl_dialog_background = 0x7f08044f;
  
  public static final int mtrl_dropdown_arrow = 0x7f080450;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f080451;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f080452;
  
  public static final int mtrl_ic_cancel = 0x7f080453;
  
  public static final int mtrl_ic_error = 0x7f080454;
  
  /**
   * Holds 0x7f080456, so 0x7f080455 has no field; the next field skips 0x7f080457 the same way.
   */
  public static final int mtrl_popupmenu_background = 0x7f080456;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080458;
  
  /**
   * Holds 0x7f080459, one above mtrl_tabs_default_indicator; 13 fields run from here without a
   * hole through notify_panel_notification_icon_bg at 0x7f080465.
   */
  public static final int navigation_empty_icon = 0x7f080459;
  
  public static final int notification_action_background = 0x7f08045a;
  
  public static final int notification_bg = 0x7f08045b;
  
  public static final int notification_bg_low = 0x7f08045c;
  
  public static final int notification_bg_low_normal = 0x7f08045d;
  
  public static final int notification_bg_low_pressed = 0x7f08045e;
  
  public static final int notification_bg_normal = 0x7f08045f;
  
  public static final int notification_bg_normal_pressed = 0x7f080460;
  
  public static final int notification_icon_background = 0x7f080461;
  
  public static final int notification_template_icon_bg = 0x7f080462;
  
  public static final int notification_template_icon_low_bg = 0x7f080463;
  
  public static final int notification_tile_bg = 0x7f080464;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080465;
  
  /**
   * Holds 0x7f0804ff, which is 0x4ff − 0x465 = 154 above notify_panel_notification_icon_bg; the
   * 153 values between them have no field, the second widest hole in the class.
   */
  public static final int test_custom_background = 0x7f0804ff;
  
  /**
   * Holds 0x7f080502, three above test_custom_background, so 0x7f080500 and 0x7f080501 have no
   * field here.
   */
  public static final int tooltip_frame_dark = 0x7f080502;
  
  public static final int tooltip_frame_light = 0x7f080503;
  
  /**
   * Holds 0x7f080504, directly after tooltip_frame_light. From here to the end, across both the
   * tt_ and ttdownloader_ prefixes, the values have no hole: 0x59b − 0x504 = 151 steps across 152
   * fields.
   */
  public static final int tt_ad_download_progress_bar_horizontal = 0x7f080504;
  
  public static final int tt_ad_logo = 0x7f080505;
  
  public static final int tt_ad_logo_backup = 0x7f080506;
  
  public static final int tt_ad_logo_new = 0x7f080507;
  
  public static final int tt_ad_logo_small = 0x7f080508;
  
  public static final int tt_ad_skip_btn_bg = 0x7f080509;
  
  public static final int tt_adapter_baidu_logo = 0x7f08050a;
  
  public static final int tt_adapter_gdt_logo = 0x7f08050b;
  
  public static final int tt_adapter_ks_logo = 0x7f08050c;
  
  public static final int tt_app_detail_back_btn = 0x7f08050d;
  
  public static final int tt_app_detail_black = 0x7f08050e;
  
  public static final int tt_app_detail_info = 0x7f08050f;
  
  public static final int tt_appdownloader_action_bg = 0x7f080510;
  
  public static final int tt_appdownloader_action_new_bg = 0x7f080511;
  
  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080512;
  
  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080513;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080514;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080515;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080516;
  
  public static final int tt_arrow_down = 0x7f080517;
  
  public static final int tt_arrow_left = 0x7f080518;
  
  public static final int tt_arrow_right = 0x7f080519;
  
  public static final int tt_arrow_up = 0x7f08051a;
  
  public static final int tt_back_video = 0x7f08051b;
  
  public static final int tt_blue_hand = 0x7f08051c;
  
  public static final int tt_browser_progress_style = 0x7f08051d;
  
  public static final int tt_close_btn = 0x7f08051e;
  
  public static final int tt_close_move_details_normal = 0x7f08051f;
  
  public static final int tt_copy_privacy_url_btn = 0x7f080520;
  
  public static final int tt_coupon_bg = 0x7f080521;
  
  public static final int tt_dislike_icon = 0x7f080522;
  
  /**
   * The trailing 2 here is name text; the value 0x7f080523 is simply one above tt_dislike_icon at
   * 0x7f080522, and the next two fields continue at 0x524 and 0x525.
   */
  public static final int tt_dislike_icon2 = 0x7f080523;
  
  public static final int tt_dislike_icon_inter_night = 0x7f080524;
  
  public static final int tt_dislike_icon_night = 0x7f080525;
  
  public static final int tt_download_btn_bg = 0x7f080526;
  
  public static final int tt_download_dialog_btn_bg = 0x7f080527;
  
  public static final int tt_ecomm_page_backup_img = 0x7f080528;
  
  public static final int tt_ecomm_page_btn_bg = 0x7f080529;
  
  public static final int tt_ecomm_page_line = 0x7f08052a;
  
  public static final int tt_enlarge_video = 0x7f08052b;
  
  public static final int tt_forward_video = 0x7f08052c;
  
  public static final int tt_ic_back_light = 0x7f08052d;
  
  public static final int tt_ic_top_again_bg = 0x7f08052e;
  
  public static final int tt_ic_top_arrow_right = 0x7f08052f;
  
  public static final int tt_icon_live_video = 0x7f080530;
  
  public static final int tt_im_fs_handle = 0x7f080531;
  
  public static final int tt_im_fs_tip = 0x7f080532;
  
  public static final int tt_live_ad_loading_btn_status = 0x7f080533;
  
  public static final int tt_live_ad_status_icon = 0x7f080534;
  
  public static final int tt_live_avatar_bg = 0x7f080535;
  
  public static final int tt_live_feed_status_icon = 0x7f080536;
  
  public static final int tt_live_icon_red = 0x7f080537;
  
  public static final int tt_live_loading = 0x7f080538;
  
  public static final int tt_live_video_loading_progress = 0x7f080539;
  
  public static final int tt_lu_backup_img = 0x7f08053a;
  
  public static final int tt_mute = 0x7f08053b;
  
  public static final int tt_new_pause_video = 0x7f08053c;
  
  public static final int tt_new_play_video = 0x7f08053d;
  
  public static final int tt_normalscreen_loading = 0x7f08053e;
  
  public static final int tt_open_app_detail_download_btn_bg = 0x7f08053f;
  
  public static final int tt_open_app_detail_list_item = 0x7f080540;
  
  public static final int tt_play_movebar_textpage = 0x7f080541;
  
  public static final int tt_playable_btn_bk = 0x7f080542;
  
  public static final int tt_playable_game_icon = 0x7f080543;
  
  public static final int tt_ratingbar_empty_star2 = 0x7f080544;
  
  public static final int tt_ratingbar_full_star2 = 0x7f080545;
  
  public static final int tt_refreshing_video_textpage = 0x7f080546;
  
  public static final int tt_refreshing_video_textpage_normal = 0x7f080547;
  
  public static final int tt_refreshing_video_textpage_pressed = 0x7f080548;
  
  public static final int tt_retain_gift = 0x7f080549;
  
  public static final int tt_reward_again_gift = 0x7f08054a;
  
  public static final int tt_reward_auth_gold_icon = 0x7f08054b;
  
  public static final int tt_reward_box_time_bg = 0x7f08054c;
  
  public static final int tt_reward_browse_multi_icon = 0x7f08054d;
  
  public static final int tt_reward_chest_box = 0x7f08054e;
  
  public static final int tt_reward_chest_btn_bg = 0x7f08054f;
  
  public static final int tt_reward_chest_gift2 = 0x7f080550;
  
  public static final int tt_reward_chest_gift_open2 = 0x7f080551;
  
  public static final int tt_reward_chest_tip = 0x7f080552;
  
  public static final int tt_reward_coin = 0x7f080553;
  
  public static final int tt_reward_dislike_icon = 0x7f080554;
  
  public static final int tt_reward_full_feedback = 0x7f080555;
  
  public static final int tt_reward_full_mute = 0x7f080556;
  
  public static final int tt_reward_full_unmute = 0x7f080557;
  
  public static final int tt_right_arrow = 0x7f080558;
  
  public static final int tt_saas_close = 0x7f080559;
  
  public static final int tt_shadow_fullscreen_top = 0x7f08055a;
  
  public static final int tt_shop_page_red_bag = 0x7f08055b;
  
  public static final int tt_shop_page_return = 0x7f08055c;
  
  public static final int tt_shrink_fullscreen = 0x7f08055d;
  
  public static final int tt_shrink_video = 0x7f08055e;
  
  public static final int tt_skip_btn = 0x7f08055f;
  
  public static final int tt_splash_ad_backup_bg = 0x7f080560;
  
  public static final int tt_splash_ad_backup_btn_bg = 0x7f080561;
  
  public static final int tt_splash_arrow = 0x7f080562;
  
  public static final int tt_splash_card_btn_bg = 0x7f080563;
  
  public static final int tt_splash_card_close = 0x7f080564;
  
  public static final int tt_splash_card_feedback_bg = 0x7f080565;
  
  public static final int tt_splash_card_shake = 0x7f080566;
  
  public static final int tt_splash_click_bar_go = 0x7f080567;
  
  public static final int tt_splash_hand = 0x7f080568;
  
  public static final int tt_splash_hand2 = 0x7f080569;
  
  public static final int tt_splash_hand3 = 0x7f08056a;
  
  public static final int tt_splash_mute = 0x7f08056b;
  
  public static final int tt_splash_rock = 0x7f08056c;
  
  public static final int tt_splash_shake_hand = 0x7f08056d;
  
  public static final int tt_splash_slide_right_bg = 0x7f08056e;
  
  public static final int tt_splash_slide_right_circle = 0x7f08056f;
  
  /**
   * The 10 at the end of this name is not an offset; the field sits at 0x7f080570, one above
   * tt_splash_slide_right_circle and one below tt_splash_slide_up_arrow.
   */
  public static final int tt_splash_slide_up_10 = 0x7f080570;
  
  public static final int tt_splash_slide_up_arrow = 0x7f080571;
  
  public static final int tt_splash_slide_up_bg = 0x7f080572;
  
  public static final int tt_splash_slide_up_circle = 0x7f080573;
  
  public static final int tt_splash_slide_up_finger = 0x7f080574;
  
  public static final int tt_splash_twist = 0x7f080575;
  
  public static final int tt_splash_unlock_btn_bg = 0x7f080576;
  
  public static final int tt_splash_unlock_icon_empty = 0x7f080577;
  
  public static final int tt_splash_unlock_image_arrow = 0x7f080578;
  
  public static final int tt_splash_unlock_image_go = 0x7f080579;
  
  public static final int tt_splash_unmute = 0x7f08057a;
  
  public static final int tt_star = 0x7f08057b;
  
  public static final int tt_star_empty_bg = 0x7f08057c;
  
  public static final int tt_star_full_bg = 0x7f08057d;
  
  public static final int tt_star_thick = 0x7f08057e;
  
  public static final int tt_stop_movebar_textpage = 0x7f08057f;
  
  public static final int tt_suggestion_logo = 0x7f080580;
  
  public static final int tt_tooltip_people = 0x7f080581;
  
  public static final int tt_ugen_back = 0x7f080582;
  
  public static final int tt_ugen_close = 0x7f080583;
  
  public static final int tt_ugen_logo = 0x7f080584;
  
  public static final int tt_ugen_muted = 0x7f080585;
  
  public static final int tt_ugen_rating_star = 0x7f080586;
  
  public static final int tt_ugen_unmuted = 0x7f080587;
  
  public static final int tt_unmute = 0x7f080588;
  
  public static final int tt_user = 0x7f080589;
  
  public static final int tt_video_close_drawable = 0x7f08058a;
  
  public static final int tt_video_loading_progress_bar = 0x7f08058b;
  
  public static final int tt_white_hand = 0x7f08058c;
  
  public static final int tt_white_righterbackicon_titlebar = 0x7f08058d;
  
  public static final int tt_white_slide_up = 0x7f08058e;
  
  public static final int tt_wriggle_union = 0x7f08058f;
  
  public static final int tt_wriggle_union_white = 0x7f080590;
  
  /**
   * Holds 0x7f080591, one above tt_wriggle_union_white, so the change of prefix here marks no
   * boundary in the numbers.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f080591;
  
  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080592;
  
  public static final int ttdownloader_bg_button_blue_corner = 0x7f080593;
  
  public static final int ttdownloader_bg_kllk_btn1 = 0x7f080594;
  
  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080595;
  
  public static final int ttdownloader_bg_transparent = 0x7f080596;
  
  public static final int ttdownloader_bg_white_corner = 0x7f080597;
  
  public static final int ttdownloader_dash_line = 0x7f080598;
  
  public static final int ttdownloader_icon_back_arrow = 0x7f080599;
  
  public static final int ttdownloader_icon_download = 0x7f08059a;
  
  /**
   * Highest value in the class. The span from 0x7f080007 up to here covers 1429 values, of which
   * 500 have fields and 929 fall in the holes listed above: 9 + 11 + 65 + 26 + 7 + 585 + 60 + 1 +
   * 8 + 1 + 1 + 153 + 2 = 929.
   */
  public static final int ttdownloader_icon_yes = 0x7f08059b;
  
  /**
   * Private and empty, so no code outside the class can create an instance; with only static
   * fields an instance would hold no state of its own.
   */
  private R$drawable() {}
}
