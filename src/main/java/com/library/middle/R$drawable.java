/*
 * Maps a fixed set of names to int identifier constants, with one public static final field per
 * name, held in a class that cannot be instantiated. Callers read the fields directly, and there
 * is no state, no method and no required call order. Every value has 0x7f08 as its upper sixteen
 * bits. The values rise strictly as the names go on in alphabetical order, so no two names share a
 * value. Each field is a compile-time constant, so the compiler copies its value into the code
 * that reads it, and a changed value reaches that code only when it is recompiled.
 */
package com.library.middle;

/**
 * The dollar sign is a legal identifier character, so this is a top-level class whose simple name
 * is R$drawable. Source code that reads these fields must write R$drawable.name, because
 * R.drawable would refer to a member named drawable inside some type R. Declaring the class final
 * forbids subclassing.
 */
public final class R$drawable {

    /**
     * This private constructor is the only one declared, so no other class can create an instance
     * and all use goes through the static fields.
     */
    private R$drawable()
    {
    }



    /**
     * Worked number: the shared upper half 0x7f080000 is 127 × 16777216 + 8 × 65536 = 2130706432 +
     * 524288 = 2131230720, so this first value, 0x7f080007, equals 2131230727. Every constant
     * starts with 0x7f, which stays below 0x80000000, so each one is a positive int. Sorting or
     * comparing them therefore needs no sign handling.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

    public static final int abc_action_bar_item_background_material = 0x7f080008;

    public static final int abc_btn_borderless_material = 0x7f080009;

    public static final int abc_btn_check_material = 0x7f08000a;

    public static final int abc_btn_check_material_anim = 0x7f08000b;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

    public static final int abc_btn_colored_material = 0x7f08000e;

    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

    public static final int abc_btn_radio_material = 0x7f080010;

    public static final int abc_btn_radio_material_anim = 0x7f080011;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

    /**
     * From here the ordering is by name characters, not by any number in the name. The 00001
     * variant therefore gets 0x7f080014 and the 00012 variant gets the next value, 0x7f080015,
     * because that order follows character comparison of the names.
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

    /**
     * These two names differ only in their last word, dark versus light, and their values are
     * adjacent, 0x7f080031 and 0x7f080032. Code that picks one of them must name the field it
     * wants; adding one to the dark value happens to land on light here, but nothing in the class
     * guarantees this for other pairs.
     */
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

    /**
     * Being compile-time constants with distinct values, these fields can serve as case labels in
     * a switch over an int. A new field given the same value as an existing one would make two
     * case labels equal, which is a compile error, and would also make the two names impossible to
     * tell apart at run time.
     */
    public static final int abc_vector_test = 0x7f080055;

    public static final int avd_hide_password = 0x7f080056;

    public static final int avd_show_password = 0x7f080057;

    /**
     * The values skip from 0x7f080057 on the previous field to 0x7f08006f here, a jump of 24. A
     * field's value minus 0x7f080000 is therefore not its position in this class, and code must
     * not turn an index into a value by arithmetic.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08006f;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080070;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f080071;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080072;

    public static final int btn_radio_off_mtrl = 0x7f080073;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080074;

    public static final int btn_radio_on_mtrl = 0x7f080075;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080076;

    public static final int design_fab_background = 0x7f0800b8;

    public static final int design_ic_visibility = 0x7f0800b9;

    public static final int design_ic_visibility_off = 0x7f0800ba;

    public static final int design_password_eye = 0x7f0800bb;

    public static final int design_snackbar_background = 0x7f0800bc;

    public static final int dialog_base_bg = 0x7f0800bd;

    public static final int dialog_base_permissions_btn_1 = 0x7f0800be;

    public static final int dialog_base_permissions_btn_2 = 0x7f0800bf;

    /**
     * The eight ic_base entries use the unbroken run 0x7f0800c9 through 0x7f0800d0, one step per
     * field in name order. They follow a gap of ten values after 0x7f0800bf on the field above.
     */
    public static final int ic_base_aac = 0x7f0800c9;

    public static final int ic_base_error = 0x7f0800ca;

    public static final int ic_base_ftarn = 0x7f0800cb;

    public static final int ic_base_m4a = 0x7f0800cc;

    public static final int ic_base_mp3 = 0x7f0800cd;

    public static final int ic_base_ogg = 0x7f0800ce;

    public static final int ic_base_uin = 0x7f0800cf;

    public static final int ic_base_wav = 0x7f0800d0;

    public static final int ic_clock_black_24dp = 0x7f0800d7;

    public static final int ic_keyboard_black_24dp = 0x7f0800df;

    /**
     * Another jump: the previous field holds 0x7f0800df and this one holds 0x7f080328. The
     * difference is 0x328 − 0xdf = 808 − 223 = 585 unused values, and it also sits between two
     * names that both begin with ic_.
     */
    public static final int ic_m3_chip_check = 0x7f080328;

    public static final int ic_m3_chip_checked_circle = 0x7f080329;

    public static final int ic_m3_chip_close = 0x7f08032a;

    public static final int ic_mtrl_checked_circle = 0x7f08032b;

    public static final int ic_mtrl_chip_checked_black = 0x7f08032c;

    public static final int ic_mtrl_chip_checked_circle = 0x7f08032d;

    public static final int ic_mtrl_chip_close_circle = 0x7f08032e;

    public static final int m3_appbar_background = 0x7f08043d;

    public static final int m3_popupmenu_background_overlay = 0x7f08043e;

    public static final int m3_radiobutton_ripple = 0x7f08043f;

    public static final int m3_selection_control_ripple = 0x7f080440;

    public static final int m3_tabs_background = 0x7f080441;

    public static final int m3_tabs_line_indicator = 0x7f080442;

    public static final int m3_tabs_rounded_line_indicator = 0x7f080443;

    public static final int m3_tabs_transparent_background = 0x7f080444;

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

    public static final int mtrl_navigation_bar_item_background = 0x7f080455;

    public static final int mtrl_popupmenu_background = 0x7f080456;

    public static final int mtrl_popupmenu_background_overlay = 0x7f080457;

    public static final int mtrl_tabs_default_indicator = 0x7f080458;

    public static final int navigation_empty_icon = 0x7f080459;

    /**
     * The notification entries fill the contiguous run 0x7f08045a through 0x7f080465, twelve
     * values, and continue without a break from the navigation_empty_icon value just above.
     */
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

    public static final int shape_base_dialog_bg = 0x7f0804d4;

    public static final int shape_base_round_search = 0x7f0804d5;

    public static final int shape_base_toast_bg_gray = 0x7f0804d6;

    public static final int test_custom_background = 0x7f0804ff;

    /**
     * The step from 0x7f0804ff to 0x7f080500 is an ordinary increment of one that carries into the
     * next hex digit. The following field then skips 0x7f080501 and takes 0x7f080502.
     */
    public static final int test_level_drawable = 0x7f080500;

    public static final int tooltip_frame_dark = 0x7f080502;

    public static final int tooltip_frame_light = 0x7f080503;

    public static final int utils_toast_bg = 0x7f0805af;

    /**
     * This last field holds the largest value, 0x7f0805dd, whose lower sixteen bits are 0x05dd =
     * 1501. The 164 fields therefore spread their lower halves across 7 through 1501 and leave
     * most of that range unused. Any field added after this one in name order needs a value above
     * 0x7f0805dd to keep the ascending order.
     */
    public static final int vtb_permission_description_popup_bg = 0x7f0805dd;
}
