package lib.core.shared.runtime.support.common.model;

/**
 * Where an object writes itself when serialized (.NET SerializationInfo).
 */
public class Sink
{
}
