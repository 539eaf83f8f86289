/*
 * Adds no members to the canonical MemoryByteSource; it only names that type in this package.
 */
package geo.layer.imaging.core.streams;

public class MemoryByteSource extends geo.layer.core.api.io.MemoryByteSource
{
}
