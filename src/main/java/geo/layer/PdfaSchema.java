/*
 * Holds one extension schema (type, namespace URI, prefix and description) together with its
 * properties, and converts it to and from XML nodes. parse walks the "li" children of a node's
 * last child and reads each item's simple values. It then builds each schema through the
 * validating constructor and collects properties from every "field" child using
 * PdfaProperty.parseFields. toXmp goes the other way, writing an RDF list item whose field element
 * wraps a sequence of each property's elements. The properties list is the only mutable state, and
 * getProperties, addProperty, parse and toXmp all share it.
 */
package geo.layer;

import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.core.port.net.system.MessageCatalog;
import geo.layer.compat.core.system.collections.generic.ArrayBackedList;
import geo.layer.engine.internal.ported.system.xml.AbstractNode;
import geo.layer.engine.internal.ported.system.xml.ElementNode;
import geo.layer.engine.internal.ported.system.xml.StreamDocument;
import geo.layer.engine.internal.ported.system.xml.XmlAttribute;
import java.util.Iterator;

public final class PdfaSchema extends XmpSchemaBase
{
    private final String type;
    
    private final String namespaceUri;
    
    private final String prefix;
    
    /**
     * getProperties hands out this same list, so anything appended through it bypasses the
     * duplicate check in addProperty.
     */
    private final ArrayBackedList<PdfaProperty> properties = new ArrayBackedList<>();
    
    public PdfaSchema(final String type, final String namespaceUri, final String prefix, final String description) {
        // The base class receives MessageCatalog.EMPTY and the description without any check; only
        // type, namespaceUri and prefix are validated below, in that order.
        super(MessageCatalog.EMPTY, description);
        if (MessageCatalog.isNullOrEmpty(type)) {
            throw new ArgumentNullException("type");
        }
        if (MessageCatalog.isNullOrEmpty(namespaceUri)) {
            throw new ArgumentNullException("namespaceUri");
        }
        if (MessageCatalog.isNullOrEmpty(prefix)) {
            throw new ArgumentNullException("prefix");
        }
        this.type = type;
        this.namespaceUri = namespaceUri;
        this.prefix = prefix;
    }
    
    // Reads one schema per "li" child of the node's last child; returns null when there is no such child.
    static ArrayBackedList<PdfaSchema> parse(final AbstractNode abstractNode) {
        final ArrayBackedList<PdfaSchema> list = new ArrayBackedList<>();
        // Only the last child is searched; earlier children of abstractNode are never examined.
        final AbstractNode lastChild = abstractNode.getLastChild();
        if (lastChild == null) {
            return null;
        }
        final Iterator iterator = lastChild.getChildNodes().iterator();
        while (iterator.hasNext()) {
            final AbstractNode abstractNode2 = (AbstractNode)iterator.next();
            // Children with any other name are skipped without error.
            if (!"li".equals(abstractNode2.getNodeName())) {
                continue;
            }
            // All four values start as MessageCatalog.EMPTY, and a value that is never read
            // reaches the constructor's isNullOrEmpty checks as that default.
            String namespaceUri = MessageCatalog.EMPTY;
            final Iterator iterator2 = abstractNode2.getChildNodes().iterator();
            String type = namespaceUri;
            String prefix = type;
            String description = prefix;
            // Stops at the first child that is not one of the simple properties
            while (iterator2.hasNext()) {
                final AbstractNode abstractNode3 = (AbstractNode)iterator2.next();
                // If a name repeats, the later value overwrites the earlier one.
                if ("type".equals(abstractNode3.getNodeName())) {
                    type = abstractNode3.getTextContent();
                    continue;
                }
                if ("namespaceURI".equals(abstractNode3.getNodeName())) {
                    namespaceUri = abstractNode3.getTextContent();
                    continue;
                }
                if ("prefix".equals(abstractNode3.getNodeName())) {
                    prefix = abstractNode3.getTextContent();
                    continue;
                }
                if (!"description".equals(abstractNode3.getNodeName())) {
                    // Example: with children type, prefix, field and namespaceURI, reading stops
                    // at field, so namespaceURI is never read and keeps its default.
                    break;
                }
                description = abstractNode3.getTextContent();
            }
            final PdfaSchema pdfaSchema = new PdfaSchema(type, namespaceUri, prefix, description);
            // This second pass over the same children finds "field" elements wherever they sit,
            // including after the point where the first loop stopped.
            final Iterator iterator3 = abstractNode2.getChildNodes().iterator();
            while (iterator3.hasNext()) {
                final AbstractNode abstractNode4 = (AbstractNode)iterator3.next();
                if (!"field".equals(abstractNode4.getNodeName())) {
                    continue;
                }
                final Iterator iterator4 = PdfaProperty.parseFields(abstractNode4).iterator();
                while (iterator4.hasNext()) {
                    final PdfaProperty pdfaProperty = (PdfaProperty)iterator4.next();
                    // Appends directly rather than through addProperty, so duplicate properties in
                    // the input are kept.
                    pdfaSchema.getProperties().appendElement(pdfaProperty);
                }
            }
            list.appendElement(pdfaSchema);
        }
        return list;
    }
    
    public final ArrayBackedList<PdfaProperty> getProperties() {
        return this.properties;
    }
    
    public final void addProperty(final PdfaProperty pdfaProperty) {
        // hasElement decides what counts as a duplicate; a property that is already present is
        // ignored without error.
        if (!this.properties.hasElement(pdfaProperty)) {
            this.properties.appendElement(pdfaProperty);
        }
    }
    
    public final ArrayBackedList<ElementNode> toXmp(final StreamDocument streamDocument) {
        if (streamDocument == null) {
            // The exception reports the argument as "xmlDocument".
            throw new ArgumentNullException("xmlDocument");
        }
        final ArrayBackedList<ElementNode> list = new ArrayBackedList<ElementNode>();
        // The rdf:parseType="Resource" attribute makes the item's child elements be read as
        // properties of a single unnamed resource.
        final ElementNode elementNS = streamDocument.createElementQualified(MessageCatalog.qualify("rdf", ":li"), "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
        final XmlAttribute attributeNS = streamDocument.createAttributeNS(MessageCatalog.qualify("rdf", ":parseType"), "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
        attributeNS.setNodeValue("Resource");
        elementNS.getAttributes().appendElement(attributeNS);
        final ElementNode elementNS2 = streamDocument.createElementQualified(MessageCatalog.qualify("pdfaType", ":type"), "http://www.aiim.org/pdfa/ns/type#");
        elementNS2.setText(this.type);
        elementNS.appendChild(elementNS2);
        final ElementNode elementNS3 = streamDocument.createElementQualified(MessageCatalog.qualify("pdfaType", ":namespaceURI"), "http://www.aiim.org/pdfa/ns/type#");
        elementNS3.setText(this.namespaceUri);
        elementNS.appendChild(elementNS3);
        final ElementNode elementNS4 = streamDocument.createElementQualified(MessageCatalog.qualify("pdfaType", ":prefix"), "http://www.aiim.org/pdfa/ns/type#");
        elementNS4.setText(this.prefix);
        elementNS.appendChild(elementNS4);
        final ElementNode elementNS5 = streamDocument.createElementQualified(MessageCatalog.qualify("pdfaType", ":description"), "http://www.aiim.org/pdfa/ns/type#");
        // The description is the one stored by the base class, not a field of this class.
        elementNS5.setText(super.getDescription());
        elementNS.appendChild(elementNS5);
        // The field and Seq elements are always written, so a schema without properties produces
        // an empty sequence.
        final AbstractNode elementNS6 = streamDocument.createElementQualified(MessageCatalog.qualify("pdfaType", ":field"), "http://www.aiim.org/pdfa/ns/type#");
        final AbstractNode elementNS7 = streamDocument.createElementQualified(MessageCatalog.qualify("rdf", ":Seq"), "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
        final Iterator iterator = this.properties.iterator();
        while (iterator.hasNext()) {
            // A property may yield several elements; they are appended in property order, and in
            // the order each property returns them.
            final Iterator iterator2 = ((PdfaProperty)iterator.next()).toElements(streamDocument).iterator();
            while (iterator2.hasNext()) {
                final ElementNode elementNode = (ElementNode)iterator2.next();
                elementNS7.appendChild(elementNode);
            }
        }
        elementNS6.appendChild(elementNS7);
        elementNS.appendChild(elementNS6);
        // The returned list always holds exactly this one item.
        list.appendElement(elementNS);
        return list;
    }
    
    /**
     * Type, prefix and namespace URI are fixed at construction and have already passed its checks.
     */
    public final String getType() {
        return this.type;
    }
    
    public final String getPrefix() {
        return this.prefix;
    }
    
    public final String getNamespaceUri() {
        return this.namespaceUri;
    }
}
