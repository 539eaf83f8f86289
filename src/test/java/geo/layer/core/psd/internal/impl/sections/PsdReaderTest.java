package geo.layer.core.psd.internal.impl.sections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.Test;

public class PsdReaderTest
{
	// A 2x1 gray file with layers layer records named "L" over columns 0..2, each with one channel
	// holding channel (compression word included): 0, or -2 when there is mask data (extra[0]),
	// and extra[1] as additional layer information; the merged image is raw 7 9.
	private static byte[] file(String signature, int version, int layers, byte[] channel, byte[]... extra) throws IOException
	{
		ByteArrayOutputStream records = new ByteArrayOutputStream();
		DataOutputStream r = new DataOutputStream(records);
		r.writeShort(layers);
		byte[] mask = extra.length > 0 ? extra[0] : new byte[0];
		byte[] resources = extra.length > 1 ? extra[1] : new byte[0];
		for (int i = 0; i < Math.abs(layers); i++)
		{
			r.write(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 2, 0, 1 });
			r.writeShort(mask.length > 0 ? -2 : 0);
			length(r, version, channel.length);
			r.writeBytes("8BIMnorm");
			r.write(new byte[] { -1, 0, 0, 0 });
			r.writeInt(12 + mask.length + resources.length);
			r.writeInt(mask.length);
			r.write(mask);
			r.write(new byte[] { 0, 0, 0, 0, 1, 'L', 0, 0 });
			r.write(resources);
		}
		for (int i = 0; i < Math.abs(layers); i++)
			r.write(channel);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeBytes(signature);
		out.writeShort(version);
		out.write(new byte[] { 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 2, 0, 8, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0 });
		length(out, version, records.size() + 4 * version);
		length(out, version, records.size());
		records.writeTo(out);
		out.write(new byte[] { 0, 0, 7, 9 });
		return bytes.toByteArray();
	}

	private static void length(DataOutputStream out, int version, int length) throws IOException
	{
		if (version == 2)
			out.writeInt(0);
		out.writeInt(length);
	}

	private static LayerAndMaskInfo layers(byte[] file)
	{
		PsdReader in = new PsdReader(new OffsetStream(new MemoryByteSource(file)));
		PsdHeader header = PsdHeader.read(in);
		ColorData.read(in);
		ImageResources.read(in);
		LayerAndMaskInfo info = LayerAndMaskInfo.read(in, header);
		assertArrayEquals(new byte[] { 7, 9 }, ImageData.read(in, header).getChannels()[0]);
		return info;
	}

	@Test
	public void readsTheSectionsInFileOrder() throws IOException
	{
		LayerAndMaskInfo info = layers(file("8BPS", 1, 1, new byte[] { 0, 0, 5, 6 }));
		LayerRecordData layer = info.getLayerRecords()[0];
		assertFalse(info.hasMergedAlpha());
		assertEquals("L", layer.getName());
		assertEquals(2, layer.getRight());
		assertEquals(4, layer.getChannels()[0].getLength());
		assertArrayEquals(new byte[] { 5, 6 }, layer.getChannels()[0].getData());
	}

	@Test
	public void appliesTheFileRules() throws IOException
	{
		for (byte[] bad : new byte[][] { file("8BPX", 1, 1, new byte[] { 0, 0, 5, 6 }), file("8BPS", 3, 1, new byte[] { 0, 0, 5, 6 }) })
		{
			try
			{
				layers(bad);
				fail();
			}
			catch (FormatException expected)
			{
			}
		}
		// PackBits: one row of 2 coded bytes, -1 repeats the next byte twice; a negative layer
		// count flags the merged alpha.
		LayerAndMaskInfo info = layers(file("8BPS", 1, -1, new byte[] { 0, 1, 0, 2, -1, 4 }));
		assertTrue(info.hasMergedAlpha());
		assertArrayEquals(new byte[] { 4, 4 }, info.getLayerRecords()[0].getChannels()[0].getData());
		// PSB: 8-byte section and channel lengths and 4-byte row counts.
		info = layers(file("8BPS", 2, 1, new byte[] { 0, 1, 0, 0, 0, 3, 1, 5, 6 }));
		assertArrayEquals(new byte[] { 5, 6 }, info.getLayerRecords()[0].getChannels()[0].getData());
		// The user mask channel (-2) takes the mask rectangle, here 1x1, not the layer's 2x1.
		byte[] mask = new byte[20];
		mask[11] = mask[15] = 1;
		// Additional layer information: the zero padding after a length of 2 is skipped.
		byte[] resources = "8BIMabcd\0\0\0\2xy\0\08BIMefgh\0\0\0\4wxyz".getBytes("ISO-8859-1");
		info = layers(file("8BPS", 1, 1, new byte[] { 0, 0, 8 }, mask, resources));
		assertArrayEquals(new byte[] { 8 }, info.getLayerRecords()[0].getChannels()[0].getData());
		assertEquals("efgh", info.getLayerRecords()[0].getResources()[1].getKey());
		assertEquals(2, info.getLayerRecords()[0].getResources()[0].getLength());
	}
}
