package geo.layer.compat.core.system.collections.generic;

/**
 * Elements read one after another (.NET IEnumerable&lt;T&gt;).
 */
public interface Sequence<T> extends Iterable<T>
{
}
