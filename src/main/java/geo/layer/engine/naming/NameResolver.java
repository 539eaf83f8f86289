package geo.layer.engine.naming;

/**
 * Reads a PostScript font name such as "ABCDEF+Arial,Bold".
 */
public final class NameResolver
{
	private NameResolver()
	{
	}

	/**
	 * names[0] gets the name without a subset tag (six capitals and '+'); baseNames[0] gets its
	 * family, the part before a ',' or '-' style suffix.
	 */
	public static void resolve(String name, String[] names, String[] baseNames)
	{
		String untagged = name.matches("[A-Z]{6}\\+.*") ? name.substring(7) : name;
		names[0] = untagged;
		baseNames[0] = untagged.split("[,-]", 2)[0];
	}
}
