package pdf.engine.core.document.runtime;

import pdf.engine.core.common.system.lang.Disposable;

/**
 * The engine document behind a PDF document facade.
 */
public abstract class ObjectRegistry implements Disposable
{
}
