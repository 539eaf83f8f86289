/*
 * ComparableNode variant with rank 2 that orders only TimeSpan pairs. It evaluates by parsing the
 * label and handing the result to its factory.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.port.net.system.TimeSpan;
import geo.layer.core.port.net.system.ValueBase;

class OrderedNode extends ComparableNode {

   OrderedNode() {
      this.rank = 2;
   }

   @Override
   public int getLine() {
      return 0;
   }

   @Override
   final int kind() {
      return DEFAULT_KIND;
   }

   @Override
   public int getColumn() {
      return 17;
   }

   ValueBase lookupNode(String label, EvalContext context, PdfEncryptable node) {
      return this.factory.create(this.parseValue(label));
   }

   // 2 signals that the operands cannot be compared
   @Override
   final int compare(Object left, Object right) {
      // Both TimeSpans are duplicated before compareTicks, and the difference is reduced to its
      // sign: a difference of 500 gives 1 and -3 gives -1. Any other pair, null included, gives 2.
      if(left instanceof TimeSpan && right instanceof TimeSpan) {
         int diff = TimeSpan.compareTicks(((TimeSpan)left).duplicate(), ((TimeSpan)right).duplicate());
         return diff < 0?-1:(diff > 0?1:0);
      } else {
         return 2;
      }
   }

   @Override
   public Object evaluate(String namespaceUri, EvalContext resolver, PdfEncryptable node) {
      // namespaceUri is used as the label, so the result comes from parsing that string.
      return this.lookupNode(namespaceUri, resolver, node);
   }
}
