/*
 * Stops an EditText from opening the soft keyboard on focus, or opens it on request. Hiding calls
 * the platform setter by reflection and falls back to disabling input entirely.
 */
package com.garraro.wallpapercomponent.utils;

import android.content.Context;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * 功能：禁用键盘弹出
 */
public class JokerKeyboardUtil {

    /**
     * 取消软键盘弹出
     */
    public static void hideSoftInput(EditText editText) {
        // API 16 and up uses setShowSoftInputOnFocus, API 14–15 uses setSoftInputShownOnFocus, and
        // anything older falls through to TYPE_NULL.
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            editText.setInputType(android.text.InputType.TYPE_NULL);
        } else {
            Class<EditText> clas = EditText.class;
            try {
                Method setShowSoftInputOnFocus = clas.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                // TYPE_NULL blocks keyboard input altogether, which is stronger than only
                // suppressing the popup.
                editText.setInputType(android.text.InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    public static void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 asks for the keyboard without forcing it.
        imm.showSoftInput(editText, 0);
    }
}
