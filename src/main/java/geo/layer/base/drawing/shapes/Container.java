package geo.layer.base.drawing.shapes;

/**
 * The outline record of a layer; the layer keeps it apart from its shapes.
 */
public class Container implements Shape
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
