/*
 * Zero-arity operator: attachTo throws InvalidFormatException unless the attached count plus the
 * table's size is zero.
 */
package pdf.lib.internal.engine.catalog.content.operators.compatibility;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * EX: end a compatibility section.
 */
public class EndCompatibility extends ContentOperator
{
	public EndCompatibility()
	{
		super("EX", 0, "end a compatibility section");
	}
}
