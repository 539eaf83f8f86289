package geo.layer.core.runtime.drawing;

/**
 * The blend of a two-colour gradient (.NET Blend): at each position (0 to 1 along the gradient),
 * the share of the end colour.
 */
public class Paint2
{
	private final float[] factors;
	private final float[] positions;

	public Paint2(float[] factors, float[] positions)
	{
		this.factors = factors;
		this.positions = positions;
	}

	public float[] getFactors()
	{
		return factors;
	}

	public float[] getPositions()
	{
		return positions;
	}
}
