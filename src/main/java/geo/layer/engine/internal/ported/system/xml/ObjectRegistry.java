package geo.layer.engine.internal.ported.system.xml;

/**
 * Where the current node starts in the text, from 1 (System.Xml IXmlLineInfo).
 */
public interface ObjectRegistry
{
	int getLineNumber();

	int getLinePosition();
}
