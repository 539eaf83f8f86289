/*
 * Types whose held resources are released through one dispose call.
 */
package app.common.system.base;

public interface Disposable
{
	void dispose();
}
