package geo.layer.raster.io.chunk.reader;

import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.options.TiffDirectory;
import geo.layer.raster.io.chunk.data.DecodedChunk;
import geo.layer.raster.io.chunk.sink.ChunkSink;

/**
 * Reads numChunks chunks (strips or tiles) of a directory from chunk idx on: prepares once for
 * the sink, then decodes each chunk from where the directory's offsets place it in the file.
 */
public abstract class AbstractChunkReader
{
	private final TiffDirectory directory;
	private final int first;
	private final int count;

	protected AbstractChunkReader(TiffDirectory td, int idx, int numChunks, LayerSettings ls)
	{
		directory = td;
		first = idx;
		count = numChunks;
	}

	public final DecodedChunk[] read(byte[] file, ChunkSink sink)
	{
		long[] offsets = directory.getStripOffsets();
		if (offsets == null || first < 0 || count < 0 || first + count > offsets.length)
			throw new ImageException("The directory has no chunks " + first + " to " + (first + count - 1) + ".");
		prepare(sink);
		DecodedChunk[] chunks = new DecodedChunk[count];
		for (int i = 0; i < count; i++)
			chunks[i] = decode(file, (int) offsets[first + i]);
		return chunks;
	}

	protected abstract void prepare(ChunkSink sink);

	protected abstract DecodedChunk decode(byte[] buffer, int offset);
}
