package geo.layer.base.drawing.shapes;

/**
 * A transform record; it applies to its object and is not kept as a shape.
 */
public class Transform implements Shape
{
	private Layer owner;

	public Layer getOwner()
	{
		return owner;
	}

	public void attach(Layer value)
	{
		owner = value;
	}
}
