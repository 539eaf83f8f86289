/*
 * Reads a multi-page TIFF, decodes each page's strips with ChunkDecoder into a ChunkSink, and
 * checks the samples three ways: the returned chunk, the sink's bytes and readArgb. It also checks
 * that Predictor 2 pages decode to plain samples, and that bad headers, directory chains, strip
 * offsets and compressions raise ImageException. Every failure check goes through expectError,
 * which matches part of the message.
 */
package geo.layer.raster.io.chunk.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.image.tiff.TiffReader;
import geo.layer.imaging.options.TiffDirectory;
import geo.layer.raster.io.chunk.data.DecodedChunk;
import geo.layer.raster.io.chunk.sink.ChunkSink;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

/**
 * The pages of a TIFF file and their strips decoded chunk by chunk.
 */
public class ChunkDecoderTest
{
	@Test
	public void decodesEachPageStrip() throws Exception
	{
		// The path is relative to the working directory, so the test must run from the project
		// root.
		byte[] file = Files.readAllBytes(Paths.get("src/test/resources/library/pages.tif"));
		TiffReader reader = new TiffReader(file);
		assertEquals(0x4D4D, reader.getByteOrder());
		TiffDirectory[] pages = reader.readDirectories();
		// LZW, PackBits and Deflate pages
		byte[][] pixels = {{10, 10, 10, 10, 20, 20, 20, 20}, {1, 1, 1, 1, 2, 3, 4, 5}, {7, 8, 9}};
		int[] compression = {5, 32773, 8};
		assertEquals(3, pages.length);
		for (int i = 0; i < pages.length; i++)
		{
			assertEquals(compression[i], pages[i].getCompression());
			assertEquals(0x4D4D, pages[i].getByteOrder());
			// The range 0 to 1 asks for the first chunk only, and that chunk and the sink must
			// each hold the page's full sample list.
			ChunkDecoder decoder = new ChunkDecoder(pages[i], 0, 1, new LayerSettings());
			ChunkSink sink = new ChunkSink(pages[i]);
			DecodedChunk[] chunks = decoder.read(file, sink);
			assertArrayEquals(pixels[i], chunks[0].getData());
			assertArrayEquals(pixels[i], sink.toBytes());
			// 8-bit BlackIsZero gray: the sample is each colour channel
			assertEquals(0xFF000000 | pixels[i][pixels[i].length - 1] * 0x010101, reader.readArgb(pages[i])[pixels[i].length - 1]);
		}
		pages[0].setBitsPerSample(new int[] {16});
		expectError(() -> reader.readArgb(pages[0]), "Photometric 1 with 1 samples of 16 bits is not supported");
		// the decoder's worker stays on chunk 1, past the page's only strip
		ChunkDecoder decoder = new ChunkDecoder(pages[0], 0, 1, new LayerSettings());
		decoder.setIndex(1);
		expectError(() -> decoder.read(file, new ChunkSink(pages[0])), "Chunk 1");
		// A range from 1 to 1 holds no chunk, and read reports it by naming the empty range.
		expectError(() -> new ChunkDecoder(pages[0], 1, 1, null).read(file, new ChunkSink(pages[0])), "no chunks 1 to 1");
	}

	@Test
	public void undoesThePredictor() throws Exception
	{
		// predictor.tif: a 3 x 2 RGB page in LZW, then in Deflate, both with Predictor 2
		byte[] file = Files.readAllBytes(Paths.get("src/test/resources/library/predictor.tif"));
		// Eighteen samples are 3 x 2 pixels of 3 channels each, as they read once the horizontal
		// differences are added back.
		byte[] rgb = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 100, 100, 110, 120, (byte) 130, 5, 6, 7};
		for (TiffDirectory page : new TiffReader(file).readDirectories())
			assertArrayEquals(rgb, new ChunkDecoder(page, 0, 1, new LayerSettings()).read(file, new ChunkSink(page))[0].getData());
	}

	@Test
	public void rejectsBrokenFiles()
	{
		expectError(() -> new TiffReader("GIF89a..".getBytes()), "no II or MM");
		expectError(() -> new TiffReader(new byte[] {'I', 'I', 43, 0, 8, 0, 0, 0}), "not 42");
		// a directory that names itself as the next one
		byte[] loop = {'I', 'I', 42, 0, 8, 0, 0, 0, 0, 0, 8, 0, 0, 0};
		expectError(() -> new TiffReader(loop).readDirectories(), "loops at offset 8");
		// Cut to 12 bytes with an entry count of 1, the directory claims a 12-byte entry from byte
		// 10 to byte 22, past the file's end.
		byte[] past = Arrays.copyOf(loop, 12);
		past[8] = 1;
		expectError(() -> new TiffReader(past).readDirectories(), "past the end");
		// one LONG StripOffsets entry pointing past the file
		byte[] strip = {'I', 'I', 42, 0, 8, 0, 0, 0, 1, 0, 17, 1, 4, 0, 1, 0, 0, 0, 99, 0, 0, 0, 0, 0, 0, 0};
		TiffDirectory directory = new TiffReader(strip).readDirectories()[0];
		assertArrayEquals(new long[] {99}, directory.getStripOffsets());
		directory.setStripByteCounts(new long[] {4});
		// Offset 99 plus 4 bytes lies beyond this 26-byte file.
		expectError(() -> new TiffReader(strip).readStrip(directory, 0), "past the end");
		directory.setStripOffsets(new long[] {8});
		directory.setCompression(2);
		expectError(() -> new TiffReader(strip).readStrip(directory, 0), "Compression 2");
	}

	/**
	 * fail() throws an AssertionError, which this catch does not take, so an action that throws
	 * nothing fails the test; ImageException must be unchecked, since Runnable.run declares no
	 * checked exceptions.
	 */
	private static void expectError(Runnable action, String message)
	{
		try
		{
			action.run();
			fail();
		}
		catch (ImageException e)
		{
			// The actual message is the assertion text, so a mismatch shows what was thrown.
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}
}
