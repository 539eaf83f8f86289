package pdf.lib.core.doc.parse;

public final class 字型_標準_常數
{
	private 字型_標準_常數()
	{
	}

	public static boolean isLineBreak(char c)
	{
		return c == '\r' || c == '\n';
	}
}
