/*
 * Cursor that holds its own copy of a node position taken from another cursor or a navigator. When
 * built from a cursor still at depth zero, it keeps a pending first step that its first moveNext
 * takes.
 */
package geo.layer.engine.internal.ported.system.xml;

abstract class AbstractCursor extends CursorBase {

   private PdfValueOwner current;
   private boolean pendingRoot;

   /**
    * The boolean is not read. pendingRoot carries over, so a copy made before the first step still
    * takes that step.
    */
   protected AbstractCursor(AbstractCursor other, boolean unused) {
      super(other);
      if(other.node != null) {
         this.node = other.node.copy();
      }

      this.pendingRoot = other.pendingRoot;
   }

   public AbstractCursor(PdfValueOwner navigator, PdfEncryptable recycler) {
      super(recycler);
      this.node = navigator.copy();
   }

   public AbstractCursor(CursorBase cursor) {
      super(cursor.getBaseUri());
      // This advances the caller's cursor once. pendingRoot records that this cursor must still
      // report that step itself.
      if(cursor.depth() == 0) {
         this.pendingRoot = true;
         cursor.moveNext();
      }

      int depth = cursor.depth();
      if(depth > 0) {
         this.node = cursor.current().copy();
      }

   }

   @Override
   public boolean moveNext() {
      // The first call uses up pendingRoot: it returns false with no node, otherwise it advances
      // the base by one without calling the base moveNext.
      if(this.pendingRoot) {
         if(this.node == null) {
            return false;
         } else {
            this.pendingRoot = false;
            super.advance(1);
            return true;
         }
      } else {
         return super.moveNext();
      }
   }

   @Override
   public PdfValueOwner current() {
      // Depth 0 means nothing is positioned yet, so null is returned.
      return this.depth() == 0?null:(this.current = this.node);
   }
}
