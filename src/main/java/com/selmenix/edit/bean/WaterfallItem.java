package com.selmenix.edit.bean;

/**
 * The same item as {@link com.selmenix.edit.entity.WaterfallItem}, named by the waterfall list.
 */
public class WaterfallItem extends com.selmenix.edit.entity.WaterfallItem {

    public int getImageRes() {
        return getIconRes();
    }
}
