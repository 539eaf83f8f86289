/*
 * Defines the Do operator, which paints an XObject; its one operand is the XObject's resource
 * name.
 */
package pdf.lib.internal.engine.catalog.content.operators.xobject;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * Do: paint a named XObject.
 */
public class PaintXObject extends ContentOperator
{
	public PaintXObject()
	{
		super("Do", 1, "paint a named XObject");
	}
}
