// Stand-in for the ConfirmDialog of the maker's base framework (com.viterbi.common), which no registry serves:
// a title, a message, and cancel and confirm buttons.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyjc.funwidgets.R;

public class ConfirmDialog extends Dialog {
    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    /**
     * The dialog closes on either button (or back) and then tells the listener.
     */
    public ConfirmDialog(Context context, String title, String message, OnDialogClickListener listener) {
        super(context);
        setContentView(R.layout.vtb_dialog_confirm);
        TextView titleView = findViewById(R.id.vtb_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.vtb_message)).setText(message);
        findViewById(R.id.vtb_confirm).setOnClickListener(v -> {
            dismiss();
            listener.confirm();
        });
        findViewById(R.id.vtb_cancel).setOnClickListener(v -> cancel());
        setOnCancelListener(d -> listener.cancel());
    }
}
