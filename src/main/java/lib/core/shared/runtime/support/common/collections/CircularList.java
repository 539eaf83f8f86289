/*
 * Keeps values in a ring of doubly linked nodes reached from head, with a node count and a
 * modification counter beside it. append and unlink keep head, _count and _modCount in step, while
 * first, last and findNode only read the ring. CircularListIterator takes a snapshot of _modCount
 * when it is created and throws from hasNext once the list has been appended to or unlinked from
 * since then, so the list must not change while one of its iterators is still in use. Iteration
 * follows next links from head and stops on coming back round to it.
 */
package lib.core.shared.runtime.support.common.collections;

import lib.core.shared.runtime.support.common.errors.EmptyCollectionException;
import lib.core.shared.runtime.support.common.errors.IteratorStateException;
import lib.core.shared.runtime.support.common.errors.NullArgumentException;
import lib.core.shared.runtime.support.common.errors.NotSupportedException;
import lib.core.shared.runtime.support.common.util.CloneableIterator;
import lib.core.shared.runtime.support.common.util.BlockUtil;
import lib.core.shared.runtime.support.common.model.Context2;
import lib.core.shared.runtime.support.common.model.Element;
import lib.core.shared.runtime.support.common.model.Container;
import lib.core.shared.runtime.support.common.model.Sink;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.CloseableType;
import lib.core.shared.runtime.annotations.Annotation;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.ItemCollection;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.Cursor2;

import java.util.Iterator;

/**
 * Provides access to a circular, double-linked list data structure.
 *
 * @see Node
 */
@Annotation
public class CircularList<T> implements Element, Container, ItemCollection<T>
{
    ///Maintained to be the 'first' element in the list.
    ///All nodes are accessible from this node by serial moves along the prev or next links.
    Node<T> head;

    /**
     * Number of nodes in the ring; size narrows it to an int through BlockUtil.toInt.
     */
    private long _count;
    /**
     * Bumped by every append and unlink so that live iterators can tell the ring has changed under
     * them.
     */
    private long _modCount;

    /**
     * Guards unlink: a null node raises NullArgumentException, and a node whose getList is another
     * list raises EmptyCollectionException, so a foreign node never alters this list's head or
     * count.
     */
    private void checkNode(Node<T> node)
    {
        if (node == null) throw new NullArgumentException("node");
        if (node.getList() != this) throw new EmptyCollectionException();
    }

    public CircularList()
    {
    }

    /**
     * Adds a new node with the specified value and makes it the head of the list.
     *
     * @param value
     *      The value to store in the list.
     * @return
     *      A handle to the node that has just been added.
     */
    public Node<T> append(T value)
    {
        Node<T> node;

        // The first node has no neighbours to splice between, so it is built without prev and next
        // arguments.
        if (head == null)
        {
            node = new Node<T>(this, value);
        }
        else
        {
            // the new node goes between the last node and the current head
            node = new Node<T>(this, value, head.prev, head);
        }

        _count++;
        _modCount++;
        // The new node sits just before the old head and then becomes head, so a walk from head
        // sees the most recent value first; appending a, b, c walks as c, b, a.
        head = node;
        return node;
    }

    /**
     * Removes the specified node from the list.
     *
     * @param node the node to be removed.
     */
    public void unlink(Node<T> node)
    {
        checkNode(node);

        // The count drops before the head checks so that removing the only node is seen as the
        // list becoming empty.
        _count--;

        // When the last node goes, head is cleared; the node then no longer equals head, so the
        // next branch is skipped and head stays null.
        if (BlockUtil.toLong((Long)_count, 10) == 0)
        {
            head = null;
        }

        // Removing the head moves it to the following node, which keeps every remaining node
        // reachable from head.
        if (node == head)
        {
            head = head.next;
        }

        _modCount++;

        // Detaching comes last because head.next is read from this node first.
        node.detach();
    }

    @Override
    public void addUnsupported(Object value)
    {
        throw new NotSupportedException();
    }

    @Override
    public Iterator<T> iterator()
    {
        return cursor();
    }
    /**
     * Gets a Node to the first element in the list.
     *
     * @return a reference to the list head.
     */
    public Node<T> first()
    {
        return this.head;
    }

    @Override
    public CircularListIterator<T> cursor()
    {
        return new CircularListIterator<T>(this);
    }

    @Override
    public int size()
    {
        return BlockUtil.toInt(_count, 10);
    }

    @Override
    public void insertUnsupported(Sink target, Context2 context)
    {
        throw new NotSupportedException();
    }

    /**
     * Scans once round the ring from head and returns the first node whose value equals item, with
     * null matching a null value; returns null when the list is empty or nothing matches.
     */
    public Node<T> findNode(T item)
    {
        if (head == null)
        {
            return null;
        }

        Node<T> check = head;
        do
        {
            if ((item == null && check.getValue() == null)
             || (item != null && item.equals(check.getValue())))
            {
                return check;
            }
            else
            {
                check = check.next;
            }
        } while (check != head);
        return null;
    }
    
    /**
     * Gets the last node in the list.
     *
     * @return A reference to the last node in the list, or null if the list is empty.
     */
    public Node<T> last()
    {
        // In a ring, the node before head is the last one reached when walking next links from
        // head.
        return head != null ? head.prev : null;
    }

    @Override
    public boolean removeItem(Object value)
    {
        // Only the first match from head is removed; duplicates further round the ring stay.
        Node<T> node = findNode((T)value);
        if (node == null) return false;
        unlink(node);
        return true;
    }

    /**
     * An iterator for circular lists.
     */
    public static class CircularListIterator<T> extends CloneableIterator<CircularListIterator> implements
            Element, Container,
            CloseableType,
            Cursor2<T>
    {
        /**
         * Starts null and is copied, compared and hashed along with the other fields.
         */
        private Sink tag;
        private CircularList<T> list;
        private Node<T> current;
        /**
         * Zero-based position of current, reset to -1 whenever a walk ends.
         */
        private int index;
        private long expectedModCount;

        public CircularListIterator()
        {
        }
        
        CircularListIterator(CircularList<T> list )
        {
            this.tag = null;
            this.list = list;
            this.current = null;
            this.index = -1;
            // Snapshot that hasNext compares against the list's counter.
            this.expectedModCount =  list._modCount;
        }

        @Override
        public void copyFrom(Object source)
        {
            copyTo((CircularListIterator)source);
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        @Override
        public void dispose()
        {
            // A second dispose throws, as do hasNext and next afterwards, because list is now
            // null.
            if (this.list == null) throw new IteratorStateException(null);
            this.current = null;
            this.list = null;
        }

        @Override
        public boolean equals(Object other)
        {
            assert other != null;
            if (FormatUtil.same(null, other)) return false;
            if (FormatUtil.same(this, other)) return true;
            if (!(other instanceof CircularListIterator)) return false;
            CircularListIterator iter = (CircularListIterator)other;
            // Two iterators are equal when they share list, current node, index, snapshot and tag;
            // hashCode mixes the same five fields.
            return FormatUtil.areEqual(iter.list, this.list)
                && FormatUtil.areEqual(iter.current, this.current)
                && iter.index == this.index
                && iter.expectedModCount == this.expectedModCount
                && FormatUtil.areEqual(iter.tag, this.tag);
        }

        @Override
        public boolean hasNext()
        {
            if (this.list == null) throw new IteratorStateException(null);

            // Any append or unlink since this iterator was created makes this throw, even if the
            // contents end up looking the same.
            if (BlockUtil.toLong((Long)this.expectedModCount, 10) !=  BlockUtil.toLong((Long)this.list._modCount, 10))
            {
                throw new EmptyCollectionException("list modified");
            }

            // hasNext does the advancing: the first call lands on head, later calls follow next,
            // and arriving back at head ends the walk. For a ring a, b the calls give true (a),
            // true (b), false. Since current is null again after false, a further call starts over
            // from head.
            if (this.current == null)
            {
                this.current = this.list.head;
            }
            else
            {
                this.current = this.current.next;
                if (this.current == this.list.head)
                {
                    this.current = null;
                }
            }

            if (this.current == null)
            {
                this.index = -1;
                return false;
            }
            else
            {
                this.index += 1;
                return true;
            }
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 0;
            result = prime
                * result
                + (this.list == null ? 0 : this.list.hashCode());
            result = prime * result
                + (this.current == null ? 0 : this.current.hashCode());
            result = prime * result + this.index;
            result = prime * result + (int) (this.expectedModCount ^ (this.expectedModCount >>> 32));
            result = prime * result + (this.tag == null ? 0 : this.tag.hashCode());
            return result;
        }

        @Override
        public void addUnsupported(Object o)
        {
            throw new NotSupportedException();
        }

        /**
         * Only reads the value at current and never moves, so each value needs a preceding
         * hasNext; before the first hasNext or after the end it returns null.
         */
        @Override
        public Object next()
        {
            if (this.list == null) throw new IteratorStateException(null);

            if (current == null)
            {
                return null;
            }
            else
            {
                return this.current.getValue();
            }
        }

        @Override
        public void remove()
        {
            throw  new UnsupportedOperationException();
        }

        @Override
        public void insertUnsupported(Sink target, Context2 context)
        {
            throw new NotSupportedException();
        }

        @Override
        public Object copyObject()
        {
            return copy();
        }

        public CircularListIterator copy()
        {
            CircularListIterator result = new CircularListIterator();
            copyTo(result);
            return  result;
        }

        /**
         * The copy shares the same list and snapshot, so it continues from the same node and fails
         * on the same modifications.
         */
        public void copyTo(CircularListIterator dest)
        {
            dest.list = this.list;
            dest.current = this.current;
            dest.index = this.index;
            dest.expectedModCount = this.expectedModCount;
            dest.tag = this.tag;
        }
        
    }
    
}
