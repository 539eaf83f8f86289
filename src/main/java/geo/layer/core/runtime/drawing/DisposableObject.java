package geo.layer.core.runtime.drawing;

/**
 * Base of disposable option objects.
 */
public abstract class DisposableObject extends Disposable2
{
}
