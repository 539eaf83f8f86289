/*
 * Arity 0, so any operand before EMC makes attachTo throw InvalidFormatException naming the count.
 */
package pdf.lib.internal.engine.catalog.content.operators.markedcontent;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * EMC: end a marked-content sequence.
 */
public class EndMarkedContent extends ContentOperator
{
	public EndMarkedContent()
	{
		super("EMC", 0, "end a marked-content sequence");
	}
}
