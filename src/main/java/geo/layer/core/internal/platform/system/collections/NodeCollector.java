package geo.layer.core.internal.platform.system.collections;

import geo.layer.xml.dom.core.common.collections.ObjectTable;

/**
 * The nodes a search collects, in the order found.
 */
public class NodeCollector extends ObjectTable
{
}
