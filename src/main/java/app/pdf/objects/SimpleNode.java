package app.pdf.objects;

import geo.layer.PropertyInfo;
import geo.layer.PropertyValue;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.PageTreeException;
import geo.layer.internal.core.common.text.regex.RegexMatcher;
import geo.layer.engine.internal.ported.system.xml.ElementNode;
import geo.layer.engine.internal.ported.system.xml.XmlAttribute;
import geo.layer.internal.core.common.xml.XmlNode;

import static geo.layer.PropertyFactory.createProperty;
import static geo.layer.PropertyInfo.sameAs;
import static geo.layer.PropertyInfo.uninitialized;
import static geo.layer.core.port.net.system.MessageCatalog.EMPTY_TEXT;
import static geo.layer.core.port.net.system.MessageCatalog.join;
import static geo.layer.core.port.net.system.MessageCatalog.namesMatch;

/**
 * Simple property node.
 */
public class SimpleNode extends AbstractNode implements PdfObject {
  /**
   * Decides in getResource whether a value is written as a resource attribute. Values it rejects
   * are written as inner text instead.
   */
  private static RegexMatcher URL_PATTERN = new RegexMatcher(
      "^(http|https|ftp)\\://[a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{2,3}(:[a-zA-Z0-9]*)?/?([a-zA-Z0-9\\-\\._\\?\\,\\'/\\\\\\+&amp;%\\$#\\=~])*[^\\.\\,\\)\\(\\s]$"
  );
  private boolean resource = true;

  public SimpleNode(PropertyInfo field, PdfStringSource namespaceProvider, XmlDocument document) {
    super(field, namespaceProvider, document);
    // Kind 2 is the kind createNodeFromProperty maps to this class. Any other kind is rejected
    // here.
    if (field.getKind() != 2)
      throw new ArgumentException("field should be a property");
  }

  public SimpleNode(XmlNode node, PdfStringSource namespaceProvider, XmlDocument document) {
    super(node, namespaceProvider, document);
  }

  public SimpleNode(PdfStringSource namespaceProvider, XmlDocument document) {
    super(namespaceProvider, document);
  }

  @Override
  protected final boolean acceptsQualifier(PropertyInfo qualifier) {
    // A property whose path matches the separator name takes no qualifiers at all. One matching
    // the operator name takes any qualifier except the language one.
    if (namesMatch(getValue().getPath(), getNamespaceProvider().getSeparator())) {
      return false;
    } else if (namesMatch(getValue().getPath(), getNamespaceProvider().getOperator()) && PropertyInfo.sameName(qualifier, PropertyInfo.langQualifier())) {
      return false;
    }
    return true;
  }

  /**
   * Whether the resource attribute should be added. Resource is disabled if it was turned off
   * via {@link #setResource(boolean)} or if non-uri text is supplied for the property.
   *
   * @return true for the resource attribute; false for node's inner text
   */
  public boolean getResource() {
    // A false flag forces inner text whatever the value is. With the flag true, the value string
    // alone decides through URL_PATTERN.
    return resource ? URL_PATTERN.matches(getValue().getPropertyValue().toString()) : false;
  }

  public void setResource(boolean resource) {
    this.resource = resource;
  }

  /**
   * Builds simple property from an XML data node.
   *
   * @param node The XmlNode with RDF data.
   * @throws ArgumentException
   *           The node doesn't fit to this format.
   */
  @Override
  public void parseNode(XmlNode node) {
    // acceptsNode is checked first, so unwrapDescription only sees shapes this class can read.
    if (!acceptsNode(node))
      throw new ArgumentException("Wrong format of property");

    // This must run before the branches below. It records qualifiers from a wrapper and returns
    // the inner value node, or the node itself when there is no wrapper. Either way the property
    // keeps the outer node's name and namespace.
    XmlNode dataNode = unwrapDescription(node);
    PropertyInfo prop = null;

    if (dataNode.hasChildNodes()) { // <img:Key>value</img:Key>
      prop = createProperty(node.getNamespaceURI(), node.getNodeName(), node.getLocalName(), PropertyValue.fromString(dataNode.getTextContent()));
    } else if (dataNode.getAttributes() != null && dataNode.getAttributes().getNamedItem(join(getNamespaceProvider().getDefault(), ":", "resource")) != null) { // <img:Key xml:resource="value"/>
      XmlAttribute resAttr = dataNode.getAttributes().getNamedItem(join(getNamespaceProvider().getDefault(), ":", "resource"));

      if (resAttr == null)
        throw new ArgumentException("Wrong format of XmlNode");
      prop = createProperty(node.getNamespaceURI(), node.getNodeName(), node.getLocalName(), PropertyValue.fromString(resAttr.getNodeValue()));
    } else { // <img:Key/>
      prop = createProperty(node.getNamespaceURI(), node.getNodeName(), node.getLocalName(), PropertyValue.fromString(EMPTY_TEXT));
    }

    setProperty(prop);
  }

  @Override
  public int getType() {
    return 2;
  }

  /**
   * Writes this property to XmlElement.
   *
   * @return The XmlElement containing property data.
   * @throws PageTreeException Property is not initialized. No data could be written.
   */
  @Override
  public XmlNode toXmlNode() {
    // Writing needs a real property, since an untouched node has no name to create the element
    // with.
    if (sameAs(getValue(), uninitialized()))
      throw new PageTreeException("Element is not initialized.");
    ElementNode element = getDocument().createElement(getValue().getPrefix(), getValue().getName(), getValue().getNamespace());
    // With qualifiers, data is the inner value element and element is the outer one. The value
    // goes into data, but element is what gets returned.
    ElementNode data = wrapWithQualifiers(element);

    if (getResource()) {
      XmlAttribute attrResource = getDocument().createAttribute(getNamespaceProvider().getDefault(), "resource", getNamespaceProvider().getText());
      attrResource.setNodeValue(getValue().getPropertyValue().toString());
      data.getAttributes().addAttribute(attrResource);
    } else {
      data.setText(valueToString(getValue().getPropertyValue()));
    }
    return element;
  }

  /**
   * Checks whether provided XmlNode can be parsed by this type.
   *
   * @param node The XmlNode for check.
   * @return True if provided node contains valid simple property data;  otherwise, false.
   */
  @Override
  public boolean acceptsNode(XmlNode node) {
    if (node == null)
      return false;

    if (isWrapper(node)) {
      // For a wrapper, the answer depends on the value child of its description child, or of the
      // node itself when it is a Resource wrapper. A missing child gives null, which returns false.
      XmlNode description = findChild(node, getNamespaceProvider().getSuffix());
      return acceptsNode(findChild(description != null ? description : node, join(getNamespaceProvider().getDefault(), ":value")));
    }

    // node type 1 is an element, 3 is text
    if (node.getNodeType() == 1 && node.hasChildNodes() && node.getFirstChild().getNodeType() == 3) {
      // <img:Key>value</img:Key>
      return true;
    } else if (node.getNodeType() == 1 && !node.hasChildNodes() && node.getAttributes() != null && node.getAttributes().getNamedItem(join(getNamespaceProvider().getDefault(), ":", "resource")) != null) // <img:Key xml:resource="value"/>
    {
      return true;
    } else return node.getNodeType() == 1 && namesMatch(node.getTextContent(), EMPTY_TEXT); // <img:Key/>
  }
}
