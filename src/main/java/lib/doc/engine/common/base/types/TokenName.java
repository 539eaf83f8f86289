package lib.doc.engine.common.base.types;

/**
 * The name of a kind of token.
 */
public final class TokenName
{
	private final String name;

	public TokenName(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
