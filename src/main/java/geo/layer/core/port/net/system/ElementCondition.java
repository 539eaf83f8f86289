package geo.layer.core.port.net.system;

import java.lang.annotation.Annotation;

/**
 * The attribute type that ElementMatcher looks for (the Type argument of .NET
 * Attribute.IsDefined).
 */
public class ElementCondition
{
	private final Class<? extends Annotation> type;

	public ElementCondition(Class<? extends Annotation> type)
	{
		this.type = type;
	}

	public Class<? extends Annotation> getType()
	{
		return type;
	}
}
