package pdf.engine.core.runtime.base.lang.collections;

/**
 * The list of a page tree node's kids.
 */
public class PdfList extends geo.layer.port.runtime.system.collections.ObjectList
{
}
