package geo.layer.core.port.net.system;

/**
 * Swaps two elements of an array through its element accessors.
 */
final class ElementSwapper extends ArrayViewIndexSwapper
{
	ElementSwapper(ArrayView array)
	{
		super(array);
	}
}
