// Stand-in for the puzzle library com.xiaopo.flying.puzzle, which no registry serves: a small
// replacement written from how the app's jigsaw screen uses it.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the pieces of a puzzle go: rectangles in fractions (0..1) of the view, in piece order.
 * {@link #getType()} and {@link #getTheme()} name the layout for
 * {@link PuzzleUtils#getPuzzleLayout(int, int, int)}.
 */
public class PuzzleLayout {

    private final int type;
    private final int theme;
    private final List<RectF> areas;

    PuzzleLayout(int type, int theme, List<RectF> areas) {
        this.type = type;
        this.theme = theme;
        this.areas = new ArrayList<>(areas);
    }

    public int getType() {
        return type;
    }

    public int getTheme() {
        return theme;
    }

    public int getAreaCount() {
        return areas.size();
    }

    /** A copy of the area of piece {@code index}, in fractions of the view. */
    public RectF getArea(int index) {
        return new RectF(areas.get(index));
    }
}
