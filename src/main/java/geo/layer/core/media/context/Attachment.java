package geo.layer.core.media.context;

/**
 * Data a box may hold beside its parsed fields.
 */
public class Attachment
{
}
