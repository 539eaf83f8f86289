package geo.layer.imaging.internal.system.io;

/**
 * Where a report is written.
 */
public class OutputSink
{
}
