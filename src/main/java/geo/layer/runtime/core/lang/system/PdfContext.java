package geo.layer.runtime.core.lang.system;

/**
 * Swaps two elements of an array through its element accessors.
 */
final class PdfContext implements CollectionUtils2.Swapper
{
	private final CollectionUtils2 array;

	PdfContext(CollectionUtils2 array)
	{
		this.array = array;
	}

	@Override
	public void swap(int i, int j)
	{
		CollectionUtils2.swapRaw(array, i, j);
	}
}
