package geo.layer.imaging.internal.core.raster;

/**
 * Receives the coded bytes of an LZW coder.
 */
public interface LzwOutput
{
	void write(byte[] buffer, int count);

	void flush();
}
