package pdf.lib.core.util.common.base;

public interface Disposable
{
	void dispose();
}
