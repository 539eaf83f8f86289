/*
 * Maps integer object ids to registry objects and hands them back as the subtype the caller asks
 * for. put stores an entry under its id; each typed getter goes through get, which rejects
 * unregistered ids with an ArgumentException before the cast, so asking for the wrong subtype
 * surfaces as a ClassCastException.
 */
package geo.layer.core.engine.internal.model.registry;

import geo.layer.core.engine.collections.ObjectTable;
import geo.layer.core.engine.internal.model.errors.ArgumentException;
import geo.layer.runtime.core.lang.system.IntFormatter;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.core.engine.objects.LayerObject;
import geo.layer.core.engine.objects.GroupObject;
import geo.layer.core.engine.objects.RegistryObject;
import geo.layer.core.engine.objects.EmptyObject;
import geo.layer.core.engine.objects.ShapeObject;

public class ObjectRegistry {

    private ObjectTable<Integer, RegistryObject> objects =
        new ObjectTable<Integer, RegistryObject>();

    public ShapeObject getShape(int objectId) {
        return (ShapeObject)get(objectId);
    }

    public void put(int objectId, RegistryObject object) {
        objects.setItem(objectId, object);
    }

    public RegistryObject get(int objectId) {
        // An unregistered id fails here with a message naming the id, rather than reaching
        // getItem.
        if (!objects.containsKey(objectId)) {
            throw new ArgumentException(MessageFormatter.concat("Invalid ObjectId: ", IntFormatter.format(objectId)));
        }

        return objects.getItem(objectId);
    }

    public LayerObject getLayer(int objectId) {
        return (LayerObject)get(objectId);
    }

    public GroupObject getGroup(int objectId) {
        return (GroupObject)get(objectId);
    }

    // An id of -1 stands for "no object" and yields a fresh empty object.
    public EmptyObject getOrEmpty(int objectId) {
        if (objectId == -1) {
            return new EmptyObject();
        }
        // Any other id, including other negatives, must be registered and hold an EmptyObject, or
        // get or the cast throws.
        return (EmptyObject)get(objectId);
    }
}
