package com.garraro.wallpapercomponent.widget.fontview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Title text. The title font is not shipped with the app, so the text is set in bold instead.
 */
public class YouSheHaoShenTiFontView extends AppCompatTextView {

    public YouSheHaoShenTiFontView(Context context) {
        this(context, null);
    }

    public YouSheHaoShenTiFontView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public YouSheHaoShenTiFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
