/*
 * Stands for the CIDa box type, and its parseBody always throws UnsupportedRemoveException.
 * Because the Box constructor calls parseBody whenever the reader is not null, create fails for
 * CIDa as soon as a reader is given.
 */
package geo.layer.core.media.format.parser.PdfContext;

public class UnsupportedBox
        extends Box {
    public UnsupportedBox(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader,
                          Box parent,
                          geo.layer.core.media.context.LoadContext context) {
        super(reader, parent, context);
    }

    @Override
    protected final void parseBody(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader) {
        throw new geo.layer.core.media.format.parser.errors.UnsupportedRemoveException();
    }

    @Override
    public int getBoxType() {
        return geo.layer.core.media.format.parser.tables.ObjectTable.CIDa.intValue();
    }
}
