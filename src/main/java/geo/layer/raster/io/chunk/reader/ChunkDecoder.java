package geo.layer.raster.io.chunk.reader;

import geo.layer.raster.io.chunk.data.DecodedChunk;
import geo.layer.raster.io.chunk.sink.ChunkSink;
import geo.layer.raster.io.chunk.worker.ChunkWorker;
import geo.layer.imaging.options.TiffDirectory;
import geo.layer.core.runtime.drawing.LayerSettings;

/**
 * A chunk reader that decodes every chunk through a single worker
 * bound to a fixed index.
 */
public class ChunkDecoder
        extends AbstractChunkReader
{
        private ChunkWorker worker;
        /**
         * Stays 0 unless setIndex is called, since the constructor does not set it.
         */
        private int index;

        public ChunkDecoder(TiffDirectory td, int idx, int numChunks, LayerSettings ls)
        {
                super(td, idx, numChunks, ls);
        }

        public void setIndex(int i)
        {
                index = i;
        }

        /**
         * Creates and starts the worker for the given sink, using the index
         * set through {@link #setIndex(int)}.
         *
         * @param sink the chunk receiver
         */
        @Override
        protected final void prepare(ChunkSink sink)
        {
                // The index is read only here, so setIndex must be called before prepare; later
                // calls do not reach a worker already started.
                worker = new ChunkWorker(sink, index);
                worker.start();
        }

        /**
         * Forwards the compressed data to the worker.
         *
         * @param buffer a reference to the data in its compressed state
         * @param offset the value passed on to the worker
         * @return the decoded chunk
         */
        @Override
        protected final DecodedChunk decode(final byte[] buffer, final int offset)
        {
                // Needs prepare to have run first; before that worker is null and this throws
                // NullPointerException.
                return worker.decode(buffer, offset);
        }
}
