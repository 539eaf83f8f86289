package geo.layer.imaging.internal.core.lzw;

import geo.layer.imaging.internal.core.raster.LzwOutput;

/**
 * GIF variant of the LZW coder: variable code width up to 12 bits, clear and end codes, output
 * packed least significant bit first into data sub-blocks of at most 255 bytes.
 */
public class ObjectRegistry
{
	private static final int MAX_CODES = 4096;
	private static final int HASH_SIZE = 8192;

	private final LzwOutput output;
	private final int minCodeSize;
	private final int clearCode;
	/** (prefix << 8 | index) + 1 per slot, 0 when free; codes holds the string's code. */
	private final int[] keys = new int[HASH_SIZE];
	private final int[] codes = new int[HASH_SIZE];
	private final byte[] block = new byte[256];
	private int blockLength;
	private int bitBuffer;
	private int bitCount;
	private int codeSize;
	private int nextCode;
	private int prefix = -1;

	public ObjectRegistry(LzwOutput output, int bitsPerChar)
	{
		this.output = output;
		this.minCodeSize = bitsPerChar;
		this.clearCode = 1 << bitsPerChar;
	}

	/**
	 * Emits the clear code that opens the data.
	 */
	public void start()
	{
		codeSize = minCodeSize + 1;
		clear();
	}

	public void encode(byte[] data, int count)
	{
		for (int i = 0; i < count; i++)
		{
			int index = data[i] & 0xFF;
			if (prefix < 0)
			{
				prefix = index;
				continue;
			}
			int code = find(prefix, index);
			if (code >= 0)
			{
				prefix = code;
				continue;
			}
			emit(prefix);
			if (nextCode < MAX_CODES)
				put(prefix, index, nextCode++);
			else
				clear();
			prefix = index;
		}
	}

	/**
	 * Emits the pending string and the end code, then the last sub-block and the terminator. The
	 * row count is not needed by this coder.
	 */
	public void finish(int rows)
	{
		if (prefix >= 0)
			emit(prefix);
		emit(clearCode + 1);
		if (bitCount > 0)
			addByte(bitBuffer);
		if (blockLength > 0)
			flushBlock();
		block[0] = 0;
		output.write(block, 1);
		output.flush();
		prefix = -1;
	}

	/**
	 * The code of the string prefix + index, or -1 if it is not in the table.
	 */
	protected int find(int prefix, int index)
	{
		int key = (prefix << 8 | index) + 1;
		for (int slot = (key * 0x9E3779B1 >>> 19) & (HASH_SIZE - 1); keys[slot] != 0; slot = (slot + 1) & (HASH_SIZE - 1))
		{
			if (keys[slot] == key)
				return codes[slot];
		}
		return -1;
	}

	private void put(int prefix, int index, int code)
	{
		int key = (prefix << 8 | index) + 1;
		int slot = (key * 0x9E3779B1 >>> 19) & (HASH_SIZE - 1);
		while (keys[slot] != 0)
			slot = (slot + 1) & (HASH_SIZE - 1);
		keys[slot] = key;
		codes[slot] = code;
	}

	private void clear()
	{
		emit(clearCode);
		java.util.Arrays.fill(keys, 0);
		codeSize = minCodeSize + 1;
		nextCode = clearCode + 2;
	}

	private void emit(int code)
	{
		bitBuffer |= code << bitCount;
		bitCount += codeSize;
		while (bitCount >= 8)
		{
			addByte(bitBuffer);
			bitBuffer >>>= 8;
			bitCount -= 8;
		}
		// The width grows after the code that follows the table reaching 2^codeSize, which is
		// when the decoder, one entry behind, reaches it too.
		if (nextCode >= (1 << codeSize) && codeSize < 12)
			codeSize++;
	}

	private void addByte(int value)
	{
		block[++blockLength] = (byte) value;
		if (blockLength == 255)
			flushBlock();
	}

	private void flushBlock()
	{
		block[0] = (byte) blockLength;
		output.write(block, blockLength + 1);
		blockLength = 0;
	}
}
