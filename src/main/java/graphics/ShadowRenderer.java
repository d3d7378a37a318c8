/*
 * Holds the paints and colors for drawing a shadow gradient. setBaseColor derives three alpha
 * levels from one base color.
 */
package graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.Colors;

public class ShadowRenderer {
    /**
     * Zero-filled arrays of three and four entries, matching the lengths of the position arrays
     * below.
     */
    public static final int[] threeColors = new int[3];
    public static final int[] fourColors = new int[4];

    public static final float[] threePositions = new float[]{0.0f, 0.5f, 1.0f};
    public static final float[] fourPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};

    public final Paint cornerPaint;
    public final Paint edgePaint;

    public final Paint colorPaint;
    public Paint fillPaint;

    public int startColor;
    public int midColor;
    public int endColor;

    public final Path path = new Path();

    public ShadowRenderer() {
        fillPaint = new Paint();
        // colorPaint must exist before setBaseColor runs, because setBaseColor sets its color.
        colorPaint = new Paint();
        setBaseColor(Color.BLACK);
        fillPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG. edgePaint copies this paint, so it shares the flag and the
        // FILL style.
        cornerPaint = new Paint(4);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
    }

    public void setBaseColor(int baseColor) {
        // Start, middle and end colors take alpha 68, 20 and 0, so the shadow fades from faint to
        // clear.
        startColor = Colors.withAlpha(baseColor, 68);
        midColor = Colors.withAlpha(baseColor, 20);
        endColor = Colors.withAlpha(baseColor, 0);
        colorPaint.setColor(startColor);
    }
}
