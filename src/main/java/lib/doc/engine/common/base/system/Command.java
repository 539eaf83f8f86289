package lib.doc.engine.common.base.system;

import java.util.Iterator;

import pdf.lib.internal.runtime.system.core.collections.ObjectList;

/**
 * A command that takes its operands from a list and can be copied to run again with others.
 */
public interface Command
{
	/**
	 * Appends the objects of the list as operands.
	 */
	void attachTo(ObjectList operands);

	/**
	 * A new command of the same kind, without operands.
	 */
	Object copy();

	Iterator operandIterator();
}
