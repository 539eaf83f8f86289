package geo.layer.imaging.internal.system.config;

/**
 * Settings an annotation carries.
 */
public class Configuration
{
}
