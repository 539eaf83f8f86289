/*
 * Narrows ReadSource so that getState returns the PdfEncryptable parse state and whole objects
 * come out of withFilter. It restates the other inherited members without changing their
 * signatures.
 */
package app.tokenizer;

import app.pdf.core.document.objects.PdfContext;
import app.pdf.core.document.objects.PdfObject;
import parse.state.ParseStack;

/**
 * A read source that parses whole objects through its parse state.
 */
public interface PdfReaderContext extends ReadSource
{
	@Override
	void dispose();

	@Override
	ParseStack getContext();

	@Override
	String getLabel();

	@Override
	PdfEncryptable getState();

	@Override
	void markPosition();

	@Override
	String matchAny(String[] startConditions, String[] endConditions, boolean limits);

	@Override
	void resetPosition();

	@Override
	void skipRest();

	/**
	 * Implementations supply this overload, which takes the app's own PdfContext.
	 */
	PdfObject withFilter(PdfContext context);

	/**
	 * The library-typed overload casts its argument and forwards it, so a context of another class
	 * fails with ClassCastException.
	 */
	@Override
	default PdfObject withFilter(pdf.lib.core.doc.objects.PdfContext context)
	{
		return withFilter((PdfContext) context);
	}
}
