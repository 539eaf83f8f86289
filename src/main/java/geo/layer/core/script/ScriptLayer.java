/*
 * Renders a script-backed image whose width, height and entry count live in an ImageHeader
 * delegate. Content is read once from the source by commitPosition, written back by writeInternal
 * through a ScriptWriter, and new entries go through findSlot, which keeps the header's entry
 * count in step with the listener. createOptions turns a colour, height and width triple into a
 * Column node, and createRasterizer builds a DefaultRasterizer over the header.
 */
package geo.layer.core.script;

import geo.layer.core.entries.Entry;
import geo.layer.core.entries.PdfValueOwner;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.internal.common.codec.ScriptLoader;
import geo.layer.core.internal.common.codec.ScriptWriter;
import geo.layer.core.internal.common.drawing.RasterSetup;
import geo.layer.core.internal.common.errors.UnsupportedRemoveException;
import geo.layer.core.internal.common.header.ImageHeader;
import geo.layer.core.internal.common.rasterize.Rasterizer;
import geo.layer.core.internal.common.rasterizers.DefaultRasterizer;
import geo.layer.core.internal.common.registry.ObjectRegistry;
import geo.layer.core.internal.common.support.BlockUtil;
import geo.layer.core.internal.common.util.Conversions;
import geo.layer.imaging.core.streams.ByteSource;
import geo.layer.imaging.options.Column;
import geo.layer.imaging.options.LayoutNode;
import geo.layer.imaging.options.LegacyNode;
import geo.layer.core.imaging.emf.BaseRenderer;
import geo.layer.core.render.PdfEncryptable;

public class ScriptLayer extends BaseRenderer {
  /**
   * Replaced wholesale by wrap; all size and entry-count reads and writes go through this header.
   */
  private ImageHeader delegate = new ImageHeader();

  private boolean loaded;

  @Override
  public boolean isDirty() {
    // Any registered entry in the listener counts as an unsaved change.
    return getListener().size() > 0;
  }

  public ScriptLayer() {
    super();
  }

  public static ScriptLayer wrap(final ImageHeader delegate) {
    final ScriptLayer result = new ScriptLayer();
    result.delegate = delegate;
    return result;
  }

  @Override
  public void applyAt(final int width, final int height, final int antialiasing) {
    // Only the header is updated; antialiasing is ignored here.
    final ImageHeader r = delegate;
    r.setWidth(width);
    r.setHeight(height);
  }

  @Override
  protected final void writeInternal(final ByteSource byteSink) {
    // The stream is closed in the finally block even when the writer throws, so the sink is not
    // left open.
    final OffsetStream w = new OffsetStream(byteSink);
    try {
      new ScriptWriter(w).visit(this);
    } finally {
      w.close();
    }
  }

  public final ImageHeader getDelegate() {
    return delegate;
  }

  public long getBufferSize() {
    return 32 * 1024;
  }

  public final int findSlot(Entry id) {
    // For value-owner entries the header's entry count is refreshed from the prepared listener
    // before the new id is registered, so the count reflects entries present before this
    // registration.
    if (BlockUtil.isInstance(id, PdfValueOwner.class)) {
      final ImageHeader r = delegate;
      final PdfEncryptable entries = getListener();
      ObjectRegistry.prepareEntries(entries);
      r.setEntryCount(ObjectRegistry.countEntries(entries));
    }
    return getListener().register(id);
  }

  @Override
  public int getWidth() {
    return delegate.getWidth();
  }

  @Override
  public int getHeight() {
    return delegate.getHeight();
  }

  @Override
  public void commitPosition() {
    checkNotDisposed();
    // Reads the source at most once per instance; loaded is set only after read returns, so a
    // failed read is attempted again on the next call.
    if (!loaded) {
      final ScriptLoader verifier = new ScriptLoader(getSource().getInput());
      try {
        verifier.read(this);
      } finally {
        verifier.close();
      }
      loaded = true;
    }
  }

  public int getBitDepth() {
    throw new UnsupportedRemoveException();
  }

  @Override
  public ImageOptions createOptions(final Object[] args) {
    // Only a three-argument call is handled here; any other count, or an argument that fails to
    // convert, falls back to the base implementation.
    if (args.length != 3) {
      return super.createOptions(args);
    }

    final Color2 color = new Color2();
    try {
      BlockUtil.cast(args[0], Color2.class).copyTo(color);
    } catch (final RuntimeException e) {
      return super.createOptions(args);
    }

    final int height;
    try {
      // Argument order is colour, height, then width: for {colour, 10, 20} the Column gets height
      // 10 and width 20.
      height = Conversions.toInt(args[1]);
    } catch (final RuntimeException e) {
      return super.createOptions(args);
    }

    final int width;
    try {
      width = Conversions.toInt(args[2]);
    } catch (RuntimeException e) {
      return super.createOptions(args);
    }

    final LayoutNode pattern = new Column();
    pattern.setColor(color);
    pattern.setHeight(height);
    pattern.setWidth(width);

    return pattern;
  }

  @Override
  public final Rasterizer createRasterizer(LegacyNode node) {
    final Column element = BlockUtil.tryCast(node, Column.class);
    // Nodes that are not Columns render at level 0.
    final int level = element != null ? element.getLevel() : 0;

    final Rasterizer rendering = new DefaultRasterizer(this.delegate);
    // The rasterizer target is configured with this layer, its source and the chosen level before
    // being returned.
    RasterSetup.configure(rendering.getTarget(), this, getSource(), level);
    return rendering;
  }

}
