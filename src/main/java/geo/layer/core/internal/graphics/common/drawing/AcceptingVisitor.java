/*
 * Path handler that forwards a path shape's iterator, together with the shape and the calling
 * processor, to the visitor's accept method and then returns true.
 */
package geo.layer.core.internal.graphics.common.drawing;

import geo.layer.core.internal.port.system.visitors.VisitContext;
import geo.layer.core.internal.port.system.visitors.Visitor;
import geo.layer.core.internal.port.system.shapes.PathShape;

final class AcceptingVisitor 
	extends PathProcessor.Handler
{	
	AcceptingVisitor(Source shape) 
	{
	}

	@Override
	public final boolean visit(Visitor visitor, PathShape pathShape, 
		PathProcessor processor, VisitContext payload) 
	{
		visitor.accept(pathShape.getIterator(),
			pathShape, processor);

		return true;
	}
}
