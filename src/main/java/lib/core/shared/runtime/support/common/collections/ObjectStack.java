/*
 * Holds values in a growing Object array with the top at elements[count - 1]. push, pop and peek
 * work at that end, and push and pop both bump modCount, which StackIterator snapshots and checks
 * in hasNext so that pushing or popping during iteration fails. StackIterator and copyInto both
 * hand values out from top to bottom, the reverse of the order they were pushed.
 */
package lib.core.shared.runtime.support.common.collections;

import lib.core.shared.runtime.support.common.errors.ArgumentException;
import lib.core.shared.runtime.support.common.errors.ArgumentException2;
import lib.core.shared.runtime.support.common.errors.EmptyCollectionException;
import lib.core.shared.runtime.support.common.errors.NullArgumentException;
import lib.core.shared.runtime.support.common.errors.StorageException;
import lib.core.shared.runtime.support.common.errors.UnsupportedRemoveException;
import lib.core.shared.runtime.support.common.contracts.PdfEncryptable;
import lib.core.shared.runtime.support.common.util.CloneableIterator;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.runtime.core.lang.system.FormatUtil;
import lib.core.shared.runtime.support.common.helpers.ArrayUtil;
import lib.core.shared.runtime.annotations.Annotation;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.Cursor2;
import lib.core.shared.runtime.lists.StackCollection;

import java.util.Arrays;
import java.util.Iterator;

/**
 * An array stack.
 * 
 * n.b. not thread-safe.
 * 
 * @see StackCollection
 *
 * @param <T> the element type
 */
@Annotation
public class ObjectStack<T> implements PdfEncryptable<T>, StackCollection<T>
{
    /**
     * Created on the first push; slots from count upward hold null.
     */
    private Object[] elements;
    private int count;
    /**
     * Changed by push and pop; peek and copyInto leave it alone.
     */
    private int modCount;

    public Object pop()
    {
        if (count == 0) throw new EmptyCollectionException();
        modCount++;
        Object obj = elements[--count];
        // Clearing the vacated slot drops the array's reference to the popped value.
        elements[count] = null;
        return obj;
    }

    @Override
    public void copyInto(CollectionUtils2 node, int startIndex)
    {
        try
        {
            if (node == null) throw new NullArgumentException();
            
            if (startIndex < 0) throw new ArgumentException2("idx");
            
            // An empty stack copies nothing and skips the checks against node's length, though
            // node and startIndex are still checked.
            if (elements == null || count <= 0)
            {
                // Nothing to do
            }
            else
            {
                int maxSize = node.length();
                
                if (startIndex > maxSize) throw new ArgumentException2("idx");
                
                // The values must fit between startIndex and the end of node; three values into a
                // node of length 5 may start at index 2 at most.
                if (count > maxSize - startIndex) throw new ArgumentException("idx");
                
                CollectionUtils2.copy(CollectionUtils2.wrap(elements), 0, node, startIndex, count);
                // The array holds the bottom first, so the copied block is reversed to put the top
                // first: after pushing a, b, c, copying to index 1 leaves c, b, a in positions 1
                // to 3.
                CollectionUtils2.reverseRange(node, startIndex, count);
            }
                
        }
        catch (StorageException e)
        {
            // A StorageException raised while copying reaches callers as an ArgumentException.
            throw new ArgumentException();
        }
    }

    @Override
    public Object view()
    {
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public Iterator<T> iterator()
    {
        return cursor();
    }

    /**
     * Returns the top element of this stack.
     * <p>If the stack is empty, an EmptyCollectionException is thrown.</p>
     *
     * @return a reference to the top element of this stack.
     */
    public Object peek()
    {
        if (count == 0) throw new EmptyCollectionException();
        return elements[count-1];
    }

    @Override
    public int size()
    {
        return count;
    }

    public boolean contains(Object value)
    {
    	// Only the first count slots are searched, so the null slots above the top never match a
    	// null value.
    	return elements != null && ArrayUtil.indexOf(elements, value, 0, count) != -1;
    }

    public void push(Object value)
    {
        // The first push allocates 16 slots and a full array doubles, so 16 slots become 32 on the
        // seventeenth push.
        if (elements == null || count == elements.length)
        {
            if (elements == null) elements = new Object[16];
            elements = Arrays.copyOf(elements, count != 0 ? count * 2 : 16);
        }

        modCount++;
        elements[count++] = value;
    }

    @Override
    public StackIterator<T> cursor()
    {
        return new StackIterator<T>(this);
    }

    @Annotation
    public static class StackIterator<T>
            extends CloneableIterator<StackIterator>
            implements CloseableType,
            Cursor2<T>
    {    
        private ObjectStack<T> stack;
        private int position;
        /**
         * Snapshot of the stack's modCount taken at creation.
         */
        private int expectedModCount;

        public StackIterator()
        {
        }
        
        StackIterator(ObjectStack<T> stack)
        {
            this.stack = stack;
            // -2 marks a walk not yet started and -1 a finished one.
            this.position = -2;
            this.expectedModCount = stack.modCount;
        }

        @Override
        public void copyFrom(Object source)
        {
            copyTo((StackIterator)source);
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        @Override
        public void dispose()
        {
            // Setting -1 makes later hasNext calls return false once the modification check
            // passes, and makes next throw.
            position = -1;
        }

        @Override
        public boolean equals(Object other)
        {
            assert other != null;
            if (FormatUtil.same(null, other)) return false;
            if (FormatUtil.same(this, other)) return true;
            if (!(other instanceof StackIterator)) return false;
            StackIterator iter = (StackIterator)other;
            return FormatUtil.areEqual(iter.stack, this.stack)
                && iter.position == this.position
                && iter.expectedModCount == this.expectedModCount;
        }

        @Override
        public boolean hasNext()
        {
            // A push or pop since this iterator was created throws IllegalStateException here.
            if (this.expectedModCount != this.stack.modCount)
            {
                throw new IllegalStateException();
            }

            // -2 means iteration has not started yet
            if (this.position == -2)
                this.position = this.stack.count;

            // The first call starts position at count; each call then steps down by one, and
            // reaching -1 ends the walk without going lower. With three values the calls move
            // position to 2, 1, 0, then -1, giving true, true, true, false; an empty stack gives
            // false at once.
            return this.position != -1 && --this.position != -1;
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 0;
            result = prime * result + ((stack == null) ? 0 : stack.hashCode());
            result = prime * result + position;
            result = prime
                * result
                + expectedModCount;
            return result;
        }

        @Override
        public Object next()
        {
            // Before the first hasNext (-2) or after the end (-1) there is no current slot.
            if (this.position < 0)
                throw new EmptyCollectionException();

            // Reads the slot hasNext moved to and does not advance itself.
            return this.stack.elements[this.position];
        }

        @Override
        public void remove()
        {
            throw new UnsupportedRemoveException();
        }

        @Override
        public Object copyObject()
        {
            return copy();
        }

        public StackIterator copy()
        {
            StackIterator result = new StackIterator();
            copyTo(result);
            return  result;
        }

        /**
         * The copy shares the stack and carries on from the same position and snapshot.
         */
        public void copyTo(StackIterator dest)
        {
            dest.stack = this.stack;
            dest.position = this.position;
            dest.expectedModCount = this.expectedModCount;
        }
        
    }
}
