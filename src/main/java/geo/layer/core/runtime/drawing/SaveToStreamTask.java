package geo.layer.core.runtime.drawing;

import geo.layer.imaging.internal.core.streams.ByteSinkStream;
import geo.layer.imaging.io.ByteSource;

import java.io.OutputStream;

/**
 * Saves an image with the given options and copies the encoded bytes to an OutputStream.
 */
final class SaveToStreamTask extends ByteSinkStream
{
	private final BaseImage image;
	private final ImageOptions options;

	SaveToStreamTask(BaseImage image, OutputStream out, ImageOptions options)
	{
		super(out);
		this.image = image;
		this.options = options;
	}

	@Override
	public void write(ByteSource bytes)
	{
		image.saveInternal(bytes, options, Rect2.empty());
	}
}
