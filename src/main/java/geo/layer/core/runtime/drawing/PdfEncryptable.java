package geo.layer.core.runtime.drawing;

/**
 * A disposable object that can be copied.
 */
public abstract class PdfEncryptable extends Disposable2
{
	public abstract Object copy();
}
