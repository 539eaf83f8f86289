package com.solrodex.sticker.entitys;

/**
 * A picture file on the device and whether the user has marked it.
 */
public class ImageFileEntity {
    private final String path;
    private boolean selected;

    public ImageFileEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
