// Stand-in for the SelectCallbacks of the maker's base framework (com.viterbi.common), which no registry serves:
// a popup result listener under another name.
package com.viterbi.common.popup.callback;

import com.viterbi.common.ui.popup.BasePopup;

public interface SelectCallbacks {
    interface OnSelectListener extends BasePopup.OnResultListener {
        void onSelect(Object value);

        @Override
        default void onResult(Object result) {
            onSelect(result);
        }
    }
}
