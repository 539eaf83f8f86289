package geo.layer.core.dotnet.system.xml.reader;

/**
 * A reader's state as an object; XmlReader.getReadState gives it as a number: 0 initial,
 * 1 interactive, 2 error, 3 end of file, 4 closed.
 */
public final class ReaderState
{
}
