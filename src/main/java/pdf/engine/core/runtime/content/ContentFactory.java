/*
 * An empty class with no fields, constructors or methods of its own.
 */
package pdf.engine.core.runtime.content;

public class ContentFactory
{
}
