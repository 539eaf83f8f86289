package geo.layer.core.port.net.system.dom;

import geo.layer.core.port.net.system.ElementCondition;

import java.lang.reflect.AnnotatedElement;

/**
 * A class or member that carries attributes (.NET MemberInfo).
 */
public class DomElement
{
	private final AnnotatedElement element;

	public DomElement(AnnotatedElement element)
	{
		this.element = element;
	}

	/**
	 * Whether the attribute is present; with inherit, a class's base classes count too.
	 */
	public boolean satisfies(ElementCondition condition, boolean inherit)
	{
		if (element.isAnnotationPresent(condition.getType()))
			return true;
		if (inherit && element instanceof Class && ((Class<?>) element).getSuperclass() != null)
			return new DomElement(((Class<?>) element).getSuperclass()).satisfies(condition, true);
		return false;
	}
}
