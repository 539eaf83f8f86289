package geo.layer.runtime.core.lang.system;

/**
 * .NET Math helpers.
 */
public class MathUtil
{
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
}
