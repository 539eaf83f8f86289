package pdf.lib.internal.engine.objects;

/**
 * The context that content operators read their operand objects in.
 */
public interface PdfContext extends pdf.objects.PdfContext
{
}
