package imaging.engine.core.sdk.internal.runtime.system;

public final class Maths
{
	public static float min(float a, float b)
	{
		return Math.min(a, b);
	}

	public static float max(float a, float b)
	{
		return Math.max(a, b);
	}

	/**
	 * Rounds half to even, as .NET's Math.Round does: 2.5 gives 2, 96.96 gives 97.
	 */
	public static double round(double value)
	{
		return Math.rint(value);
	}
}
