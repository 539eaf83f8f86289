/*
 * Covers OffsetStream, a view that treats a source's position at construction as its own zero.
 * Also covered are FileResource, PngHeader's bit-depth check, DocumentStream saving through a
 * backing stream with a shared CacheListener, and PdfReaderContext splitting a region across
 * tiles. The source helper seeks its MemoryByteSource first, so each OffsetStream built on it
 * starts there. DocumentStream.sharedLoader is static and is set back to null in a finally block,
 * so it does not leak into other tests.
 */
package geo.layer.core.runtime.drawing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import geo.layer.core.api.exceptions.StreamException;
import geo.layer.core.api.internal.common.errors.ArgumentException2;
import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.imaging.exceptions.ImageException;
import geo.layer.imaging.options.PngHeader;

import geo.layer.imaging.core.errors.ImagingException;
import geo.layer.imaging.core.internal.common.io.CacheListener;
import geo.layer.imaging.core.streams.ByteSource;
import lib.core.shared.runtime.support.common.tiles.ObjectTable;
import lib.core.shared.runtime.support.common.tiles.PdfReaderContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Image base: stream views at an offset, file resources and the image options.
 */
public class ImageBaseTest
{
	private static MemoryByteSource source(int start, int... bytes)
	{
		// The bytes are passed as ints for readability, and the cast keeps their low 8 bits.
		byte[] b = new byte[bytes.length];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) bytes[i];
		MemoryByteSource s = new MemoryByteSource(b);
		// The seek must happen before the OffsetStream is built, because the view takes this
		// position as its start.
		s.seekTo(start);
		return s;
	}

	@Test
	public void viewsBytesFromOffset()
	{
		MemoryByteSource base = source(3, 1, 2, 3, 4, 5, 6, 7, 8);
		OffsetStream view = new OffsetStream(base);
		// Eight bytes with the view starting at 3 leave a length of 5.
		assertEquals(5, view.getLength());
		assertArrayEquals(new byte[] { 4, 5, 6, 7, 8 }, view.toByteArray());
		view.seekTo(1);
		assertEquals(5, view.readByte());
		// View position 1 is base position 4, which holds 5, and the read moves the view to 2.
		assertEquals(2, view.getPosition());
		assertEquals(0, new OffsetStream(new MemoryByteSource()).toByteArray().length);
	}

	@Test
	public void offsetShiftsSeekLengthAndRejectsReadsPastEnd()
	{
		MemoryByteSource base = source(2, 0, 1, 2, 3, 4, 5);
		OffsetStream view = new OffsetStream(base);
		// Origin 0 seeks from the view's start, so view 1 is base 3. Origin 1 seeks from the
		// current position, reaching view 2.
		assertEquals(1, view.seek(1, 0));
		assertEquals(3, base.position());
		assertEquals(2, view.seek(1, 1));
		view.setLength(2);
		// setLength works in view terms: offset 2 plus 2 makes the base 4 bytes long.
		assertEquals(4, base.length());
		view.rewind();
		// rewind returns to the view's start, which is base 2, not 0.
		assertEquals(2, base.position());
		try
		{
			// After setLength the view holds two bytes, and this read is refused as passing its
			// end.
			view.readBytes(1, 2);
			fail();
		}
		catch (RuntimeException e)
		{
			assertEquals("Reading so many bytes will cause passing the stream end.", e.getMessage());
		}
		try
		{
			// This argument pair fails argument validation with ArgumentException2 instead of the
			// end-of-stream check.
			view.readBytes(2, 0);
			fail();
		}
		catch (ArgumentException2 expected)
		{
		}
	}

	@Test
	public void copyToWritesFromStartAndOwnershipMoves()
	{
		// The view starts at base 1, so it sees 8, 7, 6, and true makes it own the stream.
		OffsetStream from = new OffsetStream(source(1, 9, 8, 7, 6), true);
		MemoryByteSource sink = new MemoryByteSource();
		// copyTo writes the first 2 bytes from the view's start, 8 and 7.
		from.copyTo(new OffsetStream(sink), 2);
		assertArrayEquals(new byte[] { 8, 7 }, sink.toByteArray());
		// The new view takes ownership and the old view's flag is cleared.
		OffsetStream moved = OffsetStream.transferOwnership(from);
		assertFalse(from.isOwnsStream());
		assertTrue(moved.isOwnsStream());
		try
		{
			// After the hand-over, asking for 5 bytes from this 3-byte view raises
			// StreamException.
			from.copyTo(new OffsetStream(new MemoryByteSource()), 5);
			fail();
		}
		catch (StreamException expected)
		{
		}
	}

	@Test
	public void fileResourceOpensExistingFilesOnly() throws Exception
	{
		File f = File.createTempFile("res", ".bin");
		Files.write(f.toPath(), new byte[] { 1, 2, 3 });
		try (FileResource r = FileResource.open(f.getPath(), true))
		{
			assertArrayEquals(new byte[] { 1, 2, 3 }, r.toByteArray());
		}
		f.delete();
		// Once the file is deleted, both the empty path and the deleted file's path must fail to
		// open.
		for (String path : new String[] { "", f.getPath() })
			try
			{
				FileResource.open(path, true);
				fail(path);
			}
			catch (RuntimeException expected)
			{
			}
	}

	@Test
	public void pngBitDepthMustFitColorType()
	{
		PngHeader header = new PngHeader();
		header.setColorType(3);
		header.validateBitDepth();
		header.setColorType(5);
		// Color type 3 passes with the default bit depth, while 5 fails. Because the
		// ImageException catch comes first and calls fail, the error must be a RuntimeException of
		// some other type.
		try
		{
			header.validateBitDepth();
			fail();
		}
		catch (ImageException e)
		{
			fail();
		}
		catch (RuntimeException expected)
		{
		}
	}

	private static DocumentStream document(final boolean truncatable)
	{
		// A minimal document that always writes the bytes 7, 8 and always reports itself dirty,
		// with the truncatable flag chosen by the caller.
		return new DocumentStream()
		{
			@Override
			protected void writeInternal(ByteSource stream)
			{
				stream.write(new byte[] { 7, 8 }, 0, 2);
			}

			@Override
			public boolean isDirty()
			{
				return true;
			}

			@Override
			public boolean isTruncatable()
			{
				return truncatable;
			}

			@Override
			public void commitPosition()
			{
			}
		};
	}

	@Test
	public void documentSavesOverItsStreamAndWritesToOutput()
	{
		for (boolean truncatable : new boolean[] { true, false })
		{
			MemoryByteSource base = source(0, 1, 2, 3, 4);
			DocumentStream doc = document(truncatable);
			doc.setBackingStream(new OffsetStream(base));
			doc.save();
			// With either truncatable setting, the old bytes 3 and 4 are gone and only 7, 8
			// remain.
			assertArrayEquals(new byte[] { 7, 8 }, base.toByteArray());
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// writeTo works on a plain OutputStream without any backing stream.
		document(false).writeTo(out);
		assertArrayEquals(new byte[] { 7, 8 }, out.toByteArray());
		try
		{
			// save with no backing stream set raises ImagingException.
			document(false).save();
			fail();
		}
		catch (ImagingException expected)
		{
		}
	}

	@Test
	public void cacheListenerMovesPositionUnlessSuppressed()
	{
		DocumentStream doc = document(true);
		// The listener adds the saved stream's length to the shared position. Because the field is
		// static, it is cleared in the finally block.
		DocumentStream.sharedLoader = new CacheListener()
		{
			@Override
			public void onSaved(long[] position, ByteSource stream)
			{
				position[0] += stream.getLength();
			}
		};
		try
		{
			doc.accept(new MemoryByteSource());
			// Writing 2 bytes moves the position to 2. With listeners suppressed, the second
			// accept leaves it at 2.
			assertEquals(2, doc.position);
			doc.setListenersSuppressed(true);
			doc.accept(new MemoryByteSource());
			assertEquals(2, doc.position);
		}
		finally
		{
			DocumentStream.sharedLoader = null;
		}
	}

	@Test
	public void tileSplitterGathersPiecesPerRow()
	{
		final int[] out = new int[16];
		// The sink copies each delivered piece into the 4-wide out array at its region's x and y.
		ObjectUtil sink = new ObjectUtil()
		{
			@Override
			public void putInts(Rect2 region, int[] pixels, IntPoint start, IntPoint end)
			{
				for (int y = 0; y < region.getHeight(); y++)
					System.arraycopy(pixels, y * region.getWidth(), out, (region.getY() + y) * 4 + region.getX(), region.getWidth());
			}
		};
		// 4x4 image in 2x2 tiles; each pixel holds 10 * y + x of the whole image.
		ObjectTable tiles = new ObjectTable()
		{
			@Override
			public int[] getTile(int index, int tx, int ty, Rect2 r)
			{
				// r is a rectangle inside tile (tx, ty), so the global row is ty * 2 + r.y plus
				// the row within r, and the global column is worked out the same way.
				int[] p = new int[r.getWidth() * r.getHeight()];
				for (int i = 0; i < p.length; i++)
					p[i] = 10 * (ty * 2 + r.getY() + i / r.getWidth()) + tx * 2 + r.getX() + i % r.getWidth();
				return p;
			}
		};
		// The region at (1,1), 3 wide and 2 tall, touches all four 2x2 tiles. Rows 1 and 2 must
		// read 11 to 13 and 21 to 23 at columns 1 to 3, while every other cell stays 0.
		new PdfReaderContext(4, 2, 2, sink).split(new Rect2(1, 1, 3, 2), tiles);
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 11, 12, 13, 0, 21, 22, 23, 0, 0, 0, 0 }, out);
	}
}
