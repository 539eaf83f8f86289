package geo.layer.imaging.core.api;

/**
 * Marks the factory that supplies the shared T of the stream code.
 */
public abstract class Factory<T>
{
}
