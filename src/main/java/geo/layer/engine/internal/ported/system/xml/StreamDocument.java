/*
 * An in-memory XML document tree that builds itself from an XmlReader and acts as the factory and
 * owner for every kind of node it holds. The parse entry points wrap their input in a reader and
 * hand it to parseDocument. parseDocument clears the tree and calls readNextNode/readNode in a
 * loop; readNode turns the reader's current node into a tree node, recurses into element content
 * and resolved entities, and moves the reader past what it used. Node creation runs through the
 * create methods, and the internal element and attribute paths skip any subclass override only
 * when reflection finds none. The document also keeps an id-to-attribute map behind
 * getElementById, optional change handlers called by the fire and notify methods, and a whitespace
 * flag that affects both parsing and writing.
 */
package geo.layer.engine.internal.ported.system.xml;

import java.util.Iterator;

public class StreamDocument extends AbstractNode implements DocumentOwner {
   private static final geo.layer.core.internal.platform.util.NameSet nodeTypeNames = new geo.layer.core.internal.platform.util.NameSet(new String[]{"attribute", "cdatasection", "comment", "document", "documentfragment", "documenttype", "element", "entityreference", "processinginstruction", "significantwhitespace", "text", "whitespace"});
   /**
    * Change handlers are package-visible and null until assigned; each fire or notify method
    * checks its handler for null and does nothing when it is unset.
    */
   NodeHandler nodeRemovedHandler;
   private DomNode docTypeNode;
   /**
    * True only while parseDocument runs; readNode checks it before rejecting references to
    * undeclared entities.
    */
   private boolean parsing;
   NodeHandler attributeModifiedHandler;
   NodeHandler subtreeRemovedHandler;
   /**
    * Holds the latest non-null entity name seen on the reader during readNode and readAttribute.
    */
   private EntityNameHolder lastEntityName;
   NodeHandler nodeRenamedHandler;
   /**
    * Built on first use and then cached by getXmlnsAttribute.
    */
   private XmlAttribute xmlnsAttribute;
   NodeHandler nodeReplacedHandler;
   NodeHandler nodeInsertedHandler;
   /**
    * Base URI: it starts empty, parseDocument sets it from the reader, cloneNode copies it and
    * getBaseUri returns it.
    */
   private String documentUri;
   /**
    * When false, ignorable whitespace nodes (type 13) are dropped while parsing, and writeNode
    * turns on formatting mode 1.
    */
   private boolean preserveWhitespace;
   /**
    * Maps an id value to the attribute that carries it; registerId, updateIdMapping and
    * unregisterId keep it, and getIdAttribute reads it.
    */
   private geo.layer.core.internal.platform.system.collections.IdRegistry elementIdMap;
   public final geo.layer.core.internal.platform.util.LiveList<NodeHandler> liveElements;
   public final geo.layer.core.internal.platform.util.LiveList<NodeHandler> liveAttributes;
   public final geo.layer.core.internal.platform.util.LiveList<NodeHandler> liveChildren;
   public final geo.layer.core.internal.platform.util.LiveList<NodeHandler> liveNotations;
   public final geo.layer.core.internal.platform.util.LiveList<NodeHandler> liveEntities;
   public final geo.layer.core.internal.platform.util.LiveList<NodeHandler> liveDoctypes;
   /**
    * The constructor always sets this to a non-null config; a null argument is replaced by a new
    * DocumentConfig.
    */
   private DocumentConfig configuration;
   private SymbolTable symbolTable;
   private QualifiedNameStore qualifiedNames;
   private UserDataRegistry userDataHandlers;
   /**
    * True unless the runtime class overrides createElement(String, String, String);
    * createElementInternal builds nodes directly only while this holds.
    */
   private boolean defaultElementFactory;
   private boolean defaultAttributeFactory;

   public StreamDocument() {
      this(null, null);
   }

   protected StreamDocument(DocumentConfig config) {
      this(config, null);
   }

   /**
    * Both other constructors end up here. A null config gets a fresh DocumentConfig, and a null
    * symbol table falls back to that config's defaultSymbolTable.
    */
   private StreamDocument(DocumentConfig config, SymbolTable symbols) {
      super(null);
      this.documentUri = geo.layer.core.port.net.system.MessageCatalog.EMPTY;
      this.preserveWhitespace = false;
      this.elementIdMap = new geo.layer.core.internal.platform.system.collections.IdRegistry();
      this.liveElements = new LiveElementsList(this);
      this.liveAttributes = new LiveAttributesList(this);
      this.liveChildren = new LiveChildrenList(this);
      this.liveNotations = new LiveNotationsList(this);
      this.liveEntities = new LiveEntitiesList(this);
      this.liveDoctypes = new LiveDoctypesList(this);
      this.configuration = config == null?new DocumentConfig():config;
      if(symbols == null) {
         symbols = this.configuration.defaultSymbolTable;
      }

      this.symbolTable = symbols;
      this.qualifiedNames = new QualifiedNameStore(symbols);
      // The fixed node names, the reserved prefixes and the xmlns namespace URI are added to the
      // symbol table before any parsing happens.
      symbols.add("#text");
      symbols.add("xml");
      symbols.add("xmlns");
      symbols.add("#entity");
      symbols.add("#document-fragment");
      symbols.add("#comment");
      symbols.add("space");
      symbols.add("id");
      symbols.add("#whitespace");
      symbols.add("http://www.w3.org/2000/xmlns/");
      symbols.add("#cdata-section");
      symbols.add("lang");
      symbols.add("#document");
      symbols.add("#significant-whitespace");
      this.userDataHandlers = new DefaultUserDataRegistry();
      this.defaultElementFactory = true;
      this.defaultAttributeFactory = true;
      // A subclass that overrides createElement or createAttribute turns off the built-in node factories.
      if(!this.getClass().equals(StreamDocument.class)) {
         try {
            // getMethod finds the public method as the runtime class sees it; if it is still
            // declared by StreamDocument, the subclass did not override it and the direct path
            // stays on.
            this.defaultElementFactory = this.getClass().getMethod("createElement", new Class[]{String.class, String.class, String.class}).getDeclaringClass().equals(StreamDocument.class);
         } catch (NoSuchMethodException e) {
         }

         try {
            this.defaultAttributeFactory = this.getClass().getMethod("createAttribute", new Class[]{String.class, String.class, String.class}).getDeclaringClass().equals(StreamDocument.class);
         } catch (NoSuchMethodException e) {
         }
      }

   }

   /**
    * Builds an attribute node from the reader's current attribute, or from its first attribute
    * when the reader sits on an element (type 1). Any other position throws, and the message adds
    * line and position when the reader also implements ObjectRegistry.
    */
   private XmlAttribute readAttribute(XmlReader reader) {
      if(reader.getNodeType() == 1) {
         reader.moveToFirstAttribute();
      } else if(reader.getNodeType() != 2) {
         ObjectRegistry lineInfo = reader instanceof ObjectRegistry?(ObjectRegistry)reader:null;
         throw new geo.layer.core.port.net.system.PageTreeException(lineInfo != null?geo.layer.core.port.net.system.MessageCatalog.format(geo.layer.core.internal.platform.system.globalization.CultureHolder.getCulture(), "{0} Line number = {1}, Inline position = {2}.", "bad position to read attribute.", Integer.valueOf(lineInfo.getLineNumber()), Integer.valueOf(lineInfo.getLinePosition())):"bad position to read attribute.");
      }

      XmlAttribute attr = this.createAttribute(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri());
      if(reader.getEntityName() != null) {
         this.lastEntityName = reader.getEntityName();
      }

      // isDefault is read before readAttributes, because reading the value parts moves the reader
      // off the attribute itself.
      boolean isDefault = reader.isDefault();
      this.readAttributes(reader, attr);
      if(isDefault) {
         attr.defaulted = true;
      }

      return attr;
   }

   /**
    * Converts the reader's current node into a tree node and advances the reader past it. Read
    * state 0 performs the first read, state 1 converts, and any other state returns null.
    */
   private AbstractNode readNode(XmlReader reader) {
      SchemaType schemaType = null;
      DomNode node;
      switch(reader.getReadState()) {
      // There is no break here, so after the initial read control falls into case 1 and converts
      // the first node.
      case 0:
         if(reader.getEntityName() != null) {
            this.lastEntityName = reader.getEntityName();
         }

         reader.read();
      case 1:
         switch(reader.getNodeType()) {
         // Node type 0 means there is nothing left to read; returning null ends the caller's loop.
         case 0:
            return null;
         case 1:
            // fromOwnNameTable is true only when the reader's name table is this document's symbol
            // table instance.
            ElementNode element = this.createElementInternal(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri(), reader.getNameTable() != this.getSymbolTable()?false:true);
            node = element;
            if(reader.getEntityName() != null) {
               this.lastEntityName = reader.getEntityName();
            }

            element.setEmpty(reader.isEmptyElement());

            // Each attribute is read by index, and the reader goes back to the element afterwards
            // so the next index is taken relative to the element again.
            for(int index = 0; index < reader.getAttributeCount(); ++index) {
               reader.moveToAttributeAt(index);
               element.addAttribute(this.readAttribute(reader));
               reader.moveToElement();
            }

            reader.moveToElement();
            // Depth of the start tag. For <a><b/></a>, the reader is at depth 0 on a and the read
            // moves it to b at depth 1; readNode(b) consumes b and leaves the reader on </a> at
            // depth 0, which ends the loop. The read after the switch then skips that end tag.
            int depth = reader.getDepth();
            if(!reader.isEmptyElement()) {
               reader.read();

               while(reader.getDepth() > depth) {
                  AbstractNode child = this.readNode(reader);
                  // Ignorable whitespace children (type 13) are dropped unless whitespace is
                  // preserved, which is the same rule parseDocument applies at top level.
                  if(this.preserveWhitespace || child.getNodeType() != 13) {
                     node.addChild(child, false);
                  }
               }
            }
            break;
         case 2:
            // The name and namespace are saved so the reader can return to this attribute after
            // its value parts are consumed. This branch returns without the trailing read, so the
            // reader stays on the attribute.
            String localName = reader.getLocalName();
            String namespaceUri = reader.getNamespaceUri();
            XmlAttribute attr = this.readAttribute(reader);
            reader.moveToAttribute(localName, namespaceUri);
            return attr;
         case 3:
            node = this.createText(reader.getValue());
            break;
         case 4:
            node = this.createCDataSection(reader.getValue());
            break;
         case 5:
            // While parsing, if a document type declares at least one entity, a reference to any
            // other name is an error. With no doctype or no declared entities, any name passes.
            if(this.parsing) {
               DocumentTypeNode docType = this.getDocumentTypeNode();
               if(docType != null && docType.getEntities().size() > 0 && docType.getEntities().getNamedItem(reader.getName()) == null) {
                  throw new DomException("Reference to undeclared entity was found.");
               }
            }

            node = this.createEntityReference(reader.getName());
            // When the reader can expand the entity, its replacement nodes become children until
            // the end-entity node (type 16) or a null read; the trailing read then moves past the
            // end-entity.
            if(reader.canResolveEntity()) {
               reader.resolveEntity();
               reader.read();

               while(reader.getNodeType() != 16) {
                  AbstractNode child = this.readNextNode(reader);
                  if(child == null) {
                     break;
                  }

                  node.addChildInternal(child, null, false, false);
               }
            }
            break;
         // Node types with no tree counterpart here, including end element (15) and end entity
         // (16), throw MissingEntryException.
         case 6:
         case 9:
         case 11:
         case 12:
         case 15:
         case 16:
         default:
            throw new geo.layer.core.port.net.system.MissingEntryException(geo.layer.core.port.net.system.MessageCatalog.concat("Unexpected node type ", geo.layer.core.internal.platform.system.EnumNames.nameOf(NodeType.class, reader.getNodeType()), "."));
         case 7:
            node = this.createProcessingInstruction(reader.getName(), reader.getValue());
            break;
         case 8:
            node = this.createComment(reader.getValue());
            break;
         case 10:
            // A reader that carries a schema type in its context produces a doctype from that
            // type. Otherwise the doctype is built from the name, the PUBLIC and SYSTEM attributes
            // and the value as internal subset.
            DocumentTypeHolder holder = reader instanceof DocumentTypeHolder?(DocumentTypeHolder)reader:null;
            if(holder != null) {
               schemaType = holder.getContext().getSchemaType();
            }

            if(schemaType != null) {
               node = new DocumentTypeNode(schemaType, this);
            } else {
               node = this.createDocumentType(reader.getName(), reader.getAttribute("PUBLIC"), reader.getAttribute("SYSTEM"), reader.getValue());
            }
            break;
         case 13:
            node = this.createIgnorableWhitespace(reader.getValue());
            break;
         case 14:
            node = this.createWhitespace(reader.getValue());
            break;
         case 17:
            // The declaration is first built from "1.0" and empty strings, which pass
            // createXmlDeclaration's checks. Its value is then replaced by the raw declaration
            // text from the reader.
            String empty = geo.layer.core.port.net.system.MessageCatalog.EMPTY;
            node = this.createXmlDeclaration("1.0", empty, empty);
            node.setValue(reader.getValue());
         }

         // Moves past the node just converted, so the caller next sees a sibling or the parent's
         // end tag.
         reader.read();
         return node;
      case 2:
      default:
         return null;
      }
   }

   /**
    * Returns XPathExpression.forName for the encoding of a leading XML declaration. It gives null
    * when the first child is not a declaration or the encoding is empty; writeNode passes the
    * result to the serializer.
    */
   private geo.layer.core.internal.platform.system.text.XPathExpression getXmlDeclarationAttribute() {
      AbstractNode node = this.getFirstChild();
      XmlDeclarationNode declaration = node instanceof XmlDeclarationNode?(XmlDeclarationNode)node:null;
      return declaration != null && !"".equals(declaration.getEncoding())?geo.layer.core.internal.platform.system.text.XPathExpression.forName(declaration.getEncoding()):null;
   }

   /**
    * Builds the XPath context object for any node through TypeInfoBuilder; getXPathContext calls
    * it for the document itself.
    */
   protected static PdfValueOwner createTypeInfo(AbstractNode node) {
      TypeInfoBuilder builder = new TypeInfoBuilder(node);
      return builder.build();
   }

   /**
    * Splits at the first colon and returns the parts through one-element arrays. "xs:element"
    * gives "xs" and "element", "item" gives "" and "item", and "a:b:c" gives "a" and "b:c". Any
    * NullPointerException raised while splitting is rethrown as MissingEntryException.
    */
   private static void splitQName(String name, String[] prefix, String[] localName) {
      try {
         int colon = geo.layer.core.port.net.system.MessageCatalog.indexOf(name, ':');
         if(colon != -1) {
            prefix[0] = geo.layer.core.port.net.system.MessageCatalog.substring(name, 0, colon);
            localName[0] = geo.layer.core.port.net.system.MessageCatalog.substringFrom(name, colon + 1);
         } else {
            prefix[0] = "";
            localName[0] = name;
         }

      } catch (NullPointerException e) {
         throw new geo.layer.core.port.net.system.MissingEntryException(e.getMessage(), e);
      }
   }

   /**
    * Only text made entirely of whitespace is accepted; anything else throws ArgumentException.
    * readNode and importNode both send type-13 nodes through here.
    */
   public IgnorableWhitespaceNode createIgnorableWhitespace(String whitespace) {
      if(!XmlCharacters.isOnlyWhitespace(whitespace)) {
         throw new geo.layer.core.port.net.system.ArgumentException("Invalid whitespace characters.");
      } else {
         return new IgnorableWhitespaceNode(whitespace, this);
      }
   }

   final QualifiedNameStore getQualifiedNameStore() {
      return this.qualifiedNames;
   }

   /**
    * Splits the qualified name and delegates to the public createElement, so a subclass override
    * still receives the call.
    */
   public ElementNode createElementQualified(String qualifiedName, String ns) {
      String[] prefix = new String[]{null};
      String[] name = new String[]{null};
      splitQName(qualifiedName, prefix, name);
      return this.createElement(prefix[0], name[0], ns);
   }

   public SymbolTable getSymbolTable() {
      return this.symbolTable;
   }

   public EntityReferenceNode createEntityReference(String entityName) {
      return new EntityReferenceNode(entityName, this);
   }

   /**
    * Used by parseDocument and by entity expansion in readNode. With preserveWhitespace on, or
    * when the reader is not an XmlStreamParser with handling 0, the reader is read as it is.
    */
   public AbstractNode readNextNode(XmlReader reader) {
      if(this.isPreserveWhitespace()) {
         return this.readNode(reader);
      } else {
         XmlStreamParser parser = reader instanceof XmlStreamParser?(XmlStreamParser)reader:null;
         // Switches the parser's whitespace handling only for the duration of this read.
         if(parser != null && parser.getWhitespaceHandling() == 0) {
            try {
               parser.setWhitespaceHandling(1);
               return this.readNode(reader);
            } finally {
               parser.setWhitespaceHandling(0);
            }
         } else {
            return this.readNode(reader);
         }
      }
   }

   /**
    * Removes the entry whatever attribute it maps to; updateIdMapping, by contrast, checks
    * ownership first.
    */
   final void unregisterId(String id) {
      this.elementIdMap.remove(id);
   }

   /**
    * Builds an insertion-shaped event (no old parent, the new parent given, action 0) and passes
    * it to nodeRenamedHandler when that handler is set.
    */
   final void notifyNodeInserted(AbstractNode node, AbstractNode newParent) {
      if(this.nodeRenamedHandler != null) {
         this.nodeRenamedHandler.invoke(node, new NodeChangeEvent(node, null, newParent, null, null, 0));
      }

   }

   public ProcessingInstructionNode createProcessingInstruction(String target, String data) {
      return new ProcessingInstructionNode(target, data, this);
   }

   /**
    * Writes the children of this document to the given stream.
    * 
    * @param stream The stream that receives the output.
    */
   public void writeNode(geo.layer.core.internal.platform.system.io.AbstractByteStream stream) {
      // The serializer gets the encoding-derived value from a leading XML declaration, or null
      // when there is none.
      NodeWriter writer = new DocumentSerializer(stream, this.getXmlDeclarationAttribute());
      // Formatting mode 1 applies only when whitespace is not preserved.
      if(!this.isPreserveWhitespace()) {
         writer.setFormatting(1);
      }

      this.dispatchToChildren(writer);
      writer.flush();
   }

   /**
    * Moves an id entry only while the old value still maps to this very attribute. If the map
    * holds a different attribute under oldVal, changing this attribute's value leaves the map
    * untouched.
    */
   final void updateIdMapping(XmlAttribute attr, String oldVal, String newVal) {
      if(this.elementIdMap.get(oldVal) == attr) {
         this.elementIdMap.remove(oldVal);
         this.elementIdMap.put(newVal, attr);
      }

   }

   /**
    * Imports a node from another document to this document. The source node is not altered or removed from the original
    * document; this method creates a new copy of the source node. The returned node has no parent; the caller must insert it
    * into the document tree.
    * 
    * @param node The node to import.
    * @param deep <i>true</i> to perform deep cloning; otherwise, <i>false</i>.
    * @return The imported node that belongs to this Document.
    */
   public AbstractNode importNode(AbstractNode node, boolean deep) {
      // Dispatches on node type. Every copy is made through this document's factory methods, so it
      // is owned here and has no parent.
      if(node == null) {
         throw new geo.layer.core.port.net.system.MissingEntryException("Null node cannot be imported.");
      } else {
         switch(node.getNodeType()) {
         case 0:
            throw new DomException("Illegal ImportNode call for NodeType.None");
         case 1:
            ElementNode element = (ElementNode)node;
            ElementNode elementCopy = this.createElement(element.getPrefix(), element.getLocalName(), element.getNamespaceUri());

            // Only specified attributes are copied, so defaulted ones are left out of the copy.
            for(int index = 0; index < element.getAttributes().size(); ++index) {
               XmlAttribute attr = element.getAttributes().item(index);
               if(attr.isSpecified()) {
                  elementCopy.addAttribute((XmlAttribute)this.importNode(attr, deep));
               }
            }

            if(deep) {
               for(AbstractNode child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                  elementCopy.appendChild(this.importNode(child, deep));
               }
            }

            return elementCopy;
         case 2:
            XmlAttribute sourceAttr = node instanceof XmlAttribute?(XmlAttribute)node:null;
            XmlAttribute attrCopy = this.createAttribute(sourceAttr.getPrefix(), sourceAttr.getLocalName(), sourceAttr.getNamespaceUri());

            // An attribute's value children are copied whatever deep is.
            for(AbstractNode child = sourceAttr.getFirstChild(); child != null; child = child.getNextSibling()) {
               attrCopy.appendChild(this.importNode(child, deep));
            }

            return attrCopy;
         case 3:
            return this.createText(node.getValue());
         case 4:
            return this.createCDataSection(node.getValue());
         case 5:
            return this.createEntityReference(node.getName());
         case 7:
            ProcessingInstructionNode instruction = node instanceof ProcessingInstructionNode?(ProcessingInstructionNode)node:null;
            return this.createProcessingInstruction(instruction.getTarget(), instruction.getData());
         case 8:
            return this.createComment(node.getValue());
         case 9:
            throw new DomException("Document cannot be imported.");
         case 10:
            // Document type nodes are cloned through their own cloneNode rather than rebuilt
            // through a factory method.
            return ((DocumentTypeNode)node).cloneNode(deep);
         case 11:
            AbstractNode fragment = this.createDocumentFragment();
            if(deep) {
               for(AbstractNode child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                  fragment.appendChild(this.importNode(child, deep));
               }
            }

            return fragment;
         case 13:
            return this.createIgnorableWhitespace(node.getValue());
         case 14:
            return this.createWhitespace(node.getValue());
         case 15:
            throw new DomException("Illegal ImportNode call for NodeType.EndElement");
         case 16:
            throw new DomException("Illegal ImportNode call for NodeType.EndEntity");
         case 17:
            XmlDeclarationNode declaration = node instanceof XmlDeclarationNode?(XmlDeclarationNode)node:null;
            return this.createXmlDeclaration(declaration.getVersion(), declaration.getEncoding(), declaration.getStandalone());
         // Node types without a branch, such as 6 and 12, end up here.
         default:
            throw new geo.layer.core.port.net.system.PageTreeException(geo.layer.core.port.net.system.MessageCatalog.concat("Cannot import specified node type: ", geo.layer.core.internal.platform.system.EnumNames.nameOf(NodeType.class, node.getNodeType())));
         }
      }
   }

   final UserDataRegistry getUserDataHandlers() {
      return this.userDataHandlers;
   }

   @Override
   public String getLocalName() {
      return "#document";
   }

   /**
    * Returns the mapped attribute only if it has an owner element whose ancestor chain reaches a
    * document node. A mapped attribute whose element is detached resolves to null.
    */
   final XmlAttribute getIdAttribute(String id) {
      Object value = this.elementIdMap.get(id);
      XmlAttribute attr = value instanceof XmlAttribute?(XmlAttribute)value:null;
      if(attr == null) {
         return null;
      } else if(attr.getOwnerElement() == null) {
         return null;
      } else {
         AbstractNode node = attr.getOwnerElement();

         // The attribute only counts if its element is still attached to a document.
         boolean attached;
         // Walks up the parents from the owner element: reaching null means detached, and reaching
         // type 9 means attached.
         while(true) {
            node = node.getParentNode();
            if(node == null) {
               attached = false;
               break;
            }

            if(node.getNodeType() == 9) {
               attached = true;
               break;
            }
         }

         return !attached?null:attr;
      }
   }

   /**
    * Replaces the whole tree: existing children are removed first, and the base URI is taken from
    * the reader.
    */
   public void parseDocument(XmlReader reader) {
      this.removeAll();
      this.documentUri = reader.getBaseUri();

      try {
         // Set before reading so readNode checks entity references against the doctype; the
         // finally block clears it even when reading throws.
         this.parsing = true;

         AbstractNode node;
         while((node = this.readNextNode(reader)) != null) {
            // Top-level ignorable whitespace is dropped under the same rule readNode applies to
            // element content.
            if(this.preserveWhitespace || node.getNodeType() != 13) {
               this.addChild(node, false);
            }

            // An end-element node at top level stops the loop.
            if(reader.getNodeType() == 15) {
               break;
            }
         }

         // A pending reader error ends parsing with a NullPointerException.
         if(reader.getDeferredError() != null) {
            reader.getDeferredError();
            throw null;
         }
      } finally {
         this.parsing = false;
      }

   }

   /**
    * <p>Creates an xml declaration node.</p>
    * 
    * <p>This method validates the version number and the standalone value. If either of them is not valid an exception is
    * thrown.</p>
    * 
    * @param version the version number. Currently only "1.0" is allowed.
    * @param encoding the encoding value.
    * @param standalone the standalone declaration. It may be null or empty, otherwise it can only be "yes" or "no".
    * @return an {@link XmlDeclarationNode} with the properties set using the input parameters.
    * @throws geo.layer.core.port.net.system.ArgumentException if one of the parameters is not allowed by this method.
    */
   public XmlDeclarationNode createXmlDeclaration(String version, String encoding, String standalone) {
      // Version must be exactly "1.0", and standalone may be null, empty, "yes" or "no". Encoding
      // is passed on without any check.
      if(!"1.0".equals(version)) {
         throw new geo.layer.core.port.net.system.ArgumentException("version string is not correct.");
      } else if(standalone != null && !geo.layer.core.port.net.system.MessageCatalog.areEqual(standalone, geo.layer.core.port.net.system.MessageCatalog.EMPTY) && !"yes".equals(standalone) && !"no".equals(standalone)) {
         throw new geo.layer.core.port.net.system.ArgumentException("standalone string is not correct.");
      } else {
         return new XmlDeclarationNode(version, encoding, standalone, this);
      }
   }

   /**
    * Registers the attribute under its value as an element id of this document.
    * 
    * @param attr The attribute that belongs to this document.
    */
   final void registerId(XmlAttribute attr) {
      // Keyed by the value at the time of registration, so after a value change updateIdMapping is
      // needed before the new value can be found.
      this.elementIdMap.put(attr.getValue(), attr);
   }

   /**
    * Same whitespace check as createIgnorableWhitespace, but it produces a type-14 whitespace
    * node.
    */
   public WhitespaceNode createWhitespace(String txt) {
      if(!XmlCharacters.isOnlyWhitespace(txt)) {
         throw new geo.layer.core.port.net.system.ArgumentException("Invalid whitespace characters.");
      } else {
         return new WhitespaceNode(txt, this);
      }
   }

   public DocumentTypeNode createDocumentType(String name, String publicId, String systemId, String internalSubset) {
      return new DocumentTypeNode(name, publicId, systemId, internalSubset, this);
   }

   /**
    * Rejects changes to read-only nodes, then notifies the registered handler.
    * 
    * @param node The node being changed.
    * @param oldChild The node passed as both the old and the new node of the event.
    * @param oldVal The value prior to modification.
    * @param newVal The value after modification.
    */
   final void fireNodeReplaced(AbstractNode node, AbstractNode oldChild, String oldVal, String newVal) {
      if(node.isReadOnly()) {
         throw new geo.layer.core.port.net.system.ArgumentException("Node is read-only.");
      } else {
         if(this.nodeReplacedHandler != null) {
            // Action code 2 is shared with fireAttributeModified; insertion events use 0 and
            // removal events use 1.
            this.nodeReplacedHandler.invoke(node, new NodeChangeEvent(node, oldChild, oldChild, oldVal, newVal, 2));
         }

      }
   }

   public boolean isPreserveWhitespace() {
      return this.preserveWhitespace;
   }

   public void parseString(String xml) {
      // The context and name table both wrap this document's symbol table, and the user data
      // registry is attached before parsing starts.
      ReaderContext context = new ReaderContext(this.getSymbolTable(), new NameTable(this.getSymbolTable()), null, 0);
      // The string parser gets mode 9; the stream and input entry points instead set read mode 2
      // and validation 0 on a wrapping reader.
      XmlStreamParser parser = new XmlStreamParser(xml, 9, context);

      try {
         parser.setUserDataRegistry(this.userDataHandlers);
         this.parseDocument(parser);
      } finally {
         // The parser is closed in finally, even when parseDocument throws.
         parser.close();
      }

   }

   public void loadXml(String xml) { this.parseString(xml); }

   /**
    * The match-all flag is true only for "*"; the collected nodes are wrapped in a NodeListImpl.
    */
   public NodeList selectElements(String nodeName) {
      geo.layer.core.internal.platform.system.collections.NodeCollector collector = new geo.layer.core.internal.platform.system.collections.NodeCollector();
      this.collectMatchingElements(nodeName, "*".equals(nodeName), collector);
      return new NodeListImpl(collector);
   }

   @Override
   public String getName() {
      return "#document";
   }

   @Override
   public AbstractNode getParentNode() {
      return null;
   }

   /**
    * Internal creation path used by readNode. It rejects a null or empty local name. Then it
    * either builds the ElementNode directly, with a null prefix or namespace turned into an empty
    * string, or routes through an overriding createElement, which does not receive
    * fromOwnNameTable.
    */
   final ElementNode createElementInternal(String prefix, String localName, String namespaceUri, boolean fromOwnNameTable) {
      if(localName != null && !geo.layer.core.port.net.system.MessageCatalog.areEqual(localName, geo.layer.core.port.net.system.MessageCatalog.EMPTY)) {
         if(this.defaultElementFactory) {
            return new ElementNode(prefix == null?geo.layer.core.port.net.system.MessageCatalog.EMPTY:prefix, localName, namespaceUri == null?geo.layer.core.port.net.system.MessageCatalog.EMPTY:namespaceUri, this, fromOwnNameTable);
         } else {
            return this.createElement(prefix, localName, namespaceUri);
         }
      } else {
         throw new geo.layer.core.port.net.system.ArgumentException("The local name for elements or attributes cannot be null or an empty string.");
      }
   }

   public CommentNode createComment(String comment) {
      return new CommentNode(comment, this);
   }

   @Override
   public int getNodeType() {
      return 9;
   }

   /**
    * Same split as createElementQualified. The namespace is used as given, with none of the xmlns
    * or xml mapping that createAttributeByName applies.
    */
   public XmlAttribute createAttributeNS(String qualifiedName, String ns) {
      String[] prefix = new String[]{null};
      String[] name = new String[]{null};
      splitQName(qualifiedName, prefix, name);
      return this.createAttribute(prefix[0], name[0], ns);
   }

   @Override
   public void setDocumentTypeNode(DomNode docType) {
      this.docTypeNode = docType;
   }

   @Override
   final String getXmlLang() {
      return geo.layer.core.port.net.system.MessageCatalog.EMPTY;
   }

   final void fireNodeInserted(AbstractNode node, AbstractNode newParent) {
      if(this.nodeInsertedHandler != null) {
         this.nodeInsertedHandler.invoke(node, new NodeChangeEvent(node, null, newParent, null, null, 0));
      }

   }

   public DocumentFragmentNode createDocumentFragment() {
      return new DocumentFragmentNode(this);
   }

   /**
    * Creates an attribute from a qualified name. The "xmlns" prefix, or the bare name "xmlns", maps to the xmlns namespace
    * and the "xml" prefix to the XML namespace; any other name gets an empty namespace.
    * 
    * @param qualifiedName The qualified name of the attribute.
    * @return The new attribute.
    */
   public XmlAttribute createAttributeByName(String qualifiedName) {
      String uri = geo.layer.core.port.net.system.MessageCatalog.EMPTY;
      String[] prefixHolder = new String[]{null};
      String[] localNameHolder = new String[]{null};
      splitQName(qualifiedName, prefixHolder, localNameHolder);
      String prefix = prefixHolder[0];
      String localName = localNameHolder[0];
      // Tracing the test: "xmlns:a" and bare "xmlns" take the xmlns URI, "xml:lang" takes the XML
      // namespace, and "p:id" keeps the empty URI.
      if(!"xmlns".equals(prefix) && (!"".equals(prefix) || !"xmlns".equals(localName))) {
         if("xml".equals(prefix)) {
            uri = "http://www.w3.org/XML/1998/namespace";
         }
      } else {
         uri = "http://www.w3.org/2000/xmlns/";
      }

      return this.createAttribute(prefix, localName, uri);
   }

   /**
    * Mirrors createElementInternal. With the default factory, both flags go straight to
    * XmlAttribute; an overriding createAttribute receives only the names. The public
    * createAttribute itself passes false and true.
    */
   final XmlAttribute createAttributeInternal(String prefix, String localName, String namespaceUri, boolean first, boolean second) {
      return this.defaultAttributeFactory?new XmlAttribute(prefix, localName, namespaceUri, this, first, second):this.createAttribute(prefix, localName, namespaceUri);
   }

   final XmlAttribute getXmlnsAttribute() {
      if(this.xmlnsAttribute == null) {
         // Every caller shares this one attribute, with prefix xmlns, local name xml, the xmlns
         // namespace, and the XML namespace URI as its value.
         this.xmlnsAttribute = this.createAttribute("xmlns", "xml", "http://www.w3.org/2000/xmlns/");
         this.xmlnsAttribute.setValue("http://www.w3.org/XML/1998/namespace");
      }

      return this.xmlnsAttribute;
   }

   @Override
   public boolean isReadOnly() {
      return false;
   }

   final void fireAttributeModified(AbstractNode node, AbstractNode oldAttr, String oldVal, String newVal) {
      if(this.attributeModifiedHandler != null) {
         this.attributeModifiedHandler.invoke(node, new NodeChangeEvent(node, oldAttr, oldAttr, oldVal, newVal, 2));
      }

   }

   public ElementNode getElementById(String elementId) {
      XmlAttribute attr = this.getIdAttribute(elementId);
      // Null when no attribute is registered for the id or its element is not attached to a
      // document.
      return attr != null?attr.getOwnerElement():null;
   }

   final void fireSubtreeRemoved(AbstractNode node, AbstractNode oldParent) {
      if(this.subtreeRemovedHandler != null) {
         // Removal events use action 1, with the old parent in the old slot and no new parent;
         // fireNodeRemoved builds the same shape for its own handler.
         this.subtreeRemovedHandler.invoke(node, new NodeChangeEvent(node, oldParent, null, null, null, 1));
      }

   }

   final void fireNodeRemoved(AbstractNode node, AbstractNode oldParent) {
      if(this.nodeRemovedHandler != null) {
         this.nodeRemovedHandler.invoke(node, new NodeChangeEvent(node, oldParent, null, null, null, 1));
      }

   }

   /**
    * Children are visited in order, and each serializes itself against the visitor; writeNode and
    * serialize both go through here.
    */
   public void dispatchToChildren(NodeVisitor visitor) {
      Iterator iterator = this.childIterator();

      while(iterator.hasNext()) {
         AbstractNode node = (AbstractNode)iterator.next();
         node.serialize(visitor);
      }

   }

   public CDataSectionNode createCDataSection(String data) {
      return new CDataSectionNode(data, this);
   }

   @Override
   public AbstractNode cloneNode(boolean deep) {
      StreamDocument doc;
      // The constructor never leaves configuration null, so the copy comes from its
      // createDocument.
      if(this.configuration != null) {
         doc = this.configuration.createDocument();
      } else {
         doc = new StreamDocument();
      }

      doc.documentUri = this.documentUri;
      // A shallow clone is an empty document with the same base URI. A deep clone imports each
      // child into the new document, which then owns the copies.
      if(deep) {
         for(AbstractNode child = this.getFirstChild(); child != null; child = child.getNextSibling()) {
            doc.addChild(doc.importNode(child, deep), false);
         }
      }

      return doc;
   }

   @Override
   public DomNode getDoctype() {
      return this.docTypeNode;
   }

   @Override
   public StreamDocument getOwnerDocument() {
      return null;
   }

   @Override
   final int getXPathNodeType() {
      return 0;
   }

   public ElementNode getDocumentElement() {
      AbstractNode node;
      // Skips declarations, comments, the doctype and any other non-element children, and stops at
      // the first element; the result is null when there is none.
      for(node = this.getFirstChild(); node != null && !(node instanceof ElementNode); node = node.getNextSibling()) {
      }

      return (ElementNode)node;
   }

   /**
    * Creates an attribute.
    * 
    * @throws geo.layer.core.port.net.system.ArgumentException if <i>localName</i> is <b>NULL</b> or an empty string.
    */
   public XmlAttribute createAttribute(String prefix, String localName, String ns) {
      if(localName != null && !geo.layer.core.port.net.system.MessageCatalog.areEqual(localName, geo.layer.core.port.net.system.MessageCatalog.EMPTY)) {
         return new XmlAttribute(prefix, localName, ns, this, false, true);
      } else {
         throw new geo.layer.core.port.net.system.ArgumentException("The attribute local name cannot be empty.");
      }
   }

   @Override
   public void serialize(NodeVisitor visitor) {
      this.dispatchToChildren(visitor);
   }

   public ElementNode createElement(String prefix, String localName, String ns) {
      // A null prefix or namespace becomes an empty string, and fromOwnNameTable is always false
      // on this path.
      return new ElementNode(prefix == null?geo.layer.core.port.net.system.MessageCatalog.EMPTY:prefix, localName, ns == null?geo.layer.core.port.net.system.MessageCatalog.EMPTY:ns, this, false);
   }

   @Override
   final int getXmlSpace() {
      return 0;
   }

   /**
    * Reads the document from a stream.
    * 
    * @param stream The stream that contains the document.
    */
   public void parseStream(geo.layer.core.internal.platform.system.io.AbstractByteStream stream) {
      XmlStreamParser parser = new XmlStreamParser(stream, this.getSymbolTable());
      // The user data registry goes onto the parser before the reader wraps it, so it is in place
      // for the whole of parseDocument.
      parser.setUserDataRegistry(this.userDataHandlers);
      XmlStreamReader reader = new XmlStreamReader(parser);
      reader.setReadMode(2);
      reader.setValidationType(0);
      this.parseDocument(reader);
   }

   /**
    * Returns the document type node that precedes the document element, or null if there is none.
    */
   public DocumentTypeNode getDocumentTypeNode() {
      for(AbstractNode node = this.getFirstChild(); node != null; node = node.getNextSibling()) {
         if(node.getNodeType() == 10) {
            return (DocumentTypeNode)node;
         }

         if(node.getNodeType() == 1) {
            return null;
         }
      }

      return null;
   }

   public TextNode createText(String text) {
      return new TextNode(text, this);
   }

   @Override
   public PdfValueOwner getXPathContext() {
      return createTypeInfo(this);
   }

   @Override
   public String getBaseUri() {
      return this.documentUri;
   }

   final void readAttributes(XmlReader reader, XmlAttribute attr) {
      // Each value part of the attribute becomes a child: an entity reference when the part is
      // type 5, text otherwise.
      while(reader.readAttributeValue()) {
         attr.addChild(reader.getNodeType() == 5?this.createEntityReference(reader.getName()):this.createText(reader.getValue()), false);
      }
   }

   public void setUserDataHandlers(UserDataRegistry value) {
      this.userDataHandlers = value;
   }

   /**
    * Same pipeline as parseStream, with the parser built from an InputSource; the registry is
    * attached after the reader is created but before parsing begins.
    */
   public void parseInput(geo.layer.core.internal.platform.system.io.InputSource input) {
      XmlStreamParser parser = new XmlStreamParser(input, this.getSymbolTable());
      XmlStreamReader reader = new XmlStreamReader(parser);
      reader.setReadMode(2);
      reader.setValidationType(0);
      parser.setUserDataRegistry(this.userDataHandlers);
      this.parseDocument(reader);
   }
}
