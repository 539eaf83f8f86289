/*
 * Notes where a BG44 body starts and moves the reader past it without reading any of its content.
 * The remembered position and size let this body be found again later.
 */
package geo.layer.core.media.format.parser.PdfContext;

public class OffsetBox
        extends Box {
    public OffsetBox() {
    }

    public OffsetBox(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader,
                     Box parent,
                     geo.layer.core.media.context.LoadContext context) {
        super(reader, parent, context);
    }


    @Override
    protected final void onDispose() {
        if (this.extra != null) {
            throw null;
        }
        super.onDispose();
    }

    private geo.layer.core.media.context.Attachment extra;

    private long position;

    // Remembers where the body starts and skips over it.
    @Override
    protected final void parseBody(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader) {
        // The reader already sits right after the header, so this is the first byte of the body.
        this.position = reader.getPosition();
        // Skipping by the header size leaves the reader at the next box; for example, a position
        // of 20 with a size of 100 ends at 120.
        reader.setPosition(reader.getPosition() + this.getSize());
    }

    @Override
    public int getBoxType() {
        return geo.layer.core.media.format.parser.tables.ObjectTable.BG44.intValue();
    }
}
