package geo.layer.core.internal.tables;

import geo.layer.core.internal.xmpschemas.XmpSchemaBase;

/**
 * An XMP schema whose properties are written as the schema itself says.
 */
public abstract class ObjectTable extends XmpSchemaBase
{
	protected ObjectTable(String prefix, String namespaceUri)
	{
		super(prefix, namespaceUri);
	}

	@Override
	public abstract String serialize();
}
