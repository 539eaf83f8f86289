/*
 * Source type of the document package; it adds no members.
 */
package app.pdf.engine.document.source;

public interface DocumentSource extends app.tokenizer.Source
{
}
