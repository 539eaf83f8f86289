// Stand-in for a dialog of the maker's base framework (com.viterbi.common) that the app names ObjectTable; no
// registry serves it. It is the ConfirmDialog, whose OnConfirmListener callers reach through this name.
package com.viterbi.common.widget.dialog;

import android.content.Context;

public class ObjectTable extends ConfirmDialog {
    public ObjectTable(Context context, String title, String message, OnDialogClickListener listener) {
        super(context, title, message, listener);
    }
}
