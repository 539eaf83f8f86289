package geo.layer.core.port.net.system.objects;

/**
 * What a BufferSegment exposes besides its raw value; BufferSegment only names the type.
 */
public class PdfObject
{
}
