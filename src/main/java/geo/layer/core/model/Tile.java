package geo.layer.core.model;

/**
 * One parsed tile of a tile set, with its size in inches.
 */
public class Tile
{
	private final float widthInches;
	private final float heightInches;

	public Tile(float widthInches, float heightInches)
	{
		this.widthInches = widthInches;
		this.heightInches = heightInches;
	}

	public float getWidthInches()
	{
		return widthInches;
	}

	public float getHeightInches()
	{
		return heightInches;
	}
}
