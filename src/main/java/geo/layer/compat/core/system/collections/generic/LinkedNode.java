/*
 * Node of a circular doubly linked list owned by a LinkedList, which reaches it through the
 * package-private next and previous links.
 */
package geo.layer.compat.core.system.collections.generic;

public class LinkedNode<T>
{

    private LinkedList<T> owner;

    LinkedNode(LinkedList<T> o, T value)
    {this.owner = o;
        this.value = value;
        // A lone node links to itself, forming a one-element ring.
        this.previous = this;
        this.next = this;
    }

    LinkedNode(LinkedList<T> o, T value, LinkedNode<T> previous, LinkedNode<T> next)
    {this.owner = o;
        this.value = value;
        this.previous = previous;

        this.next = next;

        // Patch the neighbours so the ring runs previous, this, next.
        previous.next = this;
        next.previous = this;
    }

    LinkedNode<T> next, previous;

    private Object value;

    final void unlink()
    {
        previous.next = next;
        next.previous = previous;

        previous = null;
        next = null;

        // Clearing owner marks the node as detached, which getNext checks.
        owner = null;
    }

    public LinkedNode<T> getNext(){ return (  owner == null || next == owner.sentinel ) ? null : next; }

    public LinkedList<T> getOwner(){ return owner; }


    public Object getValue(){ return value; }
}
