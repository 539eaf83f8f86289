package pdf.lib.core.doc.objects;

import parse.state.ParseState;

/**
 * A parse state for an object made of other objects (array, dictionary): it reads its token from
 * the source itself rather than from a peeked buffer.
 */
public interface PdfComplexContext extends ParseState
{
}
