/*
 * Parses a DTD's internal subset once, when the type is built, into a table of element
 * declarations; each holds the attribute declarations that the subset's ATTLIST entries give for
 * that element, with their default values.
 */
package geo.layer.engine.internal.ported.system.xml;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A document type's DTD: its identifiers and the attribute lists its internal subset declares.
 */
public class SchemaType
{
	/**
	 * Group 1 is the element name and group 2 its declarations; quoted strings are skipped whole,
	 * so a '>' inside a default value does not end the list.
	 */
	private static final Pattern ATTLIST = Pattern.compile("<!ATTLIST\\s+(\\S+)((?:[^>\"']|\"[^\"]*\"|'[^']*')*)>");

	private static final Pattern ATTRIBUTE_DEF = Pattern.compile(
		"(\\S+)\\s+(?:NOTATION\\s*)?(?:\\([^)]*\\)|\\S+)\\s+(?:#REQUIRED|#IMPLIED|(?:#FIXED\\s+)?(?:\"([^\"]*)\"|'([^']*)'))");

	final String name;

	final String publicId;

	final String systemId;

	final String internalSubset;

	private final ElementDecl.Table elementDecls = new ElementDecl.Table();

	public SchemaType(String name, String publicId, String systemId, String internalSubset)
	{
		this.name = name;
		this.publicId = publicId;
		this.systemId = systemId;
		this.internalSubset = internalSubset;
		Matcher list = ATTLIST.matcher(internalSubset == null ? "" : internalSubset);
		while (list.find())
		{
			// Several ATTLIST entries for one element add to the same declaration.
			ElementDecl element = elementDecls.computeIfAbsent(list.group(1), n -> new ElementDecl());
			Matcher def = ATTRIBUTE_DEF.matcher(list.group(2));
			while (def.find())
			{
				// #REQUIRED and #IMPLIED match neither quoted group, so their value is null.
				String value = def.group(2) != null ? def.group(2) : def.group(3);
				element.getAttributeDecls().add(new AttributeDecl(def.group(1), value));
			}
		}
	}

	public ElementDecl.Table getElementDecls()
	{
		return elementDecls;
	}
}
