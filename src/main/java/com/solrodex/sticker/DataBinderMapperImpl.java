/*
 * Turns a layout resource id and an inflated view into the matching binding for the two layouts of
 * the sticker module, and turns a tag string back into a layout id. getDataBinder maps the
 * resource id to a local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag
 * before it builds the binding. getLayoutId uses the reverse table in InnerLayoutIdLookup. The id
 * 4 in convertBrIdToString is the variable id that the binding classes pass to setVariable and
 * notifyPropertyChanged.
 */
package com.solrodex.sticker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrodex.sticker.databinding.SActivityDrawingBoardBindingImpl;
import com.solrodex.sticker.databinding.SActivityIconSeBindingImpl;

import java.util.HashMap;

/**
 * Maps the sticker module's layout ids to their generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these.
   */
  private static final int LAYOUT_SACTIVITYDRAWINGBOARD = 1;

  private static final int LAYOUT_SACTIVITYICONSE = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s_activity_drawing_board, LAYOUT_SACTIVITYDRAWINGBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s_activity_icon_se, LAYOUT_SACTIVITYICONSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 and goes on to return null, while R.layout.s_activity_icon_se
    // gives 2.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws RuntimeException here, and a non-null tag with the wrong text throws
      // IllegalArgumentException in the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SACTIVITYDRAWINGBOARD: {
          // The tag must match exactly, "_0" suffix included; any other value, such as the other
          // layout's tag, throws rather than building the wrong binding class.
          if ("layout/s_activity_drawing_board_0".equals(tag)) {
            return new SActivityDrawingBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s_activity_drawing_board is invalid. Received: " + tag);
        }
        case  LAYOUT_SACTIVITYICONSE: {
          if ("layout/s_activity_icon_se_0".equals(tag)) {
            return new SActivityIconSeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s_activity_icon_se is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form returns null for every layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 4 is the id the binding classes use for their onClickListener variable; any other id except
    // 0 gives null.
    return localId == 4 ? "onClickListener" : localId == 0 ? "_all" : null;
  }

  /**
   * Being a nested holder class, it builds the HashMap only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/s_activity_drawing_board_0", R.layout.s_activity_drawing_board);
      sKeys.put("layout/s_activity_icon_se_0", R.layout.s_activity_icon_se);
    }
  }
}
