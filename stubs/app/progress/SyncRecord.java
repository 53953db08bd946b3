// Stands in for Material's DrawableWithAnimatedVisibilityChange under the name app.progress uses: a
// progress indicator's drawable whose show/hide may animate. The stand-in draws nothing (no renderer
// under Robolectric), so an animated change takes effect at once.
package app.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SyncRecord extends Drawable {
    private int alpha = 255;

    public boolean setVisible(boolean visible, boolean restart, boolean animate) {
        return super.setVisible(visible, restart);
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
