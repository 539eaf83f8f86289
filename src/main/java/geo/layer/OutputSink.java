package geo.layer;

/**
 * Where a placed feature is written.
 */
public interface OutputSink
{
}
