package geo.layer.core.internal.graphics.common.drawing;

/**
 * A shape a path handler is made for.
 */
public interface Source
{
}
