package pdf.parsing;

/**
 * A part of a file that has been parsed, such as a cross-reference section.
 */
public abstract class ParsedSection
{
}
