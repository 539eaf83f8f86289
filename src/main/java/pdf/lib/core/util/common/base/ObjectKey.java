package pdf.lib.core.util.common.base;

/**
 * Key under which a parse state's encoder is kept; the type descriptors extend it.
 */
public class ObjectKey
{
}
