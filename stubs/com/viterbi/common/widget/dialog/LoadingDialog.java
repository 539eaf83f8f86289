// Stand-in for the LoadingDialog of the maker's base framework (com.viterbi.common), which no registry serves:
// a spinner with a line of text, shown while work runs.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.gyjc.funwidgets.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.vtb_dialog_loading);
        ((TextView) findViewById(R.id.vtb_message)).setText(message);
        setCancelable(false);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
