package geo.layer.raster.io.chunk.worker;

import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.image.tiff.StripCodec;
import geo.layer.imaging.options.TiffDirectory;
import geo.layer.raster.io.chunk.data.DecodedChunk;
import geo.layer.raster.io.chunk.sink.ChunkSink;
import java.util.Arrays;

/**
 * Decodes the chunk with a fixed number of the sink's directory: its compressed bytes are as many
 * as the directory's byte count for that chunk gives, and the expanded chunk goes to the sink.
 */
public final class ChunkWorker
{
	private final ChunkSink sink;
	private final int index;
	private boolean started;

	public ChunkWorker(ChunkSink sink, int index)
	{
		this.sink = sink;
		this.index = index;
	}

	public void start()
	{
		started = true;
	}

	/**
	 * @param buffer the compressed data
	 * @param offset where the chunk starts in buffer
	 */
	public DecodedChunk decode(byte[] buffer, int offset)
	{
		if (!started)
			throw new IllegalStateException("The worker is not started.");
		long[] counts = sink.getDirectory().getStripByteCounts();
		if (counts == null || index < 0 || index >= counts.length || offset < 0 || offset + counts[index] > buffer.length)
			throw new ImageException("Chunk " + index + " is outside the data.");
		byte[] compressed = Arrays.copyOfRange(buffer, offset, (int) (offset + counts[index]));
		TiffDirectory directory = sink.getDirectory();
		byte[] data = StripCodec.decompress(directory.getCompression(), compressed);
		int samples = directory.getSamplesPerPixel() & 65535, rowBytes = (int) directory.getImageWidth() * samples;
		if (directory.getPredictor() == 2 && directory.getBitsPerSample()[0] == 8)
			for (int at = 0; at < data.length; at += rowBytes)
				StripCodec.undoPredictor(data, at, Math.min(at + rowBytes, data.length), samples);
		DecodedChunk chunk = new DecodedChunk(index, data);
		sink.accept(chunk);
		return chunk;
	}
}
