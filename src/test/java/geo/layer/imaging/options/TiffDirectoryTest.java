/*
 * Builds TIFF directories from hand-made tags and checks the typed getters and setters, the strip
 * layout checks that decodeData runs, and the values it derives. check turns a rejection into its
 * message, so each case reads as an expected string. Tags are matched by id and by field type, and
 * the width setter picks SHORT or LONG by the size of the value.
 */
package geo.layer.imaging.options;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import geo.layer.core.runtime.drawing.Palette;
import geo.layer.core.runtime.drawing.Transformation;
import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.internal.common.exceptions.ArgumentException2;
import geo.layer.imaging.model.Rational;
import geo.layer.imaging.model.TiffTag;
import geo.layer.imaging.tags.IntArrayTag;
import geo.layer.imaging.tags.LongArrayTag;
import geo.layer.imaging.tags.RationalArrayTag;
import geo.layer.imaging.tags.StringTag;

import org.junit.Test;

/**
 * A TIFF directory: tags, typed fields, strip layout check.
 */
public class TiffDirectoryTest
{
	/**
	 * Wraps the values in an IntArrayTag under the given id, for the fields the directory reads as
	 * short values.
	 */
	private static IntArrayTag shortTag(int id, int... values)
	{
		IntArrayTag tag = new IntArrayTag(id);
		tag.setValues(values);
		return tag;
	}

	private static LongArrayTag longTag(int id, long... values)
	{
		LongArrayTag tag = new LongArrayTag(id);
		tag.setValues(values);
		return tag;
	}

	/**
	 * Returns "ok" when decodeData accepts the tags, otherwise the ImageException message.
	 */
	private static String check(TiffTag... tags)
	{
		try
		{
			new TiffDirectory(tags).decodeData();
			return "ok";
		}
		catch (ImageException e)
		{
			return e.getMessage();
		}
	}

	@Test
	public void readsDirectoryAndEstimatesStripByteCounts()
	{
		IntArrayTag width = shortTag(256, 4);
		// A 4 x 5 RGB image with 8 bits in each of its 3 samples, 2 rows per strip and three strip
		// offsets.
		TiffDirectory directory = new TiffDirectory(new TiffTag[] {width, shortTag(257, 5), shortTag(262, 2), shortTag(258, 8, 8, 8),
			shortTag(277, 3), shortTag(278, 2), longTag(273, 8, 32, 56)});
		// A later change to the tag object is not seen: the width still reads 4.
		width.setValues(new int[] {9});
		assertEquals(4, directory.getImageWidth());
		assertEquals(5, directory.getImageLength());
		assertEquals(24, directory.getBitsPerPixel());
		directory.decodeData();
		// No StripByteCounts were given, so each is derived. A row is 4 x 3 = 12 bytes, two rows
		// make 24, and the last strip holds the one remaining row, 12.
		assertArrayEquals(new long[] {24, 24, 12}, directory.getStripByteCounts());
		// decodeData appends the derived StripByteCounts, id 279, after the seven given tags.
		assertEquals(279, directory.getTags()[7].getTagId());
	}

	@Test
	public void requiredTagsAndStripCountsAreChecked()
	{
		// With only the length given, the width, id 256, is reported; with both present, the
		// offsets, 273, are next.
		assertEquals("Required tag 256 is missing.", check(shortTag(257, 2)));
		assertEquals("Required tag 273 is missing.", check(shortTag(256, 4), shortTag(257, 2)));
		// compressed strips cannot be measured from the image size
		assertEquals("Required tag 279 is missing.", check(shortTag(256, 4), shortTag(257, 2), shortTag(259, 5), longTag(273, 8)));
		// A 4 x 2 image with no rows-per-strip tag forms one strip, so two offsets are too many.
		assertEquals("2 strip offsets given, 1 expected.", check(shortTag(256, 4), shortTag(257, 2), longTag(273, 8, 9)));
		// planar: one strip per sample
		assertEquals("ok", check(shortTag(256, 4), shortTag(257, 2), shortTag(258, 8, 8), shortTag(277, 2), shortTag(284, 2), longTag(273, 8, 9)));
		// BitsPerSample must give one value per sample.
		assertEquals("BitsPerSample has 2 values for 3 samples per pixel.", check(shortTag(256, 4), shortTag(257, 2), shortTag(258, 8, 8), shortTag(277, 3), longTag(273, 8)));
		// Photometric 3 is palette colour and requires ColorMap.
		assertEquals("A palette image needs a color map.", check(shortTag(256, 4), shortTag(257, 2), shortTag(262, 3), longTag(273, 8)));
		// JPEG: gray needs one 8-bit sample, YCbCr a valid subsampling
		assertEquals("JPEG data of this photometric type needs 1 samples per pixel, not 3.", check(shortTag(256, 4), shortTag(257, 2), shortTag(259, 7),
			shortTag(262, 1), shortTag(258, 8, 8, 8), shortTag(277, 3), longTag(273, 8), longTag(279, 9)));
		// Photometric 6 is YCbCr, and the subsampling pair 3,1 is rejected.
		assertEquals("Invalid YCbCrSubsampling value [3,1]", check(shortTag(256, 4), shortTag(257, 2), shortTag(259, 7), shortTag(262, 6),
			shortTag(258, 8, 8, 8), shortTag(277, 3), shortTag(530, 3, 1), longTag(273, 8), longTag(279, 9)));
		// JPEG with RGB photometric and three 8-bit samples passes.
		assertEquals("ok", check(shortTag(256, 4), shortTag(257, 2), shortTag(259, 7), shortTag(262, 2), shortTag(258, 8, 8, 8),
			shortTag(277, 3), longTag(273, 8), longTag(279, 9)));
	}

	@Test
	public void fieldTypesAndDefinedValues()
	{
		// a tag of another field type reads as absent, and a setter replaces it
		TiffDirectory directory = new TiffDirectory(new TiffTag[] {longTag(262, 2)});
		// 262 given as LONG reads as 0, the same as absent.
		assertEquals(0, directory.getPhotometricInterpretation());
		directory.setPhotometricInterpretation(2);
		assertEquals(TiffTag.SHORT, directory.getTag(262).getType());
		// 70000 exceeds 65535, so the width is stored as LONG; the later 100 goes back to SHORT.
		directory.setImageWidth(70000);
		assertEquals(TiffTag.LONG, directory.getTag(256).getType());
		directory.setImageWidth(100);
		assertEquals(TiffTag.SHORT, directory.getTag(256).getType());
		try
		{
			// 9 is not an accepted compression value, and the rejected call leaves compression at
			// its default of 1.
			directory.setCompression(9);
			fail();
		}
		catch (ArgumentException2 expected)
		{
		}
		assertEquals(1, directory.getCompression());
		// ASCII
		directory.addTag(new StringTag(333, "cyan\0black"));
		// The NUL between the names is kept in the returned string.
		assertEquals("cyan\0black", directory.getInkNames());
		// A second tag with id 333 replaces the string, and a non-ASCII type reads as null.
		directory.addTag(shortTag(333, 1));
		assertNull(directory.getInkNames());
		// palette: red, green, blue blocks of 2^bits entries
		directory.setBitsPerSample(new int[] {1});
		// setErrorListener takes a Palette and fills the colour map from it, and getErrorListener
		// rebuilds entries from that map.
		directory.setErrorListener(new Palette(new int[] {0xFF102030, 0xFFA0B0C0}));
		// 0xFF102030 gives red 0x10, green 0x20 and blue 0x30, each placed in its channel block
		// ahead of the second entry's value.
		assertArrayEquals(new int[] {0x10, 0xA0, 0x20, 0xB0, 0x30, 0xC0}, directory.getColorMap());
		assertEquals(0xFFA0B0C0, directory.getErrorListener().getEntry(1));
	}

	@Test
	public void rationalValues()
	{
		TiffDirectory directory = new TiffDirectory(0);
		// 300.7 is cut to 300/1, and 72 becomes 72/1.
		directory.setTransformation(new Transformation(300.7, 72));
		assertEquals(new Rational(300, 1), directory.getXResolution());
		assertEquals(new Rational(72, 1), directory.getYResolution());
		directory.setPhotometricInterpretation(6);
		// Photometric 6 with no coefficients tag yields defaults, of which the green one is
		// 587/1000.
		assertEquals(new Rational(587, 1000), directory.getYCbCrCoefficients()[1]);
		RationalArrayTag coefficients = new RationalArrayTag(529);
		coefficients.setValues(new Rational[] {new Rational(1, 2)});
		// A coefficients tag holding a single value makes the getter throw.
		directory.addTag(coefficients);
		try
		{
			directory.getYCbCrCoefficients();
			fail();
		}
		catch (ImageException expected)
		{
		}
		// a rational read where a number is wanted gives its whole part
		coefficients = new RationalArrayTag(256);
		coefficients.setValues(new Rational[] {new Rational(9, 2)});
		// The rational tag replaces the SHORT width tag of id 256.
		directory.addTag(coefficients);
		assertEquals(4, directory.getImageWidth());
	}
}
