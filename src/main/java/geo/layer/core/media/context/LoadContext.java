package geo.layer.core.media.context;

/**
 * The state of one load, handed to every box parsed in it.
 */
public class LoadContext
{
}
