package geo.layer.engine.model.data.common.util;

/**
 * The value-type base under this package's name: duplicate returns a copy.
 */
public abstract class PdfReaderContext<T> extends geo.layer.engine.model.data.common.base.CloneableIterator<T>
{
}
