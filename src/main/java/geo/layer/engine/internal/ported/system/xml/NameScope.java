package geo.layer.engine.internal.ported.system.xml;

/**
 * Schema information as AbstractNavigator names it.
 */
public interface NameScope extends EntityNameHolder
{
}
