package geo.layer.engine.internal.ported.system.xml;

/**
 * Node iterator of XPath evaluation, with its position (1 for the first node, 0 before it) and
 * the namespace resolver of the expression.
 */
public interface NodeIterator extends Cursor
{
	Copyable cloneIterator();

	PdfEncryptable getContext();

	int getCurrentPosition();
}
