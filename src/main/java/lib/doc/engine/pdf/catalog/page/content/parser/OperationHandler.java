package lib.doc.engine.pdf.catalog.page.content.parser;

import pdf.lib.internal.runtime.system.core.Handler;

/**
 * The handler of one operation.
 */
public class OperationHandler extends Handler
{
	public OperationHandler(TreeNode operation)
	{
		super(operation);
	}
}
