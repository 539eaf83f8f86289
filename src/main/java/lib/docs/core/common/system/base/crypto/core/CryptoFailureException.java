package lib.docs.core.common.system.base.crypto.core;

public class CryptoFailureException extends RuntimeException
{
}
