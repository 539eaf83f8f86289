// Stand-in for the image-edit library com.xinlan.imageeditlibrary (not served): BaseActivity's loading dialog.
package com.xinlan.imageeditlibrary;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class BaseActivity {

    /**
     * A spinner with the message of the given string resource; not shown yet.
     */
    @SuppressWarnings("deprecation")
    public static Dialog getLoadingDialog(Context context, int titleId, boolean canCancel) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(titleId));
        dialog.setCancelable(canCancel);
        return dialog;
    }
}
