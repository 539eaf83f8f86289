/*
 * Presents a byte source as a window that starts at a fixed offset, so positions, lengths,
 * absolute seeks and rewinds are all relative to that offset, while plain reads and writes go
 * straight to the underlying source. A source that is not already seekable is wrapped at
 * construction. The owner flag decides whether disposing this stream also flushes and disposes the
 * underlying source, and transferOwnership moves that flag to a new instance. readBytes,
 * toByteArray and copyTo seek first and then read in 4096-byte chunks.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.api.exceptions.StreamException;
import geo.layer.core.api.internal.common.adapters.GifWriter;
import geo.layer.core.api.internal.common.adapters.SourceAdapter;
import geo.layer.core.api.internal.common.errors.ArgumentException;
import geo.layer.core.api.internal.common.errors.ArgumentException2;
import geo.layer.core.api.internal.common.errors.NullArgumentException;
import geo.layer.core.api.internal.common.interop.BlockUtil;
import geo.layer.core.api.internal.common.streams.SeekableSource;
import geo.layer.runtime.core.lang.system.IntFormatter;
import geo.layer.runtime.core.lang.system.MathUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.core.api.io.ByteSource;
import geo.layer.core.api.io.MemoryByteSource;
import java.io.InputStream;

public class OffsetStream extends PdfEncryptable implements SeekableSource {
    private ByteSource baseStream;
    private long startPosition;
    private boolean ownsStream;
    private final Object sourceRef;
    private geo.layer.imaging.core.internal.common.io.SeekableStream writer;

    public OffsetStream(ByteSource stream) {
        this(stream, false);
    }

    OffsetStream(ByteSource stream, long startPosition, boolean ownsStream) {
        this(stream, startPosition, ownsStream, false);
    }

    // Callers holding a ByteSource under one of its supertype names (imaging.io, imaging.engine.
    // core.sdk.io, imaging.core.streams); every concrete source extends the canonical class.
    public OffsetStream(geo.layer.imaging.core.streams.ByteSource stream) {
        this((ByteSource) stream);
    }

    OffsetStream(geo.layer.imaging.core.streams.ByteSource stream, long startPosition, boolean ownsStream) {
        this((ByteSource) stream, startPosition, ownsStream);
    }

    /**
     * A start of 0 is always accepted, even on an empty source. Any other start must lie inside
     * the source: with a length of 50, a start of 49 passes but 50 is rejected.
     */
    private OffsetStream(ByteSource stream, long startPosition, boolean ownsStream, boolean wrapperFlag) {
        if(stream == null) throw new NullArgumentException("stream");
        if(startPosition < 0 || (startPosition != 0 && startPosition >= stream.length()))
            throw new ArgumentException2("startPosition");

        this.ownsStream = ownsStream;
        this.startPosition = startPosition;
        // Wrapping only non-seekable sources keeps an already seekable source as the base itself.
        // Both source forms are passed to SourceAdapter.wrap so the reference keeps them paired.
        this.baseStream = stream instanceof SeekableSource
            ? stream
            : GifWriter.getInstance().wrap(stream, false, ownsStream);
        this.sourceRef = SourceAdapter.wrap(this.baseStream, stream);
    }

    public OffsetStream(ByteSource stream, boolean ownsStream) {
        this(stream, ownsStream, false);
    }

    OffsetStream(ByteSource stream, boolean ownsStream, boolean wrapperFlag) {
        if(stream == null) throw new NullArgumentException("stream");

        this.ownsStream = ownsStream;
        // This form takes its window start from wherever the source currently sits rather than
        // from an argument.
        this.startPosition = stream.position();
        this.baseStream = stream instanceof SeekableSource
            ? stream
            : GifWriter.getInstance().wrap(stream, wrapperFlag, ownsStream);
        this.sourceRef = SourceAdapter.wrap(this.baseStream, stream);
    }

    /**
     * The old container keeps its base but loses the owner flag, so disposing it no longer
     * disposes the source, and only the returned stream does. The new window starts at the base's
     * current position.
     */
    public static OffsetStream transferOwnership(OffsetStream container) {
        if(container == null) return null;

        boolean owned = container.ownsStream;
        container.ownsStream = false;
        return new OffsetStream(container.baseStream, owned);
    }

    public byte[] toByteArray() {
        checkNotDisposed();
        long length = getLength();
        // The early return avoids readBytes, which rejects position 0 when the length is 0.
        if(length == 0) return new byte[0];
        return readBytes(0, length);
    }

    protected void onDisposed() {}

    public int readByte() {
        checkNotDisposed();
        return baseStream.readByte();
    }

    @Override
    protected void onDispose() {
        try {
            disposeOwned();
        } finally {
            super.onDispose();
        }
    }

    @Override
    public Object copy() {
        checkNotDisposed();
        return SourceAdapter.wrap(getBaseStream(), sourceRef);
    }

    /**
     * For start 100, seek(10, 0) moves the base to 110 and returns 10. Origins 1 and 2 pass
     * through unchanged but still report a relative result. Any other origin leaves the position
     * alone and just returns it.
     */
    public long seek(long offset, int origin) {
        checkNotDisposed();
        // Only origin 0 is shifted by the container's start position
        switch(origin) {
            case 0:
                baseStream.seek(startPosition + offset, 0);
                break;
            case 1:
                baseStream.seek(offset, 1);
                break;
            case 2:
                baseStream.seek(offset, 2);
                break;
        }
        return getPosition();
    }

    public byte[] readBytes(long position, long bytesCount) {
        checkNotDisposed();
        // Position and count are both relative to the window. A read must end at or before the
        // window's end.
        if(position >= getLength() || position < 0)
            throw new ArgumentException2("position", "The starting position is out of stream bounds.");

        if(bytesCount > getLength()) throw new ArgumentException2("bytesCount", "The stream does not contain so many bytes.");

        if((bytesCount + position) > getLength() && bytesCount > 0)
            throw new ArgumentException("Reading so many bytes will cause passing the stream end.");

        // A non-seekable base can only be read from where it already is, so any other position
        // fails instead of reading the wrong bytes.
        if(baseStream.canSeek()) seekTo(position);
        else if(getPosition() != position)
            throw new StreamException(
                "Cannot seek to the desired position. The stream does not support seeking.");

        byte[] byteArray = new byte[(int)bytesCount];
        byte[] buffer = new byte[4096];
        int offset = 0;
        // For 10000 bytes the loop reads 4096, 4096, then 1808. Any short read throws rather than
        // returning a partly filled array.
        while(bytesCount > 0) {
            int chunk = (int) MathUtil.min(4096, bytesCount);
            if(baseStream.read(buffer, 0, chunk) != chunk)
                throw new StreamException(MessageFormatter.format(
                    "Copy operation cannot complete. Cannot read ", IntFormatter.format(chunk), " bytes."));

            System.arraycopy(buffer, 0, byteArray, offset, chunk);
            offset = offset + chunk;
            bytesCount -= chunk;
        }

        return byteArray;
    }

    public void rewind() {
        checkNotDisposed();
        // Relative position 0 is the window start, not the base's own zero.
        baseStream.seek(startPosition, 0);
    }

    public boolean isOwnsStream() {
        checkNotDisposed();
        return ownsStream;
    }

    public void flush() {
        checkNotDisposed();
        baseStream.flush();
    }

    public long getPosition() {
        checkNotDisposed();
        return baseStream.position() - startPosition;
    }

    public boolean isWritable() {
        checkNotDisposed();
        return baseStream.isWritable();
    }

    public InputStream toInputStream() {
        return ByteSource.streamOf(getBaseStream());
    }

    public boolean canSeek() {
        checkNotDisposed();
        return baseStream.canSeek();
    }

    public void copyTo(OffsetStream destination, long count) {
        // The whole window is first read into memory through toByteArray, which also moves this
        // stream's position. The copy then starts at the window's first byte, not at the current
        // position. If count exceeds the window length, a short read ends it with an exception.
        ByteSource copy = new MemoryByteSource(toByteArray());
        try {
            byte[] byteArray = new byte[4096];
            while (count > 0) {
                int chunk = (int) MathUtil.min(4096, count);
                if(copy.read(byteArray, 0, chunk) != chunk)
                    throw new StreamException(
                        MessageFormatter.format("Copy operation cannot complete. Cannot read ",
                            IntFormatter.format(chunk), " bytes."));

                count -= chunk;
                destination.write(byteArray, 0, chunk);
            }
        } finally {
            // The memory copy is released even when a read or write fails.
            copy.dispose();
        }
    }

    /**
     * The shared writer over the base stream, so blocks write at this stream's position. It is
     * taken once per stream; GIF saves give it back through shared.writers.GifWriter.release.
     */
    public geo.layer.imaging.core.internal.common.io.SeekableStream getWriter() {
        checkNotDisposed();
        // Created lazily on the first call and then reused, so every caller shares the same writer
        // and its position.
        if (writer == null) {
            writer = geo.layer.imaging.core.internal.common.io.SeekableStream.wrap(baseStream);
        }
        return writer;
    }

    public ByteSource getBaseStream() {
        checkNotDisposed();
        return baseStream;
    }

    public long getLength() {
        checkNotDisposed();
        // Relative length: a base of 500 bytes with a start of 100 reports 400. setLength adds the
        // start back the same way.
        return baseStream.length() - startPosition;
    }

    public int read(byte[] bytes) {
        checkNotDisposed();
        if(bytes == null) throw new NullArgumentException("bytes");

        return baseStream.read(bytes, 0, bytes.length);
    }

    public int read(byte[] byteArray, int index, int length) {
        checkNotDisposed();
        return baseStream.read(byteArray, index, length);
    }

    public void setLength(long length) {
        checkNotDisposed();
        baseStream.setLength(length + startPosition);
    }

    public void write(byte[] byteArray, int offset, int count) {
        checkNotDisposed();
        baseStream.write(byteArray, offset, count);
    }

    public void write(byte[] bytes) {
        writeBytes(bytes);
    }

    public void writeBytes(byte[] bytes) {
        checkNotDisposed();

        if(bytes == null) throw new NullArgumentException("bytes");

        baseStream.write(bytes, 0, bytes.length);
    }

    protected void disposeOwned() {
        // A stream that does not own its base never disposes it. An attached adapter that is
        // retained also keeps the base alive.
        if(!ownsStream) return;

        SourceAdapter adapter = BlockUtil.getAttached(baseStream, SourceAdapter.class);
        if(adapter != null && adapter.isRetained()) return;

        // Pending writes are flushed before disposal. onDisposed runs even if dispose throws.
        flushIfWritable();
        try {
            baseStream.dispose();
        } finally {
            onDisposed();
        }
    }

    public boolean canRead() {
        checkNotDisposed();
        return baseStream.canRead();
    }

    protected final void flushIfWritable() {
        if(baseStream.isWritable()) baseStream.flush();
    }

    public void writeByte(byte b) {
        checkNotDisposed();
        baseStream.writeByte(b);
    }

    public void seekTo(long position) {
        checkNotDisposed();
        // seekTo(0) lands on the window start, matching rewind.
        baseStream.seekTo(position + startPosition);
    }
}
