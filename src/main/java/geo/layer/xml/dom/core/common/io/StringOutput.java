package geo.layer.xml.dom.core.common.io;

import java.io.StringWriter;

/**
 * A string writer (.NET StringWriter): toString returns what was written.
 */
public class StringOutput extends StringWriter
{
}
