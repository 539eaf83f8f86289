/*
 * PdfValueOwner that forwards each query and move to a delegate cursor chosen at construction: a
 * LegacyCursor over the source's index when legacyMode is set, otherwise the source's own cursor.
 * Comparisons unwrap a NodeWrapper argument to its delegate, so two wrappers compare their
 * delegates directly. copy() shares the source but copies the delegate.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.engine.internal.ported.runtime.ByteOps;

class NodeWrapper extends PdfValueOwner implements NodeAccess {

   /**
    * Computed once when the class loads: true when ByteOps.describe gives NodeWrapper and
    * StreamDocument the same key.
    */
   private static boolean legacyMode = ByteOps.describe(NodeWrapper.class).key() == ByteOps.describe(StreamDocument.class).key();
   private NodeSource source;
   private PdfValueOwner delegate;

   private NodeWrapper(NodeWrapper other) {
      this.source = other.source;
      // Calls delegate.copy() rather than sharing the reference, so the copy and the original each
      // hold their own delegate object.
      this.delegate = other.delegate.copy();
   }

   public NodeWrapper(NodeSource source) {
      this.source = source;
      if(legacyMode) {
         this.delegate = new LegacyCursor(source.getIndex());
      } else {
         this.delegate = source.getCursor();
      }

   }

   @Override
   public boolean isEmpty() {
      return this.delegate.isEmpty();
   }

   @Override
   public boolean isElement() {
      return this.delegate.isElement();
   }

   /**
    * Casts the delegate to NodeAccess, so a delegate that does not implement it fails here with
    * ClassCastException.
    */
   @Override
   public AbstractNode getNode() {
      return ((NodeAccess)this.delegate).getNode();
   }

   @Override
   public int getKind() {
      return this.delegate.getKind();
   }

   @Override
   public String getNamespace() {
      return this.delegate.getNamespace();
   }

   @Override
   public boolean isSameNode(PdfValueOwner xn) {
      // A NodeWrapper argument is replaced by its delegate so both sides compare at the same
      // level. Any other PdfValueOwner, null included, is passed on unchanged.
      NodeWrapper rhs = xn instanceof NodeWrapper ? (NodeWrapper)xn : null;
      return rhs != null?this.delegate.isSameNode(rhs.delegate):this.delegate.isSameNode(xn);
   }

   @Override
   public int compareOrder(PdfValueOwner x) {
      // Same unwrapping as isSameNode, with the order result taken from the delegate as is.
      NodeWrapper rhs = x instanceof NodeWrapper ? (NodeWrapper)x : null;
      return rhs != null?this.delegate.compareOrder(rhs.delegate):this.delegate.compareOrder(x);
   }

   @Override
   public String getTextContent() {
      return this.delegate.getTextContent();
   }

   @Override
   public boolean isWhitespace() {
      return this.delegate.isWhitespace();
   }

   @Override
   public boolean equalsNode(PdfValueOwner x) {
      // Same unwrapping as isSameNode, applied before the delegate's equalsNode.
      NodeWrapper rhs = x instanceof NodeWrapper ? (NodeWrapper)x : null;
      PdfValueOwner cursor = this.delegate;
      return rhs != null?cursor.equalsNode(rhs.delegate):cursor.equalsNode(x);
   }

   @Override
   public String getLocalName() {
      return this.delegate.getLocalName();
   }

   @Override
   public String getPrefixString() {
      return this.delegate.getPrefixString();
   }

   @Override
   public boolean matchesName(String localName) {
      return this.delegate.matchesName(localName);
   }

   @Override
   public String getName() {
      return this.delegate.getName();
   }

   @Override
   public boolean matchesNamespace(String namespace, String tag) {
      return this.delegate.matchesNamespace(namespace, tag);
   }

   @Override
   public boolean isDeclaration() {
      return this.delegate.isDeclaration();
   }

   @Override
   public boolean isEnd() {
      return this.delegate.isEnd();
   }

   @Override
   public boolean isStart() {
      return this.delegate.isStart();
   }

   @Override
   public boolean isAfter(PdfValueOwner xn) {
      // Same unwrapping as isSameNode, applied before the delegate's isAfter.
      NodeWrapper rhs = xn instanceof NodeWrapper ? (NodeWrapper)xn : null;
      PdfValueOwner cursor = this.delegate;
      return rhs != null?cursor.isAfter(rhs.delegate):cursor.isAfter(xn);
   }

   @Override
   public void reset() {
      this.delegate.reset();
   }

   @Override
   public PdfValueOwner copy() {
      return new NodeWrapper(this);
   }

   @Override
   public boolean hasAttributeAt(int index) {
      return this.delegate.hasAttributeAt(index);
   }

   @Override
   public boolean moveNext() {
      return this.delegate.moveNext();
   }

   @Override
   public boolean moveTo(int index) {
      return this.delegate.moveTo(index);
   }

   @Override
   public boolean hasAttribute(String name) {
      return this.delegate.hasAttribute(name);
   }
}
