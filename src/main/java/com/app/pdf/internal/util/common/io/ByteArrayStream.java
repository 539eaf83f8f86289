/*
 * An AbstractByteStream subclass with no members of its own.
 */
package com.app.pdf.internal.util.common.io;

public class ByteArrayStream extends app.pdf.core.runtime.base.lang.io.AbstractByteStream
{
}
