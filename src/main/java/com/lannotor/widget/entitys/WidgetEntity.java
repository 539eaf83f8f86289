package com.lannotor.widget.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A home-screen widget style, seeded from the asset default_widgets.json. proportion is its
 * shape: 1 a small square card, 2 a wide one.
 */
@Entity
public class WidgetEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String category;
    public int proportion;
    public String background;

    public int getProportion() {
        return proportion;
    }
}
