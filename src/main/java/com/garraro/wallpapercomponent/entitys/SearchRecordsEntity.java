/*
 * Room entity holding one search record: the searched text, the time it was searched and a search
 * type, read and filled through plain getters and setters.
 */
package com.garraro.wallpapercomponent.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SearchRecordsEntity {

    /**
     * Boxed Long so a new record can leave it null and let Room assign the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;

    private String vtbName;  //搜索内容
    private long vtbTime;   //  搜索时间

    private String vtbType;  //搜索类型


    public String getVtbName() {
        return vtbName;
    }

    public long getVtbTime() {
        return vtbTime;
    }

    public String getVtbType() {
        return vtbType;
    }

    public Long get_id() {
        return _id;
    }

    public void setVtbName(String vtbName) {
        this.vtbName = vtbName;
    }

    public void setVtbTime(long vtbTime) {
        this.vtbTime = vtbTime;
    }

    public void setVtbType(String vtbType) {
        this.vtbType = vtbType;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
