package geo.layer.engine.internal.ported.system.xml;

/**
 * A call of an XPath core function.
 */
abstract class FunctionCall extends Expression
{
}
