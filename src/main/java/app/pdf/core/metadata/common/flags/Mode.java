package app.pdf.core.metadata.common.flags;

import geo.layer.XmpSchemaRegistry;

/**
 * Packet template flags: PLAIN asks for the template without a schema declaration; otherwise
 * the low byte names the known schema to declare (see Names).
 */
public class Mode
{
	public static final int PLAIN = 0x100;

	public static int flag(int flags)
	{
		return flags & PLAIN;
	}

	public static String uri(int flags)
	{
		return XmpSchemaRegistry.KNOWN[flags & 0xFF][1];
	}
}
