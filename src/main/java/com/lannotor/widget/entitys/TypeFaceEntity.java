package com.lannotor.widget.entitys;

/** A font to download: the file name it is saved under and its URL. */
public class TypeFaceEntity {
    private final String fileName;
    private final String url;

    public TypeFaceEntity(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
