package com.solrodex.sticker;

import android.content.Context;

import com.solrodex.sticker.entitys.IconTitleEntity;

import java.util.ArrayList;
import java.util.List;

public class StickerIcons {
    /**
     * The icon categories, in tab order: each is a folder under assets that holds its icons.
     */
    public static List<IconTitleEntity> getIconTitles(Context context) {
        List<IconTitleEntity> titles = new ArrayList<>();
        titles.add(new IconTitleEntity(context.getString(R.string.s_icon_circles), "s_icons/circles"));
        titles.add(new IconTitleEntity(context.getString(R.string.s_icon_squares), "s_icons/squares"));
        return titles;
    }
}
