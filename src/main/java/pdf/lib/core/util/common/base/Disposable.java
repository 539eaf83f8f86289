package pdf.lib.core.util.common.base;

public interface Disposable
{
	void dispose();

	/**
	 * The context the resource works in; one that names none is its own.
	 */
	default Object getContext()
	{
		return this;
	}
}
