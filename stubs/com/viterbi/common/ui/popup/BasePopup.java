// Stand-in for the BasePopup of the maker's base framework (com.viterbi.common), which no registry serves: what
// the sticker editor's popups share.
package com.viterbi.common.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopup {
    protected Activity activity;
    protected View contentView;
    protected PopupWindow popupWindow;

    /**
     * The popup gets the focus and closes on back or a touch outside it.
     */
    protected void initPopupWindow() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public interface OnResultListener {
        void onResult(Object result);
    }
}
