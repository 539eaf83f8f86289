/*
 * Declares a single no-argument dispose method for implementers to supply.
 */
package platform.lang.system;

public interface Disposable
{
	void dispose();
}
