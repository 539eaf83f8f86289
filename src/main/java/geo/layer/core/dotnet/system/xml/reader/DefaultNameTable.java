package geo.layer.core.dotnet.system.xml.reader;

/**
 * The name table a reader or document makes for itself when it is given none (NameTable).
 */
public class DefaultNameTable extends NameTable
{
}
