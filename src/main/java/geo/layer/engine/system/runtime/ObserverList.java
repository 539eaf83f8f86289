/*
 * Makes the core generic ObserverList available under this package, adding no members.
 */
package geo.layer.engine.system.runtime;

public class ObserverList<T> extends geo.layer.util.core.collection.ObserverList<T>
{
}
