/*
 * Extends the engine's ByteOps with a factory that wraps a class in a TypeHandle.
 */
package com.app.pdf.internal.util.bytes;

import com.app.pdf.internal.util.common.TypeHandle;

public final class ByteOps extends app.pdf.engine.common.util.runtime.ByteOps
{
	private ByteOps()
	{
	}

	public static TypeHandle forClass(Class<?> type)
	{
		return new TypeHandle(type);
	}
}
