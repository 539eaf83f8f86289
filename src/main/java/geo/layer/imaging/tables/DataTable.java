package geo.layer.imaging.tables;

/**
 * The rows a report buffers.
 */
public class DataTable
{
}
