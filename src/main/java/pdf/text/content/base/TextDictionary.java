/*
 * Declares a public class with no fields, methods or constructors.
 */
package pdf.text.content.base;

public class TextDictionary
{
}
