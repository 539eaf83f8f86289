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
}
