package geo.layer.core.render;

/**
 * An indexed list that numbers the items registered in it.
 */
public interface PdfEncryptable
{
	int size();

	Object get(int index);

	/**
	 * Adds the item and returns its index.
	 */
	int register(Object item);
}
