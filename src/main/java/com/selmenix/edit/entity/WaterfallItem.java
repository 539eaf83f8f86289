package com.selmenix.edit.entity;

/**
 * A picture offered in a list: its drawable, its width/height ratio and the kind of choice it
 * stands for.
 */
public class WaterfallItem {
    private int type;
    private int iconRes;
    private float ratio;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
