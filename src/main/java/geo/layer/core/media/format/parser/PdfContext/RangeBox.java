/*
 * Skips over its Sjbz body while parsing and remembers where it starts. It reads the body only
 * when getReader2 is first called. That call asks the stored ObjectRegistry for a stream over
 * start and size, loads it into a ContentReader, and caches the result for later calls.
 */
package geo.layer.core.media.format.parser.PdfContext;

public class RangeBox
        extends Box {
    public RangeBox(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader,
                    Box parent,
                    geo.layer.core.media.context.LoadContext context) {
        super(reader, parent, context);
    }

    private long start;

    private geo.layer.core.media.format.parser.content.ContentReader openReader() {
        geo.layer.core.media.format.parser.content.ContentReader result;
        // Uses the body start recorded in parseBody and the size from the header, so this works
        // only on a box that was parsed from a reader.
        geo.layer.core.media.format.parser.streams.RangeStream stream = this.getReader().findFirst(this.start, this.getSize());
        try {
            result = new geo.layer.core.media.format.parser.content.ContentReader();
            result.load(stream);
        } finally {
            // The stream is closed whether load returns or throws, so the ContentReader is
            // returned after its source is closed.
            if (stream != null)
                stream.close();
        }
        return result;
    }

    private geo.layer.core.media.format.parser.content.ContentReader cachedReader;

    public geo.layer.core.media.format.parser.content.ContentReader getReader2() {
        // If openReader throws, the cache stays null, so the next call tries again.
        if (this.cachedReader == null)
            this.cachedReader = openReader();
        return this.cachedReader;
    }

    // Remembers where the body starts and skips over it.
    @Override
    protected final void parseBody(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader) {
        // This records the first body byte, since the header has just been read; skipping getSize
        // bytes then leaves the reader at the next box.
        this.start = reader.getPosition();
        reader.setPosition(reader.getPosition() + this.getSize());
    }

    @Override
    public int getBoxType() {
        return geo.layer.core.media.format.parser.tables.ObjectTable.Sjbz.intValue();
    }
}
