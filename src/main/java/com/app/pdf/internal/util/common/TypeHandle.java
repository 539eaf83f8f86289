/*
 * A public TypeInfo that is built from a Class.
 */
package com.app.pdf.internal.util.common;

public class TypeHandle extends app.pdf.engine.common.util.lang.TypeInfo
{
	public TypeHandle(Class<?> type)
	{
		super(type);
	}
}
