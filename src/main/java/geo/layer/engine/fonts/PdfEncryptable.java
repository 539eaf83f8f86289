/*
 * Keeps document contexts in one static synchronized set with weak keys, so a listed context can
 * still be garbage-collected; forContext wraps a context and ensureRegistered adds it, a second
 * add changing nothing.
 */
package geo.layer.engine.fonts;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import pdf.objects.PdfReaderContext;

/**
 * The documents that hold a font without a BaseFont name.
 */
public class PdfEncryptable
{
	private static final Set<PdfReaderContext> REGISTERED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
	private final PdfReaderContext context;

	private PdfEncryptable(PdfReaderContext context)
	{
		this.context = context;
	}

	public static PdfEncryptable forContext(PdfReaderContext context)
	{
		return new PdfEncryptable(context);
	}

	public void ensureRegistered()
	{
		REGISTERED.add(context);
	}
}
