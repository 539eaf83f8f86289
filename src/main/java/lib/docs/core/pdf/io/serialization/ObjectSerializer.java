package lib.docs.core.pdf.io.serialization;

/**
 * The object encoder under its serializer name.
 */
public interface ObjectSerializer extends com.app.pdf.core.io.codec.ValueCodec
{
}
