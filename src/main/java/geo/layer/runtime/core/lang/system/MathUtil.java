package geo.layer.runtime.core.lang.system;

/**
 * .NET Math helpers.
 */
public class MathUtil
{
	/**
	 * The smallest multiple of multiple not below value: roundUp(24, 32) gives 32.
	 */
	public static int roundUp(int value, int multiple)
	{
		return (value + multiple - 1) / multiple * multiple;
	}

	/**
	 * Math.DivRem: returns a / b and puts a % b in remainder[0].
	 */
	public static int divRem(int a, int b, int[] remainder)
	{
		remainder[0] = a % b;
		return a / b;
	}

	public static int min(int a, int b)
	{
		return Math.min(a, b);
	}

	public static long min(long a, long b)
	{
		return Math.min(a, b);
	}

	/**
	 * A size dimension; negative values count as 0.
	 */
	public static int dimension(int value)
	{
		return Math.max(0, value);
	}

	public static int max(int a, int b)
	{
		return Math.max(a, b);
	}

	public static double cos(double a)
	{
		return Math.cos(a);
	}

	public static double sin(double a)
	{
		return Math.sin(a);
	}

	/**
	 * Math.Floor, as a whole number that may still lie outside the int range.
	 */
	public static long floorToInt(double value)
	{
		return (long) Math.floor(value);
	}

	/**
	 * Limits a colour channel value to 0..255.
	 */
	public static double clamp(double value)
	{
		return Math.max(0, Math.min(255, value));
	}

	public static double pow(double x, double y)
	{
		return Math.pow(x, y);
	}
}
