/*
 * Implements the shared behavior of nodes in an XML object tree: parent links, a circular singly
 * linked child list, insertion and removal, text gathering, inherited namespace, xml:lang and
 * xml:space lookup, and XPath entry points. A node that is an ElementType stores only its last
 * child, and that node's next is the first child, so both getFirstChild and appending start from
 * one stored reference. insertNodeBefore and detachChild are the only places that relink the ring.
 * insertBefore, appendChild, appendChildUnchecked, removeChild and removeAll all route through
 * them, and depending on their flags they notify the owning StreamDocument before and after the
 * change. Inherited lookups for language, space, base URI and namespaces walk parent links upward
 * until a value is found or the root is passed.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.core.port.net.system.MessageCatalog;
import geo.layer.core.port.net.system.MissingEntryException;
import geo.layer.xml.dom.core.common.NodeContract;
import geo.layer.xml.dom.core.common.ObjectUtil;
import geo.layer.core.port.net.system.PageTreeException;
import geo.layer.xml.dom.core.common.collections.ObjectTable;
import geo.layer.port.runtime.system.collections.ResettableIterable;
import geo.layer.port.runtime.system.collections.ResettableIterator;
import geo.layer.xml.dom.core.common.io.StringOutput;
import geo.layer.xml.dom.core.common.text.TextBuilder;
import geo.layer.xml.dom.core.lookup.StringSwitch;

import java.util.Iterator;

/**
 * Base class for the node types; subclasses supply the name, node type and cloning. Nodes that can
 * hold children also implement ElementType, whose last-node slot the child operations here cast to
 * and relink.
 */
public abstract class AbstractNode implements ResettableIterable, NodeContract
{

/// <summary>
/// The document that owns this node.
/// </summary>
    private StreamDocument ownerDocument;


    /**
     * Parent link, set when insertNodeBefore or setParentNode links the node in and cleared by
     * detachChild; null means the node is detached or is a root.
     */
    private AbstractNode parentNode;

/// <summary>
/// Lazily created list of the children of this node.
/// </summary>
    private ChildNodeList childNodeList;

    /**
     * Binds the node to its owner document for its lifetime; nothing in this class reassigns it,
     * and insertNodeBefore refuses children whose owner differs.
     */
    AbstractNode(StreamDocument document) 
    {
        ownerDocument = document;
    }

/// <summary>
/// Appends the values of all text-like descendants to the builder, creating it on first use.
/// </summary>
/// <param name="builder">Single-element holder for the builder.</param>
    private void collectText(TextBuilder[] builder)
    {
        // Walks the children in sibling order and recurses into each one after handling it, so
        // text is gathered depth-first in document order. The one-slot array lets every recursion
        // level append to the same builder, which stays null if no text-like node is found.
        for (AbstractNode child = getFirstChild(); child != null; child = child.getNextSibling())
        {
            int nodeType = child.getNodeType();
            // text, CDATA, whitespace and significant whitespace
            if (nodeType == 3 || nodeType == 4 || nodeType == 13 || nodeType == 14)
            {
                if (builder[0] == null)
                {
                    builder[0] = new TextBuilder();
                }
                builder[0].append(child.getValue());
            }
            child.collectText(builder);
        }
    }

    /**
     * Returns true when node appears among this node's ancestors, walking from the parent up to
     * the root. This node itself is not counted, which is why insertNodeBefore tests equality
     * separately.
     */
    private boolean isAncestorOf(AbstractNode node)
    {
        var pth = getParentNode();
        while (pth != null)
        {
            if (pth == node)
            {
                return true;
            }
            pth = pth.getParentNode();
        }
        return false;
    }

/// <summary>
/// Detach specified child node from this node
/// </summary>
/// <param name="child">the child node to be detached.</param>
/// <param name="removeChildFromDOMTree">if set to <c>true</c> ,the child node is removed from the DOM tree.</param>
/// <returns>the detached node</returns>
    private AbstractNode detachChild(AbstractNode child, boolean removeChildFromDOMTree)
    {
        // A null child is reported before any ownership or type check.
        if (child == null)
        {
            throw new MissingEntryException();
        }

        StreamDocument ownerDoc;
        // A document is its own owner, so type 9 uses this node rather than getOwnerDocument to
        // fire the removal events.
        if (this.getNodeType() == 9)
        {
            ownerDoc = (StreamDocument)this;
        }
        else
        {
            ownerDoc = getOwnerDocument();

        }

        // Only direct children can be detached; the ring walk below relies on the child being in
        // this node's list.
        if (child.getParentNode() != this)
        {
            throw new ArgumentException("The node to be removed is not a child of this node.");
        }

        // Permission checks and events run only for a real removal. insertNodeBefore passes false
        // when it moves a node without checks, and the node is then unlinked silently.
        if (removeChildFromDOMTree)
        {
// check if child can be removed
            switch (getNodeType())
            {
                case 2:
                    if (this.isReadOnly())
                    {
                        throw new ArgumentException(MessageCatalog.format("This {0} node is read only.", getNodeType()));
                    }
                    break;

                case 1:
                    if (this.isReadOnly())
                    {
                        throw new ArgumentException(MessageCatalog.format("This {0} node is read only.", getNodeType()));
                    }
                    break;

                case 9:
                    if (this.isReadOnly())
                    {
                        throw new ArgumentException(MessageCatalog.format("This {0} node is read only.", getNodeType()));
                    }
                    break;
                case 11:
                    if (this.isReadOnly())
                    {
                        throw new ArgumentException(MessageCatalog.format("This {0} node is read only.", getNodeType()));
                    }
                    break;

                default:
// this node cannot remove the child node and write out
// an exception
                    throw new ArgumentException(MessageCatalog.format("This {0} node cannot remove its child.", getNodeType()));

            }

        }

        if (removeChildFromDOMTree)
        {

            // The removal notice fires while the child is still linked and its parent link still
            // points here.
            ownerDoc.fireNodeRemoved( child, child.getParentNode());
        }

        // The ring is kept on the ElementType view of this node, so the relinking below works
        // through that cast.
        ElementType element = (ElementType)this;

        // A last node that points to itself means exactly one child; if that child is the one
        // being removed, the list becomes empty.
        if (ObjectUtil.referenceEquals(element.getLastNode(), element.getLastNode().next) && ObjectUtil.referenceEquals(element.getLastNode(), child))
        {
            element.setLastNode((DomNode)null);
        }
        else
        {
            // Otherwise the ring is walked from the last node to find the child's predecessor,
            // stopping either at it or just before wrapping back to the last node. Example:
            // children A, B, C with last = C; removing B starts at C, steps to A, sees A.next == B
            // and stops.
            var current = element.getLastNode();
            // The first child is remembered before relinking, so the code can tell whether the
            // removed child was the last one: only the last child's next is the first child.
            var start = (DomNode)getFirstChild();
            while (!(ObjectUtil.referenceEquals(current.next, element.getLastNode())) && !(ObjectUtil.referenceEquals(current.next, (DomNode)child)))
            {
                current = current.next;
            }
            // The child is spliced out. If its successor was the first child, it was the last
            // node, so its predecessor becomes the new last. Example: removing C from A, B, C
            // gives B.next = A and last = B.
            if (ObjectUtil.referenceEquals(current.next, (DomNode)child))
            {
                current.next = ((DomNode)child).next;
                if (((DomNode)child).next == (DomNode)start)
                {
                    element.setLastNode(current);
                }

                ((DomNode)child).next = null;
            }
            else
            {
                // Reaching the last node without meeting the child means the ring and the parent
                // link disagree.
                throw new ArgumentException();
            }

        }

        if (removeChildFromDOMTree)
        {

            // The after-removal notice still sees this node as the parent, because the parent link
            // is cleared only afterwards.
            ownerDoc.afterNodeRemoved( child, child.getParentNode());
        }

        // Clearing the parent link marks the child as detached, so it can later be inserted
        // elsewhere without another detach.
        child.parentNode = null;

        return child;
    }

    public AbstractNode appendChild(AbstractNode newChildNode)
    {
        // A null reference child means appending after the current last child.
        return insertBefore(newChildNode, null);
    }

/// <summary>
/// Gets the parent node as an element.
/// </summary>
/// <returns>The parent node as ElementNode</returns>
    final ElementNode getParentElement()
    {
        // The cast is unchecked, so callers must only use this where the parent is an ElementNode
        // or null.
        return (ElementNode)this.parentNode;
    }

    public String getOuterXml()
    {
        // Serializes this node and its content through a TextNodeWriter into an in-memory string.
        StringOutput sw = new StringOutput();
        writeTo(new TextNodeWriter(sw));

        return sw.toString();
    }

    public AbstractNode getPreviousSibling()
    {
        // Base nodes report no previous sibling; insertNodeBefore treats a null result as
        // inserting before the first child.
        return null;
    }

    public AbstractNode getLastChild()
    {
        // Only ElementType nodes hold a child list, and its stored last node is the last child
        // itself.
        ElementType element = this instanceof ElementType ? (ElementType)this : null;

        return element == null ? null : element.getLastNode();
    }

    public boolean hasChildNodes()
    {
        // Checking the last child is enough, because the ring is empty exactly when no last node
        // is stored.
        var fc = this.getLastChild();
        return (fc != null);
    }

    public AbstractNode removeChild(AbstractNode oldChildNode)
    {
        // Public removal always runs the permission checks and fires the removal events.
        return detachChild(oldChildNode, true);
    }

    public abstract String getLocalName();

    public NamedNodeMap getAttributes()
    {
        return null;
    }

    public AbstractNode getNextSibling()
    {
        // Default for nodes outside a child list; every sibling loop in this class stops when this
        // returns null.
        return null;
    }

    public String getPrefix()
    {
        return MessageCatalog.EMPTY;
    }

    public AbstractNode getFirstChild()
    {
        // The first child is the last node's successor in the ring; an empty list or a node that
        // is not an ElementType yields null.
        DomNode element = this instanceof ElementType ? ((ElementType)this).getLastNode() : null;

        return element != null ? element.next : null;
    }

    public abstract String getName();

    public AbstractNode getParentNode()
    {
        return this.parentNode;
    }

    public abstract int getNodeType();

/// <summary>
/// Collects the descendant elements whose name matches, or all of them when matchAll is set.
/// </summary>
/// <param name="name">Name to compare with</param>
/// <param name="matchAll">Whether every element matches</param>
/// <param name="destination">Destination for matching nodes</param>
    final void findElementsByName(String name, boolean matchAll, ObjectTable destination)
    {
        AbstractNode tempNode;
        // Searches depth-first in pre-order, so a matching element is added before its own
        // descendants. Only type 1 children are added or descended into. With matchAll set, the
        // name is ignored and every descendant element is collected.
        for (tempNode = getFirstChild(); tempNode != null; tempNode = tempNode.getNextSibling())
        {
            if (tempNode.getNodeType() == 1)
            {
                if (matchAll || (MessageCatalog.areEqual(tempNode.getName(), name)))
                {
                    destination.add(tempNode);
                }

                tempNode.findElementsByName(name, matchAll, destination);
            }
        }
    }

    final void setParentNode(ElementNode element)
    {
        // Sets only the parent link; it does not link the node into the parent's child ring.
        parentNode = element;
    }

/// <summary>
/// Get the xml:lang value of the current node.
/// </summary>
    String getXmlLang()
    {
        // The node's own attribute named exactly xml:lang wins. Otherwise the value comes from the
        // nearest ancestor that declares one, and the empty string is returned once the root is
        // passed.
        if (getAttributes() != null)
        {
            for (int i = 0; i < getAttributes().size(); i++)
            {
                XmlAttribute xa = getAttributes().get(i);
                if ("xml:lang".equals(xa.getName()))
                {
                    return xa.getValue();
                }
            }
        }

// Attempt to get the language from the parent node.
        if (getParentNode() != null)
        {
            return getParentNode().getXmlLang();
        }
        else
        {
            getOwnerDocument();
            return MessageCatalog.EMPTY;
        }

    }

    public String getValue()
    {
        return null;
    }

/// <summary>
/// Appends a child without the validity checks of insertBefore.
/// </summary>
    final AbstractNode appendChildUnchecked(AbstractNode emptyChildChain, boolean canCheck)
    {
        // Runs insertNodeBefore without the validity checks but still fires the insertion events.
        // A node moved from another parent is unlinked there without removal checks or events.
        return insertNodeBefore(emptyChildChain, null, false, true);
    }

/// <summary> 
/// Resolves a namespace prefix in the current element's scope.
/// </summary>
/// <param name="prefix">The namespace prefix whose URI you want to resolve. To match the default namespace, pass an empty string.</param>
    public String getNamespaceOfPrefix(String prefix)
    {
        if (prefix == null)
        {
            throw new ArgumentNullException( "prefix");
        }

        // The reserved prefixes xml and xmlns resolve to their fixed namespace names before any
        // search of the tree.
        int reslv = reservedNames.indexOf(prefix);
        if (reslv == 2)
        {
            return "http://www.w3.org/XML/1998/namespace";
        }
        else if (reslv == 3)
        {
            return "http://www.w3.org/2000/xmlns/";
        }

// Search this node and its ancestors until a matching prefix or namespace
// declaration attribute is located; then return its value.
        AbstractNode node = this;
        // The search starts at the element itself, at an attribute's owner element (an attribute
        // with no owner resolves to the empty string), or at the parent for any other node.
        if (getNodeType() == 1)
        {
            node = this;
        }
        else if (getNodeType() == 2)
        {
            node = ((XmlAttribute)node).getOwnerElement();
            if (node == null)
            {
                return MessageCatalog.EMPTY;
            }
        }
        else
        {
            node = getParentNode();
        }

        int nt;
        while (node != null)
        {
            nt = node.getNodeType();
            // A node whose own prefix matches answers with its namespace URI before its
            // declarations are examined.
            if (MessageCatalog.areEqual(node.getPrefix(), prefix))
            {
                return node.getNamespaceUri();
            }
            if (nt == 1 && ((ElementNode)node).hasAttributes())
            {
                int scount;

                scount = node.getAttributes().size();

                for (int i = 0; i < scount; i++)
                {
                    XmlAttribute attr = node.getAttributes().get(i);
                    // Accepts an xmlns:prefix declaration for the requested prefix or, when the
                    // empty prefix is requested, a plain xmlns default declaration; the first
                    // match in attribute order wins.
                    if (MessageCatalog.areEqual(prefix, (attr.getLocalName())) && "xmlns".equals(attr.getPrefix())
                        || "xmlns".equals(attr.getName()) && MessageCatalog.areEqual(prefix, MessageCatalog.EMPTY))
                    {
                        return attr.getValue();
                    }
                }

            }
            // With no match, the search moves to the parent; the result is empty when the root is
            // passed without a declaration.
            node = node.getParentNode();
        }
        return MessageCatalog.EMPTY;
    }

    public boolean isReadOnly()
    {
        int nt;
        AbstractNode node = this;
        // Walks from this node to the root, replacing an attribute by its owner element before
        // each test; an attribute with no owner counts as writable. The result is true when this
        // node or any ancestor is of type 6 or 5.
        do
        {
            nt = node.getNodeType();
            while (nt == 2)
            {
                node = ((XmlAttribute)node).getOwnerElement();
                if (node == null)
                {
                    break;
                }
                nt = node.getNodeType();
            }

            if (node == null)
            {
                return false;
            }

// Entities and entity references are always read only.
            if (nt == 6)
            {
                return true;
            }
            if (nt == 5)
            {
                return true;
            }

            node = node.getParentNode();
        } while (node != null);
        return false;
    }

    @Override
    public ResettableIterator resettableIterator()
    {
        // Iterating over a node visits its children, through the same list that getChildNodes
        // returns.
        return getChildNodes().resettableIterator();
    }

    @Override
    public Iterator iterator()
    {
        return resettableIterator();
    }

    String getBaseUriInternal()
    {
        // Package-level hook that getBaseUri calls on the parent.
        return getBaseUri();
    }

/// <summary>
/// Get all the children of this node.
/// </summary>
    public NodeList getChildNodes()
    {
        // Nodes that cannot hold children share one static empty list. ElementType nodes create
        // their ChildNodeList on the first request and return that same instance afterwards.
        return !(this instanceof ElementType) ? emptyChildren :
            (childNodeList == null ? childNodeList = new ChildNodeList((ElementType)this) : childNodeList);
    }

    /**
     * Links a node, or each child of a document fragment, into this node's ring ahead of refChild,
     * or at the end when refChild is null. hasChainLast turns on the structural checks and makes
     * any detach from a previous parent a checked removal; checkNodeType turns on the insertion
     * events. Returns the inserted node, or for a fragment its first moved child, which is null
     * for an empty fragment.
     */
    final AbstractNode insertNodeBefore(AbstractNode currentNodeOrFirstChain, AbstractNode refChild, boolean hasChainLast,
        boolean checkNodeType)
    {
// this node is valid to insert new child nodes
        if (hasChainLast)
        {
            StreamDocument ownerDoc;
            if (getNodeType() == 9)
            {
                ownerDoc = (StreamDocument)this;
            }
            else
            {
                ownerDoc = getOwnerDocument();
            }

            // Only node types 1, 2, 9 and 11 may receive children.
            switch (getNodeType())
            {
                case 1:
                case 2:
                case 9:
                case 11:
                    break;
                default:
                    throw new PageTreeException(MessageCatalog.format("Node cannot be appended to current node {0}.",
                        getNodeType()));

            }


// Incoming node validity check
            switch (getNodeType())
            {
                // Elements refuse children of types 2, 6, 12, 17, 9 and 10; any other type passes
                // this check.
                case 1:
                    int nt = currentNodeOrFirstChain.getNodeType();
                    if (nt == 2 || nt == 6 || nt == 12 || nt == 17 || nt == 9 || nt == 10)
                    {
                        throw new PageTreeException("Cannot insert specified type of node as a child of this node.");
                    }
                    break;
                case 2:

                    int nt2 = currentNodeOrFirstChain.getNodeType();
                    if (nt2 != 3)
                    {
                        // only text or entity references are allowed
                        if (nt2 != 5)
                        {
                            throw new PageTreeException(MessageCatalog.format(
                                "Cannot insert specified type of node {0} as a child of this node {1}.",
                                currentNodeOrFirstChain.getNodeType(), getNodeType()));

                        }

                    }
                    break;
            }

            if (isReadOnly())
            {
                throw new PageTreeException("The node is readonly.");
            }

            // The node must already belong to this document; nothing here adopts nodes from
            // another document.
            if (currentNodeOrFirstChain.getOwnerDocument() != ownerDoc)
            {
                throw new ArgumentException("Can't append a node created by another document.");
            }

            if (refChild != null)
            {
                if (refChild.getParentNode() != this)
                {
                    throw new ArgumentException("The reference node is not a child of this node.");
                }

            }

            // A document accepts at most one ElementNode child, though re-inserting its current
            // document element is allowed so that it can be moved.
            if (this == ownerDoc)
            {
                if (ownerDoc.getDocumentElement() != null && currentNodeOrFirstChain instanceof ElementNode)
                {
                    if (currentNodeOrFirstChain != ownerDoc.getDocumentElement())
                    {
                        throw new DocumentStructureException("multiple document element not allowed.");
                    }

                }
            }

            // Inserting this node or one of its ancestors would make the node its own descendant,
            // so both are refused.
            if (currentNodeOrFirstChain == this || isAncestorOf(currentNodeOrFirstChain))
            {
                throw new ArgumentException(
                    "Cannot insert a node or any ancestor of that node as a child of itself.");

            }

        }
// Validity check end

        if (currentNodeOrFirstChain == refChild)
        {
            // Inserting a node before itself leaves the tree unchanged and fires no events.
            return currentNodeOrFirstChain;
        }

        ElementType pageObject = (ElementType)this;
        StreamDocument doc;
        if (getNodeType() == 9)
        {
            doc = (StreamDocument)this;
        }
        else
        {
            doc = getOwnerDocument();
        }

        if (checkNodeType)
        {

            // The before-insert notice fires while the node is still under its old parent.
            doc.beforeNodeInserted( currentNodeOrFirstChain, this);
        }
        if (currentNodeOrFirstChain.getParentNode() != null)
        {
            // A node that already has a parent is first unlinked there. With hasChainLast set this
            // is a full removal with checks and events; otherwise it is a silent unlink.
            currentNodeOrFirstChain.getParentNode().detachChild(currentNodeOrFirstChain, hasChainLast);
        }

        DomNode rchild = null;
        AbstractNode first = null;

// A document fragment inserts its children one by one.
        if (currentNodeOrFirstChain.getNodeType() == 11)
        {
            // Each call moves the fragment's current first child out of the fragment, so the loop
            // ends once the fragment is empty. The children keep their order because each one goes
            // before the same refChild, and first keeps the earliest one.
            while (currentNodeOrFirstChain.getFirstChild() != null)
            {
                var afirst = insertBefore(currentNodeOrFirstChain.getFirstChild(), refChild);
                if (first != null)
                {
                    continue;
                }

                first = afirst;
            }

            return first;
        }
        var newChild = (DomNode)currentNodeOrFirstChain;
        ((AbstractNode)newChild).parentNode = this;
        if (refChild == null)
        {

// No reference node: link the new child after the current last child.
            if (pageObject.getLastNode() != null)
            {
                // Appending to a non-empty list: the first child is remembered, the new node is
                // hung after the old last child and becomes the new last, and the tail below
                // points it back at the first child. Example: ring A, B with last B; appending C
                // gives B.next = C, last = C and C.next = A.
                rchild = (DomNode)getFirstChild();
                first = rchild;

                pageObject.getLastNode().next = newChild;
                pageObject.setLastNode((DomNode)newChild);
            }
            else
            {
// The child list is empty: the new child links to itself.
                pageObject.setLastNode((DomNode)newChild);
                // In an empty list the new node becomes the last child and, through the tail
                // below, points to itself as a one-node ring.
                DomNode last = pageObject.getLastNode();
                rchild = newChild;
                first = rchild;
                newChild = last;
            }

        }
        else
        {
// Link the new child between the reference node and its predecessor.
            var rparent = refChild.getPreviousSibling();

            // Before the first child there is no previous sibling, so the last node serves as
            // predecessor. Since last.next is the first child, the new node becomes the first
            // while the last node stays unchanged.
            var parentObj = rparent instanceof DomNode ? (DomNode)rparent : null;
            parentObj = parentObj == null ? pageObject.getLastNode() : parentObj;

            parentObj.next = newChild;

            // The tail below then links the new node forward to refChild, completing the splice.
            if (refChild instanceof DomNode)
            {
                rchild = (DomNode)refChild;
                first = rchild;
            }
        }

        newChild.next = rchild;
        // Type 5 nodes are notified once they are linked in.
        if (currentNodeOrFirstChain.getNodeType() == 5)
        {
            ((PdfDirectObject)currentNodeOrFirstChain).onInserted();
        }

        if (checkNodeType)
        {

            // The after-insert notice gets the new parent, read back from the node's parent link.
            doc.afterNodeInserted( currentNodeOrFirstChain, currentNodeOrFirstChain.getParentNode());
        }
        return currentNodeOrFirstChain;
    }

/// <summary>
/// Selects the first node matching the XPath expression, or null if there is none.
/// </summary>
    public AbstractNode selectSingleNode(String xpathExpression, XPathContext variables)
    {
        // Compiles the expression with a navigator positioned on this node and applies the
        // optional context. Only the first result is read; its node is returned, and null when
        // there are no results.
        PdfValueOwner navigator = createNavigator();
        XPathExpression exp = navigator.compile(xpathExpression);
        if (variables != null)
        {
            exp.setContext(variables);
        }

        IList aocIter = navigator.select(exp);

        if (!aocIter.moveNext())
        {
            return null;
        }

        return ((PdfReaderContext)aocIter.getCurrent()).getNode();

    }

    public AbstractNode insertBefore(AbstractNode newChildNode, AbstractNode refChildNode)
    {
        return insertNodeBefore(newChildNode, refChildNode, true, true);
    }

    public void setValue(String value)
    {
        // Base nodes carry no value: setting one always throws, and getValue returns null.
        throw new PageTreeException("This node does not have a value");
    }

    public abstract AbstractNode cloneNode(boolean deep);


/// <summary>
/// Builds an XPath context holding the namespace declarations in scope of this node.
/// </summary>
    final XPathContext createXPathContext()
    {
        // A document is its own owner; the context is built over the owner document's name table.
        StreamDocument ownerDoc = (this) instanceof StreamDocument ? (StreamDocument)this : getOwnerDocument();
        XPathContext xprcontext = new XPathContext
        (ownerDoc.getNameTable());

        // The walk starts at the element itself, at an attribute's owner element, or at the parent
        // when that is an ElementNode; any other node yields a context with no declarations added.
        ElementNode currentNode = getNodeType() == 1 ? (this instanceof ElementNode ? (ElementNode)this : null)
            :
            (getNodeType() == 2 ? ((XmlAttribute)this).getOwnerElement() : getParentNode() instanceof ElementNode
                ? (ElementNode)getParentNode() : null);
        NamedNodeMap nodeList;

        while (currentNode != null)
        {
            nodeList = currentNode.getAttributes();
            for (int i = 0; i < nodeList.size(); ++i)
            {
                XmlAttribute nodeInput = nodeList.get(i);

                // Declarations are gathered from the innermost element outward, and an entry is
                // added only when the context does not already map that prefix to the same value.
                if ("xmlns".equals(nodeInput.getPrefix()))
                {
// namespace declaration
                    if (!MessageCatalog.areEqual(xprcontext.lookupNamespace(nodeInput.getLocalName()),
                        nodeInput.getValue()))
                    {
                        xprcontext.addNamespace(nodeInput.getLocalName(), nodeInput.getValue());
                    }
                    continue;
                }

                if ("xmlns".equals(nodeInput.getName()))
                {
// default namespace declaration
                    if (!(MessageCatalog.areEqual(xprcontext.lookupNamespace(MessageCatalog.EMPTY),
                        nodeInput.getValue())))
                    {
                        xprcontext.addNamespace(MessageCatalog.EMPTY, nodeInput.getValue());
                    }
                    continue;
                }
            }

            // The walk ends at the first ancestor that is not an ElementNode.
            if (currentNode.getParentNode() instanceof ElementNode)
            {
                currentNode = (ElementNode)currentNode.getParentNode();
            }
            else
            {
                currentNode = null;
            }

        }
        return xprcontext;

    }

/// <summary>
/// The document that owns this node.
/// </summary>
    public StreamDocument getOwnerDocument()
    {
        return ownerDocument;
    }

/// <summary>
/// Gets the XPath node type of this node; unsupported by default.
/// </summary>
    int getXPathNodeType()
    {
        // Node kinds with no XPath mapping fail, naming their runtime type in the message.
        throw new PageTreeException(
            MessageCatalog.concat("Can not get XPath node type from ", ObjectUtil.getType(this).toString()));
    }

    public void removeAll()
    {
        if (getAttributes() != null)
        {
            getAttributes().removeAll();
        }
        // Attributes are cleared first, then each child is removed with full checks and events.
        // The next sibling is read before each removal because removal unlinks the child from the
        // ring.
        AbstractNode current = getFirstChild();
        AbstractNode next = null;
        while (current != null)
        {
            next = current.getNextSibling();
            removeChild(current);
            current = next;
        }
    }

    public void writeTo(NodeWriter writer) { serialize(writer); }

    int getXmlSpace()
    {
        // Returns 2 when this node's own xml:space is preserve and 1 when it is default. Any other
        // value is treated as absent, and the setting is inherited from the parent or, at the
        // root, from the owner document.
        if (getAttributes() != null)
        {
            for (int i = 0; i < getAttributes().size(); i++)
            {
                XmlAttribute xa = getAttributes().get(i);
                if ("xml:space".equals(xa.getName()))
                {
// "preserve" maps to 2, "default" maps to 1
                    int sp = reservedNames.indexOf(xa.getValue());
                    if (sp == 0)
                    {
                        return 2;
                    }
                    else if (sp == 1)
                    {
                        return 1;
                    }
                    else
                    {
                        break;
                    }

                }
            }
        }

// Attempt to get xml:space from parent elements.
        if (getParentNode() != null)
        {
            return getParentNode().getXmlSpace();
        }
        else
        {
// Otherwise, use the document's setting.
            var pdo = getOwnerDocument();
            return pdo.getXmlSpace();
        }

    }

    public String getInnerText()
    {
        // Text-like nodes of types 3, 4, 13 and 14 return their own value directly.
        var nodeType = getNodeType();

        if (nodeType == 3
            || nodeType == 4
            || nodeType == 13 || nodeType == 14)
        {
            return this.getValue();
        }

        if (getFirstChild() == null)
        {
            return MessageCatalog.EMPTY;
        }

        // A single child answers through its own getInnerText without a builder, and a sole
        // comment or processing instruction yields the empty string.
        if (getFirstChild() == getLastChild())
        {
            // comments and processing instructions contribute no text
            if (getFirstChild().getNodeType() != 8 && getFirstChild().getNodeType() != 7)
            {
                return getFirstChild().getInnerText();
            }

            return MessageCatalog.EMPTY;
        }

        // With several children, collectText concatenates the values of all text-like descendants
        // in document order; if there are none, the builder is never created and the empty string
        // is returned. Example: text a, an element holding text b, then text c give abc.
        TextBuilder[] temp = { null };
        collectText(temp);
        TextBuilder strB = temp[0];
        if (strB == null)
        {
            return MessageCatalog.EMPTY;
        }

        return strB.toString();
    }

/// <summary>
/// Creates a navigator positioned on this node.
/// </summary>
    public PdfValueOwner createNavigator()
    {
        getOwnerDocument();

        // The navigator comes from the document's static factory, positioned on this node.
        return StreamDocument.createTypeInfo(this);
    }

    public String getBaseUri()
    {
        // Inherits the base URI from the parent through getBaseUriInternal; in this base
        // implementation a node without a parent returns the empty string.
        return getParentNode() != null ? getParentNode().getBaseUriInternal() : MessageCatalog.EMPTY;
    }

    public String getNamespaceUri()
    {
        return MessageCatalog.EMPTY;
    }


    /**
     * Shared list for nodes that cannot hold children: its count is zero, item returns null for
     * every index, and every caller gets the same static iterator over an empty array.
     */
    @SuppressWarnings("rawtypes")
    static final class EmptyNodeList extends NodeList
    {

        @Override
        public final int getCount()
        {
            return 0;
        }

        private static ResettableIterator emptyIterator = ArrayView.wrapArray(new Object[]{}).resettableIterator();

        @Override
        public final ResettableIterator resettableIterator()
        {
            return emptyIterator;
        }

        @Override
        public Iterator iterator()
        {
            return resettableIterator();
        }

        private EmptyNodeList()
        {
        }

        @Override
        public final AbstractNode item(int idx)
        {
            return null;
        }
    }

    /**
     * Index order matters: getXmlSpace reads 0 and 1 as preserve and default, and
     * getNamespaceOfPrefix reads 2 and 3 as the xml and xmlns prefixes.
     */
    private static final StringSwitch reservedNames = new StringSwitch("preserve", "default", "xml", "xmlns",
        "http://www.w3.org/XML/1998/namespace", "http://www.w3.org/2000/xmlns/");

    /**
     * The single instance that getChildNodes returns for every node that is not an ElementType.
     */
    private static EmptyNodeList emptyChildren = new EmptyNodeList();
}
