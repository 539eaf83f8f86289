package geo.layer.core.engine.objects;

/**
 * Base of the objects an ObjectRegistry holds by id.
 */
public class RegistryObject
{
}
