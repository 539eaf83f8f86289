/*
 * Wraps a HashMap with a read-write lock: put, clear and remove run under the write lock, while
 * get, peek, containsKey and iterator run under the read lock, each released in a finally block.
 * Keys and values arrive as Object and are cast to the type parameters when stored.
 */
package geo.layer.imaging.internal.core.collections;

import geo.layer.imaging.internal.core.exceptions.ArgumentException;
import geo.layer.imaging.internal.core.threading.RwLock;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LockedCache<TKey, TValue> implements Iterable<Map.Entry<TKey, TValue>>
{
    private final HashMap<TKey, TValue> map = new HashMap<TKey, TValue>();
    private final RwLock lock = new RwLock();

    /**
     * Returns true after a normal put and false only when put throws ArgumentException; any other
     * exception still propagates.
     */
    public final boolean tryPut(Object key, Object value)
    {
        try
        {
            put(key, value);
            return true;
        }
        catch (ArgumentException ae)
        {
            return false;
        }
    }

    public final void put(Object key, Object value)
    {
        lock.enterWrite();
        try
        {
            map.put((TKey) key, (TValue) value);
        }
        finally
        {
            lock.exitWrite();
        }
    }

    public final Object get(Object key)
    {
        lock.enterRead();
        try
        {
            return map.get(key);
        }
        finally
        {
            lock.exitRead();
        }
    }

    @Override
    public Iterator<Map.Entry<TKey, TValue>> iterator()
    {
        // Returns an iterator over a snapshot taken under the read lock, so a put, remove or
        // clear during iteration does not affect it.
        lock.enterRead();
        try
        {
            return new HashMap<TKey, TValue>(map).entrySet().iterator();
        }
        finally
        {
            lock.exitRead();
        }
    }

    public final boolean containsKey(Object key)
    {
        lock.enterRead();
        try
        {
            return map.containsKey(key);
        }
        finally
        {
            lock.exitRead();
        }
    }

    /**
     * Performs the same lookup as get: returns the mapped value, or null when the key is absent or
     * mapped to null.
     */
    public Object peek(Object key)
    {
        lock.enterRead();
        try
        {
            return map.get(key);
        }
        finally
        {
            lock.exitRead();
        }
    }

    public final void clear()
    {
        lock.enterWrite();
        try
        {
            map.clear();
        }
        finally
        {
            lock.exitWrite();
        }
    }

    /**
     * Unlike the other readers, this takes no lock and reads the live map.
     */
    public final int size()
    {
        return map.size();
    }

    /**
     * Returns the map's live value view rather than a copy, without taking the lock, so later puts
     * and removes show through it.
     */
    public final Collection<TValue> values()
    {
        return map.values();
    }

    public final boolean remove(Object key)
    {
        lock.enterWrite();
        try
        {
            // Returns false both for an absent key and for a key mapped to null, since only the
            // removed value is checked.
            return map.remove(key) != null;
        }
        finally
        {
            lock.exitWrite();
        }
    }

}
