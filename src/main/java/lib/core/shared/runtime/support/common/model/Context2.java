package lib.core.shared.runtime.support.common.model;

/**
 * The source or destination of a serialization (.NET StreamingContext).
 */
public class Context2
{
}
