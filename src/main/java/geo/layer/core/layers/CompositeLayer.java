/*
 * Exposes a parsed tile set as one layer whose children are single-tile layers, loading lazily on
 * first use. Every read of children or root goes through ensureLoaded, which runs load under the
 * instance lock; load reads the source stream through a Pipeline and TileSetBuilder, keeps the
 * resulting TileSet and the context's resource, and wraps each tile in a TileLayer sharing this
 * layer's load options. Size queries delegate to the first child, and disposal releases the
 * resource kept from loading.
 */
package geo.layer.core.layers;

import geo.layer.core.imaging.AbstractLayer;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.internal.common.builders.TileSetBuilder;
import geo.layer.core.internal.common.context.LoadContext;
import geo.layer.core.internal.common.context.LoadContexts;
import geo.layer.core.internal.common.errors.NotImplementedException;
import geo.layer.core.internal.common.errors.UnsupportedRemoveException;
import geo.layer.core.internal.common.pipeline.Pipeline;
import geo.layer.core.internal.common.readers.BinaryReader;
import geo.layer.core.internal.common.support.BlockUtil;
import geo.layer.core.internal.common.tasks.ReadTask;
import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.core.io.ByteSource;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.IndexedList;
import geo.layer.core.model.Tile;
import geo.layer.core.model.TileSet;

public final class CompositeLayer extends AbstractLayer implements Layer {
  private final OffsetStream source;
  /**
   * Resource handed over by the load context; held only so onDispose can release it, and null
   * before loading or after disposal.
   */
  private CloseableType resource;
  private TileSet root;
  private TileLayer[] children;
  /**
   * Set by load before parsing and cleared again if parsing throws, so a failed load is retried on
   * the next access.
   */
  private boolean loaded = false;

  public CompositeLayer(final OffsetStream source) {
    super();
    this.source = source;
  }

  private TileLayer[] getChildren() {
    ensureLoaded();
    return this.children;
  }

  private TileSet getRoot() {
    ensureLoaded();
    return this.root;
  }

  @Override
  public boolean isLoaded() {
    return loaded;
  }

  /**
   * Synchronized so concurrent first accesses parse the source only once; load also checks the
   * flag, so the extra assignment here changes nothing after a successful load.
   */
  private synchronized void ensureLoaded() {
    if (!loaded) {
      load();
      loaded = true;
    }
  }

  @Override
  protected void onDispose() {
    // Cleared after disposal so a second dispose does not release the resource twice.
    if (resource != null) {
      resource.dispose();
      resource = null;
    }
    super.onDispose();
  }

  @Override
  public void resize(int width, int height, int antialiasing) {
    throw new UnsupportedRemoveException();
  }

  @Override
  protected void writeInternal(final ByteSource byteSink) {
    throw new UnsupportedRemoveException();
  }

  @Override
  public long getBufferSize() {
    return 1024 * 1024;
  }

  @Override
  public float getWidthInches() {
    // With no tiles this falls back to the value BlockUtil reports as the int default, widened to
    // float; otherwise the first child's width wins and later children are not consulted.
    final TileLayer[] activeChildren = getChildren();
    return activeChildren.length == 0 ? ((Integer) BlockUtil.defaultValue(int.class)).intValue()
        : activeChildren[0].getWidthInches();
  }

  @Override
  public float getHeightInches() {
    final TileLayer[] activeChildren = getChildren();
    return activeChildren.length == 0 ? ((Integer) BlockUtil.defaultValue(int.class)).intValue()
        : activeChildren[0].getHeightInches();
  }

  @Override
  public Tile getTile() {
    // Returns the first tile of the parsed set, or null when the set holds none; each getRoot call
    // may trigger loading.
    if (getRoot().getTiles().size() == 0) {
      return null;
    }
    return (Tile) getRoot().getTiles().get2(0);
  }

  @Override
  public int getBitDepth() {
    throw new NotImplementedException();
  }


  @Override
  public synchronized void load() {
    if (loaded) {
      return;
    }

    // Marked loaded before parsing so a nested call on the same thread, which the reentrant lock
    // allows, returns at once instead of parsing again.
    loaded = true;
    boolean done = false;
    try {
      // Parse the source into a tile set, then wrap each tile in its own layer
      final BinaryReader reader = new BinaryReader(source.getInput());
      final Pipeline expansion = new Pipeline();
      final LoadContext context = LoadContexts.create(getLoadOptions());
      final TileSetBuilder icl = new TileSetBuilder(context);
      expansion.run(new ReadTask(reader, icl));
      root = icl.getResult();
      // The resource is taken from the same context the builder used, tying its lifetime to this
      // layer.
      resource = context.getResource();

      final IndexedList<Tile> rasters = root.getTiles();
      children = new TileLayer[rasters.size()];
      for (int i = 0; i < children.length; i++) {
        children[i] = new TileLayer((Tile) rasters.get2(i));
        // Children get the parent's options so that all of them read their tiles the same way.
        children[i].setLoadOptions(getLoadOptions());
      }
      done = true;
    } finally {
      if (!done) {
        loaded = false;
      }
    }
  }

}
