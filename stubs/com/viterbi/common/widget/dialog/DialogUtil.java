// Stand-in for the DialogUtil of the maker's base framework (com.viterbi.common), which no registry serves.
package com.viterbi.common.widget.dialog;

import android.content.Context;

public class DialogUtil {
    public static void showConfirmDialog(Context context, String title, String message,
                                         ConfirmDialog.OnDialogClickListener listener) {
        new ConfirmDialog(context, title, message, listener).show();
    }

    public static void showConfirmDialog(Context context, String title, String message,
                                         ConfirmDialog.OnConfirmListener listener) {
        showConfirmDialog(context, title, message, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                listener.onConfirm();
            }

            @Override
            public void cancel() {
                listener.cancel();
            }
        });
    }
}
