package pdf.engine.core.fonts.common.util;

/**
 * The is and as of C# for the font code.
 */
public class ByteOps extends app.pdf.core.runtime.port.support.ByteOps
{
}
