package geo.layer.core.dotnet.system.xml.reader;

import geo.layer.engine.internal.ported.system.xml.SymbolTable;

/**
 * Name table (XmlNameTable): the DOM port's table of names, where equal strings are one instance.
 */
public class NameTable extends SymbolTable
{
}
