/*
 * A contract with a single method, dispose(), which takes no arguments and returns nothing.
 */
package pdf.library.core.internal.system.types;

public interface Disposable
{
	void dispose();
}
