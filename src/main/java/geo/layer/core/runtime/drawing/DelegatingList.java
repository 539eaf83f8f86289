/*
 * Adapts a GrowableList to the IndexedList contract by forwarding each call to the wrapped
 * delegate, which subclasses reach through the protected field. The adapter keeps no state of its
 * own, so size, locking and enumeration all reflect the delegate directly.
 */
package geo.layer.core.runtime.drawing;

import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.IndexedList;
import imaging.engine.core.sdk.internal.runtime.collections.ListEnumerator;
import imaging.engine.core.sdk.internal.runtime.system.ManagedArray;
import java.util.Iterator;

public class DelegatingList implements IndexedList {
   protected final GrowableList delegate;

   public DelegatingList(GrowableList delegate) {
      this.delegate = delegate;
   }

   @Override
   public Object get(int index) {
      return this.delegate.get(index);
   }

   /**
    * Copies the delegate's items into the given array, passing index through to copyToArray.
    */
   @Override
   public void setAt(ManagedArray array, int index) {
      this.delegate.copyToArray(array, index);
   }

   @Override
   public Object getLock() {
      return this.delegate.getLock();
   }

   @Override
   public int append(Object item) {
      // Returns the delegate's size after the add, not an index. For example, a 3-item list that
      // grows by one returns 4.
      this.delegate.add(item);
      return this.delegate.size();
   }

   @Override
   public void removeAt(int index) {
      this.delegate.removeAt(index);
   }

   @Override
   public ListEnumerator enumerator() {
      return this.delegate.enumerator();
   }

   @Override
   public Iterator iterator() {
      // The same ListEnumerator that enumerator gives back also serves as the Java iterator.
      return this.enumerator();
   }

   // GrowableList's set2 inserts (its insert overwrites), and callers of insertAt insert records.
   public void insertAt(int index, Object item) {
      this.delegate.set2(index, item);
   }

   @Override
   public void insert(int index, Object item) {
      this.delegate.insert(index, item);
   }

   /**
    * Forwards to the same delegate method as insertAt, so the two calls behave identically.
    */
   @Override
   public void set2(int index, Object item) {
      this.delegate.set2(index, item);
   }

   @Override
   public int size() {
      return this.delegate.size();
   }
}
