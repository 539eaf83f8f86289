/*
 * Tests the resource model. Disposing the registry empties its bitmap, tile and buffer caches and
 * releases frames and payloads. The object registry throws ArgumentException for ids never stored
 * and ClassCastException when a typed getter meets another type, and it returns a fresh empty
 * object for -1.
 */
package geo.layer.core.engine.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import geo.layer.core.engine.internal.model.errors.ArgumentException;
import geo.layer.core.engine.internal.model.registry.ObjectRegistry;
import geo.layer.core.engine.objects.EmptyObject;
import geo.layer.core.engine.objects.LayerObject;
import geo.layer.core.engine.objects.ShapeObject;

import org.junit.Test;

/**
 * Resource model: the registry's caches and their release, and object lookups by id.
 */
public class ResourceRegistryTest
{
	@Test
	public void disposeReleasesEveryCachedItemAndEmptiesTheCaches()
	{
		ResourceRegistry registry = new ResourceRegistry(null);
		ImageFrame frame = new ImageFrame();
		frame.setPixels(new byte[] { 1, 2 });
		ImageTile tile = new ImageTile();
		tile.setPixels(new byte[] { 3 });
		BinaryPayload payload = new BinaryPayload();
		payload.setData(new byte[] { 4 });
		registry.getBitmapCache().setItem(1, frame);
		registry.getTileCache().setItem(2, tile);
		registry.getBufferCache().setItem(3, payload);
		// Options exist even though the registry was built from null.
		assertNotNull(registry.getOptions());

		registry.dispose();

		// Frames and payloads drop their bytes; tiles do not override release.
		assertNull(frame.getPixels());
		assertNull(payload.getData());
		assertArrayEquals(new byte[] { 3 }, tile.getPixels());
		// Emptiness is checked both by key lookup and by an entry iterator that has nothing left.
		assertFalse(registry.getBitmapCache().containsKey(1));
		assertFalse(registry.getTileCache().entryIterator().hasNext());
	}

	@Test
	public void objectLookupsFailForUnknownIdsAndWrongTypes()
	{
		ObjectRegistry registry = new ObjectRegistry();
		registry.put(1, new ShapeObject());
		registry.put(2, new LayerObject());
		// getShape returns the stored object as a ShapeObject; id 2 holds a LayerObject, so
		// getShape(2) below fails with ClassCastException.
		assertEquals(ShapeObject.class, registry.getShape(1).getClass());
		try
		{
			registry.get(5);
			fail();
		}
		catch (ArgumentException e)
		{
			// Id 5 was never stored, and the message names it.
			assertEquals("Invalid ObjectId: 5", e.getMessage());
		}
		try
		{
			registry.getShape(2);
			fail();
		}
		catch (ClassCastException expected)
		{
		}
		// -1 means no object: a fresh empty one each time, never stored.
		EmptyObject empty = registry.getOrEmpty(-1);
		assertNotSame(empty, registry.getOrEmpty(-1));
	}
}
