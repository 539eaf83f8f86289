package lib.core.shared.runtime.lists;

import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.ItemSequence;

/**
 * The elements of a stack, read from the top down.
 */
public interface StackCollection<T> extends ItemSequence<T>
{
}
