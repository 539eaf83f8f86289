/*
 * Maps layout resource ids and view tags to binding classes for the data binding library, and
 * names the binding-variable ids and other mappers it works with. A layout id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 32, which selects a switch case.
 * That case checks the root view's tag against one expected string and builds the matching
 * binding. getLayoutId works in the reverse direction, turning such a tag back into a layout id
 * through InnerLayoutIdLookup. The constants, the two tables and the switch cases must be kept in
 * step, because each layout appears in all of them.
 */
package com.garraro.wallpapercomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gyjc.funwidgets.R;
import com.garraro.wallpapercomponent.databinding.ActivityBrowsingHistoryBindingImpl;
import com.garraro.wallpapercomponent.databinding.ActivityCollectWallpaperBindingImpl;
import com.garraro.wallpapercomponent.databinding.ActivityHeadImageShowBindingImpl;
import com.garraro.wallpapercomponent.databinding.ActivityLauncherBindingImpl;
import com.garraro.wallpapercomponent.databinding.ActivityMainBindingImpl;
import com.garraro.wallpapercomponent.databinding.ActivityNewLayoutJigsawBindingImpl;
import com.garraro.wallpapercomponent.databinding.ActivitySearchBindingImpl;
import com.garraro.wallpapercomponent.databinding.ActivitySearchShowBindingImpl;
import com.garraro.wallpapercomponent.databinding.ActivityWallpaperListBindingImpl;
import com.garraro.wallpapercomponent.databinding.ActivityWallpaperPreviewBindingImpl;
import com.garraro.wallpapercomponent.databinding.ActivityWallpaperShowBindingImpl;
import com.garraro.wallpapercomponent.databinding.ActivityWidgetSettingsBindingImpl;
import com.garraro.wallpapercomponent.databinding.DialogDrawBgBindingImpl;
import com.garraro.wallpapercomponent.databinding.DialogEraserBindingImpl;
import com.garraro.wallpapercomponent.databinding.FraMain01BindingImpl;
import com.garraro.wallpapercomponent.databinding.FraMain02BindingImpl;
import com.garraro.wallpapercomponent.databinding.FraMain03BindingImpl;
import com.garraro.wallpapercomponent.databinding.FraMain04BindingImpl;
import com.garraro.wallpapercomponent.databinding.FraMainMyBindingImpl;
import com.garraro.wallpapercomponent.databinding.FragmentBrowsingHistoryBindingImpl;
import com.garraro.wallpapercomponent.databinding.FragmentCollectWallpaperBindingImpl;
import com.garraro.wallpapercomponent.databinding.FragmentHeadImageBindingImpl;
import com.garraro.wallpapercomponent.databinding.FragmentWallpaperListBindingImpl;
import com.garraro.wallpapercomponent.databinding.IncludePicToolBindingImpl;
import com.garraro.wallpapercomponent.databinding.IncludeTitleBindingImpl;
import com.garraro.wallpapercomponent.databinding.ItemColorImageBindingImpl;
import com.garraro.wallpapercomponent.databinding.ItemHeadimageBindingImpl;
import com.garraro.wallpapercomponent.databinding.ItemHomeWallpaperBindingImpl;
import com.garraro.wallpapercomponent.databinding.ItemSearchHotBindingImpl;
import com.garraro.wallpapercomponent.databinding.ItemSearchRecordBindingImpl;
import com.garraro.wallpapercomponent.databinding.ItemWallpaperBindingImpl;
import com.garraro.wallpapercomponent.databinding.LayoutTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Returns null or 0 for anything outside its 32 layouts and seven variable names rather than
 * failing, except when a known layout arrives with a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 and run without gaps to 32. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, so a 0 result means the layout is not one of
   * these.
   */
  private static final int LAYOUT_ACTIVITYBROWSINGHISTORY = 1;

  private static final int LAYOUT_ACTIVITYCOLLECTWALLPAPER = 2;

  private static final int LAYOUT_ACTIVITYHEADIMAGESHOW = 3;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYNEWLAYOUTJIGSAW = 6;

  private static final int LAYOUT_ACTIVITYSEARCH = 7;

  private static final int LAYOUT_ACTIVITYSEARCHSHOW = 8;

  private static final int LAYOUT_ACTIVITYWALLPAPERLIST = 9;

  private static final int LAYOUT_ACTIVITYWALLPAPERPREVIEW = 10;

  private static final int LAYOUT_ACTIVITYWALLPAPERSHOW = 11;

  private static final int LAYOUT_ACTIVITYWIDGETSETTINGS = 12;

  private static final int LAYOUT_DIALOGDRAWBG = 13;

  private static final int LAYOUT_DIALOGERASER = 14;

  private static final int LAYOUT_FRAMAIN01 = 15;

  private static final int LAYOUT_FRAMAIN02 = 16;

  private static final int LAYOUT_FRAMAIN03 = 17;

  private static final int LAYOUT_FRAMAIN04 = 18;

  private static final int LAYOUT_FRAMAINMY = 19;

  private static final int LAYOUT_FRAGMENTBROWSINGHISTORY = 20;

  private static final int LAYOUT_FRAGMENTCOLLECTWALLPAPER = 21;

  private static final int LAYOUT_FRAGMENTHEADIMAGE = 22;

  private static final int LAYOUT_FRAGMENTWALLPAPERLIST = 23;

  private static final int LAYOUT_INCLUDEPICTOOL = 24;

  private static final int LAYOUT_INCLUDETITLE = 25;

  private static final int LAYOUT_ITEMCOLORIMAGE = 26;

  private static final int LAYOUT_ITEMHEADIMAGE = 27;

  private static final int LAYOUT_ITEMHOMEWALLPAPER = 28;

  private static final int LAYOUT_ITEMSEARCHHOT = 29;

  private static final int LAYOUT_ITEMSEARCHRECORD = 30;

  private static final int LAYOUT_ITEMWALLPAPER = 31;

  /**
   * Highest local number; it equals the table capacity, the number of switch cases and the number
   * of tag entries.
   */
  private static final int LAYOUT_LAYOUTTITLEBAR = 32;

  /**
   * Keyed by the app's R.layout id and valued by the local number above; class initialisation
   * guarantees the static block below has filled it before any read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each resource id is listed once; a duplicate key would overwrite the earlier entry, and a
    // layout left out here is never bound by getDataBinder even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browsing_history, LAYOUT_ACTIVITYBROWSINGHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_wallpaper, LAYOUT_ACTIVITYCOLLECTWALLPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_image_show, LAYOUT_ACTIVITYHEADIMAGESHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_layout_jigsaw, LAYOUT_ACTIVITYNEWLAYOUTJIGSAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_show, LAYOUT_ACTIVITYSEARCHSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_list, LAYOUT_ACTIVITYWALLPAPERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_preview, LAYOUT_ACTIVITYWALLPAPERPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_show, LAYOUT_ACTIVITYWALLPAPERSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_settings, LAYOUT_ACTIVITYWIDGETSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_draw_bg, LAYOUT_DIALOGDRAWBG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_eraser, LAYOUT_DIALOGERASER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_04, LAYOUT_FRAMAIN04);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browsing_history, LAYOUT_FRAGMENTBROWSINGHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_wallpaper, LAYOUT_FRAGMENTCOLLECTWALLPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_image, LAYOUT_FRAGMENTHEADIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_list, LAYOUT_FRAGMENTWALLPAPERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_pic_tool, LAYOUT_INCLUDEPICTOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title, LAYOUT_INCLUDETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_image, LAYOUT_ITEMCOLORIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_headimage, LAYOUT_ITEMHEADIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_wallpaper, LAYOUT_ITEMHOMEWALLPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot, LAYOUT_ITEMSEARCHHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_record, LAYOUT_ITEMSEARCHRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper, LAYOUT_ITEMWALLPAPER);
        // Last of the 32 puts; after this block the table is only read, by the two getDataBinder
        // methods.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
  }

  /**
   * Returns seven other mapper instances, one of them the AndroidX baseAdapters mapper; a new
   * instance of each is created on every call, and the list is not cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the number of add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.lannotor.widget.DataBinderMapperImpl());
    result.add(new com.viterbi.board.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    result.add(new com.solrodex.sticker.DataBinderMapperImpl());
    result.add(new com.selmenix.edit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup; for example 6 gives titleStr
   * and 5 gives titleRight, while an id outside 0 to 6 yields null, SparseArray's default for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single inflated root view, whose tag must be the layout name prefixed
   * by layout/ and ending in _0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other layouts are never required to
      // have one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so this fails loudly instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and otherwise throws, so a view from a different
      // layout, or one whose tag was overwritten, is rejected instead of being bound to the wrong
      // class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBROWSINGHISTORY: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison instead of throwing a ClassCastException.
          if ("layout/activity_browsing_history_0".equals(tag)) {
            return new ActivityBrowsingHistoryBindingImpl(component, view);
          }
          // The message includes the received tag, which shows whether a view from some other
          // layout reached this case.
          throw new IllegalArgumentException("The tag for activity_browsing_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTWALLPAPER: {
          if ("layout/activity_collect_wallpaper_0".equals(tag)) {
            return new ActivityCollectWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADIMAGESHOW: {
          if ("layout/activity_head_image_show_0".equals(tag)) {
            return new ActivityHeadImageShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_image_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        // Worked example: R.layout.activity_main maps to local 5 and lands here; with tag
        // layout/activity_main_0 it yields an ActivityMainBindingImpl, while a tag of
        // layout/activity_main_1 throws below.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLAYOUTJIGSAW: {
          if ("layout/activity_new_layout_jigsaw_0".equals(tag)) {
            return new ActivityNewLayoutJigsawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_layout_jigsaw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSHOW: {
          if ("layout/activity_search_show_0".equals(tag)) {
            return new ActivitySearchShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERLIST: {
          if ("layout/activity_wallpaper_list_0".equals(tag)) {
            return new ActivityWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERPREVIEW: {
          if ("layout/activity_wallpaper_preview_0".equals(tag)) {
            return new ActivityWallpaperPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERSHOW: {
          if ("layout/activity_wallpaper_show_0".equals(tag)) {
            return new ActivityWallpaperShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIDGETSETTINGS: {
          if ("layout/activity_widget_settings_0".equals(tag)) {
            return new ActivityWidgetSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRAWBG: {
          if ("layout/dialog_draw_bg_0".equals(tag)) {
            return new DialogDrawBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_draw_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERASER: {
          if ("layout/dialog_eraser_0".equals(tag)) {
            return new DialogEraserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_eraser is invalid. Received: " + tag);
        }
        // Local 15 accepts only the tag layout/fra_main_01_0, so the four numbered fra_main
        // layouts cannot be confused even though their names differ only in the final digits.
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN04: {
          if ("layout/fra_main_04_0".equals(tag)) {
            return new FraMain04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        // fragment_browsing_history at 20 and activity_browsing_history at 1 share a word but are
        // separate layouts, with separate tags and binding classes.
        case  LAYOUT_FRAGMENTBROWSINGHISTORY: {
          if ("layout/fragment_browsing_history_0".equals(tag)) {
            return new FragmentBrowsingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browsing_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTWALLPAPER: {
          if ("layout/fragment_collect_wallpaper_0".equals(tag)) {
            return new FragmentCollectWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADIMAGE: {
          if ("layout/fragment_head_image_0".equals(tag)) {
            return new FragmentHeadImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERLIST: {
          if ("layout/fragment_wallpaper_list_0".equals(tag)) {
            return new FragmentWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_list is invalid. Received: " + tag);
        }
        // include_pic_tool, like include_title at 25, is bound here only when the view passed in
        // carries its own tag; a tag belonging to another layout does not match.
        case  LAYOUT_INCLUDEPICTOOL: {
          if ("layout/include_pic_tool_0".equals(tag)) {
            return new IncludePicToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_pic_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLE: {
          if ("layout/include_title_0".equals(tag)) {
            return new IncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORIMAGE: {
          if ("layout/item_color_image_0".equals(tag)) {
            return new ItemColorImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_image is invalid. Received: " + tag);
        }
        // The name item_headimage is matched as written, so its tag has no underscore between head
        // and image, unlike fragment_head_image at local 22.
        case  LAYOUT_ITEMHEADIMAGE: {
          if ("layout/item_headimage_0".equals(tag)) {
            return new ItemHeadimageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_headimage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWALLPAPER: {
          if ("layout/item_home_wallpaper_0".equals(tag)) {
            return new ItemHomeWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOT: {
          if ("layout/item_search_hot_0".equals(tag)) {
            return new ItemSearchHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECORD: {
          if ("layout/item_search_record_0".equals(tag)) {
            return new ItemSearchRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPER: {
          if ("layout/item_wallpaper_0".equals(tag)) {
            return new ItemWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper is invalid. Received: " + tag);
        }
        // Last case, local 32; a new layout added after it needs its own constant, an entry in
        // both tables and a case like this one.
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch above either returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to the R.layout id; for example, layout/item_wallpaper_0
   * gives R.layout.item_wallpaper.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; 0 is also the answer for any tag missing from the table, so
    // callers see one value for not found.
    if (tag == null) {
      return 0;
    }
    // The value is kept boxed so that a miss shows up as null; unboxing it directly would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss, such as layout/item_wallpaper_1, becomes 0 rather than a layout id, because only the
    // _0 tags are stored.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose root is several views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since that read would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, giving 0 for any layout not among the 32.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, an untagged first view of a known layout throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every one of the 32 layouts this method ends at return
      // null once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holder for variable names; because it is a nested static class, its table is built on the
   * first use of convertBrIdToString, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The index is the variable id and the value its name; capacity 7 equals the seven entries put
     * below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // _all takes id 0, and the other names follow from 1 to 6 in character order;
      // onCLickListener at 2 and onClickListener at 4 differ only in letter case and are separate
      // entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "checkedIndex");
      sKeys.put(2, "onCLickListener");
      sKeys.put(3, "onCheckedChangeListener");
      sKeys.put(4, "onClickListener");
      sKeys.put(5, "titleRight");
      sKeys.put(6, "titleStr");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, likewise built on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 32 matches the entry count; each key is the exact tag string that getDataBinder
     * compares against, so the two must change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each value is the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP keys on, so passing the
      // id that getLayoutId returns for a tag, along with that tag, to getDataBinder resolves to
      // the matching case.
      sKeys.put("layout/activity_browsing_history_0", R.layout.activity_browsing_history);
      sKeys.put("layout/activity_collect_wallpaper_0", R.layout.activity_collect_wallpaper);
      sKeys.put("layout/activity_head_image_show_0", R.layout.activity_head_image_show);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_layout_jigsaw_0", R.layout.activity_new_layout_jigsaw);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_show_0", R.layout.activity_search_show);
      sKeys.put("layout/activity_wallpaper_list_0", R.layout.activity_wallpaper_list);
      sKeys.put("layout/activity_wallpaper_preview_0", R.layout.activity_wallpaper_preview);
      sKeys.put("layout/activity_wallpaper_show_0", R.layout.activity_wallpaper_show);
      sKeys.put("layout/activity_widget_settings_0", R.layout.activity_widget_settings);
      sKeys.put("layout/dialog_draw_bg_0", R.layout.dialog_draw_bg);
      sKeys.put("layout/dialog_eraser_0", R.layout.dialog_eraser);
      sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
      sKeys.put("layout/fra_main_04_0", R.layout.fra_main_04);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fragment_browsing_history_0", R.layout.fragment_browsing_history);
      sKeys.put("layout/fragment_collect_wallpaper_0", R.layout.fragment_collect_wallpaper);
      sKeys.put("layout/fragment_head_image_0", R.layout.fragment_head_image);
      sKeys.put("layout/fragment_wallpaper_list_0", R.layout.fragment_wallpaper_list);
      sKeys.put("layout/include_pic_tool_0", R.layout.include_pic_tool);
      sKeys.put("layout/include_title_0", R.layout.include_title);
      sKeys.put("layout/item_color_image_0", R.layout.item_color_image);
      sKeys.put("layout/item_headimage_0", R.layout.item_headimage);
      sKeys.put("layout/item_home_wallpaper_0", R.layout.item_home_wallpaper);
      sKeys.put("layout/item_search_hot_0", R.layout.item_search_hot);
      sKeys.put("layout/item_search_record_0", R.layout.item_search_record);
      sKeys.put("layout/item_wallpaper_0", R.layout.item_wallpaper);
      // Last entry; the tags for all 32 layouts end in _0, the only suffix either lookup
      // recognises.
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
    }
  }
}
