package com.solrodex.sticker.entitys;

/**
 * An icon category: its shown name and the assets folder that holds its icons.
 */
public class IconTitleEntity {
    private final String name;
    private final String assetsPath;

    public IconTitleEntity(String name, String assetsPath) {
        this.name = name;
        this.assetsPath = assetsPath;
    }

    public String getName() {
        return name;
    }

    public String getAssetsPath() {
        return assetsPath;
    }
}
