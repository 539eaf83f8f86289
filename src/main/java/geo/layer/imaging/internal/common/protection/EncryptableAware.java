package geo.layer.imaging.internal.common.protection;

/**
 * A loader that uses the image's buffering settings while reading.
 */
public interface EncryptableAware
{
	void setEncryptable(PdfEncryptable encryptable);
}
