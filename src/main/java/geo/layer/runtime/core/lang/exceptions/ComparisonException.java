package geo.layer.runtime.core.lang.exceptions;

import geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException;

/**
 * A comparer failed while sorting.
 */
public class ComparisonException extends InvalidOperationException
{
}
