package geo.layer.compat.core.system.collections.generic;

/**
 * A collection of elements (.NET ICollection&lt;T&gt;); Collection2 adds its members.
 */
public interface ICollection<T> extends Sequence<T>
{
}
