package app.common.system.base.collections.generic;

/**
 * A sequence of T (IEnumerable&lt;T&gt;).
 */
public interface Enumerable<T> extends Iterable<T>
{
}
