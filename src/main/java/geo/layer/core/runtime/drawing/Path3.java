/*
 * Records a region as an ordered list of items: an initial path or rectangle, then added paths and
 * nested regions. Every path or region passed in is copied before it is stored, so later changes
 * by the caller do not alter this region. copy() clones each item through Cloner.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.runtime.annotations.TypeMarker;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.core.runtime.internal.shared.exceptions.NullArgumentException;
import geo.layer.core.runtime.internal.shared.graphics.Cloner;
import geo.layer.core.runtime.internal.shared.graphics.RegionItem;
import geo.layer.core.runtime.internal.shared.regions.AddedPathItem;
import geo.layer.core.runtime.internal.shared.regions.InitialPathItem;
import geo.layer.core.runtime.internal.shared.regions.RectangleItem;
import geo.layer.core.runtime.internal.shared.regions.RegionOperandItem;

import java.util.Iterator;

@TypeMarker
public final class Path3 {
    private final GrowableList<RegionItem> segments = new GrowableList<RegionItem>();

    public Path3() {
    }

    public Path3(DrawingPath path) {
        if (path == null) {
            throw new NullArgumentException("path");
        }
        // Clones the path with Cloner, so the stored item does not depend on the caller's object.
        this.segments.addItem(new InitialPathItem((DrawingPath) Cloner.copyOf(path)));
    }

    public Path3(Rect2 rect) {
        this.segments.addItem(new RectangleItem((Rectangle.fromRect(rect))));
    }

    public final void addPath(DrawingPath path) {
        if (path == null) {
            throw new NullArgumentException("path");
        }
        this.segments.addItem(new AddedPathItem((DrawingPath) Cloner.copyOf(path)));
    }

    public final RegionItem[] getSegments() {
        return this.segments.toArray(new RegionItem[0]);
    }

    /**
     * Makes a deep copy by cloning each item in order, so the two regions can then change
     * independently.
     */
    public final Path3 copy() {
        Path3 result = new Path3();
        Iterator it = segments.itemIterator();
        while (it.hasNext()) {
            RegionItem segment = (RegionItem) it.next();
            result.segments.add((RegionItem) Cloner.copyOf(segment));
        }
        return result;
    }

    public final void append(Path3 region) {
        if (region == null) {
            throw new NullArgumentException("region");
        }
        // region.copy() runs before the add, so appending a region to itself stores a snapshot of
        // its current items, not a list that includes the new item.
        segments.addItem(new RegionOperandItem(region.copy()));
    }
}
