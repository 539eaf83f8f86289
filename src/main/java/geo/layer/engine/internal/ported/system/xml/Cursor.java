package geo.layer.engine.internal.ported.system.xml;

/**
 * IList under the name the cursors copy as.
 */
public interface Cursor extends Copyable
{
}
