package geo.layer.engine.internal.ported.system.xml;

/**
 * The namespace scopes a reader keeps, as XPathContext.
 */
public class NameTable extends XPathContext
{
	public NameTable(SymbolTable names)
	{
		super(names);
	}
}
