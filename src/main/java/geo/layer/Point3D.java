/*
 * Represents a point geometry whose CRS and X, Y, Z coordinates are handed to the superclass and
 * read back from entries 2, 3 and 4 of the underlying PDF array entity. The getters log any
 * RuntimeException from that read at INFO and return 0. createPoint can first move X and Y through
 * a projection chosen from the CRS level.
 */
package geo.layer;

import java.util.logging.Level;
import java.util.logging.Logger;
import pdf.objects.PdfArray;
import geo.layer.core.port.net.system.MessageCatalog;

public final class Point3D extends Geometry {

    private static final Logger logger = Logger.getLogger(Point3D.class.getName());

    static {
        // Records stop at this logger's own handlers instead of also going to the parent's
        // handlers.
        logger.setUseParentHandlers(false);
    }


    public Point3D(Crs crs, double x, double y, double z) {
        super(crs, 0, x, y, z);
    }

    Point3D(PdfArray array) {
        super(array);
    }


    /**
     * Only when flag is true and the CRS level is nonzero are X and Y transformed; the
     * projection's X and Y are lowered by the projected CRS bounds' X and Y first. Z is passed
     * through unchanged.
     */
    public static Point3D createPoint(Crs crs, double x, double y, double z, boolean flag) {
        Vec2 pos = new Vec2(x, y);
        if (flag && crs.getLevel() != 0) {
            Projection proj = Projection.create(Projection.fromLevel(crs.getLevel()));
            Bounds bounds = proj.project(crs.toBounds(true));
            proj.setX(proj.getX() - bounds.getX());
            proj.setY(proj.getY() - bounds.getY());
            pos = proj.transform(pos);
        }
        return new Point3D(crs, pos.getX(), pos.getY(), z);
    }

    public final double getX() {
        try {
            // A failed read returns 0, so callers cannot tell it apart from a real zero
            // coordinate.
            return this.getEntity().at(2).asNumber().doubleValue();
        } catch (RuntimeException ex) {
            logger.log(Level.INFO, "Exception occur", ex); //No I18N
        }
        return 0;
    }

    public final double getY() {
        try {
            return this.getEntity().at(3).asNumber().doubleValue();
        } catch (RuntimeException ex) {
            logger.log(Level.INFO, "Exception occur", ex); //No I18N
        }
        return 0;
    }

    @Override
    final public String toString() {
        return MessageCatalog.format(locale, "{0} XYZ {1} {2} {3}", new Object[] { this.getReference(), getX(), getY(), getZ() });
    }

    public final double getZ() {
        try {
            return this.getEntity().at(4).asNumber().doubleValue();
        } catch (RuntimeException ex) {
            logger.log(Level.INFO, "Exception occur", ex); //No I18N
        }
        return 0;
    }
}
