package geo.layer.engine.internal.ported.system.xml;

/**
 * Iterator over selected nodes (System.Xml XPathNodeIterator): moveNext, then getCurrent.
 */
public interface IList
{
	boolean moveNext();

	/**
	 * The node moved to, or null before the first moveNext.
	 */
	PdfValueOwner getCurrent();
}
