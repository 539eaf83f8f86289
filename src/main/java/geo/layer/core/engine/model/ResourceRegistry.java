/*
 * Keeps cached objects of several kinds in nine integer-keyed tables and one list, along with
 * layer, version, scale, opacity and options settings. The getters return the live tables, and
 * callers fill or read them directly; the registry itself adds no entries. On release it walks
 * each table, disposes every non-null IndexedItem value, empties the tables and the list, and then
 * runs the base release.
 */
package geo.layer.core.engine.model;

import geo.layer.core.engine.config.Options;
import geo.layer.core.engine.internal.common.lang.BlockUtil;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.core.engine.lists.ObjectTable;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.Pair;
import java.util.Iterator;

public final class ResourceRegistry extends Releasable {

    /**
     * The tables and the list are final and created here, so every getter returns the same
     * objects, and release empties them in place.
     */
    private final ObjectTable<Integer, TextEntry> textCache = new ObjectTable<>();
    private final ObjectTable<Integer, ImageFrame> bitmapCache = new ObjectTable<>();
    private final ObjectTable<Integer, Shape> shapeCache = new ObjectTable<>();
    private final ObjectTable<Integer, NamedRecord> blobCache = new ObjectTable<>();
    private final ObjectTable<Integer, Emitter> spriteCache = new ObjectTable<>();
    private final ObjectTable<Integer, ImageTile> tileCache = new ObjectTable<>();
    private final ObjectTable<Integer, Group> groupCache = new ObjectTable<>();
    private final GrowableList<ListEntry> listCache = new GrowableList<>();
    private final ObjectTable<Integer, EmitterEntry> emitterCache = new ObjectTable<>();
    private final ObjectTable<Integer, BinaryPayload> bufferCache = new ObjectTable<>();
    /**
     * These plain settings start at Java's zero defaults, and no setter clamps scale or opacity.
     */
    private int layer;
    private int version;
    private double scale;
    private double opacity;
    private Options options;

    public ResourceRegistry(Options options) {
        // A null argument is replaced by a default Options, so getOptions never returns null.
        this.options = options != null ? options : new Options();
    }

    // Disposes every indexed item held in the table, then empties it.
    private static <T> void clearCaches(ObjectTable<Integer, T> table) {
        Iterator iterator = table.entryIterator();
        while (iterator.hasNext()) {
            // Each Pair's value goes through BlockUtil.cast to IndexedItem, and dispose is called
            // only when the result is non-null.
            IndexedItem entry = (IndexedItem) BlockUtil.cast(((Pair) iterator.next()).getValue(), IndexedItem.class);
            if (entry != null) entry.dispose();
        }
        // The table is cleared only after the loop ends, so removing entries cannot disturb the
        // iteration.
        table.clear();
    }

    public final ObjectTable<Integer, Group> getGroupCache() {
        return groupCache;
    }

    public final void setLayer(int layer) {
        this.layer = layer;
    }

    public final double getScale() {
        return scale;
    }

    public final ObjectTable<Integer, Shape> getShapeCache() {
        return shapeCache;
    }

    @Override
    protected final void release() {
        // The tables are cleared one after another. An exception from any dispose stops the
        // remaining tables, the list clear and the base release.
        clearCaches(textCache);
        clearCaches(bitmapCache);
        clearCaches(shapeCache);
        clearCaches(blobCache);
        clearCaches(spriteCache);
        clearCaches(tileCache);
        clearCaches(groupCache);
        clearCaches(emitterCache);
        clearCaches(bufferCache);
        // The list entries are removed without dispose being called on any of them.
        listCache.clear();
        // Base release runs last, after every table and the list are empty.
        super.release();
    }

    public final ObjectTable<Integer, Emitter> getSpriteCache() {
        return spriteCache;
    }

    public final ObjectTable<Integer, EmitterEntry> getEmitterCache() {
        return emitterCache;
    }

    public final ObjectTable<Integer, ImageFrame> getBitmapCache() {
        return bitmapCache;
    }

    public final Options getOptions() {
        return options;
    }

    public final double getOpacity() {
        return opacity;
    }

    public final int getVersion() {
        return version;
    }

    public final GrowableList<ListEntry> getListCache() {
        return listCache;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final ObjectTable<Integer, ImageTile> getTileCache() {
        return tileCache;
    }

    public final int getLayer() {
        return layer;
    }

    public final void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public final ObjectTable<Integer, BinaryPayload> getBufferCache() {
        return bufferCache;
    }

    public final ObjectTable<Integer, NamedRecord> getBlobCache() {
        return blobCache;
    }

    public final void setScale(double scale) {
        this.scale = scale;
    }
}
