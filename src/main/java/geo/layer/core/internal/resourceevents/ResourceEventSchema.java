/*
 * Resource event structure in the stEvt namespace that serializes to six child elements, one per
 * line, in the fixed order ACTION, CHANGED, INSTANCE_ID, PARAMETERS, SOFTWARE_AGENT, WHEN. Each
 * serialize call draws a fresh value from the IdGenerator for the instance id. It also wraps the
 * ByteSource bytes in a PdfReaderContext that serves as the content of the last element.
 */
package geo.layer.core.internal.resourceevents;

import geo.layer.core.internal.pdf.PdfReaderContext;
import geo.layer.core.internal.platform.base.lang.ByteSource;
import geo.layer.core.internal.platform.base.lang.IdGenerator;
import geo.layer.core.internal.platform.base.text.PatternBuilder;
import geo.layer.core.internal.platform.base.xmp.ResourceEventProperties;
import geo.layer.core.internal.tables.ObjectTable;

public final class ResourceEventSchema extends ObjectTable {
    private IdGenerator instanceId;
    private ByteSource source;

    public ResourceEventSchema() {
        super("stEvt", "http://ns.adobe.com/xap/1.0/sType/ResourceEvent#");
        this.instanceId = new IdGenerator();
        this.source = new ByteSource();
    }

    @Override
    public final String serialize() {
        PatternBuilder source = new PatternBuilder();
        PdfReaderContext pdfReaderContext = new PdfReaderContext(this.source.getBytes());
        // In each pattern, {0} is the property name used for both the opening and closing tag, {1}
        // is the content and {2} is the newline. The four elements given null content rely on how
        // PatternBuilder formats null.
        source.appendPattern("<{0}>{1}</{0}>{2}", ResourceEventProperties.ACTION, (Object) null, '\n');
        source.appendPattern("<{0}>{1}</{0}>{2}", ResourceEventProperties.CHANGED, (Object) null, '\n');
        source.appendPattern("<{0}>{1}</{0}>{2}", ResourceEventProperties.INSTANCE_ID, this.instanceId.nextId(), '\n');
        source.appendPattern("<{0}>{1}</{0}>{2}", ResourceEventProperties.PARAMETERS, (Object) null, '\n');
        source.appendPattern("<{0}>{1}</{0}>{2}", ResourceEventProperties.SOFTWARE_AGENT, (Object) null, '\n');
        source.appendPattern("<{0}>{1}</{0}>{2}", ResourceEventProperties.WHEN, pdfReaderContext, '\n');
        return source.toString();
    }
}
