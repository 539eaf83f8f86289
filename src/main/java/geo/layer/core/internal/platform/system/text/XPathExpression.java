/*
 * Holds a Charset looked up by name; forName is the only way in.
 */
package geo.layer.core.internal.platform.system.text;

import java.nio.charset.Charset;

/**
 * A text encoding (.NET Encoding.GetEncoding).
 */
public final class XPathExpression
{
	private final Charset charset;

	private XPathExpression(Charset charset)
	{
		this.charset = charset;
	}

	public static XPathExpression forName(String name)
	{
		// Charset.forName throws for an illegal or unsupported name.
		return new XPathExpression(Charset.forName(name));
	}

	public Charset getCharset()
	{
		return charset;
	}
}
