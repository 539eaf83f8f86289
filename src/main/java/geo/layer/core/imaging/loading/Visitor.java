/*
 * Callback interface whose single method receives a byte source.
 */
package geo.layer.core.imaging.loading;

import geo.layer.imaging.core.streams.ByteSource;

public interface Visitor {
    void accept(ByteSource memory);
}
