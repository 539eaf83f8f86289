package geo.layer;

/**
 * Follows a feature.
 */
public interface FeatureListener
{
}
