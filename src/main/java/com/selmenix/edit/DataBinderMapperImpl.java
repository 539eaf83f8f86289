/*
 * Resolves Android data binding requests for this module's 100 layouts. A layout resource id is
 * first reduced to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that number and builds the matching binding class once the root view's tag equals
 * the expected "layout/<name>_0" string. getLayoutId runs the other way, from a tag string to a
 * resource id, through the lazily built InnerLayoutIdLookup map, and convertBrIdToString turns the
 * seven local binding-variable ids into their names. Layouts outside this table yield null or 0
 * rather than an error, and collectDependencies hands back five further mappers.
 */
package com.selmenix.edit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.edit.databinding.LayoutTitleBindingImpl;
import com.selmenix.edit.databinding.VbpActivityArbitrarilyBindingImpl;
import com.selmenix.edit.databinding.VbpActivityCodeBindingImpl;
import com.selmenix.edit.databinding.VbpActivityCompressProportionBindingImpl;
import com.selmenix.edit.databinding.VbpActivityCompressSizeBindingImpl;
import com.selmenix.edit.databinding.VbpActivityCutBindingImpl;
import com.selmenix.edit.databinding.VbpActivityHeadPortraitProductionBindingImpl;
import com.selmenix.edit.databinding.VbpActivityImageAddTextBindingImpl;
import com.selmenix.edit.databinding.VbpActivityImageBeauty02BindingImpl;
import com.selmenix.edit.databinding.VbpActivityImageBeautyBindingImpl;
import com.selmenix.edit.databinding.VbpActivityImageCroppingBindingImpl;
import com.selmenix.edit.databinding.VbpActivityImageGraffitiBindingImpl;
import com.selmenix.edit.databinding.VbpActivityImageStickerBindingImpl;
import com.selmenix.edit.databinding.VbpActivityJigsawLayout02BindingImpl;
import com.selmenix.edit.databinding.VbpActivityJigsawLayoutBindingImpl;
import com.selmenix.edit.databinding.VbpActivityLongBitmapBindingImpl;
import com.selmenix.edit.databinding.VbpActivityManualRemoveBindingImpl;
import com.selmenix.edit.databinding.VbpActivityMosaic2BindingImpl;
import com.selmenix.edit.databinding.VbpActivityMosaicBindingImpl;
import com.selmenix.edit.databinding.VbpActivityPictureFilter02BindingImpl;
import com.selmenix.edit.databinding.VbpActivityPictureFilterBindingImpl;
import com.selmenix.edit.databinding.VbpActivityRevolveBindingImpl;
import com.selmenix.edit.databinding.VbpActivityTemplateBindingImpl;
import com.selmenix.edit.databinding.VbpActivityTemplateShowBindingImpl;
import com.selmenix.edit.databinding.VbpFraHeadMakeCornerLabelsBindingImpl;
import com.selmenix.edit.databinding.VbpFraHeadMakeStickersBindingImpl;
import com.selmenix.edit.databinding.VbpFraHeadMakeZoomBindingImpl;
import com.selmenix.edit.databinding.VbpFraTemplateBindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateEight01BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFive01BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFive02BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFive03BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFive04BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFive05BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFive06BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFive07BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFive08BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour01BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour02BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour03BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour04BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour05BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour06BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour07BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour08BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour09BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour10BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour11BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour12BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour13BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour14BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour15BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour16BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour17BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour18BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateFour19BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateOneBindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateSeven01BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateSeven02BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateSix01BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateSix02BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateSix03BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree01BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree02BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree03BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree04BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree05BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree06BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree07BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree08BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree09BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree10BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree11BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree12BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree13BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree14BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree15BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree16BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree17BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree18BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateThree19BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo01BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo02BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo03BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo04BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo05BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo06BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo07BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo08BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo09BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo10BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo11BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo12BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo13BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo14BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo15BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo16BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo17BindingImpl;
import com.selmenix.edit.databinding.VbpLayoutTemplateTwo18BindingImpl;
import com.selmenix.edit.databinding.VbpViewManualRemoveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state is static and is filled in static initializers, so instances carry no fields of
 * their own and any two instances always give identical answers. Adding a layout takes five
 * coordinated edits: an import, a constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in
 * getDataBinder, and a tag entry in InnerLayoutIdLookup; missing any one leaves the layout half
 * reachable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not one of these layouts". A constant set to 0 would therefore make
   * its layout unreachable, since the lookup result could never pass the greater-than-zero test.
   */
  private static final int LAYOUT_LAYOUTTITLE = 1;

  /**
   * The numbers run consecutively in the alphabetical order of the layout file names, so
   * layout_title gets 1 and the vbp_activity_ names follow from 2. Every value must stay unique:
   * each name is also a case label in getDataBinder's switch, and a duplicate value would not
   * compile there.
   */
  private static final int LAYOUT_VBPACTIVITYARBITRARILY = 2;

  /**
   * Layout vbp_activity_code, whose tag must read "layout/vbp_activity_code_0" before
   * getDataBinder builds VbpActivityCodeBindingImpl for local number 3.
   */
  private static final int LAYOUT_VBPACTIVITYCODE = 3;

  /**
   * The two compress layouts sort as compress_proportion before compress_size, since 'p' precedes
   * 's', which is why they hold 4 and 5 in that order.
   */
  private static final int LAYOUT_VBPACTIVITYCOMPRESSPROPORTION = 4;

  private static final int LAYOUT_VBPACTIVITYCOMPRESSSIZE = 5;

  private static final int LAYOUT_VBPACTIVITYCUT = 6;

  /**
   * Number 7 belongs to the longest single-word activity name,
   * vbp_activity_head_portrait_production; its case and its tag entry spell that name identically,
   * and only the full name with "_0" appended is accepted.
   */
  private static final int LAYOUT_VBPACTIVITYHEADPORTRAITPRODUCTION = 7;

  private static final int LAYOUT_VBPACTIVITYIMAGEADDTEXT = 8;

  /**
   * vbp_activity_image_beauty sorts before vbp_activity_image_beauty_02 because it is a prefix of
   * it, so the plain layout is 9 and the _02 layout is 10. The import list puts Beauty02 first
   * instead, because class names compare the character '0' before 'B'; the two orderings are
   * independent.
   */
  private static final int LAYOUT_VBPACTIVITYIMAGEBEAUTY = 9;

  private static final int LAYOUT_VBPACTIVITYIMAGEBEAUTY02 = 10;

  /**
   * Cropping, graffiti and sticker follow at 11, 12 and 13, continuing the alphabetical image_ run
   * after image_beauty_02.
   */
  private static final int LAYOUT_VBPACTIVITYIMAGECROPPING = 11;

  private static final int LAYOUT_VBPACTIVITYIMAGEGRAFFITI = 12;

  private static final int LAYOUT_VBPACTIVITYIMAGESTICKER = 13;

  /**
   * As with the beauty pair, the unsuffixed vbp_activity_jigsaw_layout takes 14 and
   * vbp_activity_jigsaw_layout_02 takes 15; each gets its own binding class and its own tag
   * string.
   */
  private static final int LAYOUT_VBPACTIVITYJIGSAWLAYOUT = 14;

  private static final int LAYOUT_VBPACTIVITYJIGSAWLAYOUT02 = 15;

  /**
   * long_bitmap (16) and manual_remove (17) precede the mosaic pair alphabetically; manual_remove
   * here is an activity layout, distinct from vbp_view_manual_remove at 100.
   */
  private static final int LAYOUT_VBPACTIVITYLONGBITMAP = 16;

  private static final int LAYOUT_VBPACTIVITYMANUALREMOVE = 17;

  /**
   * vbp_activity_mosaic is 18 and vbp_activity_mosaic_2 is 19; note that the second uses a
   * single-digit "_2" suffix rather than the "_02" form used elsewhere, and its tag is accordingly
   * "layout/vbp_activity_mosaic_2_0".
   */
  private static final int LAYOUT_VBPACTIVITYMOSAIC = 18;

  private static final int LAYOUT_VBPACTIVITYMOSAIC2 = 19;

  /**
   * picture_filter (20) and picture_filter_02 (21) repeat the plain-then-suffixed pattern seen for
   * beauty and jigsaw.
   */
  private static final int LAYOUT_VBPACTIVITYPICTUREFILTER = 20;

  private static final int LAYOUT_VBPACTIVITYPICTUREFILTER02 = 21;

  private static final int LAYOUT_VBPACTIVITYREVOLVE = 22;

  /**
   * vbp_activity_template (23) sorts before vbp_activity_template_show (24) because it is a prefix
   * of it; both are distinct from the vbp_layout_template_ family that starts at 29.
   */
  private static final int LAYOUT_VBPACTIVITYTEMPLATE = 23;

  private static final int LAYOUT_VBPACTIVITYTEMPLATESHOW = 24;

  /**
   * Four layouts named vbp_fra_ occupy 25 to 28; "fra" sorts after "activity", so this group
   * follows the activity group rather than mixing with it.
   */
  private static final int LAYOUT_VBPFRAHEADMAKECORNERLABELS = 25;

  private static final int LAYOUT_VBPFRAHEADMAKESTICKERS = 26;

  private static final int LAYOUT_VBPFRAHEADMAKEZOOM = 27;

  private static final int LAYOUT_VBPFRATEMPLATE = 28;

  /**
   * EIGHT01 takes 29 and precedes the FIVE group because ordering is alphabetical by word: eight,
   * five, four, one, seven, six, three, two. The template family spans 29 through 99, 71 layouts
   * in all.
   */
  private static final int LAYOUT_VBPLAYOUTTEMPLATEEIGHT01 = 29;

  /**
   * The FIVE group runs 30 through 37, eight layouts with suffixes _01 to _08.
   */
  private static final int LAYOUT_VBPLAYOUTTEMPLATEFIVE01 = 30;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFIVE02 = 31;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFIVE03 = 32;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFIVE04 = 33;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFIVE05 = 34;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFIVE06 = 35;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFIVE07 = 36;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFIVE08 = 37;

  /**
   * The FOUR group runs 38 through 56, nineteen layouts with suffixes _01 to _19; worked check: 38
   * plus 18 gives 56.
   */
  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR01 = 38;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR02 = 39;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR03 = 40;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR04 = 41;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR05 = 42;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR06 = 43;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR07 = 44;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR08 = 45;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR09 = 46;

  /**
   * From FOUR10 on the suffixes have two non-zero digits, so number 47 is
   * vbp_layout_template_four_10 and its tag "layout/vbp_layout_template_four_10_0"; the trailing
   * "_0" belongs to the tag form, not the layout name.
   */
  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR10 = 47;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR11 = 48;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR12 = 49;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR13 = 50;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR14 = 51;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR15 = 52;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR16 = 53;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR17 = 54;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR18 = 55;

  private static final int LAYOUT_VBPLAYOUTTEMPLATEFOUR19 = 56;

  /**
   * vbp_layout_template_one (57) is the only template layout without a numeric suffix, so its tag
   * is "layout/vbp_layout_template_one_0" with no "_01" part.
   */
  private static final int LAYOUT_VBPLAYOUTTEMPLATEONE = 57;

  /**
   * SEVEN has two layouts at 58 and 59; SIX follows with three at 60 to 62, since "seven" sorts
   * before "six".
   */
  private static final int LAYOUT_VBPLAYOUTTEMPLATESEVEN01 = 58;

  private static final int LAYOUT_VBPLAYOUTTEMPLATESEVEN02 = 59;

  private static final int LAYOUT_VBPLAYOUTTEMPLATESIX01 = 60;

  private static final int LAYOUT_VBPLAYOUTTEMPLATESIX02 = 61;

  private static final int LAYOUT_VBPLAYOUTTEMPLATESIX03 = 62;

  /**
   * The THREE group runs 63 through 81, nineteen layouts like the FOUR group; 63 plus 18 gives 81.
   */
  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE01 = 63;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE02 = 64;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE03 = 65;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE04 = 66;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE05 = 67;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE06 = 68;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE07 = 69;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE08 = 70;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE09 = 71;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE10 = 72;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE11 = 73;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE12 = 74;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE13 = 75;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE14 = 76;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE15 = 77;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE16 = 78;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE17 = 79;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE18 = 80;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETHREE19 = 81;

  /**
   * The TWO group runs 82 through 99, eighteen layouts; 82 plus 17 gives 99. Together with 28
   * activity and vbp_fra_ layouts, 71 templates and the one view layout, that makes 100.
   */
  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO01 = 82;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO02 = 83;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO03 = 84;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO04 = 85;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO05 = 86;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO06 = 87;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO07 = 88;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO08 = 89;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO09 = 90;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO10 = 91;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO11 = 92;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO12 = 93;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO13 = 94;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO14 = 95;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO15 = 96;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO16 = 97;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO17 = 98;

  private static final int LAYOUT_VBPLAYOUTTEMPLATETWO18 = 99;

  /**
   * The highest number, 100, equals the entry count, which is why INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys both start with capacity 100. A layout added at 101 should raise
   * both capacities to match.
   */
  private static final int LAYOUT_VBPVIEWMANUALREMOVE = 100;

  /**
   * Maps each R.layout resource id to its local number. The static block that fills it appears
   * after this declaration, and Java runs static initializers in textual order, so the map already
   * exists when the puts run. With capacity 100 for 100 entries, no growth is needed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(100);

  static {
    // Keys are resource ids and values the constants above. For example,
    // get(R.layout.vbp_activity_cut) later returns 6, while any id never put here returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    // SparseIntArray keeps its keys sorted by resource id and finds them by binary search, so the
    // order of these puts does not affect lookups; it only mirrors the constants for readability.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_arbitrarily, LAYOUT_VBPACTIVITYARBITRARILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_code, LAYOUT_VBPACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_compress_proportion, LAYOUT_VBPACTIVITYCOMPRESSPROPORTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_compress_size, LAYOUT_VBPACTIVITYCOMPRESSSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_cut, LAYOUT_VBPACTIVITYCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_head_portrait_production, LAYOUT_VBPACTIVITYHEADPORTRAITPRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_image_add_text, LAYOUT_VBPACTIVITYIMAGEADDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_image_beauty, LAYOUT_VBPACTIVITYIMAGEBEAUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_image_beauty_02, LAYOUT_VBPACTIVITYIMAGEBEAUTY02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_image_cropping, LAYOUT_VBPACTIVITYIMAGECROPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_image_graffiti, LAYOUT_VBPACTIVITYIMAGEGRAFFITI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_image_sticker, LAYOUT_VBPACTIVITYIMAGESTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_jigsaw_layout, LAYOUT_VBPACTIVITYJIGSAWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_jigsaw_layout_02, LAYOUT_VBPACTIVITYJIGSAWLAYOUT02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_long_bitmap, LAYOUT_VBPACTIVITYLONGBITMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_manual_remove, LAYOUT_VBPACTIVITYMANUALREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_mosaic, LAYOUT_VBPACTIVITYMOSAIC);
    // vbp_activity_mosaic and vbp_activity_mosaic_2 are separate resources with separate ids, so
    // despite similar names the two puts never overwrite each other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_mosaic_2, LAYOUT_VBPACTIVITYMOSAIC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_picture_filter, LAYOUT_VBPACTIVITYPICTUREFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_picture_filter_02, LAYOUT_VBPACTIVITYPICTUREFILTER02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_revolve, LAYOUT_VBPACTIVITYREVOLVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_template, LAYOUT_VBPACTIVITYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_template_show, LAYOUT_VBPACTIVITYTEMPLATESHOW);
    // The four vbp_fra_ entries map to 25 through 28 and, like all others here, must match the
    // case labels in getDataBinder exactly or a valid tag would reach the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_fra_head_make_corner_labels, LAYOUT_VBPFRAHEADMAKECORNERLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_fra_head_make_stickers, LAYOUT_VBPFRAHEADMAKESTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_fra_head_make_zoom, LAYOUT_VBPFRAHEADMAKEZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_fra_template, LAYOUT_VBPFRATEMPLATE);
    // The template entries start here at 29 and must stay in step with the constants. A template
    // id put here without a matching switch case would pass the greater-than-zero test, match no
    // case, and fall through to the null return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_eight_01, LAYOUT_VBPLAYOUTTEMPLATEEIGHT01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_five_01, LAYOUT_VBPLAYOUTTEMPLATEFIVE01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_five_02, LAYOUT_VBPLAYOUTTEMPLATEFIVE02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_five_03, LAYOUT_VBPLAYOUTTEMPLATEFIVE03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_five_04, LAYOUT_VBPLAYOUTTEMPLATEFIVE04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_five_05, LAYOUT_VBPLAYOUTTEMPLATEFIVE05);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_five_06, LAYOUT_VBPLAYOUTTEMPLATEFIVE06);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_five_07, LAYOUT_VBPLAYOUTTEMPLATEFIVE07);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_five_08, LAYOUT_VBPLAYOUTTEMPLATEFIVE08);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_01, LAYOUT_VBPLAYOUTTEMPLATEFOUR01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_02, LAYOUT_VBPLAYOUTTEMPLATEFOUR02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_03, LAYOUT_VBPLAYOUTTEMPLATEFOUR03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_04, LAYOUT_VBPLAYOUTTEMPLATEFOUR04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_05, LAYOUT_VBPLAYOUTTEMPLATEFOUR05);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_06, LAYOUT_VBPLAYOUTTEMPLATEFOUR06);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_07, LAYOUT_VBPLAYOUTTEMPLATEFOUR07);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_08, LAYOUT_VBPLAYOUTTEMPLATEFOUR08);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_09, LAYOUT_VBPLAYOUTTEMPLATEFOUR09);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_10, LAYOUT_VBPLAYOUTTEMPLATEFOUR10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_11, LAYOUT_VBPLAYOUTTEMPLATEFOUR11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_12, LAYOUT_VBPLAYOUTTEMPLATEFOUR12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_13, LAYOUT_VBPLAYOUTTEMPLATEFOUR13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_14, LAYOUT_VBPLAYOUTTEMPLATEFOUR14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_15, LAYOUT_VBPLAYOUTTEMPLATEFOUR15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_16, LAYOUT_VBPLAYOUTTEMPLATEFOUR16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_17, LAYOUT_VBPLAYOUTTEMPLATEFOUR17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_18, LAYOUT_VBPLAYOUTTEMPLATEFOUR18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_four_19, LAYOUT_VBPLAYOUTTEMPLATEFOUR19);
    // vbp_layout_template_one maps to 57, between the FOUR and SEVEN groups in alphabetical order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_one, LAYOUT_VBPLAYOUTTEMPLATEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_seven_01, LAYOUT_VBPLAYOUTTEMPLATESEVEN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_seven_02, LAYOUT_VBPLAYOUTTEMPLATESEVEN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_six_01, LAYOUT_VBPLAYOUTTEMPLATESIX01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_six_02, LAYOUT_VBPLAYOUTTEMPLATESIX02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_six_03, LAYOUT_VBPLAYOUTTEMPLATESIX03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_01, LAYOUT_VBPLAYOUTTEMPLATETHREE01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_02, LAYOUT_VBPLAYOUTTEMPLATETHREE02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_03, LAYOUT_VBPLAYOUTTEMPLATETHREE03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_04, LAYOUT_VBPLAYOUTTEMPLATETHREE04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_05, LAYOUT_VBPLAYOUTTEMPLATETHREE05);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_06, LAYOUT_VBPLAYOUTTEMPLATETHREE06);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_07, LAYOUT_VBPLAYOUTTEMPLATETHREE07);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_08, LAYOUT_VBPLAYOUTTEMPLATETHREE08);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_09, LAYOUT_VBPLAYOUTTEMPLATETHREE09);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_10, LAYOUT_VBPLAYOUTTEMPLATETHREE10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_11, LAYOUT_VBPLAYOUTTEMPLATETHREE11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_12, LAYOUT_VBPLAYOUTTEMPLATETHREE12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_13, LAYOUT_VBPLAYOUTTEMPLATETHREE13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_14, LAYOUT_VBPLAYOUTTEMPLATETHREE14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_15, LAYOUT_VBPLAYOUTTEMPLATETHREE15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_16, LAYOUT_VBPLAYOUTTEMPLATETHREE16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_17, LAYOUT_VBPLAYOUTTEMPLATETHREE17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_18, LAYOUT_VBPLAYOUTTEMPLATETHREE18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_three_19, LAYOUT_VBPLAYOUTTEMPLATETHREE19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_01, LAYOUT_VBPLAYOUTTEMPLATETWO01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_02, LAYOUT_VBPLAYOUTTEMPLATETWO02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_03, LAYOUT_VBPLAYOUTTEMPLATETWO03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_04, LAYOUT_VBPLAYOUTTEMPLATETWO04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_05, LAYOUT_VBPLAYOUTTEMPLATETWO05);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_06, LAYOUT_VBPLAYOUTTEMPLATETWO06);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_07, LAYOUT_VBPLAYOUTTEMPLATETWO07);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_08, LAYOUT_VBPLAYOUTTEMPLATETWO08);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_09, LAYOUT_VBPLAYOUTTEMPLATETWO09);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_10, LAYOUT_VBPLAYOUTTEMPLATETWO10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_11, LAYOUT_VBPLAYOUTTEMPLATETWO11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_12, LAYOUT_VBPLAYOUTTEMPLATETWO12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_13, LAYOUT_VBPLAYOUTTEMPLATETWO13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_14, LAYOUT_VBPLAYOUTTEMPLATETWO14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_15, LAYOUT_VBPLAYOUTTEMPLATETWO15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_16, LAYOUT_VBPLAYOUTTEMPLATETWO16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_17, LAYOUT_VBPLAYOUTTEMPLATETWO17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_layout_template_two_18, LAYOUT_VBPLAYOUTTEMPLATETWO18);
    // The final entry maps vbp_view_manual_remove to 100. Each R.layout field is a distinct
    // resource id, so after this block the table holds 100 keys and no put has replaced another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_view_manual_remove, LAYOUT_VBPVIEWMANUALREMOVE);
  }

  /**
   * Builds the binding for a single root view. The resource id is first narrowed to a local
   * number, and only numbers from 1 to 100 lead to the tag being read and matched. For example,
   * layoutId R.layout.vbp_activity_cut gives 6, the tag must be "layout/vbp_activity_cut_0", and a
   * new VbpActivityCutBindingImpl built from component and view is returned. component is passed
   * through unchanged to each constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout outside this table this yields 0, which skips everything below and ends in the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after this test, so views of layouts outside the table never reach the
    // tag checks and cannot cause either exception here.
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view matches the layout named by layoutId. It is held
      // as an Object, so a tag of any type other than String never equals a literal and ends in
      // its case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A missing tag fails at once with a RuntimeException before the switch, so the per-case
      // messages below only ever report a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 100 cases has one shape: compare the tag with that layout's single "_0"
      // string, return a new binding on a match, otherwise throw. No case falls through, because
      // every branch returns or throws. No default is needed while the lookup and the cases hold
      // the same numbers.
      switch(localizedLayoutId) {
        // Calling equals on the literal rather than on tag lets String.equals return false for a
        // tag of another type instead of needing a cast.
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          // Reached when layoutId names layout_title but the view carries another tag. For
          // example, a view tagged "layout/vbp_activity_code_0" arrives here through number 1 and
          // throws with that tag in the message; no VbpActivityCodeBindingImpl is built, because
          // the layout id, not the tag, picks the case.
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYARBITRARILY: {
          if ("layout/vbp_activity_arbitrarily_0".equals(tag)) {
            return new VbpActivityArbitrarilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_arbitrarily is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYCODE: {
          if ("layout/vbp_activity_code_0".equals(tag)) {
            return new VbpActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYCOMPRESSPROPORTION: {
          if ("layout/vbp_activity_compress_proportion_0".equals(tag)) {
            return new VbpActivityCompressProportionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_compress_proportion is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYCOMPRESSSIZE: {
          if ("layout/vbp_activity_compress_size_0".equals(tag)) {
            return new VbpActivityCompressSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_compress_size is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYCUT: {
          if ("layout/vbp_activity_cut_0".equals(tag)) {
            return new VbpActivityCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_cut is invalid. Received: " + tag);
        }
        // Number 7 accepts only "layout/vbp_activity_head_portrait_production_0"; a shortened or
        // differently cased tag fails the exact equals and throws.
        case  LAYOUT_VBPACTIVITYHEADPORTRAITPRODUCTION: {
          if ("layout/vbp_activity_head_portrait_production_0".equals(tag)) {
            return new VbpActivityHeadPortraitProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_head_portrait_production is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYIMAGEADDTEXT: {
          if ("layout/vbp_activity_image_add_text_0".equals(tag)) {
            return new VbpActivityImageAddTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_image_add_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYIMAGEBEAUTY: {
          if ("layout/vbp_activity_image_beauty_0".equals(tag)) {
            return new VbpActivityImageBeautyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_image_beauty is invalid. Received: " + tag);
        }
        // Case 10 expects "layout/vbp_activity_image_beauty_02_0". The neighbouring
        // "layout/vbp_activity_image_beauty_0" is a different string, so a tag sharing the prefix
        // cannot make the two binding classes stand in for each other.
        case  LAYOUT_VBPACTIVITYIMAGEBEAUTY02: {
          if ("layout/vbp_activity_image_beauty_02_0".equals(tag)) {
            return new VbpActivityImageBeauty02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_image_beauty_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYIMAGECROPPING: {
          if ("layout/vbp_activity_image_cropping_0".equals(tag)) {
            return new VbpActivityImageCroppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_image_cropping is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYIMAGEGRAFFITI: {
          if ("layout/vbp_activity_image_graffiti_0".equals(tag)) {
            return new VbpActivityImageGraffitiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_image_graffiti is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYIMAGESTICKER: {
          if ("layout/vbp_activity_image_sticker_0".equals(tag)) {
            return new VbpActivityImageStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_image_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYJIGSAWLAYOUT: {
          if ("layout/vbp_activity_jigsaw_layout_0".equals(tag)) {
            return new VbpActivityJigsawLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_jigsaw_layout is invalid. Received: " + tag);
        }
        // Case 15 mirrors case 10: the "_02" layout's tag ends "_02_0", while the plain jigsaw
        // layout's tag ends "_layout_0", and each case accepts only its own.
        case  LAYOUT_VBPACTIVITYJIGSAWLAYOUT02: {
          if ("layout/vbp_activity_jigsaw_layout_02_0".equals(tag)) {
            return new VbpActivityJigsawLayout02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_jigsaw_layout_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYLONGBITMAP: {
          if ("layout/vbp_activity_long_bitmap_0".equals(tag)) {
            return new VbpActivityLongBitmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_long_bitmap is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYMANUALREMOVE: {
          if ("layout/vbp_activity_manual_remove_0".equals(tag)) {
            return new VbpActivityManualRemoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_manual_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYMOSAIC: {
          if ("layout/vbp_activity_mosaic_0".equals(tag)) {
            return new VbpActivityMosaicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_mosaic is invalid. Received: " + tag);
        }
        // Case 19 uses the single-digit "_2" form, so "layout/vbp_activity_mosaic_02_0" would not
        // match here and would throw.
        case  LAYOUT_VBPACTIVITYMOSAIC2: {
          if ("layout/vbp_activity_mosaic_2_0".equals(tag)) {
            return new VbpActivityMosaic2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_mosaic_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYPICTUREFILTER: {
          if ("layout/vbp_activity_picture_filter_0".equals(tag)) {
            return new VbpActivityPictureFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_picture_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYPICTUREFILTER02: {
          if ("layout/vbp_activity_picture_filter_02_0".equals(tag)) {
            return new VbpActivityPictureFilter02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_picture_filter_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYREVOLVE: {
          if ("layout/vbp_activity_revolve_0".equals(tag)) {
            return new VbpActivityRevolveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_revolve is invalid. Received: " + tag);
        }
        // Cases 23 and 24 test two tags where one layout name is a prefix of the other; because
        // equals compares whole strings, "layout/vbp_activity_template_0" never satisfies case 24.
        case  LAYOUT_VBPACTIVITYTEMPLATE: {
          if ("layout/vbp_activity_template_0".equals(tag)) {
            return new VbpActivityTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_template is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYTEMPLATESHOW: {
          if ("layout/vbp_activity_template_show_0".equals(tag)) {
            return new VbpActivityTemplateShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_template_show is invalid. Received: " + tag);
        }
        // The four vbp_fra_ cases from 25 to 28 keep the same match-or-throw shape as the activity
        // cases, so a change to that shape has to be repeated in each case.
        case  LAYOUT_VBPFRAHEADMAKECORNERLABELS: {
          if ("layout/vbp_fra_head_make_corner_labels_0".equals(tag)) {
            return new VbpFraHeadMakeCornerLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_fra_head_make_corner_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPFRAHEADMAKESTICKERS: {
          if ("layout/vbp_fra_head_make_stickers_0".equals(tag)) {
            return new VbpFraHeadMakeStickersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_fra_head_make_stickers is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPFRAHEADMAKEZOOM: {
          if ("layout/vbp_fra_head_make_zoom_0".equals(tag)) {
            return new VbpFraHeadMakeZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_fra_head_make_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPFRATEMPLATE: {
          if ("layout/vbp_fra_template_0".equals(tag)) {
            return new VbpFraTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_fra_template is invalid. Received: " + tag);
        }
        // The template cases run from 29 to 99 in the same order as their constants. Each template
        // layout has its own binding class even where names differ only in a two-digit suffix, so
        // suffix and class must be paired exactly when cases are edited.
        case  LAYOUT_VBPLAYOUTTEMPLATEEIGHT01: {
          if ("layout/vbp_layout_template_eight_01_0".equals(tag)) {
            return new VbpLayoutTemplateEight01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_eight_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFIVE01: {
          if ("layout/vbp_layout_template_five_01_0".equals(tag)) {
            return new VbpLayoutTemplateFive01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_five_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFIVE02: {
          if ("layout/vbp_layout_template_five_02_0".equals(tag)) {
            return new VbpLayoutTemplateFive02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_five_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFIVE03: {
          if ("layout/vbp_layout_template_five_03_0".equals(tag)) {
            return new VbpLayoutTemplateFive03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_five_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFIVE04: {
          if ("layout/vbp_layout_template_five_04_0".equals(tag)) {
            return new VbpLayoutTemplateFive04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_five_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFIVE05: {
          if ("layout/vbp_layout_template_five_05_0".equals(tag)) {
            return new VbpLayoutTemplateFive05BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_five_05 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFIVE06: {
          if ("layout/vbp_layout_template_five_06_0".equals(tag)) {
            return new VbpLayoutTemplateFive06BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_five_06 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFIVE07: {
          if ("layout/vbp_layout_template_five_07_0".equals(tag)) {
            return new VbpLayoutTemplateFive07BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_five_07 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFIVE08: {
          if ("layout/vbp_layout_template_five_08_0".equals(tag)) {
            return new VbpLayoutTemplateFive08BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_five_08 is invalid. Received: " + tag);
        }
        // Number 38 starts the FOUR cases; in this group a wrong pairing, such as building Four02
        // under Four01's tag, would compile cleanly, so the pairing is checked only by reading.
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR01: {
          if ("layout/vbp_layout_template_four_01_0".equals(tag)) {
            return new VbpLayoutTemplateFour01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR02: {
          if ("layout/vbp_layout_template_four_02_0".equals(tag)) {
            return new VbpLayoutTemplateFour02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR03: {
          if ("layout/vbp_layout_template_four_03_0".equals(tag)) {
            return new VbpLayoutTemplateFour03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR04: {
          if ("layout/vbp_layout_template_four_04_0".equals(tag)) {
            return new VbpLayoutTemplateFour04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR05: {
          if ("layout/vbp_layout_template_four_05_0".equals(tag)) {
            return new VbpLayoutTemplateFour05BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_05 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR06: {
          if ("layout/vbp_layout_template_four_06_0".equals(tag)) {
            return new VbpLayoutTemplateFour06BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_06 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR07: {
          if ("layout/vbp_layout_template_four_07_0".equals(tag)) {
            return new VbpLayoutTemplateFour07BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_07 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR08: {
          if ("layout/vbp_layout_template_four_08_0".equals(tag)) {
            return new VbpLayoutTemplateFour08BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_08 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR09: {
          if ("layout/vbp_layout_template_four_09_0".equals(tag)) {
            return new VbpLayoutTemplateFour09BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_09 is invalid. Received: " + tag);
        }
        // Case 47 accepts "layout/vbp_layout_template_four_10_0"; the _10 suffix is part of the
        // layout name and "_0" is the tag form appended to every name.
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR10: {
          if ("layout/vbp_layout_template_four_10_0".equals(tag)) {
            return new VbpLayoutTemplateFour10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_10 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR11: {
          if ("layout/vbp_layout_template_four_11_0".equals(tag)) {
            return new VbpLayoutTemplateFour11BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_11 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR12: {
          if ("layout/vbp_layout_template_four_12_0".equals(tag)) {
            return new VbpLayoutTemplateFour12BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_12 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR13: {
          if ("layout/vbp_layout_template_four_13_0".equals(tag)) {
            return new VbpLayoutTemplateFour13BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_13 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR14: {
          if ("layout/vbp_layout_template_four_14_0".equals(tag)) {
            return new VbpLayoutTemplateFour14BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_14 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR15: {
          if ("layout/vbp_layout_template_four_15_0".equals(tag)) {
            return new VbpLayoutTemplateFour15BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_15 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR16: {
          if ("layout/vbp_layout_template_four_16_0".equals(tag)) {
            return new VbpLayoutTemplateFour16BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_16 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR17: {
          if ("layout/vbp_layout_template_four_17_0".equals(tag)) {
            return new VbpLayoutTemplateFour17BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_17 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR18: {
          if ("layout/vbp_layout_template_four_18_0".equals(tag)) {
            return new VbpLayoutTemplateFour18BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_18 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATEFOUR19: {
          if ("layout/vbp_layout_template_four_19_0".equals(tag)) {
            return new VbpLayoutTemplateFour19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_four_19 is invalid. Received: " + tag);
        }
        // Case 57's tag has no numeric suffix before "_0", unlike every other template case.
        case  LAYOUT_VBPLAYOUTTEMPLATEONE: {
          if ("layout/vbp_layout_template_one_0".equals(tag)) {
            return new VbpLayoutTemplateOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_one is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATESEVEN01: {
          if ("layout/vbp_layout_template_seven_01_0".equals(tag)) {
            return new VbpLayoutTemplateSeven01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_seven_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATESEVEN02: {
          if ("layout/vbp_layout_template_seven_02_0".equals(tag)) {
            return new VbpLayoutTemplateSeven02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_seven_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATESIX01: {
          if ("layout/vbp_layout_template_six_01_0".equals(tag)) {
            return new VbpLayoutTemplateSix01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_six_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATESIX02: {
          if ("layout/vbp_layout_template_six_02_0".equals(tag)) {
            return new VbpLayoutTemplateSix02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_six_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATESIX03: {
          if ("layout/vbp_layout_template_six_03_0".equals(tag)) {
            return new VbpLayoutTemplateSix03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_six_03 is invalid. Received: " + tag);
        }
        // The THREE cases (63 to 81) repeat the FOUR pattern with nineteen entries each built from
        // the matching ThreeNN binding class.
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE01: {
          if ("layout/vbp_layout_template_three_01_0".equals(tag)) {
            return new VbpLayoutTemplateThree01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE02: {
          if ("layout/vbp_layout_template_three_02_0".equals(tag)) {
            return new VbpLayoutTemplateThree02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE03: {
          if ("layout/vbp_layout_template_three_03_0".equals(tag)) {
            return new VbpLayoutTemplateThree03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE04: {
          if ("layout/vbp_layout_template_three_04_0".equals(tag)) {
            return new VbpLayoutTemplateThree04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE05: {
          if ("layout/vbp_layout_template_three_05_0".equals(tag)) {
            return new VbpLayoutTemplateThree05BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_05 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE06: {
          if ("layout/vbp_layout_template_three_06_0".equals(tag)) {
            return new VbpLayoutTemplateThree06BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_06 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE07: {
          if ("layout/vbp_layout_template_three_07_0".equals(tag)) {
            return new VbpLayoutTemplateThree07BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_07 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE08: {
          if ("layout/vbp_layout_template_three_08_0".equals(tag)) {
            return new VbpLayoutTemplateThree08BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_08 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE09: {
          if ("layout/vbp_layout_template_three_09_0".equals(tag)) {
            return new VbpLayoutTemplateThree09BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_09 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE10: {
          if ("layout/vbp_layout_template_three_10_0".equals(tag)) {
            return new VbpLayoutTemplateThree10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_10 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE11: {
          if ("layout/vbp_layout_template_three_11_0".equals(tag)) {
            return new VbpLayoutTemplateThree11BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_11 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE12: {
          if ("layout/vbp_layout_template_three_12_0".equals(tag)) {
            return new VbpLayoutTemplateThree12BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_12 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE13: {
          if ("layout/vbp_layout_template_three_13_0".equals(tag)) {
            return new VbpLayoutTemplateThree13BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_13 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE14: {
          if ("layout/vbp_layout_template_three_14_0".equals(tag)) {
            return new VbpLayoutTemplateThree14BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_14 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE15: {
          if ("layout/vbp_layout_template_three_15_0".equals(tag)) {
            return new VbpLayoutTemplateThree15BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_15 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE16: {
          if ("layout/vbp_layout_template_three_16_0".equals(tag)) {
            return new VbpLayoutTemplateThree16BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_16 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE17: {
          if ("layout/vbp_layout_template_three_17_0".equals(tag)) {
            return new VbpLayoutTemplateThree17BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_17 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE18: {
          if ("layout/vbp_layout_template_three_18_0".equals(tag)) {
            return new VbpLayoutTemplateThree18BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_18 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETHREE19: {
          if ("layout/vbp_layout_template_three_19_0".equals(tag)) {
            return new VbpLayoutTemplateThree19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_three_19 is invalid. Received: " + tag);
        }
        // The TWO cases run from 82 to 99, eighteen entries, and are the last template group
        // before the view layout.
        case  LAYOUT_VBPLAYOUTTEMPLATETWO01: {
          if ("layout/vbp_layout_template_two_01_0".equals(tag)) {
            return new VbpLayoutTemplateTwo01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO02: {
          if ("layout/vbp_layout_template_two_02_0".equals(tag)) {
            return new VbpLayoutTemplateTwo02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO03: {
          if ("layout/vbp_layout_template_two_03_0".equals(tag)) {
            return new VbpLayoutTemplateTwo03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO04: {
          if ("layout/vbp_layout_template_two_04_0".equals(tag)) {
            return new VbpLayoutTemplateTwo04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO05: {
          if ("layout/vbp_layout_template_two_05_0".equals(tag)) {
            return new VbpLayoutTemplateTwo05BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_05 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO06: {
          if ("layout/vbp_layout_template_two_06_0".equals(tag)) {
            return new VbpLayoutTemplateTwo06BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_06 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO07: {
          if ("layout/vbp_layout_template_two_07_0".equals(tag)) {
            return new VbpLayoutTemplateTwo07BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_07 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO08: {
          if ("layout/vbp_layout_template_two_08_0".equals(tag)) {
            return new VbpLayoutTemplateTwo08BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_08 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO09: {
          if ("layout/vbp_layout_template_two_09_0".equals(tag)) {
            return new VbpLayoutTemplateTwo09BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_09 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO10: {
          if ("layout/vbp_layout_template_two_10_0".equals(tag)) {
            return new VbpLayoutTemplateTwo10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_10 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO11: {
          if ("layout/vbp_layout_template_two_11_0".equals(tag)) {
            return new VbpLayoutTemplateTwo11BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_11 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO12: {
          if ("layout/vbp_layout_template_two_12_0".equals(tag)) {
            return new VbpLayoutTemplateTwo12BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_12 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO13: {
          if ("layout/vbp_layout_template_two_13_0".equals(tag)) {
            return new VbpLayoutTemplateTwo13BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_13 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO14: {
          if ("layout/vbp_layout_template_two_14_0".equals(tag)) {
            return new VbpLayoutTemplateTwo14BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_14 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO15: {
          if ("layout/vbp_layout_template_two_15_0".equals(tag)) {
            return new VbpLayoutTemplateTwo15BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_15 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO16: {
          if ("layout/vbp_layout_template_two_16_0".equals(tag)) {
            return new VbpLayoutTemplateTwo16BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_16 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO17: {
          if ("layout/vbp_layout_template_two_17_0".equals(tag)) {
            return new VbpLayoutTemplateTwo17BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_17 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPLAYOUTTEMPLATETWO18: {
          if ("layout/vbp_layout_template_two_18_0".equals(tag)) {
            return new VbpLayoutTemplateTwo18BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_layout_template_two_18 is invalid. Received: " + tag);
        }
        // Number 100, the only vbp_view_ layout, follows the same shape as the activity and
        // template cases.
        case  LAYOUT_VBPVIEWMANUALREMOVE: {
          if ("layout/vbp_view_manual_remove_0".equals(tag)) {
            return new VbpViewManualRemoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbp_view_manual_remove is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0. Inside the switch every case returns or throws,
    // and the lookup holds no value outside 1 to 100.
    return null;
  }

  /**
   * Takes the root views of a layout that inflates to several top-level views. After its guard it
   * checks only that the first view has a tag, and every path ends in null, so this overload
   * returns a binding for none of the 100 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as in the single-view overload: 0 for any layout not in the table, 1 to 100
    // otherwise.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first view lacks a tag throws here
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and, when the first view carries a tag, for known ones.
    return null;
  }

  /**
   * Turns a root tag back into a resource id, the reverse of the tag check in getDataBinder. For
   * example, "layout/vbp_activity_revolve_0" returns R.layout.vbp_activity_revolve, which
   * INTERNAL_LAYOUT_ID_LOOKUP maps to 22. The match is exact, so a tag without "_0" or with
   * different case returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map is touched, so a null tag neither throws nor triggers the
    // loading of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static block, so the
    // 100-entry map is built on the first non-null call rather than when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key; unboxing that directly would throw
    // NullPointerException, so the null test maps it to 0, the same "unknown" value the layout
    // lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 6 are known, so 5
   * gives "titleRight". Any other id gives null, because SparseArray.get returns null for a
   * missing key and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here runs InnerBrLookup's static block; later calls read
    // the already filled array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, starting with the androidx base adapters
   * mapper. A new list and new mapper instances are created on every call, and the capacity 5
   * equals the number of adds, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Fully qualified names are required because each of these classes has the simple name
    // DataBinderMapperImpl, the same as this class, and Java cannot import a class whose simple
    // name clashes with the declaring class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.board.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    // The fifth and last mapper; adding another dependency means raising the capacity above, or
    // the list grows on the extra add.
    result.add(new com.solrodex.sticker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds id-to-name pairs for binding variables. As a static nested class it is initialized only
   * when convertBrIdToString first reads sKeys, and the capacity 7 matches its seven entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all". Ids 1 to 6 follow the character order of the names: the uppercase 'L' in
      // "onCLickListener" sorts before the 'h' of "onCheckedChangeListener", which sorts before
      // the 'l' of "onClickListener".
      sKeys.put(0, "_all");
      sKeys.put(1, "checkedIndex");
      // "onCLickListener" (2) and "onClickListener" (4) differ only in letter case and are
      // separate entries; each id returns its own spelling.
      sKeys.put(2, "onCLickListener");
      sKeys.put(3, "onCheckedChangeListener");
      sKeys.put(4, "onClickListener");
      sKeys.put(5, "titleRight");
      // "titleRight" (5) precedes "titleStr" (6) because 'R' sorts before 'S'.
      sKeys.put(6, "titleStr");
    }
  }

  /**
   * Maps tag strings to resource ids for getLayoutId. It covers the same 100 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead of by id. Being a static nested class, it is
   * built only on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(100);

    static {
      // Keys use the same "_0" suffix form that getDataBinder compares against. The fully
      // qualified com.selmenix.edit.R is the same class as the unqualified R used above, since this
      // file is in package com.selmenix.edit.
      sKeys.put("layout/layout_title_0", com.selmenix.edit.R.layout.layout_title);
      // Every key must equal, character for character, the literal tested in the matching switch
      // case. A key spelled differently would let getLayoutId return 0 for a tag that
      // getDataBinder accepts.
      sKeys.put("layout/vbp_activity_arbitrarily_0", com.selmenix.edit.R.layout.vbp_activity_arbitrarily);
      sKeys.put("layout/vbp_activity_code_0", com.selmenix.edit.R.layout.vbp_activity_code);
      sKeys.put("layout/vbp_activity_compress_proportion_0", com.selmenix.edit.R.layout.vbp_activity_compress_proportion);
      sKeys.put("layout/vbp_activity_compress_size_0", com.selmenix.edit.R.layout.vbp_activity_compress_size);
      sKeys.put("layout/vbp_activity_cut_0", com.selmenix.edit.R.layout.vbp_activity_cut);
      sKeys.put("layout/vbp_activity_head_portrait_production_0", com.selmenix.edit.R.layout.vbp_activity_head_portrait_production);
      sKeys.put("layout/vbp_activity_image_add_text_0", com.selmenix.edit.R.layout.vbp_activity_image_add_text);
      sKeys.put("layout/vbp_activity_image_beauty_0", com.selmenix.edit.R.layout.vbp_activity_image_beauty);
      // The _02 variant's key ends "_02_0", so getLayoutId distinguishes it from
      // "layout/vbp_activity_image_beauty_0" on the entry before.
      sKeys.put("layout/vbp_activity_image_beauty_02_0", com.selmenix.edit.R.layout.vbp_activity_image_beauty_02);
      sKeys.put("layout/vbp_activity_image_cropping_0", com.selmenix.edit.R.layout.vbp_activity_image_cropping);
      sKeys.put("layout/vbp_activity_image_graffiti_0", com.selmenix.edit.R.layout.vbp_activity_image_graffiti);
      sKeys.put("layout/vbp_activity_image_sticker_0", com.selmenix.edit.R.layout.vbp_activity_image_sticker);
      sKeys.put("layout/vbp_activity_jigsaw_layout_0", com.selmenix.edit.R.layout.vbp_activity_jigsaw_layout);
      sKeys.put("layout/vbp_activity_jigsaw_layout_02_0", com.selmenix.edit.R.layout.vbp_activity_jigsaw_layout_02);
      sKeys.put("layout/vbp_activity_long_bitmap_0", com.selmenix.edit.R.layout.vbp_activity_long_bitmap);
      sKeys.put("layout/vbp_activity_manual_remove_0", com.selmenix.edit.R.layout.vbp_activity_manual_remove);
      sKeys.put("layout/vbp_activity_mosaic_0", com.selmenix.edit.R.layout.vbp_activity_mosaic);
      // The mosaic_2 key keeps the single-digit "_2" form, matching case 19 of the switch.
      sKeys.put("layout/vbp_activity_mosaic_2_0", com.selmenix.edit.R.layout.vbp_activity_mosaic_2);
      sKeys.put("layout/vbp_activity_picture_filter_0", com.selmenix.edit.R.layout.vbp_activity_picture_filter);
      sKeys.put("layout/vbp_activity_picture_filter_02_0", com.selmenix.edit.R.layout.vbp_activity_picture_filter_02);
      sKeys.put("layout/vbp_activity_revolve_0", com.selmenix.edit.R.layout.vbp_activity_revolve);
      sKeys.put("layout/vbp_activity_template_0", com.selmenix.edit.R.layout.vbp_activity_template);
      sKeys.put("layout/vbp_activity_template_show_0", com.selmenix.edit.R.layout.vbp_activity_template_show);
      sKeys.put("layout/vbp_fra_head_make_corner_labels_0", com.selmenix.edit.R.layout.vbp_fra_head_make_corner_labels);
      sKeys.put("layout/vbp_fra_head_make_stickers_0", com.selmenix.edit.R.layout.vbp_fra_head_make_stickers);
      sKeys.put("layout/vbp_fra_head_make_zoom_0", com.selmenix.edit.R.layout.vbp_fra_head_make_zoom);
      sKeys.put("layout/vbp_fra_template_0", com.selmenix.edit.R.layout.vbp_fra_template);
      // The template keys begin here and follow the same alphabetical word order as the constants,
      // though HashMap ignores insertion order.
      sKeys.put("layout/vbp_layout_template_eight_01_0", com.selmenix.edit.R.layout.vbp_layout_template_eight_01);
      sKeys.put("layout/vbp_layout_template_five_01_0", com.selmenix.edit.R.layout.vbp_layout_template_five_01);
      sKeys.put("layout/vbp_layout_template_five_02_0", com.selmenix.edit.R.layout.vbp_layout_template_five_02);
      sKeys.put("layout/vbp_layout_template_five_03_0", com.selmenix.edit.R.layout.vbp_layout_template_five_03);
      sKeys.put("layout/vbp_layout_template_five_04_0", com.selmenix.edit.R.layout.vbp_layout_template_five_04);
      sKeys.put("layout/vbp_layout_template_five_05_0", com.selmenix.edit.R.layout.vbp_layout_template_five_05);
      sKeys.put("layout/vbp_layout_template_five_06_0", com.selmenix.edit.R.layout.vbp_layout_template_five_06);
      sKeys.put("layout/vbp_layout_template_five_07_0", com.selmenix.edit.R.layout.vbp_layout_template_five_07);
      sKeys.put("layout/vbp_layout_template_five_08_0", com.selmenix.edit.R.layout.vbp_layout_template_five_08);
      sKeys.put("layout/vbp_layout_template_four_01_0", com.selmenix.edit.R.layout.vbp_layout_template_four_01);
      sKeys.put("layout/vbp_layout_template_four_02_0", com.selmenix.edit.R.layout.vbp_layout_template_four_02);
      sKeys.put("layout/vbp_layout_template_four_03_0", com.selmenix.edit.R.layout.vbp_layout_template_four_03);
      sKeys.put("layout/vbp_layout_template_four_04_0", com.selmenix.edit.R.layout.vbp_layout_template_four_04);
      sKeys.put("layout/vbp_layout_template_four_05_0", com.selmenix.edit.R.layout.vbp_layout_template_four_05);
      sKeys.put("layout/vbp_layout_template_four_06_0", com.selmenix.edit.R.layout.vbp_layout_template_four_06);
      sKeys.put("layout/vbp_layout_template_four_07_0", com.selmenix.edit.R.layout.vbp_layout_template_four_07);
      sKeys.put("layout/vbp_layout_template_four_08_0", com.selmenix.edit.R.layout.vbp_layout_template_four_08);
      sKeys.put("layout/vbp_layout_template_four_09_0", com.selmenix.edit.R.layout.vbp_layout_template_four_09);
      sKeys.put("layout/vbp_layout_template_four_10_0", com.selmenix.edit.R.layout.vbp_layout_template_four_10);
      sKeys.put("layout/vbp_layout_template_four_11_0", com.selmenix.edit.R.layout.vbp_layout_template_four_11);
      sKeys.put("layout/vbp_layout_template_four_12_0", com.selmenix.edit.R.layout.vbp_layout_template_four_12);
      sKeys.put("layout/vbp_layout_template_four_13_0", com.selmenix.edit.R.layout.vbp_layout_template_four_13);
      sKeys.put("layout/vbp_layout_template_four_14_0", com.selmenix.edit.R.layout.vbp_layout_template_four_14);
      sKeys.put("layout/vbp_layout_template_four_15_0", com.selmenix.edit.R.layout.vbp_layout_template_four_15);
      sKeys.put("layout/vbp_layout_template_four_16_0", com.selmenix.edit.R.layout.vbp_layout_template_four_16);
      sKeys.put("layout/vbp_layout_template_four_17_0", com.selmenix.edit.R.layout.vbp_layout_template_four_17);
      sKeys.put("layout/vbp_layout_template_four_18_0", com.selmenix.edit.R.layout.vbp_layout_template_four_18);
      sKeys.put("layout/vbp_layout_template_four_19_0", com.selmenix.edit.R.layout.vbp_layout_template_four_19);
      // The one template key without a numeric suffix, matching case 57.
      sKeys.put("layout/vbp_layout_template_one_0", com.selmenix.edit.R.layout.vbp_layout_template_one);
      sKeys.put("layout/vbp_layout_template_seven_01_0", com.selmenix.edit.R.layout.vbp_layout_template_seven_01);
      sKeys.put("layout/vbp_layout_template_seven_02_0", com.selmenix.edit.R.layout.vbp_layout_template_seven_02);
      sKeys.put("layout/vbp_layout_template_six_01_0", com.selmenix.edit.R.layout.vbp_layout_template_six_01);
      sKeys.put("layout/vbp_layout_template_six_02_0", com.selmenix.edit.R.layout.vbp_layout_template_six_02);
      sKeys.put("layout/vbp_layout_template_six_03_0", com.selmenix.edit.R.layout.vbp_layout_template_six_03);
      sKeys.put("layout/vbp_layout_template_three_01_0", com.selmenix.edit.R.layout.vbp_layout_template_three_01);
      sKeys.put("layout/vbp_layout_template_three_02_0", com.selmenix.edit.R.layout.vbp_layout_template_three_02);
      sKeys.put("layout/vbp_layout_template_three_03_0", com.selmenix.edit.R.layout.vbp_layout_template_three_03);
      sKeys.put("layout/vbp_layout_template_three_04_0", com.selmenix.edit.R.layout.vbp_layout_template_three_04);
      sKeys.put("layout/vbp_layout_template_three_05_0", com.selmenix.edit.R.layout.vbp_layout_template_three_05);
      sKeys.put("layout/vbp_layout_template_three_06_0", com.selmenix.edit.R.layout.vbp_layout_template_three_06);
      sKeys.put("layout/vbp_layout_template_three_07_0", com.selmenix.edit.R.layout.vbp_layout_template_three_07);
      sKeys.put("layout/vbp_layout_template_three_08_0", com.selmenix.edit.R.layout.vbp_layout_template_three_08);
      sKeys.put("layout/vbp_layout_template_three_09_0", com.selmenix.edit.R.layout.vbp_layout_template_three_09);
      sKeys.put("layout/vbp_layout_template_three_10_0", com.selmenix.edit.R.layout.vbp_layout_template_three_10);
      sKeys.put("layout/vbp_layout_template_three_11_0", com.selmenix.edit.R.layout.vbp_layout_template_three_11);
      sKeys.put("layout/vbp_layout_template_three_12_0", com.selmenix.edit.R.layout.vbp_layout_template_three_12);
      sKeys.put("layout/vbp_layout_template_three_13_0", com.selmenix.edit.R.layout.vbp_layout_template_three_13);
      sKeys.put("layout/vbp_layout_template_three_14_0", com.selmenix.edit.R.layout.vbp_layout_template_three_14);
      sKeys.put("layout/vbp_layout_template_three_15_0", com.selmenix.edit.R.layout.vbp_layout_template_three_15);
      sKeys.put("layout/vbp_layout_template_three_16_0", com.selmenix.edit.R.layout.vbp_layout_template_three_16);
      sKeys.put("layout/vbp_layout_template_three_17_0", com.selmenix.edit.R.layout.vbp_layout_template_three_17);
      sKeys.put("layout/vbp_layout_template_three_18_0", com.selmenix.edit.R.layout.vbp_layout_template_three_18);
      sKeys.put("layout/vbp_layout_template_three_19_0", com.selmenix.edit.R.layout.vbp_layout_template_three_19);
      sKeys.put("layout/vbp_layout_template_two_01_0", com.selmenix.edit.R.layout.vbp_layout_template_two_01);
      sKeys.put("layout/vbp_layout_template_two_02_0", com.selmenix.edit.R.layout.vbp_layout_template_two_02);
      sKeys.put("layout/vbp_layout_template_two_03_0", com.selmenix.edit.R.layout.vbp_layout_template_two_03);
      sKeys.put("layout/vbp_layout_template_two_04_0", com.selmenix.edit.R.layout.vbp_layout_template_two_04);
      sKeys.put("layout/vbp_layout_template_two_05_0", com.selmenix.edit.R.layout.vbp_layout_template_two_05);
      sKeys.put("layout/vbp_layout_template_two_06_0", com.selmenix.edit.R.layout.vbp_layout_template_two_06);
      sKeys.put("layout/vbp_layout_template_two_07_0", com.selmenix.edit.R.layout.vbp_layout_template_two_07);
      sKeys.put("layout/vbp_layout_template_two_08_0", com.selmenix.edit.R.layout.vbp_layout_template_two_08);
      sKeys.put("layout/vbp_layout_template_two_09_0", com.selmenix.edit.R.layout.vbp_layout_template_two_09);
      sKeys.put("layout/vbp_layout_template_two_10_0", com.selmenix.edit.R.layout.vbp_layout_template_two_10);
      sKeys.put("layout/vbp_layout_template_two_11_0", com.selmenix.edit.R.layout.vbp_layout_template_two_11);
      sKeys.put("layout/vbp_layout_template_two_12_0", com.selmenix.edit.R.layout.vbp_layout_template_two_12);
      sKeys.put("layout/vbp_layout_template_two_13_0", com.selmenix.edit.R.layout.vbp_layout_template_two_13);
      sKeys.put("layout/vbp_layout_template_two_14_0", com.selmenix.edit.R.layout.vbp_layout_template_two_14);
      sKeys.put("layout/vbp_layout_template_two_15_0", com.selmenix.edit.R.layout.vbp_layout_template_two_15);
      sKeys.put("layout/vbp_layout_template_two_16_0", com.selmenix.edit.R.layout.vbp_layout_template_two_16);
      sKeys.put("layout/vbp_layout_template_two_17_0", com.selmenix.edit.R.layout.vbp_layout_template_two_17);
      sKeys.put("layout/vbp_layout_template_two_18_0", com.selmenix.edit.R.layout.vbp_layout_template_two_18);
      // The final key maps the view layout's tag to R.layout.vbp_view_manual_remove, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 100, closing the round trip from tag to resource id
      // to local number.
      sKeys.put("layout/vbp_view_manual_remove_0", com.selmenix.edit.R.layout.vbp_view_manual_remove);
    }
  }
}
