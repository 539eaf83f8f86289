package geo.layer.core.psd.internal.impl.sections;

import geo.layer.runtime.core.lang.system.exceptions.FormatException;

/**
 * The layer and mask information section: its length, then the layer info (its length, the
 * layer count, the layer records, then the image data of every channel of every layer in record
 * order), the global layer mask and additional layer information up to the section end.
 */
public final class LayerAndMaskInfo
{
	private final LayerRecordData[] layerRecords;
	private final boolean mergedAlpha;

	private LayerAndMaskInfo(LayerRecordData[] layerRecords, boolean mergedAlpha)
	{
		this.layerRecords = layerRecords;
		this.mergedAlpha = mergedAlpha;
	}

	public static LayerAndMaskInfo read(PsdReader in, PsdHeader header)
	{
		long length = in.readLength();
		long end = in.getPosition() + length;
		LayerRecordData[] records = new LayerRecordData[0];
		boolean mergedAlpha = false;
		if (length > 0)
		{
			long layerInfoLength = in.readLength();
			long layerInfoEnd = in.getPosition() + layerInfoLength;
			if (layerInfoLength > 0)
			{
				// A negative count means the first alpha channel holds the merged transparency.
				int count = in.readInt16();
				mergedAlpha = count < 0;
				records = new LayerRecordData[Math.abs(count)];
				for (int i = 0; i < records.length; i++)
				{
					records[i] = LayerRecordData.read(in, header.getVersion());
				}
				for (LayerRecordData record : records)
				{
					record.readChannelData(in, header);
				}
			}
			if (in.getPosition() > layerInfoEnd || layerInfoEnd > end)
			{
				throw new FormatException("PSD layer info overruns its section");
			}
		}
		in.seekTo(end);
		return new LayerAndMaskInfo(records, mergedAlpha);
	}

	public LayerRecordData[] getLayerRecords()
	{
		return layerRecords;
	}

	public boolean hasMergedAlpha()
	{
		return mergedAlpha;
	}
}
