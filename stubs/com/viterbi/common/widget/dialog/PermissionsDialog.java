// Stand-in for the PermissionsDialog of the maker's base framework (com.viterbi.common), which no registry
// serves: the first-start consent to the privacy policy and user agreement.
package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.gyjc.funwidgets.R;

public class PermissionsDialog extends Dialog {
    public interface PermissionsListener {
        void onConfirm();

        void onCancel();

        void onPrivacy();

        void onAgreement();
    }

    /**
     * Agree and disagree close the dialog; the two links leave it open for the answer.
     */
    public PermissionsDialog(Activity activity, PermissionsListener listener) {
        super(activity);
        setContentView(R.layout.vtb_dialog_permissions);
        setCancelable(false);
        findViewById(R.id.vtb_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        findViewById(R.id.vtb_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        findViewById(R.id.vtb_privacy).setOnClickListener(v -> listener.onPrivacy());
        findViewById(R.id.vtb_agreement).setOnClickListener(v -> listener.onAgreement());
    }
}
