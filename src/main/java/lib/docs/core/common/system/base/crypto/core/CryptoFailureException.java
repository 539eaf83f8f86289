/*
 * Unchecked; the security handler throws it for an encrypted document's strings.
 */
package lib.docs.core.common.system.base.crypto.core;

public class CryptoFailureException extends RuntimeException
{
	public CryptoFailureException()
	{
	}

	public CryptoFailureException(String message)
	{
		super(message);
	}
}
