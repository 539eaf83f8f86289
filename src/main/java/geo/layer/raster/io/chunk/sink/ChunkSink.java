package geo.layer.raster.io.chunk.sink;

import geo.layer.imaging.options.TiffDirectory;
import geo.layer.raster.io.chunk.data.DecodedChunk;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the decoded chunks of one directory, in the order they are decoded.
 */
public class ChunkSink
{
	private final TiffDirectory directory;
	private final List<DecodedChunk> chunks = new ArrayList<DecodedChunk>();

	public ChunkSink(TiffDirectory directory)
	{
		this.directory = directory;
	}

	public TiffDirectory getDirectory()
	{
		return directory;
	}

	public void accept(DecodedChunk chunk)
	{
		chunks.add(chunk);
	}

	/**
	 * The bytes of all chunks received, joined in the order received.
	 */
	public byte[] toBytes()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (DecodedChunk chunk : chunks)
			out.writeBytes(chunk.getData());
		return out.toByteArray();
	}
}
