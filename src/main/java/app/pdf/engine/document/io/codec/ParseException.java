/*
 * Exception type of the codec package that adds nothing to its parse.state base.
 */
package app.pdf.engine.document.io.codec;

public class ParseException extends parse.state.ParseException
{
}
