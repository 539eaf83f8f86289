package geo.layer.core.runtime.internal.shared.math;

public final class MathHelper
{
	/**
	 * A (int) cast: toward zero, NaN gives 0 and out-of-range values clamp.
	 */
	public static int toInt(float value)
	{
		return (int) value;
	}
}
