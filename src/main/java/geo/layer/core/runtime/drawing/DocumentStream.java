/*
 * Serializes an object into byte streams and keeps an optional backing stream that can be
 * rewritten in place. accept wraps the target, and when the target is the backing stream and the
 * object is not dirty it runs commitPosition while keeping the stream position unchanged; it then
 * calls writeInternal and notifies the two static listeners. save requires a backing stream and
 * rebuilds it through replaceContent, either directly or through an in-memory buffer.
 * beginOperation and endOperation bracket work through flags and two events, and each wait gives
 * up after five seconds with a log entry rather than an error.
 */
package geo.layer.core.runtime.drawing;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import geo.layer.imaging.core.api.Factory;
import geo.layer.imaging.core.errors.ImagingException;
import geo.layer.imaging.core.errors.StreamException;
import geo.layer.imaging.core.internal.common.exceptions.NullArgumentException;
import geo.layer.imaging.core.internal.common.io.CacheListener;
import geo.layer.imaging.core.internal.common.io.GifWriter;
import geo.layer.imaging.core.internal.common.io.SaveTracker;
import geo.layer.imaging.core.internal.common.io.SeekableStream;
import geo.layer.imaging.core.internal.common.output.PdfReaderContext;
import geo.layer.imaging.core.internal.common.system.DebugLog;
import geo.layer.runtime.core.lang.system.MathUtil;
import geo.layer.imaging.core.internal.common.system.StringUtil;
import geo.layer.imaging.core.internal.common.tasks.TaskRunner;
import geo.layer.imaging.core.streams.ByteSource;
import geo.layer.imaging.core.streams.MemoryByteSource;
import geo.layer.imaging.core.threading.ManualResetEvent;

public abstract class DocumentStream extends Disposable2 {


    /**
     * Shared by every instance; notifyListeners reads it once into a local and skips it when null.
     */
    static CacheListener sharedLoader;

    /**
     * Also static; notifyListeners calls its onSaved after each write unless listeners are
     * suppressed.
     */
    static SaveTracker sharedTracker;

    static final Object staticLock = new Object();

    public static final Factory<CacheListener> cacheFactory = new CacheListenerFactory();

    public static final Factory<SaveTracker> listenerFactory = new SaveTrackerFactory();

    /**
     * Handed to the cache listener in a one-element array after each write and replaced by
     * whatever value the listener leaves there.
     */
    protected long position;

    protected final Object ioLock = new Object();

    /**
     * Starts signaled; acquireLock resets it when an operation takes the lock and releaseLocks
     * sets it again, so a waiting caller can continue.
     */
    final ManualResetEvent readEvent = new ManualResetEvent(true);

    /**
     * Starts signaled; acquireLock waits on it only while exclusiveMode is false.
     */
    final ManualResetEvent writeEvent = new ManualResetEvent(true);

    final AtomicInteger pendingOperations = new AtomicInteger(0);

    final Object pendingLock = new Object();

    /**
     * Set by acquireLock(true) and cleared only by releaseLocks(true); while it is set,
     * acquireLock skips both waits.
     */
    boolean exclusiveMode = false;

    private boolean listenersSuppressed = false;

    /**
     * Read and set inside the pendingLock block of acquireLock; marks that an operation currently
     * holds the lock.
     */
    private boolean mutuallyExclusiveRunning = false;

    protected DocumentStream() {

    }

    /**
     * With resetStream true the backing stream is truncated to zero and rewound before writing;
     * with false it is positioned by seek(0L, 2) and keeps its length.
     */
    private void replaceContent(boolean resetStream) {
        // Truncatable streams are written directly, so no temporary copy of the content is made.
        if (isTruncatable()) {

            synchronized (backingStream.copy()) {

                // An object that is not dirty first commits its position, which can read from the
                // same base stream, so that position is saved and put back before writing starts.
                if (!isDirty()) {
                    long oldPosition = backingStream.getBaseStream().getPosition();
                    commitPosition();
                    backingStream.getBaseStream().setPosition(oldPosition);
                }

                if (resetStream) {
                    backingStream.setLength(0);
                    backingStream.rewind();
                } else {
                    backingStream.seek(0L, 2);
                }
                accept(backingStream.getBaseStream());
            }
        } else {
            // Otherwise the content is serialized into memory first, and the backing stream is
            // reset or repositioned only after writing succeeded.
            synchronized (backingStream.copy()) {
                MemoryByteSource temp = new MemoryByteSource();
                try {

                    if (!isDirty()) {
                        long oldPosition = backingStream.getBaseStream().getPosition();
                        commitPosition();
                        backingStream.getBaseStream().setPosition(oldPosition);
                    }

                    accept(temp);

                    if (resetStream) {
                        backingStream.setLength(0);
                        backingStream.rewind();
                    } else {
                        backingStream.seek(0L, 2);
                    }

                    // copy the written content back in chunks of 1 MiB
                    long bytesRemaining = temp.getLength();
                    final int bufferLen = 1024 * 1024;
                    byte[] buffer = new byte[bufferLen];

                    temp.setPosition(0);
                    while (bytesRemaining > 0) {
                        // The min keeps each chunk within the buffer and within int range; for a
                        // 2.5 MiB buffer the reads are 1048576, 1048576 and then 524288 bytes.
                        int bytesToRead = (int) MathUtil.min(bytesRemaining, bufferLen);
                        int bytesRead = temp.read(buffer, 0, bytesToRead);
                        // A short read stops the copy with a StreamException instead of writing a
                        // partial chunk.
                        if (bytesRead != bytesToRead) {
                            throw new StreamException(StringUtil.format("Failed to read {0} bytes from stream. Only {1} were read",
                                    bytesToRead, bytesRead));
                        }
                        backingStream.write(buffer, 0, bytesRead);
                        bytesRemaining -= bytesRead;
                    }

                } finally {
                    // Runs even when the copy throws, so the memory buffer is released on every
                    // path.
                    temp.dispose();
                }
            }
        }
    }

    /**
     * A PdfReaderContext target is written synchronously through its own stream; any other stream
     * is handed to a Relay run by TaskRunner.execute.
     */
    public void writeTo(OutputStream stream) {
        if (stream instanceof PdfReaderContext) {
            PdfReaderContext contentWriter = ((PdfReaderContext) stream);
            accept(contentWriter.getStream());
        } else {
            Relay result = new Relay(this, stream, this);
            TaskRunner.execute(result);
        }
    }

    /**
     * Commits the position only when tryUnwrap succeeds on the backing stream, yields the very
     * wrapper made from the argument, and the object is not dirty; the wrapper's position is
     * restored afterwards.
     */
    final void updateObject(ByteSource oldObject) {
        checkNotDisposed();

        SeekableStream seekable = SeekableStream.wrap(oldObject);
        try {

            synchronized (seekable.getSyncRoot()) {

                SeekableStream[] chain = new SeekableStream[1];
                chain[0] = null;
                boolean finished = SeekableStream.tryUnwrap(backingStream, chain);
                SeekableStream last = chain[0];
                if (finished && backingStream != null && seekable == last) {

                    if (!isDirty()) {
                        long oldPosition = seekable.getPosition();
                        commitPosition();
                        seekable.setPosition(oldPosition);
                    }
                }

            }

        } finally {
            // The wrapper from SeekableStream.wrap is released in finally on every path.
            GifWriter.getInstance().release(seekable);
        }
    }

    @Override
    protected void onDispose() {
        // The backing stream is disposed before the base class runs its own disposal.
        GifWriter.disposeStream(backingStream);
        super.onDispose();
    }

    public void accept(ByteSource source) {
        checkNotDisposed();

        SeekableStream seekable = SeekableStream.wrap(source);
        try {
            synchronized (seekable.getSyncRoot()) {

                OffsetStream bStream = backingStream;
                if (bStream != null && seekable == bStream.getBaseStream()) {
                    if (!isDirty()) {
                        long oldPosition = seekable.getPosition();
                        commitPosition();
                        seekable.setPosition(oldPosition);
                    }
                }

                // Writing and listener notification both happen while the target's sync root is
                // held.
                writeInternal(seekable);
                notifyListeners(seekable);
            }
        } finally {
            GifWriter.getInstance().release(seekable);
        }
    }

    protected abstract void writeInternal(ByteSource stream);

    public abstract boolean isDirty();

    /**
     * Returns false by default, so replaceContent takes the buffered path unless a subclass
     * overrides this.
     */
    public boolean isTruncatable() {
        return false;
    }

    /**
     * Pairs with beginOperation; passing false leaves exclusiveMode unchanged.
     */
    protected final void endOperation() {
        releaseLocks(false);
    }

    public abstract void commitPosition();

    private OffsetStream backingStream;

    public OffsetStream getBackingStream() {
        return backingStream;
    }

    /**
     * Only an exclusive release clears exclusiveMode; every release clears the running flag and
     * signals readEvent.
     */
    protected final void releaseLocks(boolean isExclusiveOperation) {

        if (isExclusiveOperation) {
            exclusiveMode = false;
        }
        mutuallyExclusiveRunning = false;

        readEvent.set();
    }

    public void setListenersSuppressed(boolean value) {
        listenersSuppressed = value;
    }

    /**
     * Rejects null; passing the current stream returns early so it is not disposed; the old stream
     * is disposed, and the finally block assigns the new one even when that disposal throws.
     */
    public void setBackingStream(OffsetStream source) {
        if (source == null) {
            throw new NullArgumentException("value");
        }
        if (source == backingStream) return;
        try {
            GifWriter.disposeStream(backingStream);

        } finally {
            backingStream = source;
        }

    }

    /**
     * True only when tryUnwrap succeeds on the backing stream and yields the same wrapper made
     * from the argument; false otherwise.
     */
    boolean isCurrent(ByteSource parserable) {
        checkNotDisposed();
        SeekableStream seekable = SeekableStream.wrap(parserable);

        boolean result;
        try {
            synchronized (seekable.getSyncRoot()) {

                result = false;
                SeekableStream[] chain = new SeekableStream[1];
                chain[0] = null;
                boolean finished = SeekableStream.tryUnwrap(backingStream, chain);
                SeekableStream last = chain[0];
                if (finished) {

                    result = true;
                    if (seekable != last)
                        result = false;
                }
            }
        } finally {
            GifWriter.getInstance().release(seekable);
        }

        return result;
    }

    protected final void beginOperation() {
        acquireLock(false);
    }

    /**
     * Does nothing while listeners are suppressed; otherwise the cache listener runs before the
     * save tracker.
     */
    public void notifyListeners(ByteSource byteBase) {

        if (!listenersSuppressed) {

            CacheListener cacheListener = sharedLoader;
            if (cacheListener != null) {

                // The one-element array lets the listener hand back a new position, which is
                // stored into the field.
                long[] filePosition = new long[1];
                filePosition[0] = position;
                cacheListener.onSaved(filePosition, byteBase);
                position = filePosition[0];
            }

            SaveTracker sharedListener = sharedTracker;
            if (sharedListener != null) {

                sharedListener.onSaved();
            }
        }
    }

    /**
     * A second caller waits up to 5000 ms for readEvent; when the wait times out it only logs and
     * then takes the lock anyway.
     */
    protected final void acquireLock(boolean isExclusiveOperation) {

        if (!exclusiveMode) {

            if (!writeEvent.waitOne(5000))
                DebugLog.write("Timeout is reached for NonMutuallyExclusiveOperationIsNotRunningEvent");
        }

        synchronized (pendingLock) {
            if (!mutuallyExclusiveRunning) {
                mutuallyExclusiveRunning = true;
                readEvent.reset();
            } else {
                // In exclusive mode this wait is skipped and the lock is taken over at once.
                if (!exclusiveMode) {

                    if (!readEvent.waitOne(5000))
                        DebugLog.write("Timeout is reached for MutuallyExclusiveOperationIsNotRunningEvent");
                }
                mutuallyExclusiveRunning = true;
                readEvent.reset();
            }
        }

        if (isExclusiveOperation && !exclusiveMode) {
            exclusiveMode = true;
        }
    }

    /**
     * Fails with ImagingException when no backing stream is set; otherwise rewrites the backing
     * stream from the start.
     */
    public void save() {
        checkNotDisposed();
        if (backingStream == null)
            throw new ImagingException("Cannot perform save operation when underlying stream is not defined.");
        replaceContent(true);
    }
}
