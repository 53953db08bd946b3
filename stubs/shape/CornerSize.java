// Stands in for Material's CornerSize and AbsoluteCornerSize: a corner's size, resolved against the
// shape's bounds (an absolute size ignores them).
package shape;

import android.graphics.RectF;

public class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    public float resolve(RectF bounds) {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerSize && ((CornerSize) o).size == size;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(size);
    }
}
