package app.pdf.core.runtime.port.system.xml;

import app.pdf.core.runtime.port.system.text.EscapeHandler;

/**
 * How an XmlWriter writes (XmlWriterSettings): indented or not, with which indentation and line
 * break, line breaks in text written as that line break (normalize), the encoding, and whether
 * an XML declaration comes first.
 */
public class SerializerConfig
{
	boolean prettyPrint;

	boolean normalize;

	String indentString = "  ";

	String lineBreak = "\n";

	EscapeHandler encoding = new EscapeHandler(true);

	boolean xmlDeclaration = true;

	public void setPrettyPrint(boolean prettyPrint)
	{
		this.prettyPrint = prettyPrint;
	}

	public void setNormalize(boolean normalize)
	{
		this.normalize = normalize;
	}

	public void setIndentString(String indentString)
	{
		this.indentString = indentString;
	}

	public void setLineBreak(String lineBreak)
	{
		this.lineBreak = lineBreak;
	}

	public void setErrorHandler(EscapeHandler encoding)
	{
		this.encoding = encoding;
	}

	public void setXmlDeclaration(boolean xmlDeclaration)
	{
		this.xmlDeclaration = xmlDeclaration;
	}
}
