package geo.layer.core.render.drawing.imaging.format;

import geo.layer.core.render.io.ByteSource;

/**
 * Tells the metafile kinds apart by their first records: 0 unknown, 1 WMF, 2 placeable WMF,
 * 3 EMF, 4 EMF+ with EMF records beside (dual), 5 EMF+ only.
 */
public final class MetafileTypeDetector
{
	private MetafileTypeDetector()
	{
	}

	public static int detect(ByteSource input)
	{
		byte[] head = new byte[44];
		input.seek(0L);
		int n = Math.max(0, input.read(head, 0, head.length));
		if (n >= 4 && intAt(head, 0) == 0x9AC6CDD7)
			return 2;
		// EMR_HEADER is record type 1 with " EMF" at offset 40
		if (n == head.length && intAt(head, 0) == 1 && intAt(head, 40) == 0x464D4520)
			return detectPlus(input, intAt(head, 4));
		// a memory (1) or disk (2) WMF whose header is 9 words long
		if (n >= 4 && (shortAt(head, 0) == 1 || shortAt(head, 0) == 2) && shortAt(head, 2) == 9)
			return 1;
		return 0;
	}

	// EMF+ data starts with an EMR_COMMENT (70) record holding "EMF+" and the EMF+ header (0x4001),
	// whose flag bit 0 marks a dual file.
	private static int detectPlus(ByteSource input, int headerSize)
	{
		byte[] next = new byte[20];
		input.seek(headerSize);
		if (input.read(next, 0, next.length) != next.length || intAt(next, 0) != 70
				|| intAt(next, 12) != 0x2B464D45 || shortAt(next, 16) != 0x4001)
			return 3;
		return (shortAt(next, 18) & 1) != 0 ? 4 : 5;
	}

	private static int shortAt(byte[] b, int at)
	{
		return b[at] & 0xFF | (b[at + 1] & 0xFF) << 8;
	}

	private static int intAt(byte[] b, int at)
	{
		return shortAt(b, at) | shortAt(b, at + 2) << 16;
	}
}
