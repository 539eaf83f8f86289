/*
 * Reads the whole INCL body as one string and exposes it through getValue. A box built with the
 * package-private no-argument constructor never parses, so its value stays null.
 */
package geo.layer.core.media.format.parser.PdfContext;

public class StringBox
        extends Box {
    StringBox() {
    }

    public StringBox(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader,
                     Box parent,
                     geo.layer.core.media.context.LoadContext context) {
        super(reader, parent, context);
    }

    private String value;

    public String getValue() {
        return value;
    }

    @Override
    protected final void parseBody(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader) {
        // The header size sets the string length, so the reader ends exactly at the end of the
        // body.
        this.value = reader.readString(this.getSize());
    }

    @Override
    public int getBoxType() {
        return geo.layer.core.media.format.parser.tables.ObjectTable.INCL.intValue();
    }
}
