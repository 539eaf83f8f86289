package geo.layer.base.drawing.shapes;

import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;

/**
 * A shape holding other shapes. An open layer takes the next group record; getParent is the
 * layer nested lists are read into instead of this one (null: this one).
 */
public interface Layer extends Shape
{
	GrowableList<Shape> getShapes();

	void addShape(Shape shape);

	Layer getParent();

	boolean isOpen();

	void setOpen(boolean value);

	void setContainer(Shape shape);
}
