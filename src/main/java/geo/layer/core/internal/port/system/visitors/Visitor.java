package geo.layer.core.internal.port.system.visitors;

import geo.layer.core.internal.graphics.common.drawing.PathProcessor;
import geo.layer.core.internal.port.system.shapes.PathShape;

import java.awt.geom.PathIterator;

/**
 * Receives the segments of a path shape.
 */
public interface Visitor
{
	void accept(PathIterator segments, PathShape shape, PathProcessor processor);
}
