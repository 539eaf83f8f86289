package geo.layer.core.api.internal.common.streams;

/**
 * Marks a source that OffsetStream may use directly, without a wrapper.
 */
public interface SeekableSource
{
}
