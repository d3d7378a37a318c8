/*
 * Serializable record of a point, its size and its flags; the coordinates are copied out of the
 * PointF as plain floats.
 */
package app.uri;

import android.graphics.PointF;

import java.io.Serializable;

public class PointData implements Serializable {
    public PointData(float size, PointF point, int flags) {
        this.pointX = point.x;
        this.pointY = point.y;
        this.size = size;
        this.flags = flags;
    }

    public final int flags;

    public final float pointX;

    public final float pointY;

    public final float size;
}
