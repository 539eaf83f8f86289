package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

/**
 * Index access shared by the lists: get2 reads, set2 inserts before index and indexOf3 finds the
 * first equal element (-1 when missing).
 */
public interface Enumerable<T> extends ItemSequence<T>
{
	T get2(int index);

	void set2(int index, T item);

	int indexOf3(T item);
}
