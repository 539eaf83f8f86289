package geo.layer.core.dotnet.system.xml.reader;

import geo.layer.engine.internal.port.system.collections.Enumerable;
import geo.layer.engine.internal.port.system.collections.Enumerator;

import java.util.Iterator;

/**
 * An ordered list of nodes (XmlNodeList).
 */
public abstract class XmlNodeList implements Enumerable
{
	public abstract int getLength();

	/**
	 * The node at the index, null outside the list.
	 */
	public abstract AbstractXmlNode item(int index);

	@Override
	public abstract Enumerator enumerator();

	@Override
	public Iterator iterator()
	{
		return enumerator();
	}
}
