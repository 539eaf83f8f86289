package geo.layer.engine.internal.ported.system.xml;

/**
 * What documents made together share (System.Xml XmlImplementation): their name table.
 */
public class DocumentConfig
{
	final SymbolTable defaultSymbolTable = new SymbolTable();

	public StreamDocument createDocument()
	{
		return new StreamDocument(this);
	}
}
