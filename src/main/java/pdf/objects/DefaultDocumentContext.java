/*
 * A concrete DocumentContext that adds no members of its own.
 */
package pdf.objects;

public class DefaultDocumentContext extends DocumentContext
{
}
