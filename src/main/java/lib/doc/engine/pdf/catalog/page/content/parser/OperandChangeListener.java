package lib.doc.engine.pdf.catalog.page.content.parser;

import lib.doc.engine.common.base.types.TypedList;

/**
 * Hears when an item is added to an operand's parts; by default it takes no action.
 */
public interface OperandChangeListener extends TypedList.Listener
{
	@Override
	default void itemTouched(TypedList<?> list, int index)
	{
	}
}
