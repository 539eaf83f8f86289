package geo.layer.core.internal.common.drawing;

import geo.layer.core.imaging.emf.RecordCollection;
import geo.layer.core.imaging.emf.RendererSource;
import geo.layer.core.internal.common.header.ImageHeader;
import geo.layer.core.internal.common.registry.ObjectRegistry;
import geo.layer.core.script.ScriptLayer;

/**
 * What a WMF rasterizer plays: the layer's size, its entries with their object slots numbered,
 * and the smoothing level (0: none).
 */
public class RasterSetup
{
	private final ImageHeader header;
	private RecordCollection entries = new RecordCollection();
	private int level;

	public RasterSetup(ImageHeader header)
	{
		this.header = header;
	}

	/**
	 * Loads the layer from its source if not loaded yet (commitPosition) and numbers the object slots.
	 */
	public static void configure(RasterSetup target, ScriptLayer layer, RendererSource source, int level)
	{
		if (source.getInput() == null)
		{
			throw new IllegalStateException("The layer has no source to read its records from.");
		}
		layer.commitPosition();
		ObjectRegistry.prepareEntries(layer.getListener());
		target.entries = layer.getListener();
		target.level = level;
	}

	public ImageHeader getHeader()
	{
		return header;
	}

	public RecordCollection getEntries()
	{
		return entries;
	}

	public int getLevel()
	{
		return level;
	}
}
