/*
 * Common node base holding line, column, a value, a parent link, an attribute map and two name
 * keys. It runs a Visitor through NodeDispatcher from three entry points. revision counts
 * dispatchCounted calls and is copied into NodeState with the position data. requireAncestor
 * climbs parent links to the enclosing DocumentNode.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.engine.internal.ported.system.InternalException;
import geo.layer.core.port.net.system.MessageCatalog;
import geo.layer.engine.internal.ported.system.NodeKey;
import geo.layer.engine.internal.ported.system.cache.TextCache;

public abstract class BaseNode {

   private BaseNode parent;
   private int column;
   private int line;
   private String value;
   boolean expanded;
   BaseNode sibling;
   int revision;
   boolean dirty;
   NodeKey scratchKey;
   NodeKey nameKey;
   TextCache cache;
   private AttributeMap attributes;

   /**
    * Each node gets its own NodeKey instances and AttributeMap, and cache starts null.
    */
   protected BaseNode() {
      this.revision = 0;
      this.scratchKey = new NodeKey();
      this.nameKey = new NodeKey();
      this.attributes = new AttributeMap();
      this.cache = null;
      // scratchKey starts equal to NodeKey.EMPTY.
      NodeKey.EMPTY.copyTo(this.scratchKey);
   }

   /**
    * Static entry without a node: forwards visitor, label and handler with a null node.
    */
   static void dispatch(Visitor visitor, String label, InternalException handler) {
      dispatchFull(visitor, label, handler, null, null);
   }

   /**
    * Every dispatch path ends in NodeDispatcher.run. This one passes the given node with a final
    * argument of 0 and null for the two arguments before it.
    */
   private static void dispatchFull(Visitor fsm, String label, InternalException handler, BaseNode node, Object caller) {
      NodeDispatcher.run(fsm, handler, label, node, null, null, 0);
   }

   public void setValue(String value) {
      this.value = value;
   }

   public AttributeMap getAttributes() {
      return this.attributes;
   }

   public int getLine() {
      return this.line;
   }

   /**
    * Goes through setParent, so an override of setParent also sees this call.
    */
   void adopt(BaseNode replacement) {
      this.setParent(replacement);
   }

   public int getColumn() {
      return this.column;
   }

   /**
    * Unlike dispatchCounted, passes no handler and a final argument of 1, and leaves revision
    * unchanged.
    */
   final void dispatchToSelf(Visitor fsm, String label) {
      NodeDispatcher.run(fsm, null, label, this, null, null, 1);
   }

   public String getValue() {
      return this.value;
   }

   public BaseNode getParent() {
      return this.parent;
   }

   final void dispatchCounted(Visitor fsm, String label) {
      // revision rises before dispatching, so a dispatch that throws is still counted.
      ++this.revision;
      dispatchFull(fsm, label, null, this, null);
   }

   /**
    * Reads through the getters, so a subclass overriding getLine or getColumn decides what is
    * copied.
    */
   void copyStateTo(NodeState state) {
      state.setLine(this.getLine());
      state.setColumn(this.getColumn());
      state.setValue(this.getValue());
      state.revision = this.revision;
   }

   /**
    * nameKey starts as a fresh NodeKey and, in this class, changes only through assignKey.
    */
   final boolean sameKey(NodeKey key) {
      return NodeKey.same(this.nameKey, key);
   }

   /**
    * Overridable hooks that return 0 here.
    */
   int visit(Visitor visitor, DocumentNode document) {
      return 0;
   }

   public void setColumn(int column) {
      this.column = column;
   }

   public void setParent(BaseNode parent) {
      this.parent = parent;
   }

   final void assignKey(NodeKey nodeNameKey) {
      // An EMPTY key throws and leaves nameKey unchanged. The key is written to nameKey, which
      // sameKey reads.
      if(!nodeNameKey.equals(NodeKey.EMPTY.duplicate())) {
         nodeNameKey.copyTo(this.nameKey);
      } else {
         throw new ArgumentException("value must not be empty");
      }
   }

   public void setLine(int line) {
      this.line = line;
   }

   /**
    * Starts at the parent, so a DocumentNode never returns itself. If it finds no DocumentNode
    * before a null parent, it throws InternalException citing this node's value, line and column.
    */
   final DocumentNode requireAncestor() {
      BaseNode node = this.getParent();

      while(node != null) {
         if(node instanceof DocumentNode) {
            return (DocumentNode)node;
         }

         node = node.getParent();
      }

      throw new InternalException(MessageCatalog.format("INTERNAL ERROR: Parent object is not set properly : {0} ({1},{2})", new Object[]{this.getValue(), Integer.valueOf(this.getLine()), Integer.valueOf(this.getColumn())}));
   }

   int visitAfter(Visitor visitor, DocumentNode document) {
      return 0;
   }
}
