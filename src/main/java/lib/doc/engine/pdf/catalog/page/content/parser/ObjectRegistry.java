package lib.doc.engine.pdf.catalog.page.content.parser;

/**
 * Hears when an operation's status changes.
 */
public interface ObjectRegistry
{
	void statusChanged(TreeNode node, PdfEncryptable change);
}
