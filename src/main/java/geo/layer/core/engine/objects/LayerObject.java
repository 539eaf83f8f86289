/*
 * Declares a RegistryObject subtype that adds no members of its own.
 */
package geo.layer.core.engine.objects;

public class LayerObject extends RegistryObject
{
}
