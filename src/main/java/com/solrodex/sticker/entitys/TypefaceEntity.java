package com.solrodex.sticker.entitys;

import android.graphics.Typeface;

/**
 * A font choice: its shown name and the typeface.
 */
public class TypefaceEntity {
    private String name;
    private Typeface type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Typeface getType() {
        return type;
    }

    public void setType(Typeface type) {
        this.type = type;
    }
}
