/*
 * Report options bundling a PDF reader context, a data table, an output sink and a size. A clone
 * made by newInstance receives the source's sink and data table references. Its header and size
 * keep the values they get at construction.
 */
package geo.layer.imaging.options;

import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.core.runtime.drawing.ImageSize;
import geo.layer.imaging.internal.system.io.OutputSink;
import geo.layer.imaging.reader.PdfReaderContext;
import geo.layer.imaging.tables.DataTable;

public class Report extends ImageOptions
{
    private PdfReaderContext header;
    private DataTable buffer = new DataTable();
    /**
     * Final and created once per instance; a clone builds its own rather than taking the source's.
     */
    private final ImageSize size = new ImageSize();
    private OutputSink sink;

    public Report()
    {

    }

    private Report(Report other)
    {
        super(other);
        sink = other.sink;
        buffer = other.buffer;
    }

    @Override
    protected final Object newInstance()
    {
        return new Report(this);
    }

    public final OutputSink getSink() { return sink; }

    /**
     * Hands out the result of copy rather than the stored field itself.
     */
    public final ImageSize getSize() { return size.copy(); }

    public final DataTable getBuffer() { return buffer; }

    public final PdfReaderContext getHeader() { return header; }
}
