package app.pdf.objects;

/**
 * Packet templates: {0} is the content of the rdf:Description; in the namespace template {1} and
 * {2} are the prefix and URI it declares. The xpacket header is the first child of x:xmpmeta, as
 * XmpMetadata looks for it there.
 */
public class Resources
{
	public static final String PACKET_TEMPLATE = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><?xpacket begin=\"\uFEFF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>"
		+ "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\">{0}</rdf:Description>"
		+ "</rdf:RDF></x:xmpmeta>";

	public static final String NAMESPACE_PACKET_TEMPLATE = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><?xpacket begin=\"\uFEFF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>"
		+ "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\" xmlns:{1}=\"{2}\">{0}"
		+ "</rdf:Description></rdf:RDF></x:xmpmeta>";
}
