package lib.doc.engine.pdf.catalog.page.content.parser;

import pdf.lib.internal.runtime.system.events.ObserverCollection;

/**
 * The status observers of one operation. It is the operation's listener and passes each status
 * change on to every observer added.
 */
public class Observer extends ObserverCollection<ObjectRegistry> implements ObjectRegistry
{
	public Observer(TreeNode node)
	{
		node.listener = this;
	}

	@Override
	public void statusChanged(TreeNode node, PdfEncryptable change)
	{
		for (ObjectRegistry observer : this)
		{
			observer.statusChanged(node, change);
		}
	}
}
