package geo.layer.imaging.multiframe;

import geo.layer.core.api.io.ByteSource;
import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.image.tiff.TiffReader;
import geo.layer.imaging.options.TiffDirectory;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads the pages of a TIFF held by a stream, from the stream's position on: the size of the
 * first page, the page count and the tile size (a strip of a stripped page counts as a tile as
 * wide as the page).
 */
public class PageDecoder
{
	private ByteSource source;
	private TiffDirectory[] pages;
	private TiffReader reader;

	public PageDecoder(ByteSource source)
	{
		this.source = source;
	}

	public void load()
	{
		if (source == null)
			throw new ImageException("The decoder is disposed.");
		byte[] bytes;
		try
		{
			bytes = ByteSource.streamOf(source).readAllBytes();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		reader = new TiffReader(bytes);
		TiffDirectory[] directories = reader.readDirectories();
		if (directories.length == 0)
			throw new ImageException("The TIFF has no pages.");
		pages = directories;
	}

	public int getFrameCount()
	{
		first();
		return pages.length;
	}

	public int getWidth()
	{
		return (int) first().getImageWidth();
	}

	public int getHeight()
	{
		return (int) first().getImageLength();
	}

	public int getTileWidth()
	{
		long[] tileWidth = first().getCachedLongArray(322);
		return tileWidth != null ? (int) tileWidth[0] : getWidth();
	}

	public int getTileHeight()
	{
		long[] tileLength = first().getCachedLongArray(323);
		return (int) (tileLength != null ? tileLength[0] : Math.min(first().getRowsPerStrip(), first().getImageLength()));
	}

	/**
	 * The ARGB pixels of the region of the page, row by row, expanding only the tiles it crosses.
	 */
	public int[] readArgb(int page, int left, int top, int width, int height)
	{
		first();
		if (page < 0 || page >= pages.length)
			throw new ImageException("There is no page " + page + ".");
		return reader.readArgb(pages[page], left, top, width, height);
	}

	/**
	 * Drops the pages read; the stream stays open, as it belongs to the image.
	 */
	public void dispose()
	{
		source = null;
		pages = null;
		reader = null;
	}

	private TiffDirectory first()
	{
		if (pages == null)
			throw new ImageException(source == null ? "The decoder is disposed." : "The pages are not loaded.");
		return pages[0];
	}
}
