package pdf.catalog;

/**
 * An element of one of the document's trees.
 */
public interface TreeElement
{
}
