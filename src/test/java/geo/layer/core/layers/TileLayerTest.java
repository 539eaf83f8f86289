package geo.layer.core.layers;

import static org.junit.Assert.*;

import geo.layer.core.internal.common.errors.NotImplementedException;
import geo.layer.core.internal.common.errors.UnsupportedRemoveException;
import geo.layer.core.model.Tile;
import org.junit.Test;

public class TileLayerTest
{
	@Test
	public void wrapsParsedTileAndRefusesChanges()
	{
		Tile tile = new Tile(2.5f, 1.25f);
		Layer layer = new TileLayer(tile);
		TileLayer tileLayer = (TileLayer) layer;
		assertSame(tile, layer.getTile());
		assertTrue(tileLayer.isLoaded());
		assertEquals(2.5f, tileLayer.getWidthInches(), 0f);
		assertEquals(1.25f, tileLayer.getHeightInches(), 0f);
		assertEquals(1 << 20, tileLayer.getBufferSize());
		try
		{
			tileLayer.resize(10, 10, 0);
			fail();
		}
		catch (UnsupportedRemoveException expected)
		{
		}
		try
		{
			tileLayer.getBitDepth();
			fail();
		}
		catch (NotImplementedException expected)
		{
		}
		tileLayer.dispose();
		assertTrue(tileLayer.isDisposed());
	}
}
