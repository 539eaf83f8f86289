package geo.layer.runtime.core.lang.collections;

/**
 * An array's shape and copy: the lower bound of each dimension and a clone of the whole.
 */
public interface StructuralCollection
{
	int getLower(int dimension);

	default int lowerBound(int dimension)
	{
		return getLower(dimension);
	}

	Object cloneObject();
}
