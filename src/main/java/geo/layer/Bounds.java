/*
 * Holds a box as two corners, with a setter for each coordinate.
 */
package geo.layer;

/**
 * A box given by its low and high corners.
 */
public class Bounds
{
	private double minX;
	private double minY;
	private double maxX;
	private double maxY;

	/**
	 * Neither the constructor nor the setters check that the min values are at most the max
	 * values.
	 */
	public Bounds(double minX, double minY, double maxX, double maxY)
	{
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	/**
	 * getX and getY return the low corner, minX and minY.
	 */
	public double getX()
	{
		return minX;
	}

	public double getY()
	{
		return minY;
	}

	public double getMaxX()
	{
		return maxX;
	}

	public double getMaxY()
	{
		return maxY;
	}

	public void setMinX(double value)
	{
		minX = value;
	}

	public void setMinY(double value)
	{
		minY = value;
	}

	public void setMaxX(double value)
	{
		maxX = value;
	}

	public void setMaxY(double value)
	{
		maxY = value;
	}
}
