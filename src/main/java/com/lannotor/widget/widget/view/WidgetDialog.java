/*
 * Shows a picture of a widget card in a dialog, with the widget's name as its title. The dialog
 * closes on a touch outside it.
 */
package com.lannotor.widget.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyjc.funwidgets.R;
import com.lannotor.widget.entitys.WidgetEntity;

/**
 * Shows a widget card as drawn on screen, under the widget's name.
 */
public class WidgetDialog extends Dialog {

    public WidgetDialog(Context context) {
        super(context);
        setContentView(R.layout.lannotor_dialog_widget);
        setCanceledOnTouchOutside(true);
    }

    public void show(View card, WidgetEntity item) {
        // The card must already be laid out, because a zero width or height makes createBitmap
        // throw. The picture is fixed when taken and does not follow later changes to the card.
        Bitmap picture = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(picture));
        ((ImageView) findViewById(R.id.lannotor_iv_card)).setImageBitmap(picture);
        ((TextView) findViewById(R.id.lannotor_tv_title)).setText(item.name);
        show();
    }
}
