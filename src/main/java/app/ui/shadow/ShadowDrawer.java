/*
 * Paints soft shadows for rounded shapes: corners as radial-gradient wedges and edges as
 * linear-gradient strips, each drawn under a matrix the caller supplies. Each draw builds a fresh
 * shader from three colors set in setBaseColor, which fade from the base color at alpha 68 through
 * 20 to 0. Both draw methods grow the RectF they are given in place, and the static color and stop
 * arrays are rewritten on every draw.
 */
package app.ui.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

/**
 * Draws corner and edge shadows using gradient paints.
 */
public class ShadowDrawer {

    /**
     * Static, so all instances share these and fill them in before each shader is created.
     */
    private static final int[] linearColors = new int[3];
    private static final float[] linearStops = new float[]{0.0F, 0.5F, 1.0F};
    private static final int[] radialColors = new int[4];
    /**
     * Stops 1 and 2 are overwritten per corner from the shadow size.
     */
    private static final float[] radialStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

    private final Path cornerPath = new Path();
    private final Paint transparentPaint;
    private final Paint radialPaint;
    private final Paint shadowPaint;
    private final Paint linearPaint;

    private int startColor;
    private int midColor;
    private int endColor;

    public ShadowDrawer() {
        this(Color.BLACK);
    }

    public ShadowDrawer(int shadowBaseColor) {
        transparentPaint = new Paint();
        shadowPaint = new Paint();

        // Must follow the creation of shadowPaint, which setBaseColor writes to.
        setBaseColor(shadowBaseColor);

        transparentPaint.setColor(Color.TRANSPARENT);
        radialPaint = new Paint(Paint.DITHER_FLAG);
        radialPaint.setStyle(Paint.Style.FILL);

        // Copies radialPaint's dither flag and fill style.
        linearPaint = new Paint(radialPaint);
    }

    public void drawCornerShadow(@NonNull Canvas mCanvas, @NonNull Matrix matrix, @NonNull RectF bound, int maxShadowSize, float startAngle, float sweep) {
        // A negative sweep selects the branch with reversed colors, no clip path and no growth of
        // the bound.
        boolean drawingRightCorner = sweep < 0;

        if (drawingRightCorner) {
            radialColors[0] = 0;
            radialColors[1] = endColor;
            radialColors[2] = midColor;
            radialColors[3] = startColor;
        } else {
            // The path is the wedge of the bound before it grows; it is clipped out below so the
            // shadow stays outside the shape.
            cornerPath.rewind();
            cornerPath.moveTo(bound.centerX(), bound.centerY());
            cornerPath.arcTo(bound, startAngle, sweep);
            cornerPath.close();
            float innerInset = -maxShadowSize;
            // A negative inset grows the caller's rect by maxShadowSize on every side.
            bound.inset(innerInset, innerInset);
            radialColors[0] = 0;
            radialColors[1] = startColor;
            radialColors[2] = midColor;
            radialColors[3] = endColor;
        }

        float radius = bound.width() / 2.0F;
        // Prevents the division by zero below, and returns before save, so no restore is needed.
        if (radius <= 0) return;
        // Example: a width of 40 after growing gives radius 20, and maxShadowSize 8 gives stops 0,
        // 0.6, 0.8 and 1.0, so the colored ring begins at 0.6 of the radius.
        float stop1 = 1.0F - (float) maxShadowSize / radius;
        radialStops[1] = stop1;
        radialStops[2] = stop1 + (1.0F - stop1) / 2.0F;
        radialPaint.setShader(new RadialGradient(bound.centerX(), bound.centerY(), radius,
                radialColors,
                radialStops,
                Shader.TileMode.CLAMP));

        mCanvas.save();
        mCanvas.concat(matrix);
        // Scaling y by height over width stretches the circular gradient into an ellipse that fits
        // a non-square bound.
        mCanvas.scale(1.0F, bound.height() / bound.width());
        if (!drawingRightCorner) {
            mCanvas.clipPath(cornerPath, Region.Op.DIFFERENCE);
            mCanvas.drawPath(cornerPath, transparentPaint);
        }
        mCanvas.drawArc(bound, startAngle, sweep, true, radialPaint);
        mCanvas.restore();
    }

    public void drawEdgeShadow(@NonNull Canvas mCanvas, @NonNull Matrix edgeShadowTransform, @NonNull RectF edgeShadow, int maxShadowSize) {
        // The bottom grows by maxShadowSize and the rect then moves up by it, so only the top
        // moves: top 10 and bottom 20 with size 8 become top 2 and bottom 20.
        edgeShadow.bottom += (float) maxShadowSize;
        edgeShadow.offset(0.0F, (float) (-maxShadowSize));
        linearColors[0] = endColor;
        linearColors[1] = midColor;
        linearColors[2] = startColor;
        // A vertical gradient from transparent at the top, through the middle color, to the
        // strongest color at the bottom.
        linearPaint.setShader(new LinearGradient(edgeShadow.left, edgeShadow.top, edgeShadow.left, edgeShadow.bottom, linearColors, linearStops, Shader.TileMode.CLAMP));
        mCanvas.save();
        mCanvas.concat(edgeShadowTransform);
        mCanvas.drawRect(edgeShadow, linearPaint);
        mCanvas.restore();
    }

    /**
     * Returns the paint holding the base shadow color.
     */
    public Paint getShadowPaint() {
        return shadowPaint;
    }

    public void setBaseColor(int color) {
        // Alpha runs from 0 to 255, so 68 is about 27 percent opacity and 20 about 8 percent; the
        // RGB part of color is kept.
        startColor = ColorUtils.setAlphaComponent(color, 68);
        midColor = ColorUtils.setAlphaComponent(color, 20);
        endColor = ColorUtils.setAlphaComponent(color, 0);
        // shadowPaint gets only the strongest of the three colors.
        shadowPaint.setColor(startColor);
    }
}
