/*
 * Holds one glyph's metrics and lazily derives its bounding box from the script list that a
 * CmapSource supplies. getLoadedScriptList fetches that list once per source, getBounds scans its
 * entries for points, and getMinX and getMaxY cache single fields of the resulting box. Each lazy
 * value uses double-checked locking on its own lock object. A minX or maxY of -Double.MAX_VALUE
 * means not yet computed, and a null bounds means the box has not been built. GlyphSource records
 * the table record, key and raw bytes a glyph was read from.
 */
package geo.layer.text.fonts.core;

import geo.layer.text.fonts.common.base.GlyphMetrics;
import geo.layer.text.fonts.common.util.ByteOps;
import java.util.Iterator;

public class Glyph implements GlyphMetrics {
    private Object minXLock;
    private Object maxYLock;
    private Object metricsLock;
    private GlyphSource glyphSource;
    private Object boundsLock;
    private boolean loaded;
    private MetricsTable metricsTable;
    private double minX;
    private double maxY;
    private double lineHeight;
    private double advanceWidth;
    private int flags;
    private int glyphIndex;
    CmapSource cmapSource;
    /**
     * Volatile so the unlocked check in getBounds sees a fully built Bounds published by another
     * thread.
     */
    private volatile Bounds bounds;
    private ScriptList scriptList;

    public Glyph() {
        // -Double.MAX_VALUE is the not-yet-computed marker that getMinX and getMaxY test for.
        this.minX = -1.7976931348623157E308D;
        this.maxY = -1.7976931348623157E308D;
        this.boundsLock = new Object();
        this.minXLock = new Object();
        this.maxYLock = new Object();
        this.metricsLock = new Object();
        this.glyphSource = GlyphSource.EMPTY;
        this.loaded = false;
        setFlags(0);
        this.metricsTable = new MetricsTable();
        this.scriptList = new ScriptList();
    }

    public void setAdvanceWidth(double width) {
        this.advanceWidth = width;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public Bounds getBounds() {
        if (this.bounds == null) {
            synchronized (this.boundsLock) {
                if (this.bounds == null) {
                    Bounds newBounds = new Bounds();
                    if (newBounds != null) {
                        double d1 = 0.0D;
                        double d2;
                        double d3;
                        double d4;
                        // An empty script list yields an all-zero box rather than inverted
                        // extremes.
                        if (getLoadedScriptList().getEntries().size() == 0) {
                            d4 = 0.0D;
                            d3 = 0.0D;
                            d2 = 0.0D;
                        } else {
                            Iterator iterator = getLoadedScriptList().getEntries().iterator();
                            // The extremes start inverted so the first accepted point sets all
                            // four; if every entry is skipped, minX and minY stay at
                            // Double.MAX_VALUE and maxX and maxY stay at -Double.MAX_VALUE.
                            d1 = Double.MAX_VALUE;
                            d2 = -1.7976931348623157E308D;
                            d3 = -1.7976931348623157E308D;
                            d4 = Double.MAX_VALUE;
                            while (iterator.hasNext()) {
                                ScriptEntry entry = (ScriptEntry) iterator.next();
                                double d5;
                                double d6;
                                // The point comes from the first annotation found, in the order
                                // RectBounds, ComponentBounds, MetricBounds; with none of them,
                                // both coordinates get the skip marker.
                                RectBounds rect = ByteOps.findAnnotation(entry, RectBounds.class);
                                if (rect != null) {
                                    d5 = rect.getX();
                                    d6 = rect.getY();
                                } else {
                                    ComponentBounds component = ByteOps.findAnnotation(entry, ComponentBounds.class);
                                    if (component != null) {
                                        d5 = component.getX();
                                        d6 = component.getY();
                                    } else {
                                        MetricBounds metric = ByteOps.findAnnotation(entry, MetricBounds.class);
                                        if (metric != null) {
                                            d5 = metric.getX();
                                            d6 = metric.getY();
                                        } else {
                                            d6 = -2147483648.0D;
                                            d5 = -2147483648.0D;
                                        }
                                    }
                                }
                                // entries without a point carry the sentinel and are skipped
                                if ((d5 == -2147483648.0D) || (d6 == -2147483648.0D))
                                    continue;
                                // Example: accepted points (10, 20) and (-5, 40) give minX -5,
                                // maxX 10, minY 20 and maxY 40.
                                if (d5 < d1)
                                    d1 = d5;
                                if (d5 > d2)
                                    d2 = d5;
                                if (d6 < d4)
                                    d4 = d6;
                                if (d6 > d3)
                                    d3 = d6;
                            }
                        }
                        // d4 holds the smallest y and d3 the largest, hence the crossed order in
                        // the assignments below.
                        newBounds.minX = d1;
                        newBounds.maxX = d2;
                        newBounds.minY = d4;
                        newBounds.maxY = d3;
                        // The field is assigned only after all four values are set, so readers
                        // never see a partly filled box.
                        this.bounds = newBounds;
                    }
                }
            }
        }
        return this.bounds;
    }

    final void setGlyphSource(GlyphSource glyphSource) {
        this.glyphSource = glyphSource;
    }

    public double getMinX() {
        // Copies minX from getBounds once; calling setMinX with the marker value makes the next
        // call recompute it.
        if (this.minX == -1.7976931348623157E308D) {
            synchronized (this.minXLock) {
                if (this.minX == -1.7976931348623157E308D)
                    this.minX = getBounds().minX;
            }
        }
        return this.minX;
    }

    final GlyphSource getGlyphSource() {
        return this.glyphSource;
    }

    public ScriptList getLoadedScriptList() {
        // Loads only when a CmapSource is set; without one, the empty ScriptList from the
        // constructor is returned.
        if ((getCmapSource() != null) && (!this.loaded)) {
            synchronized (this.metricsLock) {
                if (!this.loaded) {
                    // The list is fetched once and kept until setCmapSource clears loaded.
                    this.scriptList = this.cmapSource.getScriptList();
                    this.loaded = true;
                }
            }
        }
        return this.scriptList;
    }

    public double getMaxY() {
        // Works like getMinX; if every entry in the list was skipped, maxY stays equal to the
        // marker, so each call takes the lock and reads bounds again.
        if (this.maxY == -1.7976931348623157E308D) {
            synchronized (this.maxYLock) {
                if (this.maxY == -1.7976931348623157E308D)
                    this.maxY = getBounds().maxY;
            }
        }
        return this.maxY;
    }

    public double getAdvanceWidth() {
        return this.advanceWidth;
    }

    final MetricsTable getMetricsTable() {
        return this.metricsTable;
    }

    void setCmapSource(CmapSource cmapSource) {
        // Clearing loaded makes the next getLoadedScriptList fetch from the new source; a bounds
        // that was already computed is kept.
        this.cmapSource = cmapSource;
        this.loaded = false;
    }

    public double getLineHeight() {
        return this.lineHeight;
    }

    public void setMaxY(double value) {
        this.maxY = value;
    }

    public void setGlyphIndex(int glyphIndex) {
        this.glyphIndex = glyphIndex;
    }

    public int getFlagsValue() {
        return this.flags;
    }

    CmapSource getCmapSource() {
        return this.cmapSource;
    }

    public void setMinX(double value) {
        this.minX = value;
    }

    public void setLineHeight(double value) {
        this.lineHeight = value;
    }

    public void setBounds(Bounds bounds) {
        this.bounds = bounds;
    }

    public int getGlyphIndex() {
        return this.glyphIndex;
    }

    /**
     * Has no setters; EMPTY, with a null owner, null data and GlyphId.EMPTY as key, is the source
     * every new Glyph starts with.
     */
    static final class GlyphSource implements GlyphMetrics {
        public static GlyphSource EMPTY = new GlyphSource(null, GlyphId.EMPTY, null);
        private TableRecord owner;
        private GlyphKey format;
        private byte[] data;

        public GlyphSource(TableRecord owner, GlyphKey format, byte[] data) {
            this.data = data;
            this.owner = owner;
            this.format = format;
        }

        public final GlyphKey getFormat() {
            return this.format;
        }

        public final TableRecord getOwner() {
            return this.owner;
        }

        public final byte[] getData() {
            return this.data;
        }
    }

}
