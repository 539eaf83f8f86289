/*
 * Keeps a collection of FontSource objects without duplicates, backed by a FontSourceStore. The
 * owner, when one is set, is told of a change after each real addition and after every copyTo.
 * Iteration goes through a resettable iterator that wraps the store's own iterator. The lock
 * object is only handed out through getLock, and no method here synchronizes on it.
 */
package geo.layer.engine.fonts;

import geo.layer.FontSource;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.core.port.net.system.DefaultHolder;
import geo.layer.engine.system.base.SourceOwner;
import geo.layer.engine.system.base.collections.FontSourceStore;
import geo.layer.port.runtime.system.collections.ListContract;
import geo.layer.port.runtime.system.collections.ResettableIterator;
import geo.layer.engine.system.runtime.ByteOps;
import geo.layer.engine.system.runtime.ObserverList;

import java.util.Iterator;

public final class FontSourceList implements ListContract {


    /**
     * May be null, in which case notifyOwner does nothing; package-visible so it can be assigned
     * from outside the class.
     */
    SourceOwner owner;
    private FontSourceStore sources = new FontSourceStore();
    /**
     * None of this class's methods lock on this object, so callers that share the list must
     * synchronize on getLock themselves.
     */
    private final Object lock = new Object();

    public final ObserverList<SourceOwner> observers = new FontSourceList$Observers(this);

    private void notifyOwner() {
        SourceOwner localOwner = this.owner;
        if (localOwner != null) {
            localOwner.onChange(this, DefaultHolder.INSTANCE);
        }
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }

    /**
     * Duplicates are filtered by the store's contains check, so the owner is notified only when
     * the size actually grows.
     */
    public final void addSource(FontSource source) {
        if (!this.sources.contains(source)) {
            this.sources.addItem(source);
            notifyOwner();
        }
    }

    @Override
    public final ResettableIterator resettableIterator() {
        return new FontSourceIterator(this.sources);
    }

    @Override
    public final Iterator iterator() {
        return resettableIterator();
    }

    @Override
    public final void copyTo(ArrayView array, int arrayIndex) {
        // The array's raw backing class must be exactly Object[] or FontSource[]; any other
        // element type is rejected before anything is written.
        if (ByteOps.classOf(ArrayView.getRawArray(array).getClass()) != ByteOps.classOf(Object[].class) && ByteOps.classOf(ArrayView.getRawArray(array).getClass()) != ByteOps.classOf(FontSource[].class)) {
            throw new ArgumentException("Array can be only Object[] or FontSource[].");
        }
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            // Writes run consecutively from arrayIndex, so three sources copied at index 2 land in
            // slots 2, 3 and 4.
            array.setValueAt((FontSource) iterator.next(), arrayIndex);
            arrayIndex++;
        }
        // The owner is notified after every copy, even when no source was written.
        notifyOwner();
    }

    @Override
    public final int size() {
        return this.sources.size();
    }

    /**
     * Forwards hasNext, next and reset to the store's iterator and keeps its own count of returned
     * items.
     */
    final class FontSourceIterator implements ResettableIterator {

        private ResettableIterator delegate;
        /**
         * Counts calls to next since creation or the last reset.
         */
        private int position = 0;

        public FontSourceIterator(FontSourceStore sources) {
            this.delegate = sources.resettableIterator();
        }

        @Override
        public final boolean hasNext() {
            return this.delegate.hasNext();
        }

        @Override
        public final Object next() {
            this.position++;
            return this.delegate.next();
        }

        @Override
        public final void remove() {

        }

        @Override
        public final void reset() {
            this.delegate.reset();
            this.position = 0;
        }
    }

}
