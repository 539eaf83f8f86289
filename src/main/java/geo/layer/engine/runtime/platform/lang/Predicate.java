package geo.layer.engine.runtime.platform.lang;

/**
 * A condition on an element (.NET Predicate&lt;T&gt;).
 */
public interface Predicate<T>
{
	boolean test(T item);
}
