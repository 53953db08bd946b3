// Stand-in for Material's MaterialShapeDrawable under the name the app uses (app.compat.ShapeBackground):
// a rounded shape filled with the fill color kept in drawableState.
package app.compat;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShapeBackground extends Drawable {
    public final DrawableState drawableState = new DrawableState();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setFillColor(ColorStateList fillColor) {
        if (drawableState.fillColor != fillColor) {
            drawableState.fillColor = fillColor;
            onStateChange(getState());
        }
    }

    public ColorStateList getFillColor() {
        return drawableState.fillColor;
    }

    public void setCornerSize(float cornerSize) {
        drawableState.cornerSize = cornerSize;
        invalidateSelf();
    }

    public void setElevation(float elevation) {
        // Only stores the value, whereas Material's drawable also updates its shadow from it.
        drawableState.elevation = elevation;
        invalidateSelf();
    }

    public float getElevation() {
        return drawableState.elevation;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int color = drawableState.fillColor == null ? 0
                : drawableState.fillColor.getColorForState(state, drawableState.fillColor.getDefaultColor());
        boolean changed = fillPaint.getColor() != color;
        fillPaint.setColor(color);
        if (changed) invalidateSelf();
        return changed;
    }

    @Override
    public boolean isStateful() {
        return drawableState.fillColor != null && drawableState.fillColor.isStateful();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        float radius = Float.isNaN(drawableState.cornerSize) ? bounds.height() / 2 : drawableState.cornerSize;
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** MaterialShapeDrawableState: the values the drawable draws from. */
    public static final class DrawableState {
        public ColorStateList fillColor;
        public ColorStateList strokeColor;
        public float strokeWidth;
        public float elevation;
        public float cornerSize = Float.NaN;
        public ShapeModelBuilder.ShapeModel shapeModel;
    }
}
