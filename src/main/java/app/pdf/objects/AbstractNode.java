/*
 * Holds the shared state and XML mapping rules for RDF property nodes: one PropertyInfo value, an
 * ordered qualifier list guarded by a lock, the namespace provider and the owning XmlDocument. The
 * static factories turn kind codes 0, 1 and 2 into ValueNode, ArrayNode or SimpleNode and return
 * null for 4, so nodes can build qualifier nodes without knowing their concrete type. When
 * reading, a subclass's parseNode calls unwrapDescription, which records qualifiers through
 * addQualifier and returns the element carrying the data. When writing, toXmlNode calls
 * wrapWithQualifiers, which writes them as a single language attribute or as a nested Description
 * element.
 */
package app.pdf.objects;

import geo.layer.PropertyInfo;
import geo.layer.PropertyValue;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.internal.core.common.ArgumentOutOfRangeException;
import geo.layer.core.port.net.system.Base64Decoder;
import geo.layer.core.port.net.system.Base64Encoder;
import geo.layer.core.port.net.system.PageTreeException;
import geo.layer.compat.core.system.collections.generic.ArrayBackedList;
import geo.layer.internal.core.common.globalization.CultureHolder;
import geo.layer.engine.internal.ported.system.xml.ElementNode;
import geo.layer.engine.internal.ported.system.xml.XmlAttribute;
import geo.layer.internal.core.common.xml.XmlNode;

import static geo.layer.PropertyFactory.asDate;
import static geo.layer.PropertyFactory.createProperty;
import static geo.layer.PropertyFactory.createWithValue;
import static geo.layer.PropertyInfo.langQualifier;
import static geo.layer.PropertyInfo.sameAs;
import static geo.layer.core.port.net.system.MessageCatalog.join;
import static geo.layer.core.port.net.system.MessageCatalog.namesMatch;

/**
 * Base node of the RDF property model.
 */
abstract class AbstractNode implements PdfObject {
  /**
   * Stays null only when a null document was passed in; getDocument throws rather than returning
   * null.
   */
  private XmlDocument document = null;
  private PropertyInfo propertyInfo;
  /**
   * Insertion order is kept and is the order in which wrapWithQualifiers writes the qualifiers;
   * addQualifier appends to it only while holding lock.
   */
  private ArrayBackedList<PropertyInfo> qualifiers = new ArrayBackedList<>();
  private final Object lock = new Object();
  /**
   * Not null after construction: a null argument is either rejected or replaced by this node
   * itself.
   */
  private PdfStringSource namespaceProvider;

  protected AbstractNode(PropertyInfo field, PdfStringSource namespaceProvider, XmlDocument document) {
    this(field, namespaceProvider, document, false);
  }

  protected AbstractNode(PropertyInfo field, PdfStringSource namespaceProvider, XmlDocument document, boolean allowNullNsProvider) {
    this(namespaceProvider, document, allowNullNsProvider);
    // The field's namespace is registered only when its prefix has no lookup yet, so an existing
    // mapping for that prefix is kept.
    if (this.namespaceProvider.lookupName(field.getPrefix()) == null)
      this.namespaceProvider.setValue(field.getPrefix(), field.getNamespace());
    propertyInfo = field;
  }

  protected AbstractNode(XmlNode node, PdfStringSource namespaceProvider, XmlDocument document) {
    this(node, namespaceProvider, document, false);
  }

  protected AbstractNode(XmlNode node, PdfStringSource namespaceProvider, XmlDocument document, boolean allowNullNsProvider) {
    this(namespaceProvider, document, allowNullNsProvider);
    // parseNode is abstract and runs inside the base constructor, so a subclass override sees the
    // provider and document, but the subclass's own field initializers have not run yet.
    parseNode(node);
  }

  protected AbstractNode(PdfStringSource namespaceProvider, XmlDocument document) {
    this(namespaceProvider, document, false);
  }

  protected AbstractNode(PdfStringSource namespaceProvider, XmlDocument document, boolean allowNullNsProvider) {
    if (namespaceProvider == null && !allowNullNsProvider) {
      throw new ArgumentNullException("namespaceProvider");
    }
    // Starts as the uninitialized marker; SimpleNode.toXmlNode refuses to write while the value
    // still equals it.
    propertyInfo = PropertyInfo.uninitialized();
    // With a null provider allowed, the node itself is cast to PdfStringSource, which throws
    // ClassCastException unless the concrete subclass implements that interface.
    this.namespaceProvider = namespaceProvider == null ? (PdfStringSource) this : namespaceProvider;
    this.document = document;
  }

  /**
   * Code 4 yields null rather than an exception; code 3 and any other unlisted code throw
   * ArgumentOutOfRangeException.
   */
  public static PdfObject createNodeFromProperty(PropertyInfo property, PdfStringSource namespaceProvider, XmlDocument document) {
    switch (property.getKind()) {
      case 0:
        return new ValueNode(property, namespaceProvider, document);
      case 1:
        return new ArrayNode(property, namespaceProvider, document);
      case 2:
        return new SimpleNode(property, namespaceProvider, document);
      case 4:
        return null;
    }
    throw new ArgumentOutOfRangeException("field");
  }

  public static PdfObject createNodeFromXml(XmlNode node, PdfStringSource namespaceProvider, XmlDocument document) {
    // Same mapping as createNodeFromProperty, but the code comes from the provider's registry
    // classifying the XML node, so namespaceProvider must not be null here.
    switch (namespaceProvider.getRegistry().classify(node)) {
      case 0:
        return new ValueNode(node, namespaceProvider, document);
      case 1:
        return new ArrayNode(node, namespaceProvider, document);
      case 2:
        return new SimpleNode(node, namespaceProvider, document);
      case 4:
        return null;
    }
    throw new ArgumentOutOfRangeException("node");
  }

  protected static String valueToString(PropertyValue value) {
    if (value == null)
      throw new ArgumentNullException("value");

    // Checks run in the order string, binary, encoded, date, so a value reporting several kinds is
    // rendered by the first match. Binary bytes become Base64 text, and encoded text is decoded
    // from Base64.
    if (value.isString())
      return value.toString();
    else if (value.isBinary())
      return Base64Encoder.encode(value.getBytes(), CultureHolder.getDefaultCharset());
    else if (value.isEncoded())
      return Base64Decoder.decode(value.getEncodedText(), CultureHolder.getDefaultCharset());
    else if (value.isDate())
      return asDate(value).format("yyyy-MM-ddTHH:mm:ss.fK");
    return value.toString();
  }

  /**
   * Accepts every qualifier by default; subclasses override it to veto some, and addQualifier asks
   * it before any other rule.
   */
  protected boolean acceptsQualifier(PropertyInfo qualifier) {
    return true;
  }

  /**
   * Returns the first direct child with a matching name, or null when there are no children or no
   * match; deeper descendants are not searched.
   */
  protected static XmlNode findChild(XmlNode parent, String name) {
    if (parent.hasChildNodes()) {
      for (XmlNode child : parent.getChildNodes()) {
        if (namesMatch(child.getName(), name)) {
          return child;
        }
      }
    }
    return null;
  }

  public abstract void parseNode(XmlNode node);

  @Override
  public abstract int getType();

  public PdfStringSource getNamespaceProvider() {
    return namespaceProvider;
  }

  public boolean hasQualifiers() {
    return qualifiers.size() > 0;
  }

  protected final XmlDocument getDocument() {
    // Read once into a local so that the null check and the return see the same reference.
    XmlDocument current = document;
    if (current == null) {
      throw new ArgumentException("_document");
    }
    return current;
  }

  /**
   * Returns the element that should receive the value. That is the original element when there are
   * no qualifiers or only a language qualifier, which is written as an attribute. Otherwise it is
   * a new value element nested in a Description child, so callers must still return the original
   * element as the root.
   */
  protected final ElementNode wrapWithQualifiers(ElementNode element) {
    if (!hasQualifiers())
      return element;

    if (getQualifiers().length == 1 && sameAs(getQualifiers()[0], langQualifier())) {
      PropertyInfo langQualifier = getQualifiers()[0];

      XmlAttribute attr = getDocument().createAttribute(langQualifier.getPrefix(), langQualifier.getName(), langQualifier.getNamespace());
      attr.setNodeValue(langQualifier.getPropertyValue().toString());

      element.getAttributes().addAttribute(attr);
    } else {
      // Each qualifier becomes a child node built by the factory, so its kind decides its XML
      // shape.
      XmlNode rdfDescription = getDocument().createElement(getNamespaceProvider().getDefault(), "Description", getNamespaceProvider().getText());
      for (PropertyInfo fieldInfo : getQualifiers()) {
        PdfObject qualifierNode = createNodeFromProperty(fieldInfo, getNamespaceProvider(), getDocument());
        rdfDescription.appendChild(qualifierNode.toXmlNode());
      }
      element.appendChild(rdfDescription);

      element = getDocument().createElement(getNamespaceProvider().getDefault(), "value", getNamespaceProvider().getText()); //should be <rdf:value>
      // Appended after every qualifier child, so the value element is the last child of
      // Description.
      rdfDescription.appendChild(element);
    }
    return element;
  }

  protected final void setProperty(PropertyInfo value) {
    this.propertyInfo = value;
  }

  protected final Object getLock() {
    return lock;
  }

  /**
   * Gets qualifiers of this property.
   *
   * @return array of qualifier PropertyInfo
   */
  public PropertyInfo[] getQualifiers() {
    return qualifiers.toArray(new PropertyInfo[0]);
  }

  @Override
  public String toString() {
    return join(getValue().getPath(), " ", getValue().getPropertyValue().toString());
  }

  @Override
  public PropertyInfo getValue() {
    return propertyInfo;
  }

  /**
   * For a wrapper, the child matching getSeparator becomes the data node, and every other child of
   * the description that classifies to a node becomes a qualifier. If no data child is found,
   * ArgumentException is thrown. For a plain node, only a language attribute becomes a qualifier.
   */
  protected final XmlNode unwrapDescription(XmlNode node) {
    if (isWrapper(node)) {
      final XmlNode found = findChild(node, getNamespaceProvider().getSuffix()); // rdf:Description
      final XmlNode description = found != null ? found : node;
      // Attributes
      for (XmlAttribute attribute : description.getAttributes()) {
        // When no description child was found, found is null and every attribute is skipped; only
        // the node's own children are scanned.
        if (found != null && !"xmlns".equals(attribute.getNamespaceURI())) {
          addQualifier(createProperty(attribute.getNamespaceURI(), attribute.getNodeName(), attribute.getLocalName(), PropertyValue.fromString(attribute.getNodeValue())));
        }
      }
      // Props
      XmlNode dataNode = node;
      for (XmlNode prop : description.getChildNodes()) {
        // If several children match, the last one becomes the data node.
        if (prop.getNodeType() == 1 && namesMatch(prop.getName(), getNamespaceProvider().getSeparator())) {
          dataNode = prop;
        } else {
          PdfObject qualifier = createNodeFromXml(prop, getNamespaceProvider(), getDocument());
          // Children classified as code 4 give null and are skipped.
          if (qualifier != null) {
            addQualifier(qualifier.getValue());
          }
        }
      }
      // Still equal to the original node only when no data child matched.
      if (dataNode == node) {
        throw new ArgumentException("Wrong format of XmlNode");
      } else node = dataNode;
    } else { // Usually node is <img:Lang>value</key>
      XmlAttribute langAttr = node.getAttributes().getNamedItem(langQualifier().getPath());
      if (langAttr != null) {
        addQualifier(createWithValue(langQualifier(), new PropertyValue(langAttr.getNodeValue())));
      }
    }
    return node;
  }

  /**
   * True when the node has a getSuffix child that itself has a getSeparator child, or when the
   * node's getEncoding attribute equals "Resource" and it has a direct getSeparator child; null
   * gives false.
   */
  protected final boolean isWrapper(XmlNode node) {
    if (node == null
        || !(node.hasChildNodes() && findChild(node, getNamespaceProvider().getSuffix()) != null && findChild(findChild(node, getNamespaceProvider().getSuffix()), getNamespaceProvider().getSeparator()) != null)) {
      return node != null && node.getAttributes() != null && node.getAttributes().getNamedItem(getNamespaceProvider().getEncoding()) != null && "Resource".equals(node.getAttributes().getNamedItem(getNamespaceProvider().getEncoding()).getNodeValue()) && findChild(node, getNamespaceProvider().getSeparator()) != null;
    }
    return true; // value in rdf:Description
  }

  /**
   * Adds qualifier to value.
   *
   * @param qual PropertyInfo containing qualifier info.
   * @throws ArgumentException       qual is empty.
   *                                 qual already exists.
   *                                 xml:lang can't be added when other qualifiers exist.
   * @throws PageTreeException       The qualifier is not accepted by this node.
   *                                 To add qualifier, remove xml:lang first.
   */
  public void addQualifier(PropertyInfo qual) {
    // The first failing rule decides the exception. Adding another qualifier after a lone language
    // qualifier gives PageTreeException, while adding a language qualifier to a non-empty list
    // gives ArgumentException. As a result, a language qualifier is only ever the sole qualifier,
    // which matches the attribute case in wrapWithQualifiers.
    synchronized (lock) {
      if (!acceptsQualifier(qual)) {
        throw new PageTreeException("Qualifier couldn't be added due to some restrictions");
      } else if (qual.isEmpty()) {
        throw new ArgumentException("qualifier is empty");
      } else if (qualifiers.indexOf(qual) >= 0) {
        throw new ArgumentException("Qualifier already exists");
      } else if (sameAs(qual, langQualifier()) && qualifiers.size() > 0) {
        throw new ArgumentException("Can't add such qualifier.");
      } else if (qualifiers.size() == 1 && sameAs((PropertyInfo) (qualifiers.getElement(0)), langQualifier())) {
        throw new PageTreeException("You can't add qualifier when xml:lang already exists. Remove xml:lang and try again.");
      } else if (qualifiers.hasElement(qual)) {
        throw new ArgumentException("Such qualifier already exists");
      }

      qualifiers.appendElement(qual);
    }
  }
}
