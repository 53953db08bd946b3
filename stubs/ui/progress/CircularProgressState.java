// Stands in for androidx.swiperefreshlayout's CircularProgressDrawable.Ring under the name the copied
// drawable (ui.progress.CircularProgressDrawable) uses: the paints, colors, trim and rotation of the
// spinner's arc and its optional arrow head.
package ui.progress;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class CircularProgressState {
    public final RectF arcBounds = new RectF();
    public final Paint paint = new Paint();
    public final Paint arrowPaint = new Paint();
    public final Paint circlePaint = new Paint();

    public float startTrimStart;
    public float startTrimEnd;
    public float startRotation;
    public float endTrimStart;
    public float endTrimEnd;
    public float endRotation;

    public int[] colors;
    public int colorIndex;
    public int currentColor;
    public float strokeWidth = 5.0f;

    /** Whether the arrow head is drawn at the arc's end. */
    public boolean finishing;
    public Path arrow;
    public float arrowScale = 1.0f;
    public float outerRadius;
    public int arrowWidth;
    public int arrowHeight;
    public int alpha = 255;

    public CircularProgressState() {
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        circlePaint.setColor(Color.TRANSPARENT);
    }

    public void setColorIndex(int index) {
        colorIndex = index;
        currentColor = colors[index];
    }
}
