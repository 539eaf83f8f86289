/*
 * Cursor that steps forward from its copied position to the next start node, and stops for good
 * once the node stream runs out.
 */
package geo.layer.engine.internal.ported.system.xml;

final class DepthFirstCursor extends AbstractCursor {

   /**
    * Once set, stepNext returns false without touching node, and copies start with it cleared.
    */
   private boolean finished;

   private DepthFirstCursor(DepthFirstCursor other) {
      super(other, true);
      this.finished = false;
   }

   public DepthFirstCursor(CursorBase cursor) {
      super(cursor);
      this.finished = false;
   }

   @Override
   public final Cursor copy() {
      return new DepthFirstCursor(this);
   }

   @Override
   public final boolean stepNext() {
      if(this.finished) {
         return false;
      } else {
         boolean moved = true;
         // At depth 0, kinds 2 and 3 move once and are then searched as a normal step. Any other
         // kind returns true if already on a start node, otherwise moves until one is found, and
         // if none is found the cursor finishes.
         if(this.depth() == 0) {
            int kind = this.node.getKind();
            if(kind != 2 && kind != 3) {
               moved = false;
               if(this.node.isStart()) {
                  return true;
               }

               while(this.node.moveNext()) {
                  if(this.node.isStart()) {
                     return true;
                  }
               }
            } else {
               this.node.moveNext();
            }
         }

         if(moved) {
            // An empty node counts as a result without an isStart check. Otherwise the current
            // node is tested before the first move, so a node already at a start returns true in
            // place.
            if(this.node.isEmpty()) {
               return true;
            }

            do {
               if(this.node.isStart()) {
                  return true;
               }
            } while(this.node.moveNext());
         }

         this.finished = true;
         return false;
      }
   }
}
