/*
 * Gives each of 686 names a distinct int value through compile-time constants in a final holder
 * class that cannot be instantiated. The values rise by exactly one per entry, from 2131492864 to
 * 2131493549, in the order the names are listed.
 */
package com.garraro.wallpapercomponent;

/**
 * The class is final, its constructor is private and every member is static, so it is never
 * subclassed or instantiated and is read only as R$layout.name. The dollar sign is an ordinary
 * identifier character here. Each field is a static final int with a literal initializer, which
 * makes it a constant variable. The Java compiler copies such values into every class that reads
 * them, so a changed number reaches those readers only when they are recompiled. Being constant
 * expressions, the names can also serve as switch case labels.
 */
public final class R$layout {
/**
 * Values start here and grow by one per line, so an entry's value is 2131492864 plus its
 * zero-based position in the list. For example, activity_main is the 54th entry, so its offset is
 * 53 and its value is 2131492917. Names are in ASCII order. The underscore (code 95) sorts before
 * lowercase letters (97 and up), so the 17 names that begin with an underscore come first and take
 * 2131492864 to 2131492880.
 */
public final static int _xpopup_adapter_text = 2131492864;
public final static int _xpopup_adapter_text_match = 2131492865;
public final static int _xpopup_attach_impl_list = 2131492866;
public final static int _xpopup_attach_popup_view = 2131492867;
public final static int _xpopup_bottom_impl_list = 2131492868;
public final static int _xpopup_bottom_popup_view = 2131492869;
public final static int _xpopup_bubble_attach_popup_view = 2131492870;
public final static int _xpopup_center_impl_confirm = 2131492871;
public final static int _xpopup_center_impl_list = 2131492872;
public final static int _xpopup_center_impl_loading = 2131492873;
public final static int _xpopup_center_popup_view = 2131492874;
public final static int _xpopup_divider = 2131492875;
public final static int _xpopup_drawer_popup_view = 2131492876;
public final static int _xpopup_fullscreen_popup_view = 2131492877;
public final static int _xpopup_image_viewer_popup_view = 2131492878;
public final static int _xpopup_partshadow_popup_view = 2131492879;
public final static int _xpopup_position_popup_view = 2131492880;
/**
 * The 28 abc_ names follow at 2131492881 to 2131492908. This class gives the numbers no meaning
 * beyond being distinct ints, so code should compare against the named field rather than a copied
 * literal such as 2131492881.
 */
public final static int abc_action_bar_title_item = 2131492881;
public final static int abc_action_bar_up_container = 2131492882;
public final static int abc_action_menu_item_layout = 2131492883;
public final static int abc_action_menu_layout = 2131492884;
public final static int abc_action_mode_bar = 2131492885;
public final static int abc_action_mode_close_item_material = 2131492886;
public final static int abc_activity_chooser_view = 2131492887;
public final static int abc_activity_chooser_view_list_item = 2131492888;
public final static int abc_alert_dialog_button_bar_material = 2131492889;
public final static int abc_alert_dialog_material = 2131492890;
public final static int abc_alert_dialog_title_material = 2131492891;
public final static int abc_cascading_menu_item_layout = 2131492892;
public final static int abc_dialog_title_material = 2131492893;
public final static int abc_expanded_menu_layout = 2131492894;
public final static int abc_list_menu_item_checkbox = 2131492895;
public final static int abc_list_menu_item_icon = 2131492896;
public final static int abc_list_menu_item_layout = 2131492897;
public final static int abc_list_menu_item_radio = 2131492898;
public final static int abc_popup_menu_header_item_layout = 2131492899;
public final static int abc_popup_menu_item_layout = 2131492900;
public final static int abc_screen_content_include = 2131492901;
public final static int abc_screen_simple = 2131492902;
public final static int abc_screen_simple_overlay_action_mode = 2131492903;
public final static int abc_screen_toolbar = 2131492904;
public final static int abc_search_dropdown_item_icons_2line = 2131492905;
public final static int abc_search_view = 2131492906;
public final static int abc_select_dialog_material = 2131492907;
public final static int abc_tooltip = 2131492908;
/**
 * The 22 activity_ names hold 2131492909 to 2131492930. A name that is a prefix of a longer name
 * sorts first, so activity_search (2131492922) comes just before activity_search_show
 * (2131492923).
 */
public final static int activity_about = 2131492909;
public final static int activity_base_audio_list = 2131492910;
public final static int activity_browsing_history = 2131492911;
public final static int activity_collect_wallpaper = 2131492912;
public final static int activity_easy_photos = 2131492913;
public final static int activity_feedback = 2131492914;
public final static int activity_head_image_show = 2131492915;
public final static int activity_launcher = 2131492916;
public final static int activity_main = 2131492917;
public final static int activity_new_layout_jigsaw = 2131492918;
public final static int activity_preview_easy_photos = 2131492919;
public final static int activity_puzzle_easy_photos = 2131492920;
public final static int activity_puzzle_selector_easy_photos = 2131492921;
public final static int activity_search = 2131492922;
public final static int activity_search_show = 2131492923;
public final static int activity_user_pravicy_or_agreement = 2131492924;
public final static int activity_wallpaper_list = 2131492925;
public final static int activity_wallpaper_preview = 2131492926;
public final static int activity_wallpaper_show = 2131492927;
public final static int activity_widget_edit = 2131492928;
public final static int activity_widget_list = 2131492929;
public final static int activity_widget_settings = 2131492930;
/**
 * These two single names sit between the activity_ and dbl_01_ runs, at 2131492931 and 2131492932,
 * because b and c fall between a and d in the sort.
 */
public final static int basecore_dialog_confirm = 2131492931;
public final static int custom_dialog = 2131492932;
/**
 * The 47 dbl_01_ names take 2131492933 to 2131492979, which are offsets 69 to 115 from the first
 * value.
 */
public final static int dbl_01_activity_board = 2131492933;
public final static int dbl_01_activity_create_canvas = 2131492934;
public final static int dbl_01_activity_create_canvas_03 = 2131492935;
public final static int dbl_01_activity_edit_canvas_size = 2131492936;
public final static int dbl_01_activity_edit_canvas_size_02 = 2131492937;
public final static int dbl_01_activity_px_canvas = 2131492938;
public final static int dbl_01_activity_px_canvas_02 = 2131492939;
public final static int dbl_01_fragment_board = 2131492940;
public final static int dbl_01_fragment_board_02 = 2131492941;
public final static int dbl_01_fragment_board_03 = 2131492942;
public final static int dbl_01_fragment_canvas_photo_03 = 2131492943;
public final static int dbl_01_fragment_canvas_size_03 = 2131492944;
public final static int dbl_01_fragment_canvas_texture_03 = 2131492945;
public final static int dbl_01_item_canvas_px = 2131492946;
public final static int dbl_01_item_canvas_szie = 2131492947;
public final static int dbl_01_item_canvas_szie_02 = 2131492948;
public final static int dbl_01_item_layer = 2131492949;
public final static int dbl_01_item_layer_03 = 2131492950;
public final static int dbl_01_item_paint_brush = 2131492951;
public final static int dbl_01_item_paint_brush_02 = 2131492952;
public final static int dbl_01_item_paint_group = 2131492953;
public final static int dbl_01_item_paint_group_title = 2131492954;
public final static int dbl_01_layout_bg_layer_view = 2131492955;
public final static int dbl_01_layout_bg_layer_view_item = 2131492956;
public final static int dbl_01_layout_board_eraser = 2131492957;
/**
 * Digits sort before the underscore (2 is code 50, underscore is 95), so
 * dbl_01_layout_board_eraser2 (2131492958) precedes dbl_01_layout_board_eraser_02 (2131492959).
 * They are separate constants with different values, so a caller that picks the wrong one of these
 * near-identical names gets a different int.
 */
public final static int dbl_01_layout_board_eraser2 = 2131492958;
public final static int dbl_01_layout_board_eraser_02 = 2131492959;
public final static int dbl_01_layout_board_highlighter = 2131492960;
public final static int dbl_01_layout_board_layer = 2131492961;
public final static int dbl_01_layout_board_layer_03 = 2131492962;
public final static int dbl_01_layout_board_paint = 2131492963;
public final static int dbl_01_layout_board_paint2 = 2131492964;
public final static int dbl_01_layout_board_paint_02 = 2131492965;
public final static int dbl_01_layout_board_paint_custom = 2131492966;
public final static int dbl_01_layout_board_paint_shape = 2131492967;
public final static int dbl_01_layout_board_paint_shape_03 = 2131492968;
public final static int dbl_01_layout_board_pencil = 2131492969;
public final static int dbl_01_layout_board_tools = 2131492970;
public final static int dbl_01_layout_board_tools_text = 2131492971;
public final static int dbl_01_layout_canvas_px = 2131492972;
public final static int dbl_01_layout_clear_confirm = 2131492973;
public final static int dbl_01_layout_color_selector = 2131492974;
public final static int dbl_01_layout_item_color_selector = 2131492975;
public final static int dbl_01_layout_paint_seek = 2131492976;
public final static int dbl_01_layout_title_bar = 2131492977;
public final static int dbl_01_top_defaults_view_color_picker_popup = 2131492978;
public final static int dbl_01_widget_float_view = 2131492979;
/**
 * The 15 design_ names occupy 2131492980 to 2131492994.
 */
public final static int design_bottom_navigation_item = 2131492980;
public final static int design_bottom_sheet_dialog = 2131492981;
public final static int design_layout_snackbar = 2131492982;
public final static int design_layout_snackbar_include = 2131492983;
public final static int design_layout_tab_icon = 2131492984;
public final static int design_layout_tab_text = 2131492985;
public final static int design_menu_item_action_area = 2131492986;
public final static int design_navigation_item = 2131492987;
public final static int design_navigation_item_header = 2131492988;
public final static int design_navigation_item_separator = 2131492989;
public final static int design_navigation_item_subheader = 2131492990;
public final static int design_navigation_menu = 2131492991;
public final static int design_navigation_menu_item = 2131492992;
public final static int design_text_input_end_icon = 2131492993;
public final static int design_text_input_start_icon = 2131492994;
/**
 * The 12 dialog_ names occupy 2131492995 to 2131493006.
 */
public final static int dialog_base_confirm = 2131492995;
public final static int dialog_colorpicker_colorpickerview_skydoves = 2131492996;
public final static int dialog_date_picker = 2131492997;
public final static int dialog_draw_bg = 2131492998;
public final static int dialog_eraser = 2131492999;
public final static int dialog_image_vtb = 2131493000;
public final static int dialog_loading_easy_photos = 2131493001;
/**
 * dialog_permission_tips (2131493002) sorts ahead of dialog_permissions (2131493003). After the
 * shared dialog_permission, the underscore is compared against s, and the underscore is lower.
 */
public final static int dialog_permission_tips = 2131493002;
public final static int dialog_permissions = 2131493003;
public final static int dialog_report_input = 2131493004;
public final static int dialog_widget = 2131493005;
public final static int dialog_widget_guide = 2131493006;
public final static int flag_bubble_colorpickerview_skydoves = 2131493007;
/**
 * The fra_ names (2131493008 to 2131493013) come before the six fragment_ names (2131493014 to
 * 2131493019). After the shared fra, the underscore (95) sorts below g (103).
 */
public final static int fra_main_01 = 2131493008;
public final static int fra_main_02 = 2131493009;
public final static int fra_main_03 = 2131493010;
public final static int fra_main_04 = 2131493011;
public final static int fra_main_my = 2131493012;
public final static int fra_widget_list = 2131493013;
public final static int fragment_browsing_history = 2131493014;
public final static int fragment_collect_wallpaper = 2131493015;
public final static int fragment_head_image = 2131493016;
public final static int fragment_preview_easy_photos = 2131493017;
public final static int fragment_text_sticker_easy_photos = 2131493018;
public final static int fragment_wallpaper_list = 2131493019;
/**
 * The 19 il_ names take 2131493020 to 2131493038. They precede include_pic_tool (2131493039)
 * because l sorts before n as the second letter.
 */
public final static int il_activity_image_edit = 2131493020;
public final static int il_bucketitem = 2131493021;
public final static int il_fragment_edit_image_add_text = 2131493022;
public final static int il_fragment_edit_image_beauty = 2131493023;
public final static int il_fragment_edit_image_crop = 2131493024;
public final static int il_fragment_edit_image_fliter = 2131493025;
public final static int il_fragment_edit_image_main_menu = 2131493026;
public final static int il_fragment_edit_image_rotate = 2131493027;
public final static int il_fragment_edit_image_sticker_type = 2131493028;
public final static int il_fragment_edit_paint = 2131493029;
public final static int il_gallery = 2131493030;
public final static int il_imageitem = 2131493031;
public final static int il_materialcolorpicker__layout_color_picker = 2131493032;
public final static int il_materialcolorpicker__layout_color_picker_old_android = 2131493033;
public final static int il_view_color_more_panel = 2131493034;
public final static int il_view_color_panel = 2131493035;
public final static int il_view_set_stoke_width = 2131493036;
public final static int il_view_sticker_item = 2131493037;
public final static int il_view_sticker_type_item = 2131493038;
public final static int include_pic_tool = 2131493039;
public final static int include_title = 2131493040;
/**
 * The 19 item_ names run from 2131493041 to 2131493059.
 */
public final static int item_ad_easy_photos = 2131493041;
public final static int item_base_audio = 2131493042;
public final static int item_camera_easy_photos = 2131493043;
public final static int item_color_image = 2131493044;
public final static int item_dialog_album_items_easy_photos = 2131493045;
public final static int item_headimage = 2131493046;
public final static int item_home_wallpaper = 2131493047;
public final static int item_preview_photo_easy_photos = 2131493048;
public final static int item_preview_selected_photos_easy_photos = 2131493049;
public final static int item_puzzle_easy_photos = 2131493050;
public final static int item_puzzle_selector_easy_photos = 2131493051;
public final static int item_puzzle_selector_preview_easy_photos = 2131493052;
public final static int item_rv_photos_easy_photos = 2131493053;
public final static int item_search_hot = 2131493054;
public final static int item_search_record = 2131493055;
public final static int item_single_selected = 2131493056;
public final static int item_sticker_type = 2131493057;
public final static int item_text_sticker_easy_photos = 2131493058;
public final static int item_wallpaper = 2131493059;
/**
 * The 157 ksad_ names form the longest run, from 2131493060 to 2131493216, which are offsets 196
 * to 352 from the first value.
 */
public final static int ksad_activity_ad_land_page = 2131493060;
public final static int ksad_activity_ad_video_webview = 2131493061;
public final static int ksad_activity_ad_webview = 2131493062;
public final static int ksad_activity_apk_info_landscape = 2131493063;
public final static int ksad_activity_feed_download = 2131493064;
public final static int ksad_activity_fullscreen_native = 2131493065;
public final static int ksad_activity_fullscreen_tk = 2131493066;
public final static int ksad_activity_fullscreen_video_legacy = 2131493067;
public final static int ksad_activity_land_page_horizontal = 2131493068;
public final static int ksad_activity_landpage = 2131493069;
public final static int ksad_activity_playable = 2131493070;
public final static int ksad_activity_preview_topbar = 2131493071;
public final static int ksad_activity_reward_neo = 2131493072;
public final static int ksad_activity_reward_neo_native = 2131493073;
public final static int ksad_activity_reward_preview = 2131493074;
public final static int ksad_activity_reward_video_legacy = 2131493075;
public final static int ksad_activity_simple_ad_webview = 2131493076;
public final static int ksad_activity_title_bar = 2131493077;
public final static int ksad_ad_land_page_native = 2131493078;
public final static int ksad_ad_landingpage_layout = 2131493079;
public final static int ksad_ad_web_card_layout = 2131493080;
public final static int ksad_app_score = 2131493081;
public final static int ksad_author_icon = 2131493082;
public final static int ksad_auto_close = 2131493083;
public final static int ksad_banner_base = 2131493084;
public final static int ksad_banner_item = 2131493085;
public final static int ksad_banner_item_land = 2131493086;
public final static int ksad_card_tips = 2131493087;
public final static int ksad_common_app_card = 2131493088;
public final static int ksad_common_app_card_land = 2131493089;
public final static int ksad_content_alliance_toast = 2131493090;
public final static int ksad_content_alliance_toast_2 = 2131493091;
public final static int ksad_content_alliance_toast_light = 2131493092;
public final static int ksad_datail_webview_container = 2131493093;
public final static int ksad_detail_webview = 2131493094;
public final static int ksad_download_dialog_layout = 2131493095;
public final static int ksad_download_progress_bar = 2131493096;
public final static int ksad_download_progress_layout = 2131493097;
public final static int ksad_draw_card_app = 2131493098;
public final static int ksad_draw_card_h5 = 2131493099;
public final static int ksad_draw_download_bar = 2131493100;
public final static int ksad_draw_layout = 2131493101;
public final static int ksad_draw_video_tailframe = 2131493102;
public final static int ksad_endcard_close_view = 2131493103;
public final static int ksad_feed_app_download = 2131493104;
public final static int ksad_feed_label_dislike = 2131493105;
public final static int ksad_feed_open_h5 = 2131493106;
public final static int ksad_feed_shake = 2131493107;
public final static int ksad_feed_text_above_group_image = 2131493108;
public final static int ksad_feed_text_above_image = 2131493109;
public final static int ksad_feed_text_above_video = 2131493110;
public final static int ksad_feed_text_below_image = 2131493111;
public final static int ksad_feed_text_below_video = 2131493112;
public final static int ksad_feed_text_immerse_image = 2131493113;
public final static int ksad_feed_text_left_image = 2131493114;
public final static int ksad_feed_text_right_image = 2131493115;
public final static int ksad_feed_tkview = 2131493116;
public final static int ksad_feed_video = 2131493117;
public final static int ksad_feed_video_palyer_controller = 2131493118;
public final static int ksad_feed_webview = 2131493119;
public final static int ksad_fullscreen_detail_top_toolbar = 2131493120;
public final static int ksad_fullscreen_end_top_toolbar = 2131493121;
public final static int ksad_hand_slide = 2131493122;
public final static int ksad_image_player_sweep = 2131493123;
public final static int ksad_install_dialog = 2131493124;
public final static int ksad_install_tips = 2131493125;
public final static int ksad_install_tips_bottom = 2131493126;
public final static int ksad_interstitial = 2131493127;
public final static int ksad_interstitial_aggregate_manual_tips = 2131493128;
public final static int ksad_interstitial_download = 2131493129;
public final static int ksad_interstitial_exit_intercept_dialog = 2131493130;
public final static int ksad_interstitial_left_slide_to_next = 2131493131;
public final static int ksad_interstitial_multi_ad = 2131493132;
public final static int ksad_interstitial_native = 2131493133;
public final static int ksad_interstitial_native_above = 2131493134;
public final static int ksad_interstitial_native_element = 2131493135;
public final static int ksad_interstitial_right_slide_to_return = 2131493136;
public final static int ksad_interstitial_toast_layout = 2131493137;
public final static int ksad_layout_splash_slideview = 2131493138;
public final static int ksad_live_origin_dialog = 2131493139;
public final static int ksad_live_subscribe_card = 2131493140;
public final static int ksad_live_subscribe_dialog = 2131493141;
public final static int ksad_live_subscribe_end_dialog = 2131493142;
public final static int ksad_logo_layout = 2131493143;
public final static int ksad_native_live_layout = 2131493144;
public final static int ksad_native_video_layout = 2131493145;
public final static int ksad_no_title_common_dialog_content_layout = 2131493146;
public final static int ksad_notification_download_completed = 2131493147;
public final static int ksad_notification_download_progress_with_control = 2131493148;
public final static int ksad_notification_download_progress_without_control = 2131493149;
public final static int ksad_play_card_default_info = 2131493150;
public final static int ksad_playable_end_info = 2131493151;
public final static int ksad_playable_pre_tips = 2131493152;
public final static int ksad_promote_ad_click = 2131493153;
public final static int ksad_push_ad_container = 2131493154;
public final static int ksad_reward_actionbar_live_shop = 2131493155;
public final static int ksad_reward_actionbar_origin_live_base = 2131493156;
public final static int ksad_reward_apk_info_card = 2131493157;
public final static int ksad_reward_apk_info_card_native = 2131493158;
public final static int ksad_reward_apk_info_card_tag_item = 2131493159;
public final static int ksad_reward_apk_info_card_tag_white_item = 2131493160;
public final static int ksad_reward_coupon_dialog = 2131493161;
public final static int ksad_reward_detail_top_toolbar = 2131493162;
public final static int ksad_reward_end_top_toolbar = 2131493163;
public final static int ksad_reward_jinniu_dialog = 2131493164;
public final static int ksad_reward_jinniu_end = 2131493165;
public final static int ksad_reward_live_end_page = 2131493166;
public final static int ksad_reward_live_end_page_landscape = 2131493167;
public final static int ksad_reward_order_card = 2131493168;
public final static int ksad_reward_order_card_coupon = 2131493169;
public final static int ksad_reward_order_dialog = 2131493170;
public final static int ksad_reward_order_end_dialog = 2131493171;
public final static int ksad_reward_order_jinniu = 2131493172;
public final static int ksad_reward_playend_native = 2131493173;
public final static int ksad_reward_task_dialog_dash = 2131493174;
public final static int ksad_reward_task_launch_app_dialog = 2131493175;
public final static int ksad_reward_task_step_item_checked = 2131493176;
public final static int ksad_reward_task_step_item_unchecked = 2131493177;
public final static int ksad_reward_time_close_dialog = 2131493178;
public final static int ksad_reward_video_area = 2131493179;
public final static int ksad_seconed_confirm_dialog_layout = 2131493180;
public final static int ksad_shake_center = 2131493181;
public final static int ksad_shake_tips_title = 2131493182;
public final static int ksad_skip_view = 2131493183;
public final static int ksad_splash_action_native = 2131493184;
public final static int ksad_splash_bottom_view = 2131493185;
public final static int ksad_splash_end_card_area = 2131493186;
public final static int ksad_splash_end_card_area_land = 2131493187;
public final static int ksad_splash_end_card_native = 2131493188;
public final static int ksad_splash_rotate_layout = 2131493189;
public final static int ksad_splash_screen_layout = 2131493190;
public final static int ksad_splash_shake_layout = 2131493191;
public final static int ksad_splash_slidelayout = 2131493192;
public final static int ksad_split_land_page = 2131493193;
public final static int ksad_split_mini_video = 2131493194;
public final static int ksad_tk_page = 2131493195;
public final static int ksad_toast_corner = 2131493196;
/**
 * ksad_video_action_bar_landscape_layout (2131493197) and ksad_video_actionbar_app_landscape
 * (2131493199) differ mainly by an underscore. After action, the underscore sorts before b, which
 * keeps the two apart with ksad_video_action_bar_portrait_layout between them at 2131493198.
 */
public final static int ksad_video_action_bar_landscape_layout = 2131493197;
public final static int ksad_video_action_bar_portrait_layout = 2131493198;
public final static int ksad_video_actionbar_app_landscape = 2131493199;
public final static int ksad_video_actionbar_app_portrait = 2131493200;
public final static int ksad_video_actionbar_h5 = 2131493201;
public final static int ksad_video_close_dialog = 2131493202;
public final static int ksad_video_close_extend_dialog = 2131493203;
public final static int ksad_video_play_bar_app_portrait_for_live = 2131493204;
public final static int ksad_video_tf_bar_app_landscape = 2131493205;
public final static int ksad_video_tf_bar_app_portrait_horizontal = 2131493206;
public final static int ksad_video_tf_bar_app_portrait_vertical = 2131493207;
public final static int ksad_video_tf_bar_h5_landscape = 2131493208;
public final static int ksad_video_tf_bar_h5_portrait_horizontal = 2131493209;
public final static int ksad_video_tf_bar_h5_portrait_vertical = 2131493210;
public final static int ksad_video_tf_view_landscape_horizontal = 2131493211;
public final static int ksad_video_tf_view_landscape_vertical = 2131493212;
public final static int ksad_video_tf_view_portrait_horizontal = 2131493213;
public final static int ksad_video_tf_view_portrait_vertical = 2131493214;
public final static int ksad_video_tk_dialog_layout = 2131493215;
public final static int ksad_web_exit_intercept_content_layout = 2131493216;
/**
 * The 46 layout_ names take 2131493217 to 2131493262.
 */
public final static int layout_clock_textview = 2131493217;
public final static int layout_color_selector = 2131493218;
public final static int layout_data_traffic_item = 2131493219;
public final static int layout_head_view = 2131493220;
public final static int layout_holiday_item = 2131493221;
public final static int layout_item_color_selector = 2131493222;
public final static int layout_theme_list_item = 2131493223;
public final static int layout_time_remaining_small_item = 2131493224;
public final static int layout_title = 2131493225;
public final static int layout_title_bar = 2131493226;
public final static int layout_transparent_seek = 2131493227;
public final static int layout_widget_birthday = 2131493228;
public final static int layout_widget_birthday_small = 2131493229;
public final static int layout_widget_data_traffic = 2131493230;
public final static int layout_widget_data_traffic_small = 2131493231;
public final static int layout_widget_date = 2131493232;
public final static int layout_widget_date_show = 2131493233;
public final static int layout_widget_date_show2 = 2131493234;
public final static int layout_widget_date_show2_small = 2131493235;
public final static int layout_widget_date_show3 = 2131493236;
public final static int layout_widget_date_show3_small = 2131493237;
public final static int layout_widget_date_show4_small = 2131493238;
public final static int layout_widget_edit = 2131493239;
public final static int layout_widget_edit_item = 2131493240;
public final static int layout_widget_holiday = 2131493241;
public final static int layout_widget_holiday_small = 2131493242;
public final static int layout_widget_image = 2131493243;
public final static int layout_widget_image_small = 2131493244;
public final static int layout_widget_list_top = 2131493245;
public final static int layout_widget_souvenir = 2131493246;
public final static int layout_widget_souvenir_small = 2131493247;
public final static int layout_widget_text = 2131493248;
/**
 * Digits sort before the underscore, so layout_widget_text (2131493248) is followed by text2
 * through text5 and their _small forms. layout_widget_text_small comes last among them at
 * 2131493257, after layout_widget_text5_small at 2131493256.
 */
public final static int layout_widget_text2 = 2131493249;
public final static int layout_widget_text2_small = 2131493250;
public final static int layout_widget_text3 = 2131493251;
public final static int layout_widget_text3_small = 2131493252;
public final static int layout_widget_text4 = 2131493253;
public final static int layout_widget_text4_small = 2131493254;
public final static int layout_widget_text5 = 2131493255;
public final static int layout_widget_text5_small = 2131493256;
public final static int layout_widget_text_small = 2131493257;
public final static int layout_widget_time_remaining = 2131493258;
public final static int layout_widget_time_remaining_small = 2131493259;
public final static int layout_widget_year_down = 2131493260;
public final static int layout_widget_year_down_small = 2131493261;
/**
 * layout_widgets follows layout_widget_year_down_small. When layout_widget_ is compared with
 * layout_widgets, the underscore sorts below s.
 */
public final static int layout_widgets = 2131493262;
public final static int listview_base_footer = 2131493263;
public final static int live_init_progress_dialog = 2131493264;
public final static int loading_dialog_view = 2131493265;
/**
 * The four m3_ names (2131493266 to 2131493269) precede the 14 material_ names (2131493270 to
 * 2131493283), because the digit 3 sorts before a.
 */
public final static int m3_alert_dialog = 2131493266;
public final static int m3_alert_dialog_actions = 2131493267;
public final static int m3_alert_dialog_title = 2131493268;
public final static int m3_auto_complete_simple_item = 2131493269;
public final static int material_chip_input_combo = 2131493270;
public final static int material_clock_display = 2131493271;
public final static int material_clock_display_divider = 2131493272;
public final static int material_clock_period_toggle = 2131493273;
public final static int material_clock_period_toggle_land = 2131493274;
public final static int material_clockface_textview = 2131493275;
public final static int material_clockface_view = 2131493276;
public final static int material_radial_view_group = 2131493277;
public final static int material_textinput_timepicker = 2131493278;
public final static int material_time_chip = 2131493279;
public final static int material_time_input = 2131493280;
public final static int material_timepicker = 2131493281;
public final static int material_timepicker_dialog = 2131493282;
public final static int material_timepicker_textinput_display = 2131493283;
/**
 * The 30 mtrl_ names fill 2131493284 to 2131493313.
 */
public final static int mtrl_alert_dialog = 2131493284;
public final static int mtrl_alert_dialog_actions = 2131493285;
public final static int mtrl_alert_dialog_title = 2131493286;
public final static int mtrl_alert_select_dialog_item = 2131493287;
public final static int mtrl_alert_select_dialog_multichoice = 2131493288;
public final static int mtrl_alert_select_dialog_singlechoice = 2131493289;
public final static int mtrl_auto_complete_simple_item = 2131493290;
public final static int mtrl_calendar_day = 2131493291;
public final static int mtrl_calendar_day_of_week = 2131493292;
/**
 * mtrl_calendar_day_of_week (2131493292) precedes mtrl_calendar_days_of_week (2131493293). These
 * are distinct constants that differ by one letter.
 */
public final static int mtrl_calendar_days_of_week = 2131493293;
public final static int mtrl_calendar_horizontal = 2131493294;
public final static int mtrl_calendar_month = 2131493295;
public final static int mtrl_calendar_month_labeled = 2131493296;
public final static int mtrl_calendar_month_navigation = 2131493297;
public final static int mtrl_calendar_months = 2131493298;
public final static int mtrl_calendar_vertical = 2131493299;
public final static int mtrl_calendar_year = 2131493300;
public final static int mtrl_layout_snackbar = 2131493301;
public final static int mtrl_layout_snackbar_include = 2131493302;
public final static int mtrl_navigation_rail_item = 2131493303;
public final static int mtrl_picker_actions = 2131493304;
public final static int mtrl_picker_dialog = 2131493305;
public final static int mtrl_picker_fullscreen = 2131493306;
public final static int mtrl_picker_header_dialog = 2131493307;
public final static int mtrl_picker_header_fullscreen = 2131493308;
public final static int mtrl_picker_header_selection_text = 2131493309;
public final static int mtrl_picker_header_title_text = 2131493310;
public final static int mtrl_picker_header_toggle = 2131493311;
public final static int mtrl_picker_text_input_date = 2131493312;
public final static int mtrl_picker_text_input_date_range = 2131493313;
/**
 * The 15 notification_ names hold 2131493314 to 2131493328.
 */
public final static int notification_action = 2131493314;
public final static int notification_action_tombstone = 2131493315;
public final static int notification_media_action = 2131493316;
public final static int notification_media_cancel_action = 2131493317;
public final static int notification_template_big_media = 2131493318;
public final static int notification_template_big_media_custom = 2131493319;
public final static int notification_template_big_media_narrow = 2131493320;
public final static int notification_template_big_media_narrow_custom = 2131493321;
public final static int notification_template_custom_big = 2131493322;
public final static int notification_template_icon_group = 2131493323;
public final static int notification_template_lines_media = 2131493324;
public final static int notification_template_media = 2131493325;
public final static int notification_template_media_custom = 2131493326;
public final static int notification_template_part_chronometer = 2131493327;
public final static int notification_template_part_time = 2131493328;
public final static int pop_single_selected = 2131493329;
/**
 * The 22 ps_ names hold 2131493330 to 2131493351.
 */
public final static int ps_activity_container = 2131493330;
public final static int ps_album_folder_item = 2131493331;
public final static int ps_alert_dialog = 2131493332;
public final static int ps_bottom_nav_bar = 2131493333;
public final static int ps_common_dialog = 2131493334;
public final static int ps_complete_selected_layout = 2131493335;
public final static int ps_custom_preview_image = 2131493336;
public final static int ps_dialog_camera_selected = 2131493337;
public final static int ps_empty = 2131493338;
public final static int ps_fragment_preview = 2131493339;
public final static int ps_fragment_selector = 2131493340;
public final static int ps_item_grid_audio = 2131493341;
public final static int ps_item_grid_camera = 2131493342;
public final static int ps_item_grid_image = 2131493343;
public final static int ps_item_grid_video = 2131493344;
public final static int ps_preview_audio = 2131493345;
public final static int ps_preview_gallery_item = 2131493346;
public final static int ps_preview_image = 2131493347;
public final static int ps_preview_video = 2131493348;
public final static int ps_remind_dialog = 2131493349;
public final static int ps_title_bar = 2131493350;
public final static int ps_window_folder = 2131493351;
public final static int reward_again_dialog = 2131493352;
/**
 * The 36 s_ names take 2131493353 to 2131493388. They precede select_dialog_item_material
 * (2131493389) because the underscore after s sorts below e.
 */
public final static int s_activity_cropping = 2131493353;
public final static int s_activity_drawing_board = 2131493354;
public final static int s_activity_icon_se = 2131493355;
public final static int s_activity_image_list = 2131493356;
public final static int s_activity_look_over = 2131493357;
public final static int s_activity_save = 2131493358;
public final static int s_activity_trademark_edit = 2131493359;
public final static int s_item_ag_industry = 2131493360;
public final static int s_item_bg_color = 2131493361;
public final static int s_item_icon = 2131493362;
public final static int s_item_icon_bg = 2131493363;
public final static int s_item_icon_title = 2131493364;
public final static int s_item_image = 2131493365;
public final static int s_item_image_file = 2131493366;
public final static int s_item_image_se = 2131493367;
public final static int s_item_trademark = 2131493368;
public final static int s_item_trademark_four = 2131493369;
public final static int s_item_trademark_three = 2131493370;
public final static int s_item_trademark_two = 2131493371;
public final static int s_item_typeface = 2131493372;
public final static int s_item_view = 2131493373;
public final static int s_pop_bitmap_alpha = 2131493374;
public final static int s_pop_eraser_thickness = 2131493375;
public final static int s_pop_file_menu = 2131493376;
public final static int s_pop_pen = 2131493377;
public final static int s_pop_pen_color = 2131493378;
public final static int s_pop_pen_thickness = 2131493379;
public final static int s_pop_save_share = 2131493380;
public final static int s_pop_selected_file = 2131493381;
public final static int s_pop_text_alignment = 2131493382;
public final static int s_pop_text_array = 2131493383;
public final static int s_pop_text_input = 2131493384;
public final static int s_pop_text_shadowlayer = 2131493385;
public final static int s_pop_text_stroke = 2131493386;
public final static int s_pop_text_typeface = 2131493387;
public final static int s_pop_word_spacing = 2131493388;
public final static int select_dialog_item_material = 2131493389;
public final static int select_dialog_multichoice_material = 2131493390;
public final static int select_dialog_singlechoice_material = 2131493391;
public final static int shape_base_toast = 2131493392;
public final static int support_simple_spinner_dropdown_item = 2131493393;
/**
 * The 11 test_ names (2131493394 to 2131493404) come before the five text_view_ names (2131493405
 * to 2131493409), since s sorts before x.
 */
public final static int test_action_chip = 2131493394;
public final static int test_chip_zero_corner_radius = 2131493395;
public final static int test_design_checkbox = 2131493396;
public final static int test_design_radiobutton = 2131493397;
public final static int test_exposed_dropdown_menu = 2131493398;
public final static int test_navigation_bar_item_layout = 2131493399;
public final static int test_reflow_chipgroup = 2131493400;
public final static int test_toolbar = 2131493401;
public final static int test_toolbar_custom_background = 2131493402;
public final static int test_toolbar_elevation = 2131493403;
public final static int test_toolbar_surface = 2131493404;
public final static int text_view_with_line_height_from_appearance = 2131493405;
public final static int text_view_with_line_height_from_layout = 2131493406;
public final static int text_view_with_line_height_from_style = 2131493407;
public final static int text_view_with_theme_line_height = 2131493408;
/**
 * text_view_without_line_height (2131493409) follows text_view_with_theme_line_height
 * (2131493408). After with, the underscore sorts below o.
 */
public final static int text_view_without_line_height = 2131493409;
public final static int top_defaults_view_color_picker_popup = 2131493410;
/**
 * tt_appdownloader_notification_layout (2131493411) sorts before the five ttdownloader_ names
 * (2131493412 to 2131493416) because the underscore is lower than d.
 */
public final static int tt_appdownloader_notification_layout = 2131493411;
public final static int ttdownloader_activity_app_detail_info = 2131493412;
public final static int ttdownloader_activity_app_privacy_policy = 2131493413;
public final static int ttdownloader_dialog_appinfo = 2131493414;
public final static int ttdownloader_dialog_select_operation = 2131493415;
public final static int ttdownloader_item_permission = 2131493416;
/**
 * The seven ucrop_ names hold 2131493417 to 2131493423.
 */
public final static int ucrop_activity_photobox = 2131493417;
public final static int ucrop_aspect_ratio = 2131493418;
public final static int ucrop_controls = 2131493419;
public final static int ucrop_fragment_photobox = 2131493420;
public final static int ucrop_layout_rotate_wheel = 2131493421;
public final static int ucrop_layout_scale_wheel = 2131493422;
public final static int ucrop_view = 2131493423;
public final static int utils_toast_view = 2131493424;
/**
 * The 114 vbp_ names span 2131493425 to 2131493538, the second longest run after ksad_.
 */
public final static int vbp_activity_arbitrarily = 2131493425;
public final static int vbp_activity_code = 2131493426;
public final static int vbp_activity_compress_proportion = 2131493427;
public final static int vbp_activity_compress_size = 2131493428;
public final static int vbp_activity_cut = 2131493429;
public final static int vbp_activity_head_portrait_production = 2131493430;
public final static int vbp_activity_image_add_text = 2131493431;
public final static int vbp_activity_image_beauty = 2131493432;
public final static int vbp_activity_image_beauty_02 = 2131493433;
public final static int vbp_activity_image_cropping = 2131493434;
public final static int vbp_activity_image_graffiti = 2131493435;
public final static int vbp_activity_image_sticker = 2131493436;
public final static int vbp_activity_jigsaw_layout = 2131493437;
public final static int vbp_activity_jigsaw_layout_02 = 2131493438;
public final static int vbp_activity_long_bitmap = 2131493439;
public final static int vbp_activity_manual_remove = 2131493440;
public final static int vbp_activity_mosaic = 2131493441;
public final static int vbp_activity_mosaic_2 = 2131493442;
public final static int vbp_activity_picture_filter = 2131493443;
public final static int vbp_activity_picture_filter_02 = 2131493444;
public final static int vbp_activity_revolve = 2131493445;
public final static int vbp_activity_template = 2131493446;
public final static int vbp_activity_template_show = 2131493447;
public final static int vbp_fra_head_make_corner_labels = 2131493448;
public final static int vbp_fra_head_make_stickers = 2131493449;
public final static int vbp_fra_head_make_zoom = 2131493450;
public final static int vbp_fra_template = 2131493451;
public final static int vbp_item_head_stickers = 2131493452;
public final static int vbp_item_image_filter = 2131493453;
public final static int vbp_item_image_sticker = 2131493454;
public final static int vbp_item_layout_one = 2131493455;
public final static int vbp_item_layout_three = 2131493456;
public final static int vbp_item_layout_two = 2131493457;
public final static int vbp_item_mosaic_bg = 2131493458;
public final static int vbp_item_puzzle_photos = 2131493459;
public final static int vbp_item_read = 2131493460;
public final static int vbp_item_read_two = 2131493461;
public final static int vbp_item_typeface = 2131493462;
public final static int vbp_item_water_fall = 2131493463;
public final static int vbp_layout_color_item_imgh = 2131493464;
/**
 * The vbp_layout_template_ names sort by the letters of the word after template_, so eight comes
 * first and two comes last. For example, four_01 to four_19 hold 2131493474 to 2131493492, and
 * two_18 ends the run at 2131493535.
 */
public final static int vbp_layout_template_eight_01 = 2131493465;
public final static int vbp_layout_template_five_01 = 2131493466;
public final static int vbp_layout_template_five_02 = 2131493467;
public final static int vbp_layout_template_five_03 = 2131493468;
public final static int vbp_layout_template_five_04 = 2131493469;
public final static int vbp_layout_template_five_05 = 2131493470;
public final static int vbp_layout_template_five_06 = 2131493471;
public final static int vbp_layout_template_five_07 = 2131493472;
public final static int vbp_layout_template_five_08 = 2131493473;
public final static int vbp_layout_template_four_01 = 2131493474;
public final static int vbp_layout_template_four_02 = 2131493475;
public final static int vbp_layout_template_four_03 = 2131493476;
public final static int vbp_layout_template_four_04 = 2131493477;
public final static int vbp_layout_template_four_05 = 2131493478;
public final static int vbp_layout_template_four_06 = 2131493479;
public final static int vbp_layout_template_four_07 = 2131493480;
public final static int vbp_layout_template_four_08 = 2131493481;
public final static int vbp_layout_template_four_09 = 2131493482;
public final static int vbp_layout_template_four_10 = 2131493483;
public final static int vbp_layout_template_four_11 = 2131493484;
public final static int vbp_layout_template_four_12 = 2131493485;
public final static int vbp_layout_template_four_13 = 2131493486;
public final static int vbp_layout_template_four_14 = 2131493487;
public final static int vbp_layout_template_four_15 = 2131493488;
public final static int vbp_layout_template_four_16 = 2131493489;
public final static int vbp_layout_template_four_17 = 2131493490;
public final static int vbp_layout_template_four_18 = 2131493491;
public final static int vbp_layout_template_four_19 = 2131493492;
public final static int vbp_layout_template_one = 2131493493;
public final static int vbp_layout_template_seven_01 = 2131493494;
public final static int vbp_layout_template_seven_02 = 2131493495;
public final static int vbp_layout_template_six_01 = 2131493496;
public final static int vbp_layout_template_six_02 = 2131493497;
public final static int vbp_layout_template_six_03 = 2131493498;
public final static int vbp_layout_template_three_01 = 2131493499;
public final static int vbp_layout_template_three_02 = 2131493500;
public final static int vbp_layout_template_three_03 = 2131493501;
public final static int vbp_layout_template_three_04 = 2131493502;
public final static int vbp_layout_template_three_05 = 2131493503;
public final static int vbp_layout_template_three_06 = 2131493504;
public final static int vbp_layout_template_three_07 = 2131493505;
public final static int vbp_layout_template_three_08 = 2131493506;
public final static int vbp_layout_template_three_09 = 2131493507;
public final static int vbp_layout_template_three_10 = 2131493508;
public final static int vbp_layout_template_three_11 = 2131493509;
public final static int vbp_layout_template_three_12 = 2131493510;
public final static int vbp_layout_template_three_13 = 2131493511;
public final static int vbp_layout_template_three_14 = 2131493512;
public final static int vbp_layout_template_three_15 = 2131493513;
public final static int vbp_layout_template_three_16 = 2131493514;
public final static int vbp_layout_template_three_17 = 2131493515;
public final static int vbp_layout_template_three_18 = 2131493516;
public final static int vbp_layout_template_three_19 = 2131493517;
public final static int vbp_layout_template_two_01 = 2131493518;
public final static int vbp_layout_template_two_02 = 2131493519;
public final static int vbp_layout_template_two_03 = 2131493520;
public final static int vbp_layout_template_two_04 = 2131493521;
public final static int vbp_layout_template_two_05 = 2131493522;
public final static int vbp_layout_template_two_06 = 2131493523;
public final static int vbp_layout_template_two_07 = 2131493524;
public final static int vbp_layout_template_two_08 = 2131493525;
public final static int vbp_layout_template_two_09 = 2131493526;
public final static int vbp_layout_template_two_10 = 2131493527;
public final static int vbp_layout_template_two_11 = 2131493528;
public final static int vbp_layout_template_two_12 = 2131493529;
public final static int vbp_layout_template_two_13 = 2131493530;
public final static int vbp_layout_template_two_14 = 2131493531;
public final static int vbp_layout_template_two_15 = 2131493532;
public final static int vbp_layout_template_two_16 = 2131493533;
public final static int vbp_layout_template_two_17 = 2131493534;
public final static int vbp_layout_template_two_18 = 2131493535;
public final static int vbp_pop_cut_type = 2131493536;
public final static int vbp_pop_replace = 2131493537;
public final static int vbp_view_manual_remove = 2131493538;
/**
 * view_toolbar (2131493539) and vtb_permission_description_popup (2131493540) fall between the
 * vbp_ run and the widget_ names. Their second letters, i and t, sort after b.
 */
public final static int view_toolbar = 2131493539;
public final static int vtb_permission_description_popup = 2131493540;
/**
 * The seven widget_ names hold 2131493541 to 2131493547. widget_test precedes widget_text because
 * s sorts before x.
 */
public final static int widget_data_traffic = 2131493541;
public final static int widget_layout = 2131493542;
public final static int widget_layout_small = 2131493543;
public final static int widget_souvenir = 2131493544;
public final static int widget_souvenir_small = 2131493545;
public final static int widget_test = 2131493546;
public final static int widget_text = 2131493547;
/**
 * The last two values, 2131493548 and 2131493549, close the sequence. 2131493549 minus 2131492864
 * is 685, so the 686 constants fill the range with no gap.
 */
public final static int x_recycler_view_item = 2131493548;
public final static int x_recycler_view_load_more = 2131493549;

/**
 * The constructor is private and empty, so no instance can be created outside the class, and
 * nothing inside calls it. The class therefore serves only as a namespace for its static fields.
 */
private R$layout() {}

}
