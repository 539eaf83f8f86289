package geo.layer.core.internal.port.system.visitors;

/**
 * What a visit carries along for its visitor.
 */
public interface VisitContext
{
}
