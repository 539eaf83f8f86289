/*
 * Turns two arrays of coordinate rows into point paths. Each row of cubicCoords becomes a
 * PointPath of CubicPoint entries, and each row of quadCoords becomes a PointPath of QuadPoint
 * entries. Each path is stored at its row's index in segments or quadSegments.
 */
package geo.layer.text.fonts.core;

import geo.layer.core.port.net.system.ArrayView;

final class PathSegments implements PathProvider {
    private PointPath[] segments;
    private PointPath[] quadSegments;

    // each row holds interleaved x/y coordinates
    public PathSegments(double[][] cubicCoords, double[][] quadCoords) {
        this.segments = new PointPath[ArrayView.wrapArray(cubicCoords, 1, true).getLength()];
        this.quadSegments = new PointPath[ArrayView.wrapArray(quadCoords, 1, true).getLength()];
        for (int i = 0; i < ArrayView.wrapArray(cubicCoords, 1, true).getLength(); i++) {
            this.segments[i] = new PointPath();
            // The index advances twice per point, reading x and then y, so each row needs an even
            // length; a row of 6 values gives 3 points.
            for (int j = 0; j < ArrayView.wrapSingle(cubicCoords[i]).getLength(); j++)
                this.segments[i].add(new CubicPoint(cubicCoords[i][j], cubicCoords[i][(++j)]));
        }
        for (int i = 0; i < ArrayView.wrapArray(quadCoords, 1, true).getLength(); i++) {
            this.quadSegments[i] = new PointPath();
            for (int j = 0; j < ArrayView.wrapSingle(quadCoords[i]).getLength(); j++)
                this.quadSegments[i].add(new QuadPoint(quadCoords[i][j], quadCoords[i][(++j)]));
        }
    }

}
