/*
 * Implements the shared behaviour of an XML DOM node: parent and owner-document links, child
 * lists, text gathering, inherited xml:space and xml:lang lookup, namespace collection and XPath
 * selection. Nodes that implement ChildNodeHolder keep their children as a circular singly linked
 * list: the holder stores only the last child, and the last child's nextLinkedSibling points back
 * to the first. insertNode and removeChildInternal are the only methods here that relink that
 * ring; appendChild, insertBefore, removeChild and removeAllChildren all go through them. The test
 * flag decides whether structure checks and the owner document's removal notifications run, and
 * fireEvent separately gates the insertion notifications.
 */
package geo.layer.core.dotnet.system.xml.reader;

import java.util.Iterator;

public abstract class AbstractXmlNode implements geo.layer.runtime.core.lang.system.Disposable2, geo.layer.engine.internal.port.system.collections.Enumerable {

    /**
     * One shared empty list is returned by getChildNodes for every node that cannot hold children,
     * so such nodes never allocate a list.
     */
    private static EmptyNodeList emptyIterator = new EmptyNodeList();
    private static final geo.layer.engine.internal.port.system.names.StringSwitchMap xmlSpaceTable = new geo.layer.engine.internal.port.system.names.StringSwitchMap("preserve", "default", "xml", "xmlns", "http://www.w3.org/XML/1998/namespace", "http://www.w3.org/2000/xmlns/");
    /**
     * Built on first call to getChildNodes and then reused, so repeated calls return the same list
     * object.
     */
    private ChildNodeList childNodes;

    /**
     * Set by insertNode, cleared by removeChildInternal, and also written by setOwnerElement.
     */
    private AbstractXmlNode parent;
    private XmlDocument ownerDocument;

    /**
     * Read-only list with no items: length is 0, item returns null for any index, and enumeration
     * yields nothing.
     */
    final static class EmptyNodeList extends XmlNodeList {

        /**
         * Enumerator over a zero-length array, created once and handed out by every call to
         * enumerator.
         */
        private static geo.layer.engine.internal.port.system.collections.Enumerator emptyIterator
                = geo.layer.engine.internal.port.system.util.ArrayUtil.asList(new Object[0]).enumerator();

        private EmptyNodeList() {
        }

        @Override
        public final geo.layer.engine.internal.port.system.collections.Enumerator enumerator() {
            return emptyIterator;
        }

        @Override
        public final Iterator iterator() {
            return enumerator();
        }

        @Override
        public final int getLength() {
            return 0;
        }

        @Override
        public final AbstractXmlNode item(int index) {
            return null;
        }
    }

    AbstractXmlNode(XmlDocument ownerDocument) {
        this.ownerDocument = ownerDocument;
    }

    /**
     * Walks the parent chain upward from this node's parent, so the node itself is not counted;
     * insertNode uses this to reject an insertion that would create a cycle.
     */
    private boolean isAncestor(AbstractXmlNode node) {
        for (var n = getParentNode(); n != null; n = n.getParentNode()) {
            if (n == node)
                return true;
        }
        return false;
    }

    /**
     * Depth-first walk that appends the values of type 3, 4, 13 and 14 descendants in document
     * order; the one-element array acts as an out-parameter so the builder can be created lazily.
     */
    private void collectText(geo.layer.engine.internal.port.system.text.TextBuilder[] storage) {
        for (var child = getFirstChild(); child != null; child = child.getNextSibling()) {
            var nodeType = child.getNodeType();
            // text-like node types
            if (nodeType == 3
                    || nodeType == 4
                    || nodeType == 13
                    || nodeType == 14) {
                // The builder stays null when no text node is found, which getTextContent turns
                // into an empty string.
                if (storage[0] == null) {
                    storage[0] = new geo.layer.engine.internal.port.system.text.TextBuilder();
                }
                storage[0].append(child.getValue());
            }
            // Recursion runs for every child, whatever its type, so text nested in any descendant
            // is gathered.
            child.collectText(storage);
        }
    }

    /**
     * Unlinks oldNode from this node's circular child ring and clears its parent; when test is
     * true it also fires the owner document's removing and removed notifications and checks that
     * this node type may remove children and is not read only.
     */
    private AbstractXmlNode removeChildInternal(AbstractXmlNode oldNode, boolean test) {
        if (oldNode == null)
            throw new geo.layer.engine.internal.port.system.exceptions.ArgumentNullException();

        // A type 9 node is its own document, since the code casts it to XmlDocument; every other
        // node uses its owner document.
        XmlDocument document = (getNodeType() == 9 ? ((XmlDocument) this) : getOwnerDocument());
        if (oldNode.getParentNode() != this)
            throw new geo.layer.engine.internal.port.system.exceptions.ArgumentException("The node to be removed is not a child of this node.");
        if (test)
            document.onNodeRemoving(oldNode, oldNode.getParentNode());

        if (test) {
            if (getNodeType() != 2 &&
                    getNodeType() != 1 &&
                    getNodeType() != 9 &&
                    getNodeType() != 11) {
                throw new geo.layer.engine.internal.port.system.exceptions.ArgumentException(geo.layer.runtime.core.lang.system.MessageFormatter.format("This {0} node cannot remove its child.", getNodeType()));
            } else if (isReadOnly()) {
                throw new geo.layer.engine.internal.port.system.exceptions.ArgumentException(geo.layer.runtime.core.lang.system.MessageFormatter.format("This {0} node is read only.", getNodeType()));
            }
        }

        // Removal assumes this node holds children; the parent check above means oldNode's parent
        // is this node.
        ChildNodeHolder element = (ChildNodeHolder) this;
        // A ring of one has last.nextLinkedSibling == last; removing that only child leaves the
        // list empty.
        if (geo.layer.runtime.core.lang.system.FormatUtil.referenceEquals(element.getLastLinkedChild(), element.getLastLinkedChild().nextLinkedSibling)
                && geo.layer.runtime.core.lang.system.FormatUtil.referenceEquals(element.getLastLinkedChild(), oldNode))
            element.setLastLinkedChild(null);
        else {
            var old = (LinkedNode) oldNode;
            var onew = element.getLastLinkedChild();
            var first = ((LinkedNode) getFirstChild());
            // Starting at the last child, the loop advances until the next node is either oldNode
            // or the last child again, so it stops on oldNode's predecessor, or after one full lap
            // if oldNode is not in the ring.
            while (!geo.layer.runtime.core.lang.system.FormatUtil.referenceEquals(onew.nextLinkedSibling, element.getLastLinkedChild()) && !geo.layer.runtime.core.lang.system.FormatUtil.referenceEquals(onew.nextLinkedSibling, old))
                onew = onew.nextLinkedSibling;
            // Reaching the end of the lap without meeting oldNode means the ring does not contain
            // it, so the removal fails.
            if (!geo.layer.runtime.core.lang.system.FormatUtil.referenceEquals(onew.nextLinkedSibling, old))
                throw new geo.layer.engine.internal.port.system.exceptions.ArgumentException();
            onew.nextLinkedSibling = old.nextLinkedSibling;
            // With children A, B, C (C last), removing C stops the walk at B, sets B.next to A,
            // and because C.next was the first child A, B becomes the new last child.
            if (old.nextLinkedSibling == first) {
                element.setLastLinkedChild(onew);
            }
            // The detached node keeps no link into its former ring.
            old.nextLinkedSibling = null;
        }

        if (test)
            document.onNodeRemoved(oldNode, oldNode.getParentNode());
        // Cleared last so the removed notification above still sees the old parent through
        // getParentNode.
        oldNode.parent = null;
        return oldNode;
    }

    /**
     * Climbs from this node, passing from a type 2 node to its owner element and from any other
     * node to its parent; meeting type 5 or 6 anywhere on the way, including this node itself,
     * makes the node read only.
     */
    public boolean isReadOnly() {
        var out = this;
        do {
            int nodeType = out.getNodeType();
            if (nodeType == 2) {
                out = ((XmlAttribute) out).getOwnerElement();
            } else if (nodeType == 5 || nodeType == 6) {
                return true;
            } else {
                out = out.getParentNode();
            }
        } while (out != null);
        return false;
    }

    /**
     * Base behaviour for nodes without a value: setting always throws and getValue returns null;
     * subclasses with values override both.
     */
    public void setValue(String value) {
        throw new geo.layer.engine.internal.port.system.exceptions.InvalidOperationException("This node does not have a value");
    }

    public String getValue() {
        return null;
    }

    public abstract void writeContent(XmlWriter w);

    public abstract void writeTo(XmlWriter w);

    public AbstractXmlNode getPreviousSibling() {
        return null;
    }

    /**
     * Throws ClassCastException if the parent is not an XmlElement.
     */
    final XmlElement getParentElement() {
        return (XmlElement) parent;
    }

    public abstract int getNodeType();

    /**
     * Pre-order search that adds matching type 1 descendants to al in document order; isDummy true
     * matches every such node regardless of name.
     */
    final void collectElementsByName(String name, boolean isDummy, geo.layer.engine.internal.port.system.collections.ObjectTable al) {
        for (var child = getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == 1) {
                if (isDummy || geo.layer.runtime.core.lang.system.MessageFormatter.stringEquals(child.getName(), name))
                    al.add(child);
                // Only type 1 children are descended into, so matches under other node types are
                // not reached.
                child.collectElementsByName(name, isDummy, al);
            }
        }
    }

    /**
     * Non-holders get the shared empty list; holders get a lazily created live view over their
     * child ring.
     */
    public XmlNodeList getChildNodes() {
        if (!(this instanceof ChildNodeHolder))
            return emptyIterator;
        if (childNodes == null)
            childNodes = new ChildNodeList((ChildNodeHolder) this);
        return childNodes;
    }

    /**
     * A null reference child makes insertNode append at the end, with full checks and events.
     */
    public AbstractXmlNode appendChild(AbstractXmlNode newChild) {
        return insertBefore(newChild, null);
    }

    /**
     * Builds a namespace manager from xmlns declarations on the nearest element and every element
     * ancestor, using the owner document's name table.
     */
    final NamespaceManager collectNamespaces() {
        XmlDocument nt = this instanceof XmlDocument ? (XmlDocument) this : getOwnerDocument();
        NamespaceManager nsCollection = new NamespaceManager(nt.getNameTable());

        XmlElement cur = null;
        // The starting element is this node for type 1, the owner element for type 2, and
        // otherwise the parent if it is an element.
        switch (getNodeType()) {
            case 1:
                if (this instanceof XmlElement)
                    cur = (XmlElement) this;
                break;
            case 2:
                cur = ((XmlAttribute) this).getOwnerElement();
                break;
            default:
                AbstractXmlNode p = getParentNode();
                if (p instanceof XmlElement)
                    cur = (XmlElement) p;
                break;
        }

        // Inner elements are read before outer ones, and a declaration whose prefix already
        // resolves to the same URI is skipped rather than added again.
        while (cur != null) {
            for (int i = 0; i < cur.getAttributes().size(); i++) {
                XmlAttribute attr = cur.getAttributes().itemAt(i);
                String name;
                // An xmlns:p attribute declares prefix p; a plain xmlns attribute declares the
                // empty prefix; every other attribute is ignored.
                if ("xmlns".equals(attr.getPrefix())) {
                    if (geo.layer.runtime.core.lang.system.MessageFormatter.stringEquals(nsCollection.lookupNamespace(attr.getLocalName()), attr.getValue()))
                        continue;
                    name = attr.getLocalName();
                } else if (!"xmlns".equals(attr.getName())
                        || geo.layer.runtime.core.lang.system.MessageFormatter.stringEquals(nsCollection.lookupNamespace(geo.layer.runtime.core.lang.system.MessageFormatter.EMPTY), attr.getValue()))
                    continue;
                else
                    name = geo.layer.runtime.core.lang.system.MessageFormatter.EMPTY;
                nsCollection.addNamespace(name, attr.getValue());
            }
            // The climb stops at the first ancestor that is not an XmlElement, such as the
            // document.
            AbstractXmlNode p = cur.getParentNode();
            if (p instanceof XmlElement)
                cur = (XmlElement) p;
            else
                cur = null;
        }

        return nsCollection;
    }

    public AttributeCollection getAttributes() {
        return null;
    }

    /**
     * Appends at the end with insertNode's structure checks off (test false) and its insertion
     * events on.
     */
    final AbstractXmlNode appendChildUnchecked(AbstractXmlNode newChild, boolean fireEvent) {
        return insertNode(newChild, null, false, true);
    }

    public abstract AbstractXmlNode cloneNode(boolean deep);

    /**
     * Returns 2 for xml:space="preserve" and 1 for "default"; any other value, or no attribute at
     * all, defers to the parent, and a parentless node asks its owner document.
     */
    int getXmlSpaceMode() {
        if (getAttributes() != null) {
            for (int i = 0; i < getAttributes().size(); i++) {
                XmlAttribute attr = getAttributes().itemAt(i);
                if ("xml:space".equals(attr.getName())) {
                    // index into xmlSpaceTable: 0 is "preserve", 1 is "default"
                    switch (xmlSpaceTable.indexOf(attr.getValue())) {
                        case 0:
                            return 2;
                        case 1:
                            return 1;
                    }
                    // A value that is neither preserve nor default stops the attribute scan and
                    // falls through to inheritance instead of returning.
                    break;
                }
            }
        }
        if (getParentNode() != null)
            return getParentNode().getXmlSpaceMode();
        else
            return getOwnerDocument().getXmlSpaceMode();
    }

    public String getPrefix() {
        return geo.layer.runtime.core.lang.system.MessageFormatter.EMPTY;
    }

    String getBaseUriInternal() {
        return getBaseUri();
    }

    /**
     * A holder's last child is non-null exactly when its ring has any child.
     */
    public boolean hasChildNodes() {
        return getLastChild() != null;
    }

    public AbstractXmlNode getNextSibling() {
        return null;
    }

    /**
     * Text-like nodes return their own value; a node with one child returns that child's text
     * content unless it is type 8, which gives an empty string; otherwise all descendant text is
     * concatenated.
     */
    public String getTextContent() {
        var nt = getNodeType();
        switch (nt) {
            case 3:
            case 4:
            case 13:
            case 14:
                return getValue();
        }

        if (getFirstChild() == null)
            return geo.layer.runtime.core.lang.system.MessageFormatter.EMPTY;
        if (getFirstChild() == getLastChild()) {
            if (getFirstChild().getNodeType() != 8)
                return getFirstChild().getTextContent();
            return geo.layer.runtime.core.lang.system.MessageFormatter.EMPTY;
        }

        // For example, children "a", a type 8 node and "b" give "ab", because collectText skips
        // type 8 nodes.
        geo.layer.engine.internal.port.system.text.TextBuilder[] tmp = new geo.layer.engine.internal.port.system.text.TextBuilder[1];
        collectText(tmp);
        var sb = tmp[0];
        if (sb == null)
            return geo.layer.runtime.core.lang.system.MessageFormatter.EMPTY;
        return sb.toString();
    }

    /**
     * Resolved from the parent chain; a node without a parent has an empty base URI.
     */
    public String getBaseUri() {
        if (getParentNode() != null)
            return getParentNode().getBaseUriInternal();
        else
            return geo.layer.runtime.core.lang.system.MessageFormatter.EMPTY;
    }

    /**
     * Enumeration and iteration both go over the child list, so childless nodes yield nothing.
     */
    @Override
    public geo.layer.engine.internal.port.system.collections.Enumerator enumerator() {
        return getChildNodes().enumerator();
    }

    @Override
    public Iterator iterator() {
        return enumerator();
    }

    /**
     * The last child's nextLinkedSibling closes the ring, so it is the first child.
     */
    public AbstractXmlNode getFirstChild() {
        var el = this instanceof ChildNodeHolder ? ((ChildNodeHolder) this).getLastLinkedChild() : null;
        if (el != null)
            return el.nextLinkedSibling;
        return null;
    }

    public abstract String getLocalName();

    /**
     * Inserts newChild before refChild, or at the end when refChild is null, after first detaching
     * it from any current parent; a type 11 node is not inserted itself but has its children moved
     * in one by one.
     */
    final AbstractXmlNode insertNode(AbstractXmlNode newChild, AbstractXmlNode refChild, boolean test, boolean fireEvent) {

        if (test) {
            XmlDocument document = (getNodeType() == 9 ? ((XmlDocument) this) : getOwnerDocument());

            if (
                    getNodeType() != 1 &&
                            getNodeType() != 2 &&
                            getNodeType() != 9 &&
                            getNodeType() != 11)
                throw new geo.layer.engine.internal.port.system.exceptions.InvalidOperationException(geo.layer.runtime.core.lang.system.MessageFormatter.format("Node cannot be appended to current node {0}.", getNodeType()));

            // Per-parent rules: a type 1 parent refuses types 2, 6, 9, 10, 12 and 17, and a type 2
            // parent accepts only types 3 and 5.
            switch (getNodeType()) {
                case 1:
                    switch (newChild.getNodeType()) {
                        case 2:
                        case 6:
                        case 12:
                        case 17:
                        case 9:
                        case 10:
                            throw new geo.layer.engine.internal.port.system.exceptions.InvalidOperationException("Cannot insert specified type of node as a child of this node.");
                    }
                    break;
                case 2:
                    switch (newChild.getNodeType()) {
                        case 3:
                        case 5:
                            break;
                        default:
                            throw new geo.layer.engine.internal.port.system.exceptions.InvalidOperationException(geo.layer.runtime.core.lang.system.MessageFormatter.format("Cannot insert specified type of node {0} as a child of this node {1}.", newChild.getNodeType(), getNodeType()));
                    }
                    break;
            }
            if (isReadOnly())
                throw new geo.layer.engine.internal.port.system.exceptions.InvalidOperationException("The node is readonly.");

            if (newChild.getOwnerDocument() != document)
                throw new geo.layer.engine.internal.port.system.exceptions.ArgumentException("Can't append a node created by another document.");

            // A document may gain a second XmlElement child only if it is its current document
            // element, which happens when that element is being moved.
            if (refChild != null && refChild.getParentNode() != this)
                throw new geo.layer.engine.internal.port.system.exceptions.ArgumentException("The reference node is not a child of this node.");
            else if (this == document && document.getDocumentElement() != null && newChild instanceof XmlElement && newChild != document.getDocumentElement())
                throw new geo.layer.engine.internal.port.system.exceptions.dom.DocumentStructureException("multiple document element not allowed.");
            // Inserting a node under itself or under one of its own descendants would make the
            // ring and parent chain cyclic.
            if (newChild == this || isAncestor(newChild))
                throw new geo.layer.engine.internal.port.system.exceptions.ArgumentException("Cannot insert a node or any ancestor of that node as a child of itself.");
        }
        // Inserting a node before itself leaves the tree unchanged and fires no event.
        if (newChild == refChild)
            return newChild;

        ChildNodeHolder el = (ChildNodeHolder) this;
        XmlDocument document = (getNodeType() == 9 ? ((XmlDocument) this) : getOwnerDocument());

        // The inserting notification fires before the node is detached from its old parent, so the
        // old position is still visible to it.
        if (fireEvent)
            document.onNodeInserting(newChild, this);
        // The same test flag is passed on, so an unchecked insert also moves the node without
        // removal checks or events.
        if (newChild.getParentNode() != null)
            newChild.getParentNode().removeChildInternal(newChild, test);

        LinkedNode prev = null;
        AbstractXmlNode inserted = null;
        // Each insertBefore call detaches the child from the fragment, so the loop ends once the
        // fragment is empty; the first child moved is returned, or null for an empty fragment, and
        // no inserted notification is fired for the fragment itself.
        if (newChild.getNodeType() == 11) {
            while (newChild.getFirstChild() != null) {
                AbstractXmlNode x = insertBefore(newChild.getFirstChild(), refChild);
                if (inserted == null)
                    inserted = x;
            }
            return inserted;
        } else {
            LinkedNode n = (LinkedNode) newChild;
            ((AbstractXmlNode) n).parent = this;

            // Appending to children A, B (B last, B.next = A) sets B.next = C, makes C last, and
            // the closing step below sets C.next = A.
            if (refChild == null) {
                if (el.getLastLinkedChild() != null) {
                    prev = ((LinkedNode) getFirstChild());
                    inserted = prev;
                    el.getLastLinkedChild().nextLinkedSibling = n;
                    el.setLastLinkedChild(n);
                } else {
                    // On an empty list the new node becomes the only child and later points to
                    // itself, forming a ring of one.
                    el.setLastLinkedChild(n);
                    LinkedNode last = el.getLastLinkedChild();
                    prev = n;
                    inserted = prev;
                    n = last;
                }
            } else {
                // Without a previous sibling, refChild is the first child, so the last child's
                // link is redirected to the new node.
                AbstractXmlNode refPrev = refChild.getPreviousSibling();
                LinkedNode rp = refPrev instanceof LinkedNode ? (LinkedNode) refPrev : null;
                (rp != null ? rp : el.getLastLinkedChild()).nextLinkedSibling = n; // If there is refPrev after all, then use it.
                prev = (refChild instanceof LinkedNode ? (LinkedNode) refChild : null);
                inserted = prev;
            }
            // Closes the ring: the new node points to refChild, or to the first child when
            // appending.
            n.nextLinkedSibling = prev;

            // An inserted type 5 node loads its content as soon as it is linked in.
            if (newChild.getNodeType() == 5)
                ((EntityReference) newChild).resolveEntityContent();
        }
        // Reports the new parent, which is set by this point.
        if (fireEvent)
            document.onNodeInserted(newChild, newChild.getParentNode());
        return newChild;
    }

    int getXPathNodeType() {
        throw new geo.layer.engine.internal.port.system.exceptions.InvalidOperationException(geo.layer.runtime.core.lang.system.MessageFormatter.concat("Can not get XPath node type from ", geo.layer.runtime.core.lang.system.FormatUtil.getType(this).toString()));
    }

    /**
     * Public removal always runs the full checks and removal notifications.
     */
    public AbstractXmlNode removeChild(AbstractXmlNode oldChild) {
        return removeChildInternal(oldChild, true);
    }

    public XmlDocument getOwnerDocument() {
        return ownerDocument;
    }

    /**
     * The navigator comes from XmlDocument.createNavigator for this node and is what addAttribute
     * compiles and runs XPath against.
     */
    public XPathNavigator getDocumentModel() {
        getOwnerDocument();
        return XmlDocument.createNavigator(this);
    }

    /**
     * Serializes this node, markup included, through an XmlTextWriter into an in-memory string
     * writer and returns the collected text.
     */
    public String toXmlString() {
        geo.layer.platform.compat.system.core.io.GuardedStringWriter sw = new geo.layer.platform.compat.system.core.io.GuardedStringWriter();
        writeTo(new XmlTextWriter(sw));
        return sw.getWriter().toString();
    }

    public abstract String getName();

    /**
     * Returns the xml:lang value on this node or the nearest ancestor that has one, or an empty
     * string when none does.
     */
    String getXmlLang() {
        if (getAttributes() != null) {
            for (int i = 0; i < getAttributes().size(); i++) {
                XmlAttribute attr = getAttributes().itemAt(i);
                if ("xml:lang".equals(attr.getName()))
                    return attr.getValue();
            }
        }
        if (getParentNode() != null)
            return getParentNode().getXmlLang();
        else {
            getOwnerDocument();
            return geo.layer.runtime.core.lang.system.MessageFormatter.EMPTY;
        }
    }

    /**
     * Non-holders have no children, so their last child is null.
     */
    public AbstractXmlNode getLastChild() {
        ChildNodeHolder el = this instanceof ChildNodeHolder ? (ChildNodeHolder) this : null;
        return el == null ? null : el.getLastLinkedChild();
    }

    public String getNamespaceUri() {
        return geo.layer.runtime.core.lang.system.MessageFormatter.EMPTY;
    }

    /**
     * Attributes are cleared first, then each child is removed with full checks and events.
     */
    public void removeAllChildren() {
        if (getAttributes() != null)
            getAttributes().removeAll();
        for (AbstractXmlNode a = getFirstChild(), b; a != null; a = b) {
            // The next sibling must be read before removal, because removing a node clears its
            // nextLinkedSibling.
            b = a.getNextSibling();
            removeChild(a);
        }
    }

    /**
     * The element goes into the same field that getParentNode and getParentElement read.
     */
    final void setOwnerElement(XmlElement el) {
        parent = el;
    }

    /**
     * Compiles name as an XPath expression over this node's navigator, sets typeInfo as its
     * namespace context when given, runs the selection, and wraps the resulting iterator in a node
     * list tied to the owning document.
     */
    public XmlNodeList addAttribute(String name, NamespaceManager typeInfo) {
        var fac = getDocumentModel();
        XPathExpression sa = fac.compile(name);
        if (typeInfo != null)
            sa.setContext(typeInfo);
        XPathNodeIterator iis = fac.select(sa);
        return new IteratorNodeList(this instanceof XmlDocument ? (XmlDocument) this : ownerDocument, iis);
    }

    /**
     * Checked insertion with notifications; a null refChild appends at the end.
     */
    public AbstractXmlNode insertBefore(AbstractXmlNode newChild, AbstractXmlNode refChild) {
        return insertNode(newChild, refChild, true, true);
    }

    public AbstractXmlNode getParentNode() {
        return parent;
    }
}
