package lib.core.shared.runtime.support.common.contracts;

import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.ItemSequence;
import geo.layer.runtime.core.lang.system.CollectionUtils2;

/**
 * A counted collection (.NET ICollection): its size, a copy into an array from an index, and the
 * object to lock on (view).
 */
public interface PdfEncryptable<T> extends ItemSequence<T>
{
	int size();

	void copyInto(CollectionUtils2 array, int index);

	Object view();
}
