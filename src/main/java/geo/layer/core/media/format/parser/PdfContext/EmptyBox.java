/*
 * Is the form_THUM container, and its final empty parseBody replaces ContainerBox's parsing.
 * Because form_THUM is a sizeless type, only the four-character name is read, and no body is read.
 */
package geo.layer.core.media.format.parser.PdfContext;

public class EmptyBox
        extends geo.layer.core.media.format.parser.PdfContext.ContainerBox {
    public EmptyBox(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader,
                    Box parent,
                    geo.layer.core.media.context.LoadContext context) {
        super(reader, parent, context);
    }

    @Override
    protected final void parseBody(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader) {
    }

    @Override
    public int getBoxType() {
        return geo.layer.core.media.format.parser.tables.ObjectTable.form_THUM.intValue();
    }
}
