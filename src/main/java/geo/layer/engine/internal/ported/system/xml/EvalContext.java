package geo.layer.engine.internal.ported.system.xml;

/**
 * The name table as readers and datatypes receive it.
 */
public class EvalContext extends SymbolTable
{
}
