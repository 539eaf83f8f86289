package geo.layer.base.drawing.shapes;

/**
 * A drawing element read from a record; its owner is the layer it was attached to.
 */
public interface Shape
{
	Layer getOwner();

	void attach(Layer owner);
}
