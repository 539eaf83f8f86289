/*
 * Wraps an AbstractByteStream in a BinaryReader and offers byte-level reads, peeks and seeks over
 * it. Peeks read forward and then seek back relative to the current position by the number of
 * bytes read, so the position ends where it began. The length is captured once at construction and
 * isEnd compares the live position against it. Characters are single bytes widened without sign
 * into 0..255. The stream is closed only when the closeSource flag was set.
 */
package app.tokenizer;

import app.pdf.core.document.parsing.ByteUtils;
import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import app.pdf.core.runtime.base.lang.io.BinaryReader;
import app.pdf.core.runtime.base.lang.io.EndOfStreamException;
import app.pdf.core.runtime.base.lang.text.Encoding;

class ByteStreamReader {
    private BinaryReader source;
    private AbstractByteStream buffer;
    /**
     * Read once in the constructor, so isEnd compares the current position with the length the
     * stream had at that moment.
     */
    private long length;
    private boolean closeSource;

    public ByteStreamReader(AbstractByteStream in, boolean closeSource) {
        source = new BinaryReader(in, Encoding.getDefault());
        buffer = source.getBaseStream();
        length = buffer.getLength();
        this.closeSource = closeSource;
    }

    public byte[] readBytes(int length) {
        return source.readBytes(length);
    }

    /**
     * Reads up to i bytes into a fresh array and steps back by the count actually read; slots past
     * a short read stay zero.
     */
    public byte[] peekBytes(int i) {
        byte[] ret = new byte[i];
        seek(-read(ret, 0, ret.length), 1);
        return ret;
    }

    public boolean isEnd() {
        return (buffer.getPosition() >= length) ? true : false;
    }

    /**
     * Callers in this code pass 1 to move relative to the current position and 0 with an absolute
     * position taken from getPosition.
     */
    public void seek(long l, int more) {
        buffer.seek(l, more);

    }

    public long getLength() {
        return length;
    }

    public boolean hasMore() {
        return closeSource;
    }

    public String readString(int n) {
        byte[] bytes = new byte[n];
        seek(-read(bytes, 0, bytes.length), 1);
        return ByteUtils.bytesToString(bytes);
    }

    /**
     * Returns 0x7f instead of throwing at end of stream; otherwise it reads one byte and steps
     * back one.
     */
    public byte peekByte() {
        try {
            byte value = readByte();
            seek(-1, 1);
            return value;
        } catch (EndOfStreamException e) {
            return (byte) '\u007f';
        }
    }

    public void close() {
        // The underlying reader is closed only when this reader owns an open stream.
        if (source != null && source.getBaseStream() != null && source.getBaseStream().isOpen() && closeSource) {
            // Even when closing throws, the reference is dropped, so getStream returns null after
            // close in both cases.
            try {
                source.close();
            } catch (Throwable e) {
                source = null;
                return;
            }

            source = null;
        }

    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public long getPosition() {
        return buffer.getPosition();
    }

    public int read(byte[] bytes, int offset, int count) {
        return source.read(bytes, offset, count);
    }

    public AbstractByteStream getStream() {
        return source != null ? source.getBaseStream() : (AbstractByteStream) null;
    }

    public char peek() {
        try {
            char c = (char) (readByte() & 255);
            seek(-1, 1);
            return c;
        } catch (EndOfStreamException iO) {
            return '\uffff';
        }
    }

    public byte readByte() {
        return source.readByte();
    }

    public char readChar() {
        return (char) (readByte() & 255);
    }

    public int readChars(char[] cArray, int i, int n) {
        byte[] readBuffer = new byte[i + n];
        int num = read(readBuffer, i, n);
        for (int _i = 0; _i < num; _i++) {
            cArray[i + _i] = (char) (readBuffer[i + _i] & 255);
        }
        return num;
    }
}
