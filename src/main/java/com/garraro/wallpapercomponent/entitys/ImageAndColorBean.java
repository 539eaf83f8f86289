package com.garraro.wallpapercomponent.entitys;

/**
 * One cell of a colour/image picker: image 0 means a plain colour swatch, otherwise a drawable
 * resource shown with its text.
 */
public class ImageAndColorBean {
    private final int image;
    private final int color;
    private final String text;

    public ImageAndColorBean(int image, int color, String text) {
        this.image = image;
        this.color = color;
        this.text = text;
    }

    public int getImage() { return image; }
    public int getColor() { return color; }
    public String getText() { return text; }
}
