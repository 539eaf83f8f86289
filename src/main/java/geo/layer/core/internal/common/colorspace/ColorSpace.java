package geo.layer.core.internal.common.colorspace;

/**
 * A device colour space that sRGB colours convert into, over a java.awt one.
 */
public class ColorSpace
{
	private final java.awt.color.ColorSpace space;

	public ColorSpace(java.awt.color.ColorSpace space)
	{
		this.space = space;
	}

	public int getNumComponents()
	{
		return space.getNumComponents();
	}

	/**
	 * rgb holds sRGB components from 0 to 1; the space's components go into target.
	 */
	public void convert(double[] rgb, double[] target)
	{
		float[] c = space.fromRGB(new float[] { (float) rgb[0], (float) rgb[1], (float) rgb[2] });
		for (int i = 0; i < c.length; i++)
			target[i] = c[i];
	}
}
