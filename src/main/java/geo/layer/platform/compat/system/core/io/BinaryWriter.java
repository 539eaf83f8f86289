/*
 * BinaryWriter encodes primitive values, strings and Decimal values as little-endian bytes and
 * writes them to a ByteSource, using a Charsets instance for text. Multi-byte integers and
 * floating-point values all end in writeInt or writeShort, which fill the shared 16-byte
 * smallBuffer and write its first bytes. writeString writes a variable-length byte-count prefix
 * through writeByte, then encodes the text in chunks through a lazily allocated 512-byte buffer.
 * close and dispose both call release, which closes the stream, drops the small buffer and
 * encoding and sets closed, after which the checked write methods throw IteratorStateException.
 */
package geo.layer.platform.compat.system.core.io;

import geo.layer.platform.compat.system.core.exceptions.ArgumentException;
import geo.layer.platform.compat.system.core.exceptions.IteratorStateException;
import geo.layer.platform.compat.system.core.exceptions.NullArgumentException;
import geo.layer.platform.compat.system.core.text.Charsets;
import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.runtime.core.lang.system.Decimal;
import geo.layer.platform.compat.streams.ByteSource;
import geo.layer.platform.compat.annotations.Annotation;

/**
 * BinaryWriter
 *
 * 用特定的编码将基元类型写入流
 */
@Annotation public class BinaryWriter implements CloseableType
{
    /**
     * Chars encoded per pass in writeString; set together with largeBuffer on the first string
     * write so that a chunk at the per-char maximum byte count fits in 512 bytes.
     */
    private int charsPerChunk;
    private ByteSource stream;
    private byte[] largeBuffer;
    /**
     * Scratch space of 16 bytes reused by the fixed-size writes; writeByte, writeShort, writeBool
     * and writeInt use only its first 1, 2 or 4 bytes.
     */
    private byte[] smallBuffer;
    private Charsets encoding;
    /**
     * Set only by release; writeString, writeChar, write, writeChars, writeBool and writeInt test
     * it before writing.
     */
    private boolean closed;

    /**
     * 使用默认流和默认编码初始化的共享实例。
     */
    public static BinaryWriter DEFAULT = new BinaryWriter();

    protected BinaryWriter()
    {
        // The shared DEFAULT instance is built here, so closing DEFAULT closes ByteSource.EMPTY
        // for every holder of that field.
        this(ByteSource.EMPTY,
            Charsets.getDefault());
    }

    /**
     * 使用指定流和默认编码初始化类的新实例。
     */
    public BinaryWriter(ByteSource output)
    {
        this(output, Charsets.getDefault());
    }

    /**
     * 使用指定流和字符编码初始化类的新实例。
     */
    public BinaryWriter(ByteSource output,
        Charsets encoding)
    {
        if (output == null) {
            throw new NullArgumentException("output");
        }
        if (encoding == null) {
            throw new NullArgumentException("encoding");
        }
        // A stream that cannot be written is rejected at construction rather than on the first
        // write.
        if (!output.canWrite()) {
            throw new ArgumentException("Stream does not support writing or already closed.");
        }
        this.stream = output;
        this.encoding = encoding;
        this.smallBuffer = new byte[16];
    }

    /**
     * 释放包装流所使用的非托管资源，还可以选择释放托管资源。
     */
    private void release(boolean disposing)
    {
        if (this.stream != null) {
            this.stream.close();
        }

        // Nulling the encoding means a string or char write after close would fail; the closed
        // checks throw first.
        this.smallBuffer = null;
        this.encoding = null;
        this.closed = true;
    }

    /**
     * 将此编写器的缓冲区内容刷新到基础流。
     */
    public void flush()
    {
        this.stream.flush();
    }

    /**
     * 刷新当前编写器的缓冲区后返回基础流。
     *
     * @return 基础流
     */
    public ByteSource getStream()
    {
        // Flushing first ensures that bytes already passed to the stream have reached it before
        // the caller uses the stream directly.
        this.flush();
        return this.stream;
    }

    /**
     * 用长度前缀编写一个字符串。长度按每字节7位的变长格式写入。
     */
    public void writeString(String s)
    {
        if (this.closed) {
            throw new IteratorStateException("BinaryWriter",
                "Cannot write to a closed BinaryWriter");
        }
        // The prefix counts encoded bytes, not chars, so a reader can size its byte read before
        // decoding.
        int num = this.encoding.getByteCount(s);
        int num2 = num;
        while (true) {
            // Seven bits go out per byte, low group first; the mask keeps the shift logical, and
            // the high bit marks that more bytes follow. For 300 bytes the prefix is 0xAC (44 with
            // the high bit) then 0x02; for 0 bytes it is a single 0.
            int num3 = num2 >> 7 & 0x1ffffff;
            byte b = (byte) (num2 & 0x7f);
            if (num3 != 0) {
                b = (byte) ((255 & b) | 128);
            }
            this.writeByte(b);
            if (num3 == 0) {
                break;
            }
            num2 = num3;
        }
        if (this.largeBuffer == null) {
            this.largeBuffer = new byte[512];
            // For example, if getMaxByteCount(1) returns 3, each chunk holds 170 chars.
            this.charsPerChunk = 512 / this.encoding.getMaxByteCount(1);
        }
        int num4 = s.length();
        int i = 0;
        while (num4 > 0) {
            int num5 = this.charsPerChunk;
            if (num4 <= num5) {
                num5 = num4;
            }
            // When more text remains and the chunk would end on a high surrogate, that char is
            // held back so the surrogate pair is encoded together in the next chunk.
            if (num5 < num4 && Character.isHighSurrogate(s.charAt(i + num5 - 1))) {
                num5--;
            }

            // Each chunk is encoded at offset 0 of largeBuffer and only the reported size is
            // written, so stale bytes from earlier chunks never reach the stream.
            int size = this.encoding.encode(s, i, num5, this.largeBuffer, 0);
            this.stream.write(this.largeBuffer, 0, size);
            i += num5;
            num4 -= num5;
        }
    }

    /**
     * 写一个原始的字节数组。
     */
    public void writeRaw(byte[] buffer)
    {
        // Writes the array as-is with no length prefix.
        this.stream.write(buffer, 0, buffer.length);
    }

    /**
     * 写一个没有长度前缀的字符。
     */
    public void writeChar(char ch)
    {
        if (this.closed) {
            throw new IteratorStateException("BinaryWriter",
                "Cannot write to a closed BinaryWriter");
        }
        char[] chars = new char[] { ch };
        // The single char is encoded alone, so its byte count depends on the encoding, for example
        // one byte for an ASCII letter in a single-byte encoding.
        byte[] array = this.encoding.getBytes(chars, 0, 1);
        this.stream.write(array, 0, array.length);
    }

    /**
     * 写一字节
     */
    public void writeByte(byte ch)
    {
        this.smallBuffer[0] = ch;
        this.stream.write(this.smallBuffer, 0, 1);
    }

    /**
     * 写入一个16位有符号整数
     */
    public void writeInt16(int value)
    {
        this.writeShort((short) value);
    }

    /**
     * 将字节数组的指定范围写入基础流。
     */
    public void write(byte[] buffer, int index, int count)
    {
        if (this.closed) {
            throw new IteratorStateException("BinaryWriter",
                "Cannot write to a closed BinaryWriter");
        }
        if (buffer == null) {
            throw new NullArgumentException("buffer");
        }
        this.stream.write(buffer, index, count);
    }

    /**
     * 使用当前编码将字符数组写入基础流。
     */
    public void writeChars(char[] chars)
    {
        if (this.closed) {
            throw new IteratorStateException("BinaryWriter",
                "Cannot write to a closed BinaryWriter");
        }
        if (chars == null) {
            throw new NullArgumentException("chars");
        }
        byte[] array = this.encoding.getBytes(chars, 0, chars.length);
        this.stream.write(array, 0, array.length);
    }

    /**
     * 用低字节顺序写入一个2字节的带符号整数。
     */
    public void writeShort(short value)
    {
        // Low byte first: 0x1234 is written as 0x34, 0x12.
        this.smallBuffer[0] = (byte) value;
        this.smallBuffer[1] = (byte) (value >> 8);
        this.stream.write(this.smallBuffer, 0, 2);
    }

    /**
     * 写入给定值的低4个字节。
     */
    public void writeInt32(long value)
    {
        this.writeInt((int) value);
    }

    /**
     * 释放当前实例使用的资源并关闭基础流。
     */
    @Override
    public void dispose()
    {
        this.release(true);
    }

    /**
     * 用低字节顺序写入8字节的带符号长整型值。
     */
    public void writeLong(long value)
    {
        // The low 32 bits go first and then the high 32 bits, each truncated to an int by
        // writeInt32, giving 8 little-endian bytes.
        this.writeInt32(4294967295L & value);
        this.writeInt32(value >> 32);
    }

    /**
     * 写入一个布尔值，true写为1，false写为0。
     */
    public void writeBool(boolean value)
    {
        if (this.closed) {
            throw new IteratorStateException("BinaryWriter",
                "Cannot write to a closed BinaryWriter");
        }
        // One byte, 1 or 0, with no encoding involved.
        this.smallBuffer[0] = (byte) (value ? 1 : 0);
        this.stream.write(this.smallBuffer, 0, 1);
    }

    /**
     * 写一个单精度浮点值到当前的流;下一步写入点前进4个字节。
     */
    public void writeFloat(float value)
    {
        // The raw IEEE 754 bits are written as a little-endian int.
        this.writeInt(Float.floatToIntBits(value));
    }

    /**
     * 用低字节顺序写入一个4字节的带符号整数。
     */
    public void writeInt(int value)
    {
        if (this.closed) {
            throw new IteratorStateException("BinaryWriter",
                "Cannot write to a closed BinaryWriter");
        }
        // Low byte first: 0x01020304 is written as 04 03 02 01.
        this.smallBuffer[0] = (byte) value;
        this.smallBuffer[1] = (byte) (value >> 8);
        this.smallBuffer[2] = (byte) (value >> 16);
        this.smallBuffer[3] = (byte) (value >> 24);
        this.stream.write(this.smallBuffer, 0, 4);
    }

    /**
     * 关闭当前流并释放与写入使用的所有系统资源。
     */
    public void close()
    {
        this.release(true);
    }

    /**
     * 写一个8字节浮点值到当前的流;下一步写入点前进8字节。
     */
    public void writeDouble(double value)
    {
        // The raw IEEE 754 bits go through writeLong, so the low 4 bytes come first.
        this.writeLong(Double.doubleToLongBits(value));
    }

    /**
     * 写入一个16字节的Decimal值到当前的流，下一步写入点前进16字节。
     */
    public void writeInt128(Decimal value)
    {
        int[] p = Decimal.toBits(value);

        // Each of the first four ints from Decimal.toBits is laid out little-endian, in index
        // order, for 16 bytes in total.
        byte[] buffer = new byte[] {
                (byte) p[0], (byte) (p[0] >> 8), (byte) (p[0] >> 16), (byte) (p[0] >> 24),
                (byte) p[1], (byte) (p[1] >> 8), (byte) (p[1] >> 16), (byte) (p[1] >> 24),
                (byte) p[2], (byte) (p[2] >> 8), (byte) (p[2] >> 16), (byte) (p[2] >> 24),
                (byte) p[3], (byte) (p[3] >> 8), (byte) (p[3] >> 16), (byte) (p[3] >> 24),
        };

        this.stream.write(buffer, 0, buffer.length);
    }

    /**
     * 用低字节顺序写入8字节的无符号长整型值。
     */
    public void writeULong(long value)
    {
        this.writeInt32(4294967295L & value);
        // Unsigned shift, but writeInt32 keeps only the low 32 bits, so the bytes match writeLong
        // for the same value.
        this.writeInt32(value >>> 32);
    }
}
