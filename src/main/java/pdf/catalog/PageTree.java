package pdf.catalog;

public class PageTree
{
}
