/*
 * Wraps an array of ARGB values as a color table, with index access, reverse lookup and a
 * premultiplied flag. Constructors that take colors convert them to ARGB first. The lookup is
 * built once from the same array held in entries.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.api.internal.common.adapters.ColorUtil;
import geo.layer.core.api.internal.common.adapters.IndexLookup;
import geo.layer.core.api.internal.common.errors.ArgumentException2;
import geo.layer.core.api.internal.common.errors.NullArgumentException;

public final class Palette implements ColorTable {
    private int[] entries;
    private final boolean premultiplied;
    private geo.layer.core.api.internal.common.adapters.IndexLookup lookup;

    public Palette(int[] argb32Entries) {
        this(argb32Entries, false);
    }

    public Palette(int[] argb32Entries, boolean premultiplied) {
        if (argb32Entries == null) throw new NullArgumentException("argb32Entries");
        // The given array is stored as is, without a copy.
        this.entries = argb32Entries;
        this.lookup = new IndexLookup(argb32Entries);
        this.premultiplied = premultiplied;
    }

    public Palette(Color2[] colors) {
        this(colors, false);
    }

    public Palette(Color2[] colors, boolean premultiplied) {
        this(ColorUtil.toArgb(colors), premultiplied);
    }

    @Override
    public final int[] getEntries() {
        // Returns a copy, so changes a caller makes cannot reach the stored entries.
        return (int[]) entries.clone();
    }

    @Override
    public final int lookupIndex(int argb) {
        return lookup.indexOf(argb);
    }

    @Override
    public final int getEntry(int index) {
        // Valid indexes run from 0 to size minus 1. getColor goes through here, so it gets the
        // same check.
        if(index >= entries.length || index < 0)
            throw new ArgumentException2("index", "The specified index lies out of the entries length.");

        return entries[index];
    }

    @Override
    public final int getSize() {
        return entries.length;
    }

    @Override
    public final Color2 getColor(int index) {
        return Color2.fromArgb(getEntry(index));
    }

    @Override
    public final Color2[] getColors() {
        int length = entries.length;
        Color2[] colors = new Color2[length];

        for(int i = 0; i < length; ++i) {
            colors[i] = Color2.fromArgb(entries[i]);
        }

        return colors;
    }

    @Override
    public final boolean isPremultiplied() {
        return premultiplied;
    }
}
