package geo.layer.imaging.factories;

/**
 * Marks the factory that supplies the shared T of the image code.
 */
public abstract class Factory<T>
{
}
