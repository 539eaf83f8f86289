// Stand-in for the puzzle library com.xiaopo.flying.puzzle, which no registry serves: a small
// replacement written from how the app's jigsaw screen uses it.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The layouts offered for a number of pictures. Type {@link #TYPE_STRIPS}: the pictures side by
 * side, or stacked. Type {@link #TYPE_GRID}: a grid filled row by row, the same grid by columns,
 * and one large picture over a grid of the rest. Layouts that would repeat an earlier one are
 * left out; the theme is a layout's index within its type.
 */
public final class PuzzleUtils {

    public static final int TYPE_STRIPS = 0;
    public static final int TYPE_GRID = 1;

    private PuzzleUtils() {
    }

    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        if (pieceCount < 1) {
            throw new IllegalArgumentException("pieceCount " + pieceCount);
        }
        RectF all = new RectF(0, 0, 1, 1);
        List<PuzzleLayout> layouts = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        int[] themes = new int[2];

        add(layouts, seen, themes, TYPE_STRIPS, rows(all, new int[]{pieceCount}));
        add(layouts, seen, themes, TYPE_STRIPS, columns(all, new int[]{pieceCount}));

        int[] counts = gridRows(pieceCount);
        add(layouts, seen, themes, TYPE_GRID, rows(all, counts));
        add(layouts, seen, themes, TYPE_GRID, columns(all, counts));
        if (pieceCount > 1) {
            List<RectF> areas = new ArrayList<>();
            areas.add(new RectF(0, 0, 1, 0.5f));
            areas.addAll(rows(new RectF(0, 0.5f, 1, 1), gridRows(pieceCount - 1)));
            add(layouts, seen, themes, TYPE_GRID, areas);
        }
        return layouts;
    }

    /** The layout of the given type and theme for {@code pieceCount} pictures. */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        for (PuzzleLayout layout : getPuzzleLayouts(pieceCount)) {
            if (layout.getType() == type && layout.getTheme() == theme) {
                return layout;
            }
        }
        throw new IllegalArgumentException("no layout of type " + type + ", theme " + theme
                + " for " + pieceCount + " pieces");
    }

    private static void add(List<PuzzleLayout> layouts, Set<String> seen, int[] themes, int type,
                            List<RectF> areas) {
        if (seen.add(key(areas))) {
            layouts.add(new PuzzleLayout(type, themes[type]++, areas));
        }
    }

    /** The same set of rectangles gives the same key, whatever their order. */
    private static String key(List<RectF> areas) {
        List<String> parts = new ArrayList<>();
        for (RectF r : areas) {
            parts.add(String.format(Locale.ROOT, "%.4f,%.4f,%.4f,%.4f", r.left, r.top, r.right, r.bottom));
        }
        parts.sort(null);
        return String.join(";", parts);
    }

    /** Pieces per row for a near-square grid; the first rows take the shortfall (5 gives 2, 3). */
    private static int[] gridRows(int n) {
        int perRow = (int) Math.ceil(Math.sqrt(n));
        int rowCount = (n + perRow - 1) / perRow;
        int[] counts = new int[rowCount];
        for (int i = 0; i < rowCount; i++) {
            counts[i] = n / rowCount + (i >= rowCount - n % rowCount ? 1 : 0);
        }
        return counts;
    }

    /** Equal rows inside {@code box}, row i split into counts[i] equal cells. */
    private static List<RectF> rows(RectF box, int[] counts) {
        List<RectF> areas = new ArrayList<>();
        for (int i = 0; i < counts.length; i++) {
            float top = box.top + box.height() * i / counts.length;
            float bottom = box.top + box.height() * (i + 1) / counts.length;
            for (int j = 0; j < counts[i]; j++) {
                areas.add(new RectF(box.left + box.width() * j / counts[i], top,
                        box.left + box.width() * (j + 1) / counts[i], bottom));
            }
        }
        return areas;
    }

    /** The transpose of {@link #rows}: equal columns, column i split into counts[i] cells. */
    private static List<RectF> columns(RectF box, int[] counts) {
        List<RectF> areas = new ArrayList<>();
        for (RectF r : rows(new RectF(box.top, box.left, box.bottom, box.right), counts)) {
            areas.add(new RectF(r.top, r.left, r.bottom, r.right));
        }
        return areas;
    }
}
