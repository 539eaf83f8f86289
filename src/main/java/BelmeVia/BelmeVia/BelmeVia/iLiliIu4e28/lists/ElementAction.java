package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

/**
 * An action run on each element (.NET Action&lt;T&gt;).
 */
public interface ElementAction<T>
{
	void accept(T item);
}
