package pdf.catalog;

/**
 * A node of a name tree: its kid nodes and the name/value pairs it holds.
 */
public interface NameTree
{
	NameTree[] getKids();

	NameValuePair[] getNames();
}
