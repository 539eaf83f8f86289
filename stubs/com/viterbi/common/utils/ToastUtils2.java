// Stand-in for the ToastUtils2 of the maker's base framework (com.viterbi.common), which no registry serves:
// short toasts.
package com.viterbi.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils2 {
    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        show(Utils.getApp(), text);
    }

    public static void showShort(String text) {
        show(Utils.getApp(), text);
    }
}
