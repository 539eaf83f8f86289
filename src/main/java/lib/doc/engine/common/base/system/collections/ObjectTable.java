package lib.doc.engine.common.base.system.collections;

import java.util.ArrayList;

/**
 * An ordered list of objects.
 */
public class ObjectTable extends ArrayList<Object>
{
}
