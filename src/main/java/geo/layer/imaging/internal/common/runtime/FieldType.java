package geo.layer.imaging.internal.common.runtime;

/**
 * Names a class whose public static int constants are the values a TIFF field may take.
 */
public final class FieldType
{
	private final Class<?> type;

	public FieldType(Class<?> type)
	{
		this.type = type;
	}

	public Class<?> getType()
	{
		return type;
	}
}
