/*
 * Describes one wallpaper or avatar that Room keeps as a row, one column per field, and that Java
 * serialization can carry whole, for example as an Intent extra. The three boolean flags each
 * start false.
 */
package com.garraro.wallpapercomponent.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A wallpaper or avatar: Gson fills url, picture and classes from the remote JSON; type is the
 * list it came from ("new_wallpaper_data" or "touxiang_wallpaper_data"); the flags are the user's.
 */
@Entity
public class WallpaperEntity implements Serializable {
    /**
     * A boxed Long, so a new entity has a null id and Room assigns the next value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String url;
    private String picture;
    private String classes;
    private String type;
    /**
     * collect, browseRecords and downLoad are independent flags, so one row can carry any mix of
     * them.
     */
    private boolean collect;
    private boolean browseRecords;
    private boolean downLoad;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPicture() { return picture; }
    public void setPicture(String picture) { this.picture = picture; }
    public String getClasses() { return classes; }
    public void setClasses(String classes) { this.classes = classes; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public boolean isCollect() { return collect; }
    public void setCollect(boolean collect) { this.collect = collect; }
    public boolean isBrowseRecords() { return browseRecords; }
    public void setBrowseRecords(boolean browseRecords) { this.browseRecords = browseRecords; }
    public boolean isDownLoad() { return downLoad; }
    public void setDownLoad(boolean downLoad) { this.downLoad = downLoad; }
}
