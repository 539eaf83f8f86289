package geo.layer.imaging.internal.core.buffers;

/**
 * The buffering settings of an image as its pixel sources see them.
 */
public class PdfEncryptable extends geo.layer.imaging.internal.common.protection.PdfEncryptable
{
	public PdfEncryptable(int sizeHint)
	{
		super(sizeHint);
	}
}
