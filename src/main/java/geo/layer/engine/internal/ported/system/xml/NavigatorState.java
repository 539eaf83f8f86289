package geo.layer.engine.internal.ported.system.xml;

/**
 * The settings a reader was made with (System.Xml XmlReaderSettings).
 */
public class NavigatorState
{
}
