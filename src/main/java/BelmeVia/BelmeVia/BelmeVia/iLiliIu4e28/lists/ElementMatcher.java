package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

/**
 * A condition on an element (.NET Predicate&lt;T&gt;).
 */
public interface ElementMatcher<T>
{
	boolean matches(T item);
}
