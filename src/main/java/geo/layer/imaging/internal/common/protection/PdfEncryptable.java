package geo.layer.imaging.internal.common.protection;

import geo.layer.core.runtime.drawing.Disposable2;

/**
 * The buffering settings an image takes from its options: the buffer size hint (the
 * options' priority, 0 for none), and whether a hint is set, so content is written straight
 * into the backing stream instead of being gathered in memory first.
 */
public class PdfEncryptable extends Disposable2
{
	public static final PdfEncryptable DEFAULT = new PdfEncryptable(0);
	private final int sizeHint;

	public PdfEncryptable(int sizeHint)
	{
		this.sizeHint = sizeHint;
	}

	public int getBufferSizeHint()
	{
		return sizeHint;
	}

	public boolean hasBufferSizeHint()
	{
		return sizeHint > 0;
	}
}
