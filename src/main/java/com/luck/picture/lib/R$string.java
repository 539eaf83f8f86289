/*
 * Maps each named string resource to a fixed int identifier, in the Android R-class form, which
 * calls such as Context.getString or TextView.setText take in place of literal text. The class
 * holds only static final int constants and a private constructor, so it carries no state and
 * callers simply read the fields. Each field is a compile-time constant, so its value is copied
 * into every class that references it. Changing a value here therefore does not update code
 * already compiled against the old value.
 */
package com.luck.picture.lib;

/**
 * Declared final with a private constructor, so it cannot be subclassed or instantiated from
 * outside; it serves only as a namespace for the constants below.
 */
public final class R$string {
    /**
     * Within each prefix group, the values rise by one per field in declaration order:
     * abc_action_bar_home_description is 2131820544, the next field is 2131820545, and so on up to
     * abc_toolbar_collapse_description at 2131820570. The groups are not contiguous with one
     * another, so an identifier must be read from its named field and never computed by adding an
     * offset to another one.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The ps_ group starts at 2131820930, which is 360 above the last abc_ value of 2131820570. It
     * runs without gaps through 76 fields up to ps_webp_tag at 2131821005. Any renumbering must
     * keep every value distinct, since two fields sharing a number would resolve to the same text.
     */
    public static final int ps_all_audio = 2131820930;
    public static final int ps_audio = 2131820931;
    public static final int ps_audio_empty = 2131820932;
    public static final int ps_audio_error = 2131820933;
    public static final int ps_camera = 2131820934;
    public static final int ps_camera_roll = 2131820935;
    public static final int ps_camera_roll_num = 2131820936;
    public static final int ps_cancel = 2131820937;
    public static final int ps_choose_limit_seconds = 2131820938;
    public static final int ps_choose_max_seconds = 2131820939;
    public static final int ps_choose_min_seconds = 2131820940;
    public static final int ps_completed = 2131820941;
    public static final int ps_confirm = 2131820942;
    public static final int ps_current_month = 2131820943;
    public static final int ps_current_week = 2131820944;
    public static final int ps_data_exception = 2131820945;
    public static final int ps_data_null = 2131820946;
    public static final int ps_default_original_image = 2131820947;
    public static final int ps_done = 2131820948;
    public static final int ps_done_front_num = 2131820949;
    public static final int ps_editor = 2131820950;
    public static final int ps_empty = 2131820951;
    public static final int ps_empty_audio_title = 2131820952;
    public static final int ps_empty_title = 2131820953;
    public static final int ps_error = 2131820954;
    public static final int ps_gif_tag = 2131820955;
    public static final int ps_go_setting = 2131820956;
    public static final int ps_jurisdiction = 2131820957;
    public static final int ps_know = 2131820958;
    public static final int ps_long_chart = 2131820959;
    public static final int ps_message_audio_max_num = 2131820960;
    public static final int ps_message_max_num = 2131820961;
    public static final int ps_message_video_max_num = 2131820962;
    public static final int ps_min_audio_num = 2131820963;
    public static final int ps_min_img_num = 2131820964;
    public static final int ps_min_video_num = 2131820965;
    public static final int ps_not_crop_data = 2131820966;
    public static final int ps_original_image = 2131820967;
    public static final int ps_pause_audio = 2131820968;
    public static final int ps_photograph = 2131820969;
    public static final int ps_play_audio = 2131820970;
    public static final int ps_please = 2131820971;
    public static final int ps_please_select = 2131820972;
    public static final int ps_preview = 2131820973;
    public static final int ps_preview_image_num = 2131820974;
    public static final int ps_preview_num = 2131820975;
    public static final int ps_prompt = 2131820976;
    public static final int ps_prompt_audio_content = 2131820977;
    public static final int ps_prompt_image_content = 2131820978;
    public static final int ps_prompt_video_content = 2131820979;
    public static final int ps_quit_audio = 2131820980;
    public static final int ps_record_video = 2131820981;
    public static final int ps_rule = 2131820982;
    public static final int ps_save_audio_error = 2131820983;
    public static final int ps_save_image_error = 2131820984;
    public static final int ps_save_success = 2131820985;
    public static final int ps_save_video_error = 2131820986;
    public static final int ps_select = 2131820987;
    public static final int ps_select_audio_max_second = 2131820988;
    public static final int ps_select_audio_min_second = 2131820989;
    public static final int ps_select_max_size = 2131820990;
    public static final int ps_select_min_size = 2131820991;
    public static final int ps_select_no_support = 2131820992;
    public static final int ps_select_video_max_second = 2131820993;
    public static final int ps_select_video_min_second = 2131820994;
    public static final int ps_send = 2131820995;
    public static final int ps_send_num = 2131820996;
    public static final int ps_stop_audio = 2131820997;
    public static final int ps_take_picture = 2131820998;
    public static final int ps_tape = 2131820999;
    public static final int ps_use_camera = 2131821000;
    public static final int ps_use_sound = 2131821001;
    public static final int ps_video_error = 2131821002;
    public static final int ps_video_toast = 2131821003;
    public static final int ps_warning = 2131821004;
    public static final int ps_webp_tag = 2131821005;
    /**
     * search_menu_title sits three past ps_webp_tag, at 2131821008, and
     * status_bar_notification_info_overflow jumps to 2131821118. These last two fields do not
     * follow the step-of-one pattern of the groups above.
     */
    public static final int search_menu_title = 2131821008;
    public static final int status_bar_notification_info_overflow = 2131821118;

    /**
     * The empty private constructor blocks instantiation by other classes; nothing here needs an
     * instance, because every member is static.
     */
    private R$string() {
    }
}
