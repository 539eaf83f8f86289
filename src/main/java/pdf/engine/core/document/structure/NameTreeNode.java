package pdf.engine.core.document.structure;

/**
 * A name tree node: an inner node has kids, a leaf has names.
 */
public class NameTreeNode
{
	private final NameTreeNode[] kids;
	private final NameTreeEntry[] names;

	public NameTreeNode(NameTreeNode[] kids, NameTreeEntry[] names)
	{
		this.kids = kids;
		this.names = names;
	}

	public NameTreeNode[] getKids()
	{
		return kids;
	}

	public NameTreeEntry[] getNames()
	{
		return names;
	}
}
