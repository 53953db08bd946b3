// Stands in for androidx.cardview's RoundRectDrawable under the name app.card.CardViewHelper uses: a
// card's background, a rounded rect of the card's color with its corner radius and the padding
// (maximum elevation) kept for the shadow.
package cardview;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectBackground extends Drawable {
    public float radius;
    public float padding;
    private ColorStateList color;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundRectBackground(ColorStateList color, float radius) {
        this.radius = radius;
        setColor(color);
    }

    public void setColor(ColorStateList color) {
        this.color = color == null ? ColorStateList.valueOf(0) : color;
        paint.setColor(this.color.getColorForState(getState(), this.color.getDefaultColor()));
        invalidateSelf();
    }

    public ColorStateList getColor() {
        return color;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
