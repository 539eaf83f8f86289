/*
 * Declares a single dispose method; ObjectRegistry implements it to release its output document.
 */
package pdf.engine.core.common.system.lang;

public interface Disposable
{
	void dispose();
}
