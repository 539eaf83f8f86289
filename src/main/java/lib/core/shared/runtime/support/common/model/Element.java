package lib.core.shared.runtime.support.common.model;

/**
 * What a serializable collection or enumerator answers (.NET ISerializable.GetObjectData and
 * IDeserializationCallback.OnDeserialization).
 */
public interface Element
{
	void addUnsupported(Object sender);

	void insertUnsupported(Sink info, Context2 context);
}
