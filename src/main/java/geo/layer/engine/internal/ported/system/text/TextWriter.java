package geo.layer.engine.internal.ported.system.text;

import geo.layer.xml.dom.core.common.io.StringOutput;

/**
 * A string writer (.NET StringWriter), the same as StringOutput.
 */
public class TextWriter extends StringOutput
{
}
