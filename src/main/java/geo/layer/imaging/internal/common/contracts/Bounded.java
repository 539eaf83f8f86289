package geo.layer.imaging.internal.common.contracts;

/**
 * Marks an object with bounds.
 */
public interface Bounded
{
}
