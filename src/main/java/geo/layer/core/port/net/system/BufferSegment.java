/*
 * Exposes a segment's value, its PdfObject and whether it is completed.
 */
package geo.layer.core.port.net.system;

public interface BufferSegment {
    Object getValue();

    geo.layer.core.port.net.system.objects.PdfObject getPdfObject();

    boolean isCompleted();
}
