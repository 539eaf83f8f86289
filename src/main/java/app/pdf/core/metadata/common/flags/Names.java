package app.pdf.core.metadata.common.flags;

import geo.layer.XmpSchemaRegistry;

/**
 * Which known schema the low byte of packet template flags names, by its index in
 * XmpSchemaRegistry.KNOWN.
 */
public class Names
{
	public static String prefix(int flags)
	{
		return XmpSchemaRegistry.KNOWN[flags & 0xFF][0];
	}
}
