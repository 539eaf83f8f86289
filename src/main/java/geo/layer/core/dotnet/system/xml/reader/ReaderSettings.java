/*
 * Holds reader options as mutable fields with getters and setters. copy() gives an independent
 * copy of the option values that still shares the name table and resolver objects.
 */
package geo.layer.core.dotnet.system.xml.reader;

import geo.layer.engine.internal.ported.system.xml.UserDataRegistry;

/**
 * How XmlReader.create sets up a reader (XmlReaderSettings). Conformance level: 0 auto,
 * 1 fragment, 2 document (the default). DTD processing: 0 prohibit (the default), 1 ignore,
 * 2 parse. A maximum of 0 is no limit.
 */
public class ReaderSettings implements Cloneable
{
	/**
	 * Starts at 2, so a new settings object reads whole documents.
	 */
	private int conformanceLevel = 2;

	/**
	 * The default 0 prohibits a DTD. It is kept apart from prohibitDtd, which is also on by
	 * default.
	 */
	private int dtdProcessing;

	private boolean prohibitDtd = true;

	private boolean namespaces = true;

	private boolean ignoreWhitespace;

	private boolean ignoreComments;

	private boolean ignoreProcessingInstructions;

	/**
	 * 0, the default, sets no limit on the document's size.
	 */
	private long maxCharactersInDocument;

	/**
	 * 0 sets no limit, as for the document limit.
	 */
	private long maxCharactersFromEntities;

	private NameTable nameTable;

	/**
	 * This is null until it is set.
	 */
	private UserDataRegistry xmlResolver;

	/**
	 * Object.clone copies the fields shallowly, so the copy shares the same NameTable and
	 * UserDataRegistry instances.
	 */
	public ReaderSettings copy()
	{
		try
		{
			return (ReaderSettings) clone();
		}
		catch (CloneNotSupportedException e)
		{
			// The class implements Cloneable, so clone cannot throw here; reaching this line would
			// mean that contract was broken.
			throw new AssertionError(e);
		}
	}

	public int getConformanceLevel()
	{
		return conformanceLevel;
	}

	public void setConformanceLevel(int level)
	{
		conformanceLevel = level;
	}

	public int getDtdProcessing()
	{
		return dtdProcessing;
	}

	public void setDtdProcessing(int processing)
	{
		dtdProcessing = processing;
	}

	public boolean isProhibitDtd()
	{
		return prohibitDtd;
	}

	public void setProhibitDtd(boolean prohibit)
	{
		prohibitDtd = prohibit;
	}

	public boolean isNamespaces()
	{
		return namespaces;
	}

	public void setNamespaces(boolean namespaces)
	{
		this.namespaces = namespaces;
	}

	public boolean ignoresWhitespace()
	{
		return ignoreWhitespace;
	}

	public boolean ignoresComments()
	{
		return ignoreComments;
	}

	public boolean ignoresProcessingInstructions()
	{
		return ignoreProcessingInstructions;
	}

	public long getMaxCharactersInDocument()
	{
		return maxCharactersInDocument;
	}

	public long getMaxCharactersFromEntities()
	{
		return maxCharactersFromEntities;
	}

	public NameTable getNameTable()
	{
		return nameTable;
	}

	public void setNameTable(NameTable nameTable)
	{
		this.nameTable = nameTable;
	}

	public UserDataRegistry getXmlResolver()
	{
		return xmlResolver;
	}

	public void setXmlResolver(UserDataRegistry resolver)
	{
		xmlResolver = resolver;
	}
}
