package geo.layer.core.internal.port.system.common;

/**
 * A value passed by reference (a ref or out parameter).
 */
public final class Box<T>
{
	public T value;

	public Box(T value)
	{
		this.value = value;
	}
}
