/*
 * Checks that a TileLayer built from one Tile throws on two calls: resize raises
 * UnsupportedRemoveException and getBitDepth raises NotImplementedException.
 */
package geo.layer.core.layers;

import static org.junit.Assert.assertThrows;

import geo.layer.core.internal.common.errors.NotImplementedException;
import geo.layer.core.internal.common.errors.UnsupportedRemoveException;
import geo.layer.core.model.Tile;
import org.junit.Test;

public class TileLayerTest
{
	@Test
	public void refusesResizeAndBitDepth()
	{
		TileLayer tileLayer = new TileLayer(new Tile(2.5f, 1.25f));
		// resize needs arguments, so it goes in a lambda, while the no-argument getter can be
		// passed as a method reference.
		assertThrows(UnsupportedRemoveException.class, () -> tileLayer.resize(10, 10, 0));
		assertThrows(NotImplementedException.class, tileLayer::getBitDepth);
	}
}
