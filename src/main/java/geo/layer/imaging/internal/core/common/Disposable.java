package geo.layer.imaging.internal.core.common;

import geo.layer.core.runtime.drawing.Disposable2;

/**
 * Something that holds resources until it is disposed.
 */
public class Disposable extends Disposable2
{
}
