package geo.layer.text.fonts.core;

import java.util.ArrayList;

/**
 * One contour: its points in order.
 */
final class PointPath extends ArrayList<ScriptEntry>
{
}
