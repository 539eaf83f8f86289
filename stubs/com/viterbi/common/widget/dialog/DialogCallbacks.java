// Stand-in for the DialogCallbacks of the maker's base framework (com.viterbi.common), which no registry serves:
// its DialogListener is ConfirmDialog's OnConfirmListener.
package com.viterbi.common.widget.dialog;

public interface DialogCallbacks {
    interface DialogListener extends ConfirmDialog.OnConfirmListener {
    }
}
