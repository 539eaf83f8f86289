package pdf.lib.internal.engine.catalog.content.operators.compatibility;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * BX: begin a section where unknown operators are ignored.
 */
public class BeginCompatibility extends ContentOperator
{
	public BeginCompatibility()
	{
		super("BX", 0, "begin a section where unknown operators are ignored");
	}
}
