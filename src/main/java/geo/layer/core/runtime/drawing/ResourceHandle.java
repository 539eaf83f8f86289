package geo.layer.core.runtime.drawing;

import geo.layer.imaging.colors.ObjectTable;

/**
 * The raw-data settings of a frame (format, stride, palette) that codecs decode with.
 */
public class ResourceHandle
{
	private PixelFormat format = PixelFormat.defaultInstance();
	private int stride;
	private int bitDepth;
	private ObjectTable colorModel;
	private ObjectTable palette;

	public PixelFormat getFormat()
	{
		return format;
	}

	public void setPixelFormat(PixelFormat value)
	{
		format = value;
	}

	/**
	 * Bytes per row, padding included.
	 */
	public int getRowStride()
	{
		return stride;
	}

	public void setStride(int value)
	{
		stride = value;
	}

	public void setBitDepth(int value)
	{
		bitDepth = value;
	}

	public void setColorModel(ObjectTable value)
	{
		colorModel = value;
	}

	public void setPalette(ObjectTable value)
	{
		palette = value;
	}
}
