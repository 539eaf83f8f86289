/*
 * Drives BaseImage's two entry points with inputs that no handler accepts. load gets bytes that no
 * registered format matches. create gets PNG options and validates the target and size before it
 * looks for a creator. Each failure is wrapped, and the tests check both the outer message and the
 * cause's message.
 */
package geo.layer.core.runtime.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.imaging.exceptions.ImageCreateException;
import geo.layer.imaging.exceptions.ImageLoadException;
import geo.layer.imaging.internal.common.exceptions.ArgumentException2;
import geo.layer.imaging.internal.common.exceptions.NullArgumentException;
import geo.layer.imaging.options.PngHeader;
import geo.layer.imaging.sources.StreamSource;
import imaging.engine.core.sdk.internal.runtime.formats.FirstFormatHandler;

import org.junit.Test;

/**
 * Image base: opening a stream through the format registry and creating an image from options.
 */
public class BaseImageTest
{
	@Test
	public void unknownDataOpensNoImageAndLeavesSourceOpen()
	{
		MemoryByteSource source = new MemoryByteSource(new byte[] { 0x50, 0x4B, 0x03, 0x04, 0x00, 0x00 });
		// resolve returns null instead of throwing when no handler matches. findById shows that id
		// 1 maps to FirstFormatHandler and that id 20 is not registered.
		assertNull(ServiceRegistry.resolve(source, null, false));
		assertEquals(FirstFormatHandler.class, ServiceRegistry.findById(1).getClass());
		assertNull(ServiceRegistry.findById(20));
		try
		{
			BaseImage.load(source);
			fail();
		}
		catch (ImageLoadException e)
		{
			assertEquals("Image loading failed.", e.getMessage());
			assertEquals("Cannot open an image. The image file format may be not supported at the moment.", e.getCause().getMessage());
		}
		// The source still yields all 6 bytes after the failed load.
		assertEquals(6, source.toByteArray().length);
	}

	@Test
	public void createChecksArgumentsThenNeedsACreatorForTheOptions()
	{
		PngHeader options = new PngHeader();
		try
		{
			// No target has been set yet, so the null check fires before the size checks.
			BaseImage.create(options, 1, 1);
			fail();
		}
		catch (NullArgumentException expected)
		{
		}
		options.setTarget(new StreamSource(new MemoryByteSource()));
		try
		{
			// A height of 0 is rejected with the parameter name in the message, while a width of 1
			// passes.
			BaseImage.create(options, 1, 0);
			fail();
		}
		catch (ArgumentException2 e)
		{
			assertEquals("Expected positive height value. (Parameter 'height')", e.getMessage());
		}
		try
		{
			// With valid arguments the call reaches the creator lookup, which finds none for these
			// options and wraps that failure in ImageCreateException.
			BaseImage.create(options, 2, 2);
			fail();
		}
		catch (ImageCreateException e)
		{
			assertEquals("Cannot create a new image. The image file format may be not supported at the moment.", e.getCause().getMessage());
		}
	}
}
