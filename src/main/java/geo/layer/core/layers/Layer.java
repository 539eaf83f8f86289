/*
 * Image source that also exposes the tile it represents.
 */
package geo.layer.core.layers;

import geo.layer.core.api.ImageSource;
import geo.layer.core.model.Tile;

public interface Layer extends ImageSource {
    Tile getTile();
}
