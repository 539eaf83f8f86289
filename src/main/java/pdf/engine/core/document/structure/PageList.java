package pdf.engine.core.document.structure;

public class PageList
{
}
