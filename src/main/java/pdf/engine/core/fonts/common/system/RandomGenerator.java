package pdf.engine.core.fonts.common.system;

import java.util.Random;

/**
 * Pseudo-random numbers as the .NET Random gives them.
 */
public class RandomGenerator
{
	private final Random random = new Random();

	/**
	 * A number from min (inclusive) to max (exclusive).
	 */
	public int nextInt(int min, int max)
	{
		return min + random.nextInt(max - min);
	}
}
