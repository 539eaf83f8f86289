/*
 * Wraps an in-memory byte stream as either a read-only stream over given bytes or a write-only
 * stream that grows as it is written. Multi-byte values are read and written most significant byte
 * first, passing through a small scratch buffer shared by the fixed-size methods. Position, length
 * and flushing are delegated to the wrapped stream, while the read and write methods check the
 * access flags fixed at construction.
 */
package geo.layer.engine.core.format.codec.binary.stream.impl;

import geo.layer.core.port.net.system.MessageCatalog;
import geo.layer.core.port.net.system.PageTreeException;
import geo.layer.engine.core.common.StreamAccessException;
import geo.layer.engine.core.common.io.AbstractByteStream;
import geo.layer.engine.core.common.io.ByteArrayStream;
import geo.layer.engine.core.util.ByteOps;

public class BinaryStream extends AbstractByteStream
{
  // Scratch buffer shared by the fixed-size reads and writes
  private byte[] buffer;
  /**
   * Backing stream that holds the bytes and the current position.
   */
  private ByteArrayStream stream;
  /**
   * Set only by the constructors, so a stream is never both readable and writable.
   */
  private boolean readable;
  private boolean writable;

  public boolean isAtEnd()
  {
    // Also true if the position was set beyond the length.
    return (getPosition() >= getLength());
  }

  public void writeByte(byte b)
  {
    if (buffer == null)
      buffer = new byte[4];

    buffer[0] = b;
    // Goes through write, so a read-only stream throws here.
    write(buffer, 0, 1);
  }

  public byte readByte()
  {
    byte[] b = readBuffer(1);
    return b[0];
  }

  // Wraps the given bytes for reading only
  public BinaryStream(byte[] buf)
  {
    // A null array gives an empty backing stream instead of failing.
    if (buf != null)
      stream = new ByteArrayStream(buf);
    else
      stream = new ByteArrayStream();
    readable = true;
    writable = false;
  }

  // Creates an empty stream for writing only
  public BinaryStream()
  {
    stream = new ByteArrayStream(0);
    readable = false;
    writable = true;
  }

  public void writeShort(short s)
  {
    if (buffer == null)
      buffer = new byte[4];

    // High byte first, so 0x1234 is written as 0x12 then 0x34.
    buffer[0] = ByteOps.toByte(s >> 8, 9);
    buffer[1] = ByteOps.toByte(s, 7);
    write(buffer, 0, 2);
  }

  // Reads exactly the given number of bytes into the scratch buffer
  private byte[] readBuffer(int length)
  {
    // Requests larger than the four-byte scratch buffer are refused.
    if (length > 4) {
      throw new PageTreeException("8 bytes maximum");
    }

    if (this.buffer == null) {
      this.buffer = new byte[4];
    }
    // Returns the shared buffer, so its contents are overwritten by the next fixed-size read or
    // write, and only the first length bytes are meaningful.
    int read = read(this.buffer, 0, length);
    if (read != length) {
      throw new BufferUnderrunException(MessageCatalog.lookup("buffer underrun"));
    }
    return this.buffer;
  }

  public short readShort()
  {
    byte[] temp = readBuffer(2);
    // Joins the two bytes high first: 0x12 and 0x34 give 0x1234.
    return ByteOps.toShort((ByteOps.toUnsigned(temp[0], 6) << 8) | ByteOps.toUnsigned(temp[1], 6), 9);
  }

  public int readInt24()
  {
    byte[] temp = readBuffer(3);

    // Three bytes high first: 0x01, 0x02, 0x03 give 0x010203.
    return (ByteOps.toUnsigned(temp[0], 6) << 16 | ByteOps.toUnsigned(temp[1], 6) << 8 | ByteOps.toUnsigned(temp[2], 6));
  }

  public byte[] readBytes(int count)
  {
    // Allocates a fresh array, unlike the fixed-size reads, so the result is not overwritten
    // later.
    byte[] b = new byte[count];
    int read = read(b, 0, count);
    if (read != count) {
      throw new BufferUnderrunException("buffer underrun");
    }
    return b;
  }

  public byte[] toByteArray()
  {
    return this.stream.toByteArray();
  }

  @Override
  public int read(byte[] bytes, int index, int length)
  {
    // Streams created for writing reject every read.
    if (!this.readable) {
      throw new StreamAccessException("Read operations are not allowed by this stream");
    }
    return this.stream.read(bytes, index, length);
  }

  @Override
  public boolean isDone()
  {
    return this.stream.isDone();
  }

  @Override
  public boolean isReadable()
  {
    return this.readable;
  }

  @Override
  public long getPosition()
  {
    return this.stream.getPosition();
  }

  @Override
  public long getLength()
  {
    return this.stream.getLength();
  }

  @Override
  public boolean isWritable()
  {
    return this.writable;
  }

  @Override
  public void setPosition(long position)
  {
    this.stream.setPosition(position);
  }

  @Override
  public long transform(long template, int length)
  {
    return this.stream.transform(template, length);
  }

  @Override
  public void setLength(long length)
  {
    this.stream.setLength(length);
  }

  public void writeInt(int i)
  {
    if (buffer == null)
      buffer = new byte[4];

    // Four bytes, most significant first.
    buffer[0] = ByteOps.toByte(i >> 24, 9);
    buffer[1] = ByteOps.toByte(i >> 16, 9);
    buffer[2] = ByteOps.toByte(i >> 8, 9);
    buffer[3] = ByteOps.toByte(i, 9);
    write(buffer, 0, 4);
  }

  public void writeInt24(int i)
  {
    if (buffer == null)
      buffer = new byte[4];

    // Shifts start at 16, so bits above the low 24 are not written.
    buffer[0] = ByteOps.toByte(i >> 16, 9);
    buffer[1] = ByteOps.toByte(i >> 8, 9);
    buffer[2] = ByteOps.toByte(i, 9);
    write(buffer, 0, 3);
  }

  @Override
  public void write(byte[] buf, int startIndex, int size)
  {
    if (!writable)
    {
      throw new StreamAccessException("Write operations are not allowed by this stream");
    }
    stream.write(buf, startIndex, size);
  }

  @Override
  public void flush()
  {
    stream.flush();
  }

  public void clear()
  {
    // Empties the stream but keeps its read or write mode.
    stream.setPosition(0);
    stream.setLength(0);
  }

  public void writeBytes(byte[] bytes)
  {
    // A null array throws a NullPointerException when its length is read.
    write(bytes, 0, bytes.length);
  }
}
