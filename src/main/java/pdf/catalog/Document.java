/*
 * Gives the core model document a type in this package, adding nothing.
 */
package pdf.catalog;

public class Document extends com.app.pdf.core.model.Document
{
}
