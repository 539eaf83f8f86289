/*
 * Gives the engine's numeric base class this package's name, adding no members.
 */
package geo.layer.port.runtime.structs;

public abstract class NumericBase<T> extends geo.layer.engine.runtime.platform.types.NumericBase<T>
{
}
