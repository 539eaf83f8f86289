/*
 * Holds the version, encoding and standalone parts of an XML declaration, builds its value from
 * them, parses a new value back into them and writes itself as the "xml" processing instruction.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.port.net.system.ArgumentException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The XML declaration (node type 17); its value is the text between "<?xml" and "?>".
 */
public class XmlDeclarationNode extends DomNode
{
	/**
	 * A name, then = with optional spaces, then a value whose closing quote matches its opening
	 * one through the \2 back-reference.
	 */
	private static final Pattern PSEUDO_ATTRIBUTE = Pattern.compile("(\\w+)\\s*=\\s*(['\"])(.*?)\\2");

	private String version;

	private String encoding;

	private String standalone;

	XmlDeclarationNode(String version, String encoding, String standalone, StreamDocument doc)
	{
		super(doc);
		this.version = version;
		// Null becomes "", which getValue treats as absent: version 1.0 with no encoding gives
		// version="1.0".
		this.encoding = encoding == null ? "" : encoding;
		this.standalone = standalone == null ? "" : standalone;
	}

	public String getVersion()
	{
		return version;
	}

	public String getEncoding()
	{
		return encoding;
	}

	public String getStandalone()
	{
		return standalone;
	}

	@Override
	public String getName()
	{
		return "xml";
	}

	@Override
	public int getNodeType()
	{
		return 17;
	}

	@Override
	public String getValue()
	{
		return "version=\"" + version + "\"" + (encoding.isEmpty() ? "" : " encoding=\"" + encoding + "\"")
			+ (standalone.isEmpty() ? "" : " standalone=\"" + standalone + "\"");
	}

	/**
	 * Reads version, encoding and standalone from declaration text such as
	 * version="1.0" encoding="UTF-8".
	 */
	@Override
	public void setValue(String value)
	{
		String newVersion = null;
		String newEncoding = "";
		String newStandalone = "";
		Matcher m = PSEUDO_ATTRIBUTE.matcher(value);
		// The pseudo-attributes may come in any order; a repeated one keeps its last value, and an
		// unknown name throws before any field changes.
		while (m.find())
		{
			switch (m.group(1))
			{
				case "version":
					newVersion = m.group(3);
					break;
				case "encoding":
					newEncoding = m.group(3);
					break;
				case "standalone":
					newStandalone = m.group(3);
					break;
				default:
					throw new ArgumentException("Unknown XML declaration attribute " + m.group(1) + ".");
			}
		}
		// The same checks as createXmlDeclaration.
		XmlDeclarationNode checked = getOwnerDocument().createXmlDeclaration(newVersion, newEncoding, newStandalone);
		// The fields change only after createXmlDeclaration has accepted the values, so a rejected
		// value leaves this node as it was.
		version = checked.version;
		encoding = checked.encoding;
		standalone = checked.standalone;
	}

	@Override
	public AbstractNode cloneNode(boolean deep)
	{
		return getOwnerDocument().createXmlDeclaration(version, encoding, standalone);
	}

	@Override
	public void serialize(NodeWriter writer)
	{
		writer.writeProcessingInstruction("xml", getValue());
	}
}
