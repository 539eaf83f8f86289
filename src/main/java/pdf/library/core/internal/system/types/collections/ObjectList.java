package pdf.library.core.internal.system.types.collections;

/**
 * The growable object list (.NET ArrayList) that holds the items of a PDF array.
 */
public class ObjectList extends geo.layer.port.runtime.system.collections.ObjectList
{
}
