package lib.doc.engine.pdf.catalog.page.content;

/**
 * An operator put around page content: Begin saves the graphics state (q) and End restores it
 * (Q), so content added after the page's own starts from the default state.
 */
public abstract class ContentMarker
{
	private final String operator;

	private ContentMarker(String operator)
	{
		this.operator = operator;
	}

	public String getOperator()
	{
		return operator;
	}

	public static class Begin extends ContentMarker
	{
		public Begin()
		{
			super("q");
		}
	}

	public static class End extends ContentMarker
	{
		public End()
		{
			super("Q");
		}
	}
}
