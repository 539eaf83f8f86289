package geo.layer.core.dotnet.system.xml.reader;

/**
 * Where the current node starts in the text (IXmlLineInfo), counted from 1.
 */
public interface LineInfo
{
	boolean hasLineInfo();

	int getLineNumber();

	int getLinePosition();
}
