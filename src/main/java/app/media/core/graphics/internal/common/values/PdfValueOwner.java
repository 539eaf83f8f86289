package app.media.core.graphics.internal.common.values;

/**
 * The codec an EPS preview names for its preview data; no EPS code asks anything of it yet.
 */
public class PdfValueOwner
{
}
