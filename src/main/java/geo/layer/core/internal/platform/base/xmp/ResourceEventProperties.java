/*
 * Names the six stEvt properties as constants.
 */
package geo.layer.core.internal.platform.base.xmp;

/**
 * The fields of an XMP ResourceEvent (stEvt).
 */
public class ResourceEventProperties
{
	public static final String ACTION = "stEvt:action";

	public static final String CHANGED = "stEvt:changed";

	public static final String INSTANCE_ID = "stEvt:instanceID";

	public static final String PARAMETERS = "stEvt:parameters";

	public static final String SOFTWARE_AGENT = "stEvt:softwareAgent";

	/**
	 * The prefix is part of each name, so it works directly as an XmpSchemaBase key, written as
	 * the element tag.
	 */
	public static final String WHEN = "stEvt:when";
}
