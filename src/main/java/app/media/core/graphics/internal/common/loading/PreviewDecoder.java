package app.media.core.graphics.internal.common.loading;

import app.media.core.graphics.eps.EpsPreviewImage;
import app.media.core.graphics.internal.common.runtime.BlockUtil;
import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.RasterImage;

/**
 * Decodes the preview section of an EPS file (a TIFF in a DOS EPS) through the registered image
 * formats.
 */
public class PreviewDecoder
{
	/**
	 * The decoded preview, or null when it is not a raster image; throws ImageLoadException when no
	 * registered format reads it.
	 */
	public RasterImage decode(EpsPreviewImage image)
	{
		BaseImage preview = BaseImage.load(new MemoryByteSource(image.getPreviewBytes()));
		RasterImage raster = BlockUtil.tryCast(preview, RasterImage.class);
		if (raster == null)
		{
			preview.dispose();
		}
		return raster;
	}
}
