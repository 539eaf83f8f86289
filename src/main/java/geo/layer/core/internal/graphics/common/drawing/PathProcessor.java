package geo.layer.core.internal.graphics.common.drawing;

import geo.layer.core.internal.port.system.shapes.PathShape;
import geo.layer.core.internal.port.system.visitors.VisitContext;
import geo.layer.core.internal.port.system.visitors.Visitor;

/**
 * Walks path shapes through handlers; a handler says whether it dealt with the path.
 */
public class PathProcessor
{
	public abstract static class Handler
	{
		public abstract boolean visit(Visitor visitor, PathShape pathShape, PathProcessor processor, VisitContext payload);
	}
}
