package app.common.filters;

/**
 * A stream filter (FlateDecode, ASCIIHexDecode...).
 */
public class StreamDecoder
{
}
