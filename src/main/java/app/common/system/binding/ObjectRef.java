package app.common.system.binding;

/**
 * A reference to a field of another object (a .NET ref), read and written through get and set.
 */
public abstract class ObjectRef<T>
{
	public abstract T get();

	public abstract void set(T value);
}
