/*
 * Exposes a single shared DefaultHolder under two field names that both refer to the same object.
 */
package geo.layer.core.port.net.system;

public class DefaultHolder {
    public static final DefaultHolder Instance = new DefaultHolder();

    public static final DefaultHolder INSTANCE = Instance;
}
