/*
 * Declares one int constant per mipmap image resource name. Code uses these constants wherever an
 * Android resource id is expected. The class holds no state and no logic, only static final fields
 * and a private constructor. The values rise in file order. There are gaps between some
 * neighbours, so the set of ids here is not one contiguous range.
 */
package com.selmenix.edit;

/**
 * Declared final with a private constructor, so the class can be neither subclassed nor
 * instantiated; every member is a static constant read as R$mipmap.name. Each field is a static
 * final int with a literal initializer, which makes it a compile-time constant. The Java compiler
 * copies such values into every class that references them. If a value here changes, classes
 * compiled against the old value keep the old number until they are recompiled too.
 */
public final class R$mipmap {
    /**
     * This is the lowest value in the class. Each later field is larger than the one above it, so
     * no two fields share a value. Because the fields are compile-time constants, they can also
     * serve as case labels in a switch over a resource id.
     */
    public static final int aa11 = 2131623936;
    public static final int aa169 = 2131623937;
    public static final int aa34 = 2131623938;
    public static final int aa43 = 2131623939;
    public static final int aa916 = 2131623940;
    /**
     * The value jumps by 14 here (2131623954 - 2131623940). Ids are therefore not consecutive
     * across the class, and code must not derive one image's id from another by adding a fixed
     * offset.
     */
    public static final int aa_ic28 = 2131623954;
    /**
     * Another jump, this time by 48 (2131624002 - 2131623954). From the next line onward the
     * values run one apart through the rest of this prefix group.
     */
    public static final int aa_zy = 2131624002;
    public static final int bg_base_transparent = 2131624003;
    /**
     * The names in this group form numbered and suffixed families. Their ids follow the order of
     * the names as written here, one apart. An id only matches a name's position when no gap or
     * name skip lies between them, so look each name up rather than counting.
     */
    public static final int dbl_01_bg_card = 2131624004;
    public static final int dbl_01_bg_white = 2131624005;
    public static final int dbl_01_brush_01 = 2131624006;
    public static final int dbl_01_ic_back_two = 2131624007;
    public static final int dbl_01_icon_add_canvas = 2131624008;
    public static final int dbl_01_icon_add_layer = 2131624009;
    public static final int dbl_01_icon_add_layer_03 = 2131624010;
    public static final int dbl_01_icon_board_clear = 2131624011;
    public static final int dbl_01_icon_board_edit = 2131624012;
    public static final int dbl_01_icon_board_full = 2131624013;
    public static final int dbl_01_icon_board_full_exit = 2131624014;
    public static final int dbl_01_icon_board_image = 2131624015;
    public static final int dbl_01_icon_board_layer = 2131624016;
    public static final int dbl_01_icon_board_layer_1 = 2131624017;
    public static final int dbl_01_icon_board_layer_flag = 2131624018;
    public static final int dbl_01_icon_board_ok = 2131624019;
    public static final int dbl_01_icon_board_redo = 2131624020;
    public static final int dbl_01_icon_board_save = 2131624021;
    public static final int dbl_01_icon_board_shape_bg = 2131624022;
    public static final int dbl_01_icon_board_share = 2131624023;
    public static final int dbl_01_icon_board_text = 2131624024;
    public static final int dbl_01_icon_board_undo = 2131624025;
    public static final int dbl_01_icon_canvas_blank = 2131624026;
    public static final int dbl_01_icon_canvas_blank_1 = 2131624027;
    public static final int dbl_01_icon_canvas_photo = 2131624028;
    public static final int dbl_01_icon_canvas_photo_1 = 2131624029;
    public static final int dbl_01_icon_canvas_texture = 2131624030;
    public static final int dbl_01_icon_canvas_texture_1 = 2131624031;
    public static final int dbl_01_icon_check_normal = 2131624032;
    public static final int dbl_01_icon_checked = 2131624033;
    public static final int dbl_01_icon_circle_default = 2131624034;
    public static final int dbl_01_icon_clear_bg = 2131624035;
    public static final int dbl_01_icon_color_picker = 2131624036;
    public static final int dbl_01_icon_confirm = 2131624037;
    public static final int dbl_01_icon_group = 2131624038;
    public static final int dbl_01_icon_group_gray = 2131624039;
    public static final int dbl_01_icon_highlighter_01 = 2131624040;
    public static final int dbl_01_icon_highlighter_02 = 2131624041;
    public static final int dbl_01_icon_highlighter_03 = 2131624042;
    public static final int dbl_01_icon_highlighter_04 = 2131624043;
    public static final int dbl_01_icon_highlighter_05 = 2131624044;
    public static final int dbl_01_icon_layer_bg = 2131624045;
    public static final int dbl_01_icon_layer_bg_04 = 2131624046;
    public static final int dbl_01_icon_layer_bg_05 = 2131624047;
    public static final int dbl_01_icon_layer_bg_06 = 2131624048;
    public static final int dbl_01_icon_layer_bg_07 = 2131624049;
    public static final int dbl_01_icon_layer_bg_08 = 2131624050;
    public static final int dbl_01_icon_layer_bg_09 = 2131624051;
    public static final int dbl_01_icon_layer_bg_preview_01 = 2131624052;
    public static final int dbl_01_icon_layer_bg_preview_02 = 2131624053;
    public static final int dbl_01_icon_layer_bg_preview_03 = 2131624054;
    public static final int dbl_01_icon_layer_bg_preview_04 = 2131624055;
    public static final int dbl_01_icon_layer_bg_selected = 2131624056;
    public static final int dbl_01_icon_layer_bg_small = 2131624057;
    public static final int dbl_01_icon_layer_invisible = 2131624058;
    public static final int dbl_01_icon_layer_invisible_03 = 2131624059;
    public static final int dbl_01_icon_layer_preview_bg_05 = 2131624060;
    public static final int dbl_01_icon_layer_preview_bg_06 = 2131624061;
    public static final int dbl_01_icon_layer_preview_bg_07 = 2131624062;
    public static final int dbl_01_icon_layer_preview_bg_08 = 2131624063;
    public static final int dbl_01_icon_layer_preview_bg_09 = 2131624064;
    public static final int dbl_01_icon_layer_visible = 2131624065;
    public static final int dbl_01_icon_layer_visible_03 = 2131624066;
    public static final int dbl_01_icon_operate = 2131624067;
    public static final int dbl_01_icon_paint = 2131624068;
    public static final int dbl_01_icon_paint_02 = 2131624069;
    public static final int dbl_01_icon_paint_1 = 2131624070;
    public static final int dbl_01_icon_paint_color = 2131624071;
    public static final int dbl_01_icon_paint_color_1 = 2131624072;
    public static final int dbl_01_icon_paint_curve = 2131624073;
    public static final int dbl_01_icon_paint_dot = 2131624074;
    public static final int dbl_01_icon_paint_eraser = 2131624075;
    public static final int dbl_01_icon_paint_eraser_1 = 2131624076;
    public static final int dbl_01_icon_paint_eraser_style_01 = 2131624077;
    public static final int dbl_01_icon_paint_eraser_style_01_1 = 2131624078;
    public static final int dbl_01_icon_paint_eraser_style_02 = 2131624079;
    public static final int dbl_01_icon_paint_eraser_style_02_1 = 2131624080;
    public static final int dbl_01_icon_paint_eraser_style_03 = 2131624081;
    public static final int dbl_01_icon_paint_eraser_style_03_1 = 2131624082;
    public static final int dbl_01_icon_paint_line = 2131624083;
    public static final int dbl_01_icon_paint_pencil = 2131624084;
    public static final int dbl_01_icon_paint_pencil_1 = 2131624085;
    public static final int dbl_01_icon_paint_polygon = 2131624086;
    public static final int dbl_01_icon_paint_preview = 2131624087;
    public static final int dbl_01_icon_paint_preview_bg = 2131624088;
    public static final int dbl_01_icon_paint_rect = 2131624089;
    public static final int dbl_01_icon_paint_round = 2131624090;
    public static final int dbl_01_icon_paint_selected = 2131624091;
    public static final int dbl_01_icon_paint_setting = 2131624092;
    public static final int dbl_01_icon_paint_shape = 2131624093;
    public static final int dbl_01_icon_paint_shape_02 = 2131624094;
    public static final int dbl_01_icon_paint_shape_02_1 = 2131624095;
    public static final int dbl_01_icon_paint_shape_1 = 2131624096;
    public static final int dbl_01_icon_paint_style_01 = 2131624097;
    public static final int dbl_01_icon_paint_style_01_01 = 2131624098;
    public static final int dbl_01_icon_paint_style_02 = 2131624099;
    public static final int dbl_01_icon_paint_style_02_01 = 2131624100;
    public static final int dbl_01_icon_paint_style_03 = 2131624101;
    public static final int dbl_01_icon_paint_style_03_01 = 2131624102;
    public static final int dbl_01_icon_paint_style_04 = 2131624103;
    public static final int dbl_01_icon_paint_style_04_01 = 2131624104;
    public static final int dbl_01_icon_paint_style_05 = 2131624105;
    public static final int dbl_01_icon_paint_style_05_01 = 2131624106;
    public static final int dbl_01_icon_paint_style_06 = 2131624107;
    public static final int dbl_01_icon_paint_style_06_01 = 2131624108;
    public static final int dbl_01_icon_paint_tools = 2131624109;
    public static final int dbl_01_icon_paint_triangle = 2131624110;
    public static final int dbl_01_icon_paint_type_01 = 2131624111;
    public static final int dbl_01_icon_paint_type_01_1 = 2131624112;
    public static final int dbl_01_icon_paint_type_02 = 2131624113;
    public static final int dbl_01_icon_paint_type_02_1 = 2131624114;
    public static final int dbl_01_icon_paint_type_03 = 2131624115;
    public static final int dbl_01_icon_paint_type_03_1 = 2131624116;
    public static final int dbl_01_icon_paint_type_04 = 2131624117;
    public static final int dbl_01_icon_paint_type_04_1 = 2131624118;
    public static final int dbl_01_icon_paint_type_05 = 2131624119;
    public static final int dbl_01_icon_paint_type_05_1 = 2131624120;
    public static final int dbl_01_icon_paint_type_06 = 2131624121;
    public static final int dbl_01_icon_paint_type_06_1 = 2131624122;
    public static final int dbl_01_icon_photo_canvas = 2131624123;
    public static final int dbl_01_icon_px_canvas = 2131624124;
    public static final int dbl_01_icon_seek_paint_alpha = 2131624125;
    public static final int dbl_01_icon_seek_paint_size = 2131624126;
    public static final int dbl_01_icon_size_01 = 2131624127;
    public static final int dbl_01_icon_size_02 = 2131624128;
    public static final int dbl_01_icon_size_02_01 = 2131624129;
    public static final int dbl_01_icon_size_02_02 = 2131624130;
    public static final int dbl_01_icon_size_02_03 = 2131624131;
    public static final int dbl_01_icon_size_02_04 = 2131624132;
    public static final int dbl_01_icon_size_02_05 = 2131624133;
    public static final int dbl_01_icon_size_02_06 = 2131624134;
    public static final int dbl_01_icon_size_02_07 = 2131624135;
    public static final int dbl_01_icon_size_03 = 2131624136;
    public static final int dbl_01_icon_size_04 = 2131624137;
    public static final int dbl_01_icon_size_05 = 2131624138;
    public static final int dbl_01_icon_size_06 = 2131624139;
    public static final int dbl_01_icon_size_07 = 2131624140;
    public static final int dbl_01_icon_size_add = 2131624141;
    public static final int dbl_01_icon_size_reduce = 2131624142;
    public static final int dbl_01_icon_template_01 = 2131624143;
    public static final int dbl_01_icon_template_02 = 2131624144;
    public static final int dbl_01_icon_template_03 = 2131624145;
    public static final int dbl_01_icon_template_04 = 2131624146;
    public static final int dbl_01_icon_template_05 = 2131624147;
    public static final int dbl_01_icon_template_06 = 2131624148;
    public static final int dbl_01_icon_template_07 = 2131624149;
    public static final int dbl_01_icon_template_08 = 2131624150;
    public static final int dbl_01_icon_x = 2131624151;
    public static final int dbl_01_paint_01 = 2131624152;
    public static final int dbl_01_paint_02 = 2131624153;
    public static final int dbl_01_paint_03 = 2131624154;
    /**
     * The names go from paint_03 to paint_05, but the values stay consecutive (2131624154, then
     * 2131624155). The number inside a name is therefore not an index into the id range. Example:
     * paint_05 - paint_01 = 3, not 4.
     */
    public static final int dbl_01_paint_05 = 2131624155;
    public static final int dbl_01_paint_06 = 2131624156;
    public static final int dbl_01_paint_07 = 2131624157;
    public static final int dbl_01_paint_08 = 2131624158;
    public static final int dbl_01_paint_09 = 2131624159;
    public static final int dbl_01_paint_10 = 2131624160;
    public static final int dbl_01_paint_11 = 2131624161;
    public static final int dbl_01_paint_12 = 2131624162;
    public static final int dbl_01_paint_13 = 2131624163;
    public static final int dbl_01_paint_14 = 2131624164;
    public static final int dbl_01_paint_15 = 2131624165;
    public static final int dbl_01_paint_16 = 2131624166;
    public static final int dbl_01_paint_17 = 2131624167;
    public static final int dbl_01_paint_18 = 2131624168;
    public static final int dbl_01_paint_19 = 2131624169;
    public static final int dbl_01_paint_20 = 2131624170;
    public static final int dbl_01_paint_21 = 2131624171;
    public static final int dbl_01_paint_22 = 2131624172;
    public static final int dbl_01_paint_23 = 2131624173;
    /**
     * The names skip paint_24 while the values again stay one apart (2131624173 to 2131624174).
     * Any loop that builds ids from the name numbers would be off by one from here onward.
     */
    public static final int dbl_01_paint_25 = 2131624174;
    public static final int dbl_01_paint_26 = 2131624175;
    public static final int dbl_01_paint_27 = 2131624176;
    public static final int dbl_01_paint_28 = 2131624177;
    public static final int dbl_01_paint_29 = 2131624178;
    public static final int dbl_01_paint_30 = 2131624179;
    /**
     * The values jump by 2 here and keep stepping by 2 for the next few names (2131624181,
     * 2131624183, 2131624185).
     */
    public static final int ic_back = 2131624181;
    public static final int ic_back_02 = 2131624183;
    public static final int ic_base_title_back = 2131624185;
    public static final int ic_choose_true = 2131624186;
    /**
     * The value jumps by 7 from the line above (2131624193 - 2131624186).
     */
    public static final int ic_eraser_btn = 2131624193;
    public static final int ic_eraser_btn_1 = 2131624194;
    public static final int ic_launcher = 2131624196;
    public static final int ic_launcher_round = 2131624197;
    public static final int ic_logo_element_it_keji_1 = 2131624198;
    /**
     * The value jumps by 9 (2131624207 - 2131624198).
     */
    public static final int ic_paint_btn = 2131624207;
    public static final int ic_paint_btn_1 = 2131624208;
    /**
     * The value jumps by 14 (2131624222 - 2131624208). The four rotation names then run one apart.
     */
    public static final int ic_rotation01 = 2131624222;
    public static final int ic_rotation02 = 2131624223;
    public static final int ic_rotation03 = 2131624224;
    public static final int ic_rotation04 = 2131624225;
    public static final int ic_save_02 = 2131624226;
    /**
     * The value jumps by 72 (2131624298 - 2131624226), the widest gap in the class.
     */
    public static final int live_loading = 2131624298;
    public static final int live_loading_cancel = 2131624299;
    /**
     * From here through s_ic_yes the values are consecutive, with no gaps, even where the numbers
     * in the names skip.
     */
    public static final int s_bg_next = 2131624300;
    public static final int s_bg_next_02 = 2131624301;
    public static final int s_bg_share = 2131624302;
    public static final int s_bg_title_01 = 2131624303;
    public static final int s_bg_title_02 = 2131624304;
    public static final int s_bg_title_03 = 2131624305;
    public static final int s_bg_title_04 = 2131624306;
    public static final int s_bg_title_05 = 2131624307;
    public static final int s_bg_title_06 = 2131624308;
    public static final int s_bg_title_07 = 2131624309;
    public static final int s_bg_title_08 = 2131624310;
    public static final int s_bg_transparent = 2131624311;
    public static final int s_ic_01 = 2131624312;
    public static final int s_ic_02 = 2131624313;
    public static final int s_ic_03 = 2131624314;
    public static final int s_ic_04 = 2131624315;
    public static final int s_ic_05 = 2131624316;
    public static final int s_ic_06 = 2131624317;
    public static final int s_ic_07 = 2131624318;
    public static final int s_ic_08 = 2131624319;
    public static final int s_ic_09 = 2131624320;
    public static final int s_ic_10 = 2131624321;
    public static final int s_ic_11 = 2131624322;
    public static final int s_ic_12 = 2131624323;
    public static final int s_ic_13 = 2131624324;
    /**
     * Names with an _un suffix sit right after their base name and take the next value. Example:
     * s_ic_13 is 2131624324 and s_ic_13_un is 2131624325. From here on, each plain number's id
     * depends on how many _un entries come before it.
     */
    public static final int s_ic_13_un = 2131624325;
    public static final int s_ic_14 = 2131624326;
    public static final int s_ic_14_un = 2131624327;
    public static final int s_ic_15 = 2131624328;
    public static final int s_ic_15_un = 2131624329;
    public static final int s_ic_16 = 2131624330;
    public static final int s_ic_16_un = 2131624331;
    public static final int s_ic_17 = 2131624332;
    public static final int s_ic_18 = 2131624333;
    public static final int s_ic_19 = 2131624334;
    public static final int s_ic_20 = 2131624335;
    public static final int s_ic_21 = 2131624336;
    public static final int s_ic_22 = 2131624337;
    public static final int s_ic_23 = 2131624338;
    public static final int s_ic_24 = 2131624339;
    public static final int s_ic_25 = 2131624340;
    public static final int s_ic_26 = 2131624341;
    public static final int s_ic_27 = 2131624342;
    public static final int s_ic_28 = 2131624343;
    public static final int s_ic_29 = 2131624344;
    public static final int s_ic_30 = 2131624345;
    public static final int s_ic_31 = 2131624346;
    public static final int s_ic_32 = 2131624347;
    public static final int s_ic_33 = 2131624348;
    public static final int s_ic_34 = 2131624349;
    public static final int s_ic_35 = 2131624350;
    public static final int s_ic_36 = 2131624351;
    public static final int s_ic_37 = 2131624352;
    public static final int s_ic_38 = 2131624353;
    public static final int s_ic_39 = 2131624354;
    /**
     * The names jump from s_ic_39 to s_ic_41, but the values are consecutive (2131624354, then
     * 2131624355).
     */
    public static final int s_ic_41 = 2131624355;
    public static final int s_ic_42 = 2131624356;
    public static final int s_ic_43 = 2131624357;
    public static final int s_ic_44 = 2131624358;
    public static final int s_ic_45 = 2131624359;
    public static final int s_ic_46 = 2131624360;
    public static final int s_ic_47 = 2131624361;
    public static final int s_ic_48 = 2131624362;
    public static final int s_ic_49 = 2131624363;
    public static final int s_ic_50 = 2131624364;
    public static final int s_ic_51 = 2131624365;
    public static final int s_ic_52 = 2131624366;
    public static final int s_ic_53 = 2131624367;
    public static final int s_ic_54 = 2131624368;
    public static final int s_ic_55 = 2131624369;
    public static final int s_ic_56 = 2131624370;
    public static final int s_ic_57 = 2131624371;
    public static final int s_ic_58 = 2131624372;
    public static final int s_ic_59 = 2131624373;
    public static final int s_ic_60 = 2131624374;
    public static final int s_ic_61 = 2131624375;
    public static final int s_ic_62 = 2131624376;
    public static final int s_ic_63 = 2131624377;
    public static final int s_ic_64 = 2131624378;
    public static final int s_ic_back_01 = 2131624379;
    public static final int s_ic_banner_01 = 2131624380;
    public static final int s_ic_banner_02 = 2131624381;
    public static final int s_ic_checked = 2131624382;
    public static final int s_ic_checked_un = 2131624383;
    public static final int s_ic_delete = 2131624384;
    public static final int s_ic_delete_01 = 2131624385;
    public static final int s_ic_delete_02 = 2131624386;
    public static final int s_ic_delete_03 = 2131624387;
    public static final int s_ic_drop_down = 2131624388;
    public static final int s_ic_eye_hide = 2131624389;
    public static final int s_ic_eye_show = 2131624390;
    public static final int s_ic_left = 2131624391;
    public static final int s_ic_left_un = 2131624392;
    public static final int s_ic_main_bottom_01 = 2131624393;
    public static final int s_ic_menu = 2131624394;
    public static final int s_ic_more = 2131624395;
    public static final int s_ic_more_02 = 2131624396;
    public static final int s_ic_right = 2131624397;
    public static final int s_ic_right_un = 2131624398;
    public static final int s_ic_save = 2131624399;
    public static final int s_ic_se = 2131624400;
    public static final int s_ic_set = 2131624401;
    public static final int s_ic_typeface_se = 2131624402;
    public static final int s_ic_warn = 2131624403;
    public static final int s_ic_yes = 2131624404;
    /**
     * The value jumps by 3 here (2131624407 - 2131624404). The vbp_ prefix group starts here and
     * runs to the end of the field list.
     */
    public static final int vbp_aa_sy_bhd = 2131624407;
    public static final int vbp_aa_sy_dbd = 2131624408;
    public static final int vbp_aa_sy_ld = 2131624409;
    public static final int vbp_bg_01 = 2131624410;
    public static final int vbp_bg_02 = 2131624411;
    public static final int vbp_bg_03 = 2131624412;
    public static final int vbp_bg_04 = 2131624413;
    public static final int vbp_bg_05 = 2131624414;
    public static final int vbp_bg_06 = 2131624415;
    public static final int vbp_bg_07 = 2131624416;
    public static final int vbp_bg_08 = 2131624417;
    /**
     * The names skip bg_09, yet the value rises by 1 from bg_08 (2131624417 to 2131624418). The
     * name number and the id position drift apart by one from this line on.
     */
    public static final int vbp_bg_10 = 2131624418;
    public static final int vbp_bg_11 = 2131624419;
    public static final int vbp_bg_12 = 2131624420;
    public static final int vbp_bg_13 = 2131624421;
    public static final int vbp_bg_14 = 2131624422;
    public static final int vbp_bg_15 = 2131624423;
    public static final int vbp_bg_16 = 2131624424;
    public static final int vbp_bg_17 = 2131624425;
    public static final int vbp_bg_18 = 2131624426;
    public static final int vbp_bg_19 = 2131624427;
    public static final int vbp_bg_20 = 2131624428;
    public static final int vbp_bg_21 = 2131624429;
    public static final int vbp_bg_22 = 2131624430;
    public static final int vbp_bg_23 = 2131624431;
    public static final int vbp_bg_24 = 2131624432;
    public static final int vbp_bg_25 = 2131624433;
    public static final int vbp_bg_menu_01 = 2131624434;
    public static final int vbp_bg_menu_02 = 2131624435;
    /**
     * The small variants run 01 to 25 with no skipped number, while the plain bg list above skips
     * 09. The two lists therefore differ in length (24 versus 25 entries), and index n in one does
     * not always match index n in the other.
     */
    public static final int vbp_bg_small_01 = 2131624436;
    public static final int vbp_bg_small_02 = 2131624437;
    public static final int vbp_bg_small_03 = 2131624438;
    public static final int vbp_bg_small_04 = 2131624439;
    public static final int vbp_bg_small_05 = 2131624440;
    public static final int vbp_bg_small_06 = 2131624441;
    public static final int vbp_bg_small_07 = 2131624442;
    public static final int vbp_bg_small_08 = 2131624443;
    public static final int vbp_bg_small_09 = 2131624444;
    public static final int vbp_bg_small_10 = 2131624445;
    public static final int vbp_bg_small_11 = 2131624446;
    public static final int vbp_bg_small_12 = 2131624447;
    public static final int vbp_bg_small_13 = 2131624448;
    public static final int vbp_bg_small_14 = 2131624449;
    public static final int vbp_bg_small_15 = 2131624450;
    public static final int vbp_bg_small_16 = 2131624451;
    public static final int vbp_bg_small_17 = 2131624452;
    public static final int vbp_bg_small_18 = 2131624453;
    public static final int vbp_bg_small_19 = 2131624454;
    public static final int vbp_bg_small_20 = 2131624455;
    public static final int vbp_bg_small_21 = 2131624456;
    public static final int vbp_bg_small_22 = 2131624457;
    public static final int vbp_bg_small_23 = 2131624458;
    public static final int vbp_bg_small_24 = 2131624459;
    public static final int vbp_bg_small_25 = 2131624460;
    public static final int vbp_ic_color_01 = 2131624461;
    public static final int vbp_ic_color_02 = 2131624462;
    public static final int vbp_ic_color_03 = 2131624463;
    public static final int vbp_ic_color_04 = 2131624464;
    public static final int vbp_ic_color_05 = 2131624465;
    public static final int vbp_ic_color_06 = 2131624466;
    public static final int vbp_ic_color_07 = 2131624467;
    public static final int vbp_ic_color_08 = 2131624468;
    public static final int vbp_ic_color_09 = 2131624469;
    public static final int vbp_ic_color_10 = 2131624470;
    public static final int vbp_ic_eraser_btn = 2131624471;
    public static final int vbp_ic_eraser_btn_1 = 2131624472;
    public static final int vbp_ic_head_01 = 2131624473;
    public static final int vbp_ic_head_02 = 2131624474;
    public static final int vbp_ic_head_03 = 2131624475;
    public static final int vbp_ic_head_04 = 2131624476;
    public static final int vbp_ic_head_05 = 2131624477;
    public static final int vbp_ic_head_06 = 2131624478;
    public static final int vbp_ic_head_07 = 2131624479;
    public static final int vbp_ic_head_08 = 2131624480;
    public static final int vbp_ic_head_09 = 2131624481;
    public static final int vbp_ic_head_10 = 2131624482;
    public static final int vbp_ic_head_11 = 2131624483;
    public static final int vbp_ic_head_12 = 2131624484;
    public static final int vbp_ic_head_13 = 2131624485;
    public static final int vbp_ic_head_14 = 2131624486;
    public static final int vbp_ic_head_15 = 2131624487;
    public static final int vbp_ic_head_16 = 2131624488;
    public static final int vbp_ic_head_17 = 2131624489;
    public static final int vbp_ic_head_18 = 2131624490;
    public static final int vbp_ic_head_bg_01 = 2131624491;
    public static final int vbp_ic_head_bg_02 = 2131624492;
    public static final int vbp_ic_head_bg_03 = 2131624493;
    public static final int vbp_ic_head_bg_04 = 2131624494;
    public static final int vbp_ic_head_bg_05 = 2131624495;
    public static final int vbp_ic_head_bg_06 = 2131624496;
    public static final int vbp_ic_head_bg_07 = 2131624497;
    public static final int vbp_ic_head_bg_08 = 2131624498;
    public static final int vbp_ic_head_bg_09 = 2131624499;
    public static final int vbp_ic_head_bg_10 = 2131624500;
    public static final int vbp_ic_head_sticker_none = 2131624501;
    public static final int vbp_ic_head_sticker_picture_get = 2131624502;
    public static final int vbp_ic_layout_01 = 2131624503;
    public static final int vbp_ic_layout_02 = 2131624504;
    public static final int vbp_ic_layout_03 = 2131624505;
    public static final int vbp_ic_layout_04 = 2131624506;
    public static final int vbp_ic_long_bit_h = 2131624507;
    public static final int vbp_ic_long_bit_h_1 = 2131624508;
    public static final int vbp_ic_long_bit_v = 2131624509;
    public static final int vbp_ic_long_bit_v_1 = 2131624510;
    public static final int vbp_ic_main_bg = 2131624511;
    public static final int vbp_ic_mosaic_1 = 2131624512;
    public static final int vbp_ic_mosaic_2 = 2131624513;
    public static final int vbp_ic_mosaic_3 = 2131624514;
    public static final int vbp_ic_mosaic_4 = 2131624515;
    public static final int vbp_ic_mosaic_5 = 2131624516;
    public static final int vbp_ic_mosaic_6 = 2131624517;
    public static final int vbp_ic_paint_btn = 2131624518;
    public static final int vbp_ic_paint_btn_1 = 2131624519;
    public static final int vbp_ic_photo = 2131624520;
    public static final int vbp_ic_s_down = 2131624521;
    public static final int vbp_ic_s_menu_01 = 2131624522;
    public static final int vbp_ic_s_menu_02 = 2131624523;
    public static final int vbp_ic_s_menu_03 = 2131624524;
    public static final int vbp_ic_s_menu_04 = 2131624525;
    public static final int vbp_ic_s_menu_05 = 2131624526;
    /**
     * The names jump from s_menu_05 to s_menu_12 while the values are consecutive (2131624526,
     * then 2131624527).
     */
    public static final int vbp_ic_s_menu_12 = 2131624527;
    public static final int vbp_ic_s_menu_13 = 2131624528;
    public static final int vbp_ic_s_menu_14 = 2131624529;
    public static final int vbp_ic_s_menu_15 = 2131624530;
    public static final int vbp_ic_s_menu_16 = 2131624531;
    public static final int vbp_ic_s_menu_17 = 2131624532;
    public static final int vbp_ic_s_menu_18 = 2131624533;
    public static final int vbp_ic_s_menu_19 = 2131624534;
    public static final int vbp_ic_s_menu_20 = 2131624535;
    public static final int vbp_ic_s_menu_21 = 2131624536;
    /**
     * From here to menu_26_un, each menu number has an _un partner on the next value. After that,
     * 27 onward again have one entry each.
     */
    public static final int vbp_ic_s_menu_21_un = 2131624537;
    public static final int vbp_ic_s_menu_22 = 2131624538;
    public static final int vbp_ic_s_menu_22_un = 2131624539;
    public static final int vbp_ic_s_menu_23 = 2131624540;
    public static final int vbp_ic_s_menu_23_un = 2131624541;
    public static final int vbp_ic_s_menu_24 = 2131624542;
    public static final int vbp_ic_s_menu_24_un = 2131624543;
    public static final int vbp_ic_s_menu_25 = 2131624544;
    public static final int vbp_ic_s_menu_25_un = 2131624545;
    public static final int vbp_ic_s_menu_26 = 2131624546;
    public static final int vbp_ic_s_menu_26_un = 2131624547;
    public static final int vbp_ic_s_menu_27 = 2131624548;
    public static final int vbp_ic_s_menu_28 = 2131624549;
    public static final int vbp_ic_s_menu_29 = 2131624550;
    public static final int vbp_ic_s_menu_30 = 2131624551;
    public static final int vbp_ic_s_menu_31 = 2131624552;
    public static final int vbp_ic_s_menu_32 = 2131624553;
    public static final int vbp_ic_s_menu_33 = 2131624554;
    public static final int vbp_ic_s_menu_34 = 2131624555;
    public static final int vbp_ic_s_menu_35 = 2131624556;
    public static final int vbp_ic_t_eight_01 = 2131624557;
    public static final int vbp_ic_t_eight_small_01 = 2131624558;
    public static final int vbp_ic_t_five_01 = 2131624559;
    public static final int vbp_ic_t_five_02 = 2131624560;
    public static final int vbp_ic_t_five_03 = 2131624561;
    public static final int vbp_ic_t_five_04 = 2131624562;
    public static final int vbp_ic_t_five_05 = 2131624563;
    public static final int vbp_ic_t_five_06 = 2131624564;
    public static final int vbp_ic_t_five_07 = 2131624565;
    public static final int vbp_ic_t_five_08 = 2131624566;
    public static final int vbp_ic_t_five_small_01 = 2131624567;
    public static final int vbp_ic_t_five_small_02 = 2131624568;
    public static final int vbp_ic_t_five_small_03 = 2131624569;
    public static final int vbp_ic_t_five_small_04 = 2131624570;
    public static final int vbp_ic_t_five_small_05 = 2131624571;
    public static final int vbp_ic_t_five_small_06 = 2131624572;
    public static final int vbp_ic_t_five_small_07 = 2131624573;
    public static final int vbp_ic_t_five_small_08 = 2131624574;
    public static final int vbp_ic_t_four_01 = 2131624575;
    public static final int vbp_ic_t_four_02 = 2131624576;
    public static final int vbp_ic_t_four_03 = 2131624577;
    public static final int vbp_ic_t_four_04 = 2131624578;
    public static final int vbp_ic_t_four_05 = 2131624579;
    public static final int vbp_ic_t_four_06 = 2131624580;
    public static final int vbp_ic_t_four_07 = 2131624581;
    public static final int vbp_ic_t_four_08 = 2131624582;
    public static final int vbp_ic_t_four_09 = 2131624583;
    public static final int vbp_ic_t_four_10 = 2131624584;
    public static final int vbp_ic_t_four_11 = 2131624585;
    public static final int vbp_ic_t_four_12 = 2131624586;
    public static final int vbp_ic_t_four_13 = 2131624587;
    public static final int vbp_ic_t_four_14 = 2131624588;
    public static final int vbp_ic_t_four_15 = 2131624589;
    public static final int vbp_ic_t_four_16 = 2131624590;
    public static final int vbp_ic_t_four_17 = 2131624591;
    public static final int vbp_ic_t_four_18 = 2131624592;
    public static final int vbp_ic_t_four_19 = 2131624593;
    public static final int vbp_ic_t_four_small_01 = 2131624594;
    public static final int vbp_ic_t_four_small_02 = 2131624595;
    public static final int vbp_ic_t_four_small_03 = 2131624596;
    public static final int vbp_ic_t_four_small_04 = 2131624597;
    public static final int vbp_ic_t_four_small_05 = 2131624598;
    public static final int vbp_ic_t_four_small_06 = 2131624599;
    public static final int vbp_ic_t_four_small_07 = 2131624600;
    public static final int vbp_ic_t_four_small_08 = 2131624601;
    public static final int vbp_ic_t_four_small_09 = 2131624602;
    public static final int vbp_ic_t_four_small_10 = 2131624603;
    public static final int vbp_ic_t_four_small_11 = 2131624604;
    public static final int vbp_ic_t_four_small_12 = 2131624605;
    public static final int vbp_ic_t_four_small_13 = 2131624606;
    public static final int vbp_ic_t_four_small_14 = 2131624607;
    public static final int vbp_ic_t_four_small_15 = 2131624608;
    public static final int vbp_ic_t_four_small_16 = 2131624609;
    public static final int vbp_ic_t_four_small_17 = 2131624610;
    public static final int vbp_ic_t_four_small_18 = 2131624611;
    public static final int vbp_ic_t_four_small_19 = 2131624612;
    public static final int vbp_ic_t_one_01 = 2131624613;
    public static final int vbp_ic_t_one_02 = 2131624614;
    public static final int vbp_ic_t_one_03 = 2131624615;
    public static final int vbp_ic_t_one_04 = 2131624616;
    public static final int vbp_ic_t_one_05 = 2131624617;
    public static final int vbp_ic_t_one_06 = 2131624618;
    public static final int vbp_ic_t_one_07 = 2131624619;
    public static final int vbp_ic_t_one_08 = 2131624620;
    public static final int vbp_ic_t_one_09 = 2131624621;
    public static final int vbp_ic_t_one_10 = 2131624622;
    public static final int vbp_ic_t_one_11 = 2131624623;
    public static final int vbp_ic_t_one_12 = 2131624624;
    public static final int vbp_ic_t_one_13 = 2131624625;
    public static final int vbp_ic_t_one_14 = 2131624626;
    public static final int vbp_ic_t_one_15 = 2131624627;
    public static final int vbp_ic_t_one_16 = 2131624628;
    public static final int vbp_ic_t_one_17 = 2131624629;
    public static final int vbp_ic_t_one_18 = 2131624630;
    public static final int vbp_ic_t_one_19 = 2131624631;
    public static final int vbp_ic_t_one_20 = 2131624632;
    public static final int vbp_ic_t_one_21 = 2131624633;
    public static final int vbp_ic_t_one_22 = 2131624634;
    public static final int vbp_ic_t_one_23 = 2131624635;
    public static final int vbp_ic_t_one_24 = 2131624636;
    public static final int vbp_ic_t_one_25 = 2131624637;
    public static final int vbp_ic_t_one_26 = 2131624638;
    public static final int vbp_ic_t_one_27 = 2131624639;
    public static final int vbp_ic_t_one_28 = 2131624640;
    public static final int vbp_ic_t_one_29 = 2131624641;
    public static final int vbp_ic_t_one_30 = 2131624642;
    public static final int vbp_ic_t_one_31 = 2131624643;
    public static final int vbp_ic_t_one_32 = 2131624644;
    public static final int vbp_ic_t_one_33 = 2131624645;
    public static final int vbp_ic_t_one_34 = 2131624646;
    public static final int vbp_ic_t_one_35 = 2131624647;
    public static final int vbp_ic_t_one_small_01 = 2131624648;
    public static final int vbp_ic_t_one_small_02 = 2131624649;
    public static final int vbp_ic_t_one_small_03 = 2131624650;
    public static final int vbp_ic_t_one_small_04 = 2131624651;
    public static final int vbp_ic_t_one_small_05 = 2131624652;
    public static final int vbp_ic_t_one_small_06 = 2131624653;
    public static final int vbp_ic_t_one_small_07 = 2131624654;
    public static final int vbp_ic_t_one_small_08 = 2131624655;
    public static final int vbp_ic_t_one_small_09 = 2131624656;
    public static final int vbp_ic_t_one_small_10 = 2131624657;
    public static final int vbp_ic_t_one_small_11 = 2131624658;
    public static final int vbp_ic_t_one_small_12 = 2131624659;
    public static final int vbp_ic_t_one_small_13 = 2131624660;
    public static final int vbp_ic_t_one_small_14 = 2131624661;
    public static final int vbp_ic_t_one_small_15 = 2131624662;
    public static final int vbp_ic_t_one_small_16 = 2131624663;
    public static final int vbp_ic_t_one_small_17 = 2131624664;
    public static final int vbp_ic_t_one_small_18 = 2131624665;
    public static final int vbp_ic_t_one_small_19 = 2131624666;
    public static final int vbp_ic_t_one_small_20 = 2131624667;
    public static final int vbp_ic_t_one_small_21 = 2131624668;
    public static final int vbp_ic_t_one_small_22 = 2131624669;
    public static final int vbp_ic_t_one_small_23 = 2131624670;
    public static final int vbp_ic_t_one_small_24 = 2131624671;
    public static final int vbp_ic_t_one_small_25 = 2131624672;
    public static final int vbp_ic_t_one_small_26 = 2131624673;
    public static final int vbp_ic_t_one_small_27 = 2131624674;
    public static final int vbp_ic_t_one_small_28 = 2131624675;
    public static final int vbp_ic_t_one_small_29 = 2131624676;
    public static final int vbp_ic_t_one_small_30 = 2131624677;
    public static final int vbp_ic_t_one_small_31 = 2131624678;
    public static final int vbp_ic_t_one_small_32 = 2131624679;
    public static final int vbp_ic_t_one_small_33 = 2131624680;
    public static final int vbp_ic_t_one_small_34 = 2131624681;
    public static final int vbp_ic_t_one_small_35 = 2131624682;
    public static final int vbp_ic_t_seven_01 = 2131624683;
    public static final int vbp_ic_t_seven_02 = 2131624684;
    public static final int vbp_ic_t_seven_small_01 = 2131624685;
    public static final int vbp_ic_t_seven_small_02 = 2131624686;
    public static final int vbp_ic_t_six_01 = 2131624687;
    public static final int vbp_ic_t_six_02 = 2131624688;
    public static final int vbp_ic_t_six_03 = 2131624689;
    public static final int vbp_ic_t_six_small_01 = 2131624690;
    public static final int vbp_ic_t_six_small_02 = 2131624691;
    public static final int vbp_ic_t_six_small_03 = 2131624692;
    public static final int vbp_ic_t_three_01 = 2131624693;
    public static final int vbp_ic_t_three_02 = 2131624694;
    public static final int vbp_ic_t_three_03 = 2131624695;
    public static final int vbp_ic_t_three_04 = 2131624696;
    public static final int vbp_ic_t_three_05 = 2131624697;
    public static final int vbp_ic_t_three_06 = 2131624698;
    public static final int vbp_ic_t_three_07 = 2131624699;
    public static final int vbp_ic_t_three_08 = 2131624700;
    public static final int vbp_ic_t_three_09 = 2131624701;
    public static final int vbp_ic_t_three_10 = 2131624702;
    public static final int vbp_ic_t_three_11 = 2131624703;
    public static final int vbp_ic_t_three_12 = 2131624704;
    public static final int vbp_ic_t_three_13 = 2131624705;
    public static final int vbp_ic_t_three_14 = 2131624706;
    public static final int vbp_ic_t_three_15 = 2131624707;
    public static final int vbp_ic_t_three_16 = 2131624708;
    public static final int vbp_ic_t_three_17 = 2131624709;
    public static final int vbp_ic_t_three_18 = 2131624710;
    public static final int vbp_ic_t_three_19 = 2131624711;
    public static final int vbp_ic_t_three_small_01 = 2131624712;
    public static final int vbp_ic_t_three_small_02 = 2131624713;
    public static final int vbp_ic_t_three_small_03 = 2131624714;
    public static final int vbp_ic_t_three_small_04 = 2131624715;
    public static final int vbp_ic_t_three_small_05 = 2131624716;
    public static final int vbp_ic_t_three_small_06 = 2131624717;
    public static final int vbp_ic_t_three_small_07 = 2131624718;
    public static final int vbp_ic_t_three_small_08 = 2131624719;
    public static final int vbp_ic_t_three_small_09 = 2131624720;
    public static final int vbp_ic_t_three_small_10 = 2131624721;
    public static final int vbp_ic_t_three_small_11 = 2131624722;
    public static final int vbp_ic_t_three_small_12 = 2131624723;
    public static final int vbp_ic_t_three_small_13 = 2131624724;
    public static final int vbp_ic_t_three_small_14 = 2131624725;
    public static final int vbp_ic_t_three_small_15 = 2131624726;
    public static final int vbp_ic_t_three_small_16 = 2131624727;
    public static final int vbp_ic_t_three_small_17 = 2131624728;
    public static final int vbp_ic_t_three_small_18 = 2131624729;
    public static final int vbp_ic_t_three_small_19 = 2131624730;
    public static final int vbp_ic_t_two_01 = 2131624731;
    public static final int vbp_ic_t_two_02 = 2131624732;
    public static final int vbp_ic_t_two_03 = 2131624733;
    public static final int vbp_ic_t_two_04 = 2131624734;
    public static final int vbp_ic_t_two_05 = 2131624735;
    public static final int vbp_ic_t_two_06 = 2131624736;
    public static final int vbp_ic_t_two_07 = 2131624737;
    public static final int vbp_ic_t_two_08 = 2131624738;
    public static final int vbp_ic_t_two_09 = 2131624739;
    public static final int vbp_ic_t_two_10 = 2131624740;
    public static final int vbp_ic_t_two_11 = 2131624741;
    public static final int vbp_ic_t_two_12 = 2131624742;
    public static final int vbp_ic_t_two_13 = 2131624743;
    public static final int vbp_ic_t_two_14 = 2131624744;
    public static final int vbp_ic_t_two_15 = 2131624745;
    public static final int vbp_ic_t_two_16 = 2131624746;
    public static final int vbp_ic_t_two_17 = 2131624747;
    public static final int vbp_ic_t_two_18 = 2131624748;
    public static final int vbp_ic_t_two_small_01 = 2131624749;
    public static final int vbp_ic_t_two_small_02 = 2131624750;
    public static final int vbp_ic_t_two_small_03 = 2131624751;
    public static final int vbp_ic_t_two_small_04 = 2131624752;
    public static final int vbp_ic_t_two_small_05 = 2131624753;
    public static final int vbp_ic_t_two_small_06 = 2131624754;
    public static final int vbp_ic_t_two_small_07 = 2131624755;
    public static final int vbp_ic_t_two_small_08 = 2131624756;
    public static final int vbp_ic_t_two_small_09 = 2131624757;
    public static final int vbp_ic_t_two_small_10 = 2131624758;
    public static final int vbp_ic_t_two_small_11 = 2131624759;
    public static final int vbp_ic_t_two_small_12 = 2131624760;
    public static final int vbp_ic_t_two_small_13 = 2131624761;
    public static final int vbp_ic_t_two_small_14 = 2131624762;
    public static final int vbp_ic_t_two_small_15 = 2131624763;
    public static final int vbp_ic_t_two_small_16 = 2131624764;
    public static final int vbp_ic_t_two_small_17 = 2131624765;
    public static final int vbp_ic_t_two_small_18 = 2131624766;
    public static final int vbp_ic_text_yes = 2131624767;
    public static final int vbp_ic_typeface_se = 2131624768;
    public static final int vbp_icon_crop_01_1 = 2131624769;
    public static final int vbp_icon_crop_01_2 = 2131624770;
    public static final int vbp_icon_crop_02_1 = 2131624771;
    public static final int vbp_icon_crop_02_2 = 2131624772;
    public static final int vbp_icon_crop_03_1 = 2131624773;
    public static final int vbp_icon_crop_03_2 = 2131624774;
    public static final int vbp_icon_crop_04_1 = 2131624775;
    public static final int vbp_icon_crop_04_2 = 2131624776;
    public static final int vbp_icon_crop_05_1 = 2131624777;
    public static final int vbp_icon_crop_05_2 = 2131624778;
    public static final int vbp_icon_crop_06_1 = 2131624779;
    public static final int vbp_icon_crop_06_2 = 2131624780;
    public static final int vbp_icon_crop_07_1 = 2131624781;
    public static final int vbp_icon_crop_07_2 = 2131624782;
    public static final int vbp_icon_crop_08_1 = 2131624783;
    public static final int vbp_icon_crop_08_2 = 2131624784;
    /**
     * Fields follow the string order of their names, not their numeric order. face_1 is 2131624785
     * and face_10 is 2131624786, so face_10, face_11 and face_12 come before face_2.
     */
    public static final int vbp_icon_face_1 = 2131624785;
    public static final int vbp_icon_face_10 = 2131624786;
    public static final int vbp_icon_face_11 = 2131624787;
    public static final int vbp_icon_face_12 = 2131624788;
    /**
     * This is the first id after face_12 (2131624789). Example: the id of face_n is not face_1 +
     * (n - 1); for n = 2 that formula gives 2131624786, which belongs to face_10.
     */
    public static final int vbp_icon_face_2 = 2131624789;
    public static final int vbp_icon_face_3 = 2131624790;
    public static final int vbp_icon_face_4 = 2131624791;
    public static final int vbp_icon_face_5 = 2131624792;
    public static final int vbp_icon_face_6 = 2131624793;
    public static final int vbp_icon_face_7 = 2131624794;
    public static final int vbp_icon_face_8 = 2131624795;
    public static final int vbp_icon_face_9 = 2131624796;
    public static final int vbp_icon_revolve_horizontal = 2131624797;
    public static final int vbp_icon_revolve_rotate90 = 2131624798;
    public static final int vbp_icon_revolve_vertical = 2131624799;
    public static final int vbp_matting_d4 = 2131624800;
    public static final int vbp_matting_dj = 2131624801;
    public static final int vbp_matting_dk = 2131624802;
    public static final int vbp_matting_dr = 2131624803;
    public static final int vbp_matting_ds = 2131624804;
    public static final int vbp_matting_e1 = 2131624805;
    public static final int vbp_matting_e6 = 2131624806;
    public static final int vbp_matting_e7 = 2131624807;
    public static final int vbp_matting_e8 = 2131624808;
    public static final int vbp_matting_ea = 2131624809;
    public static final int vbp_matting_more = 2131624810;
    public static final int vbp_matting_mosaic = 2131624811;
    public static final int vbp_matting_pexels = 2131624812;
    public static final int vbp_matting_redo = 2131624813;
    public static final int vbp_matting_undo = 2131624814;
    /**
     * This is the highest value in the class.
     */
    public static final int vbp_matting_xp = 2131624815;

    /**
     * Being private, this constructor blocks instantiation from any other class. It has no body
     * because the class holds nothing to set up.
     */
    private R$mipmap() {
    }
}
