/*
 * Exercises BinaryWriter over two byte streams, checking little-endian integers and strings
 * prefixed by their UTF-8 length in 7-bit groups. Closing the writer also makes its stream refuse
 * getLength. It checks the read-only and write-only modes of BinaryStream, gap padding and
 * truncation in ByteArrayStream, and GuardedStringWriter appending to a TextBuffer until it is
 * closed.
 */
package geo.layer.platform.compat.system.core.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.NotSupportedException;
import geo.layer.engine.core.common.StreamAccessException;
import geo.layer.engine.core.common.io.ByteArrayStream;
import geo.layer.engine.core.format.codec.binary.stream.impl.BinaryStream;
import geo.layer.engine.core.format.codec.binary.stream.impl.BufferUnderrunException;
import geo.layer.platform.compat.system.core.text.TextBuffer;
import java.io.UncheckedIOException;
import org.junit.Test;

/**
 * BinaryWriter and GuardedStringWriter, and the byte streams they write to.
 */
public class WritersAndStreamsTest
{
	@Test
	public void writesLittleEndianValuesIntoAByteStreamAndReadsThemBack()
	{
		BinaryStream target = new BinaryStream();
		BinaryWriter writer = new BinaryWriter(target);
		// The int goes low byte first: 4 3 2 1.
		writer.writeInt(0x01020304);
		// é is two UTF-8 bytes, so the prefix is 3, the byte count rather than the character
		// count.
		writer.writeString("h\u00e9");
		// -2 as a short is 0xFFFE, written FE FF.
		writer.writeShort((short) -2);
		byte[] bytes = target.toByteArray();
		assertArrayEquals(new byte[] { 4, 3, 2, 1, 3, 'h', (byte) 0xC3, (byte) 0xA9, (byte) 0xFE, (byte) 0xFF }, bytes);

		// A stream built from bytes is read-only; position 8 holds the short, and reading it
		// leaves the stream at its end.
		BinaryStream source = new BinaryStream(bytes);
		assertEquals(4, source.readByte());
		source.setPosition(8);
		assertEquals((short) 0xFEFF, source.readShort());
		assertTrue(source.isAtEnd());
	}

	@Test
	public void binaryWriterPrefixesLengthsInSevenBitGroupsAndStopsWhenClosed()
	{
		ByteArrayStream stream = new ByteArrayStream();
		BinaryWriter writer = new BinaryWriter(stream);
		// 300 bytes need two length bytes: 300 & 0x7F is 0x2C, which with the continuation bit
		// becomes 0xAC, and 300 >> 7 is 2. That makes 2 + 300 + 8 = 310 bytes in all.
		writer.writeString("x".repeat(300));
		writer.writeLong(0x0000000100000002L);
		byte[] bytes = stream.toByteArray();
		assertEquals(310, bytes.length);
		assertEquals((byte) 0xAC, bytes[0]);
		assertEquals(2, bytes[1]);
		assertEquals('x', bytes[301]);
		// The long goes low byte first: 2 0 0 0, then 1 0 0 0.
		assertArrayEquals(new byte[] { 2, 0, 0, 0, 1, 0, 0, 0 }, java.util.Arrays.copyOfRange(bytes, 302, 310));
		// After close the writer refuses writes and the stream refuses getLength, but its bytes
		// stay readable.
		writer.close();
		assertThrows(IllegalStateException.class, () -> writer.writeInt(1));
		assertThrows(IllegalStateException.class, stream::getLength);
		assertEquals(310, stream.toByteArray().length);
		// A BinaryStream built from an array is read-only, and the writer's constructor refuses
		// it.
		assertThrows(ArgumentException.class, () -> new BinaryWriter(new BinaryStream(new byte[0])));
		ByteArrayStream emoji = new ByteArrayStream();
		// 84 x's plus one surrogate pair: the pair is one code point of four UTF-8 bytes, so the
		// prefix is 88.
		new BinaryWriter(emoji).writeString("x".repeat(84) + "\uD83D\uDE00");
		byte[] utf8 = emoji.toByteArray();
		assertEquals(88, utf8[0]);
		assertArrayEquals(new byte[] { 'x', (byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x80 }, java.util.Arrays.copyOfRange(utf8, 84, 89));
	}

	@Test
	public void binaryStreamIsReadOrWriteOnlyAndSeeksWithinItsBytes()
	{
		BinaryStream writeOnly = new BinaryStream();
		// writeInt24 stores three bytes; a stream made with no arguments is write-only, so reading
		// from it throws.
		writeOnly.writeInt24(0x123456);
		assertThrows(StreamAccessException.class, writeOnly::readByte);
		BinaryStream readOnly = new BinaryStream(writeOnly.toByteArray());
		assertEquals(0x123456, readOnly.readInt24());
		// Nothing remains after the three bytes, so the next read underruns.
		assertThrows(BufferUnderrunException.class, readOnly::readByte);
		assertThrows(StreamAccessException.class, () -> readOnly.writeByte((byte) 1));
		// transform(-1, n) returns n for n of 1 or 2, a first argument of -2 fails with an I/O
		// error, and a second argument of 3 is refused.
		assertEquals(2, readOnly.transform(-1, 2));
		assertEquals(1, readOnly.transform(-1, 1));
		assertThrows(UncheckedIOException.class, () -> readOnly.transform(-2, 1));
		assertThrows(ArgumentException.class, () -> readOnly.transform(0, 3));
		assertThrows(ArgumentException.class, () -> readOnly.setPosition(-1));
	}

	@Test
	public void byteArrayStreamPadsGapsCutsAndKeepsAGivenArrayItsSize()
	{
		ByteArrayStream stream = new ByteArrayStream();
		// Setting the position past the end and then writing fills the gap with zeros.
		stream.setPosition(2);
		stream.write(new byte[] { 7 }, 0, 1);
		assertArrayEquals(new byte[] { 0, 0, 7 }, stream.toByteArray());
		// Shrinking the length pulls the position back to the new end; growing again pads with
		// zero, not the 7 that was cut.
		stream.setLength(1);
		assertEquals(1, stream.getPosition());
		stream.setLength(2);
		assertArrayEquals(new byte[] { 0, 0 }, stream.toByteArray());

		// A stream over a given array writes into it in place and cannot grow past its two bytes.
		ByteArrayStream fixed = new ByteArrayStream(new byte[] { 1, 2 });
		fixed.write(new byte[] { 9 }, 0, 1);
		byte[] rest = new byte[4];
		assertEquals(1, fixed.read(rest, 0, 4));
		assertEquals(2, rest[0]);
		// Reading past the end returns 0 rather than failing, but writing there throws because the
		// array cannot grow.
		fixed.setPosition(5);
		assertEquals(0, fixed.read(rest, 0, 4));
		assertThrows(NotSupportedException.class, () -> fixed.write(new byte[1], 0, 1));
	}

	@Test
	public void stringWriterAppendsToItsBufferUntilClosed()
	{
		TextBuffer buffer = new TextBuffer();
		// The writer appends after text already in the buffer.
		buffer.appendString("> ");
		GuardedStringWriter writer = new GuardedStringWriter(buffer);
		writer.writeString("ab");
		// A null string writes nothing.
		writer.writeString(null);
		// Offset 1 and count 2 take "yz".
		writer.writeChars("xyz".toCharArray(), 1, 2);
		writer.writeChar('!');
		assertEquals("> abyz!", writer.toString());
		// Offset 2 plus count 2 runs past the end of the 3-char array.
		assertThrows(ArgumentException.class, () -> writer.writeChars(new char[3], 2, 2));
		// Closing stops further writes, but the buffer keeps its text.
		writer.close();
		assertThrows(IllegalStateException.class, () -> writer.writeChar('x'));
		assertEquals("> abyz!", writer.getBuffer().toString());
	}
}
