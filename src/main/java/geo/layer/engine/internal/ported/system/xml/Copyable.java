package geo.layer.engine.internal.ported.system.xml;

/**
 * IList under the name its copies are returned as.
 */
public interface Copyable extends IList
{
}
