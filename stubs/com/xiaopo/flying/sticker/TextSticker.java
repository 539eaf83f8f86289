// Stand-in for the sticker library com.xiaopo.flying.sticker, which no registry serves: a small
// replacement written from how the app's editors use it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A sticker showing text. The box keeps its size when the text changes until
 * {@link #resizeText()} fits it to the text again.
 */
public class TextSticker extends Sticker {

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int padding;
    private String text = "";
    private int width;
    private int height;
    private StaticLayout layout;

    public TextSticker(Context context) {
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics()));
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        resizeText();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        layout = null;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    /** Fits the box to the text: its widest line and all its lines, plus padding. */
    public void resizeText() {
        int textWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint));
        layout = makeLayout(textWidth);
        width = textWidth + 2 * padding;
        height = layout.getHeight() + 2 * padding;
    }

    @SuppressWarnings("deprecation")
    private StaticLayout makeLayout(int textWidth) {
        return new StaticLayout(text, paint, Math.max(1, textWidth), Layout.Alignment.ALIGN_CENTER,
                1f, 0f, false);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == null) {
            layout = makeLayout(width - 2 * padding);
        }
        canvas.save();
        canvas.concat(getMatrix());
        canvas.clipRect(0, 0, width, height);
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
    }
}
