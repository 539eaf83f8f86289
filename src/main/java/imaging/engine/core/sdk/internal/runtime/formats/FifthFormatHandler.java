package imaging.engine.core.sdk.internal.runtime.formats;

import geo.layer.core.psd.image.PsdImage;
import geo.layer.core.psd.internal.impl.sections.ColorData;
import geo.layer.core.psd.internal.impl.sections.ImageData;
import geo.layer.core.psd.internal.impl.sections.ImageResources;
import geo.layer.core.psd.internal.impl.sections.LayerAndMaskInfo;
import geo.layer.core.psd.internal.impl.sections.PsdHeader;
import geo.layer.core.psd.internal.impl.sections.PsdReader;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.FormatHandler;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;

// The PSD handler: streams starting "8BPS" (PSD and PSB) load as a PsdImage.
public final class FifthFormatHandler extends FormatHandler
{
	public FifthFormatHandler()
	{
		super(5, new byte[] { '8', 'B', 'P', 'S' }, FifthFormatHandler::load);
	}

	/**
	 * The sections are read in file order; the image serves the merged image data, and the file
	 * version is its document index.
	 */
	private static BaseImage load(OffsetStream stream, LayerSettings options)
	{
		PsdReader in = new PsdReader(stream);
		PsdHeader header = PsdHeader.read(in);
		ColorData colorData = ColorData.read(in);
		ImageResources resources = ImageResources.read(in);
		LayerAndMaskInfo layers = LayerAndMaskInfo.read(in, header);
		return PsdImage.create(header, colorData, resources, layers, ImageData.read(in, header), null, header.getVersion(), options, true);
	}
}
