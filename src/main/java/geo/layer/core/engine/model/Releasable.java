package geo.layer.core.engine.model;

import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.base.drawing.shapes.Layer;
import geo.layer.base.drawing.shapes.Shape;

/**
 * An entity that is also a drawing layer: it holds shapes, and the layer registered with it takes
 * the nested lists read into it (getParent).
 */
public class Releasable extends Entity implements Layer
{
	private final GrowableList<Shape> shapes = new GrowableList<Shape>();
	private Layer owner;
	private Layer parent;
	private Shape container;
	private boolean open;

	public final GrowableList<Shape> getShapes()
	{
		return shapes;
	}

	public final void addShape(Shape shape)
	{
		shape.attach(this);
		shapes.addItem(shape);
	}

	public final Layer getParent()
	{
		return parent;
	}

	public final void register(Layer layer)
	{
		parent = layer;
	}

	public final boolean isOpen()
	{
		return open;
	}

	public final void setOpen(boolean value)
	{
		open = value;
	}

	public final Shape getContainer()
	{
		return container;
	}

	public final void setContainer(Shape shape)
	{
		container = shape;
	}

	public final Layer getOwner()
	{
		return owner;
	}

	public final void attach(Layer value)
	{
		owner = value;
	}
}
