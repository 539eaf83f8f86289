/*
 * Checks that an XMP packet's text is well-formed XML, then wraps the unchanged text as XMP image
 * metadata. The constructor only stores the text; each parse call parses it again and builds a new
 * PixelOperation holding one XmpPacket.
 */
package geo.layer.core.imaging.internal.shared.xmp;

import geo.layer.core.imaging.errors.ImageOperationException;
import geo.layer.imaging.metadata.MetadataKey;
import geo.layer.imaging.metadata.MetadataSection;
import geo.layer.imaging.metadata.MetadataStore;
import geo.layer.imaging.metadata.PixelOperation;
import geo.layer.imaging.metadata.XmpPacket;
import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import org.xml.sax.InputSource;

/**
 * Reads the text of an XMP packet into image metadata.
 */
public final class XmpParser
{
	private final String xml;

	public XmpParser(String xml)
	{
		this.xml = xml;
	}

	/**
	 * Metadata holding the packet; text that is not well-formed XML is refused.
	 */
	public PixelOperation parse()
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			// With this feature on, text that holds any DOCTYPE declaration fails to parse and is
			// refused.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// The parsed document is dropped: the parse only tests the XML, and the raw text is
			// what gets stored.
			factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		}
		catch (Exception e)
		{
			throw new ImageOperationException("The XMP packet is not well-formed XML: " + e.getMessage());
		}
		PixelOperation metadata = new PixelOperation(new MetadataKey("XMP"), new MetadataSection(false), new MetadataStore());
		metadata.addNode(new XmpPacket(xml));
		return metadata;
	}
}
