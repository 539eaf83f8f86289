package geo.layer.engine.internal.port.system.collections;

/**
 * A sequence that hands out a .NET enumerator (IEnumerable).
 */
public interface Enumerable extends Iterable
{
	Enumerator enumerator();
}
