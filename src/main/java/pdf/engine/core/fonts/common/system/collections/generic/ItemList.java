package pdf.engine.core.fonts.common.system.collections.generic;

import java.util.ArrayList;

/**
 * The .NET List of T.
 */
public class ItemList<T> extends ArrayList<T>
{
}
