package com.selmenix.edit.model;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One line drawn with the finger and the paint it is drawn with.
 */
public class Stroke {
    public Path path;
    public Paint paint;
}
