package lib.docs.core.common.security;

/**
 * The encryption dictionary's values a string cipher depends on.
 */
public class EncryptionSettings
{
	private final int revision;

	public EncryptionSettings(int revision)
	{
		this.revision = revision;
	}

	/**
	 * The standard security handler revision (R).
	 */
	public int getRevision()
	{
		return revision;
	}
}
