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
		TiffDirectory[] directories = new TiffReader(bytes).readDirectories();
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
	 * Drops the pages read; the stream stays open, as it belongs to the image.
	 */
	public void dispose()
	{
		source = null;
		pages = null;
	}

	private TiffDirectory first()
	{
		if (pages == null)
			throw new ImageException(source == null ? "The decoder is disposed." : "The pages are not loaded.");
		return pages[0];
	}
}
