/*
 * Wraps one already-parsed Tile as a layer, answering size queries from that tile and reporting
 * itself as always loaded.
 */
package geo.layer.core.layers;

import geo.layer.core.imaging.AbstractLayer;
import geo.layer.core.internal.common.errors.NotImplementedException;
import geo.layer.core.internal.common.errors.UnsupportedRemoveException;
import geo.layer.core.io.ByteSource;
import geo.layer.core.model.Tile;

public final class TileLayer extends AbstractLayer implements Layer {
  private final Tile tile;

  public TileLayer(final Tile tile) {
    super();
    this.tile = tile;
  }

  @Override
  public boolean isLoaded() {
    // The tile arrives fully parsed through the constructor, so there is never anything left to
    // load.
    return true;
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
    return tile.getWidthInches();
  }

  @Override
  public float getHeightInches() {
    return tile.getHeightInches();
  }

  @Override
  public Tile getTile() {
    return tile;
  }

  @Override
  public int getBitDepth() {
    throw new NotImplementedException();
  }

  @Override
  public void load() {

  }

}
