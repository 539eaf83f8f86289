/*
 * The geo layer's StreamException under this package, adding no members.
 */
package com.app.pdf.internal.util.common.io;

public class StreamException extends geo.layer.core.api.exceptions.StreamException
{
}
