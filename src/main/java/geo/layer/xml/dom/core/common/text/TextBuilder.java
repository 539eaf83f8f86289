package geo.layer.xml.dom.core.common.text;

/**
 * The .NET StringBuilder of geo.layer.core.port.net.system.text.
 */
public class TextBuilder extends geo.layer.core.port.net.system.text.TextBuilder
{
	public TextBuilder()
	{
		super(16);
	}
}
