/*
 * Encoder interface that adds nothing to the ParseState it extends.
 */
package app.pdf.engine.document.io.codec;

public interface Encoder extends pdf.parsing.state.ParseState
{
}
