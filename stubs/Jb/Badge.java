// Stand-in for Material's BadgeDrawable under its shrunk name (Jb.Badge): a drawable that shows a
// dot, a number (capped by maxNumber) or a text over an anchor view. Kept state: BadgeState; the
// background is a ShapeBackground (MaterialShapeDrawable).
package Jb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import app.compat.ShapeBackground;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;

/**
 * Keeps the badge's number, cap, colours and alpha in a BadgeState, with each setter writing the
 * same value to both its overriding and current values. The shown text comes from the text, the
 * number or its cap, and the badge places itself at its anchor's top end. Unlike Material's
 * BadgeDrawable, which reads theme and resource values through the context it is given, this
 * constructor ignores the context.
 */
public class Badge extends Drawable {
    public final BadgeState state;
    public final ShapeBackground shapeDrawable = new ShapeBackground();
    public final TextHelper textHelper = new TextHelper();
    private final Rect badgeBounds = new Rect();
    private WeakReference<View> anchorViewRef;
    private String badgeText;

    public Badge(Context context, BadgeStateValues savedState) {
        state = new BadgeState(savedState);
        updateMaxNumber();
    }

    public static Badge create(Context context) {
        return new Badge(context, null);
    }

    /** Keeps the text helper's cached text in step with the number and its cap. */
    public void updateMaxNumber() {
        textHelper.dirty = true;
        badgeText = computeText();
        textHelper.dirty = false;
    }

    private String computeText() {
        BadgeStateValues s = state.currentState;
        if (s.text != null) return s.text;
        if (s.maxCount == BadgeStateValues.BADGE_NUMBER_NONE) return null;
        int max = s.maxNumber;
        if (max == BadgeStateValues.NOT_SET) {
            max = s.maxCharacterCount == BadgeStateValues.NOT_SET ? 999 : (int) Math.pow(10, s.maxCharacterCount - 1) - 1;
        }
        if (s.maxCount <= max) return NumberFormat.getInstance().format(s.maxCount);
        return NumberFormat.getInstance().format(max) + "+";
    }

    /** The text the badge shows now (null for a dot). */
    public String getBadgeText() {
        if (textHelper.dirty) updateMaxNumber();
        return badgeText;
    }

    public int getNumber() {
        return state.currentState.maxCount == BadgeStateValues.BADGE_NUMBER_NONE ? 0 : state.currentState.maxCount;
    }

    public void setNumber(int number) {
        number = Math.max(0, number);
        state.overridingState.maxCount = number;
        state.currentState.maxCount = number;
        updateMaxNumber();
        updateBounds();
        invalidateSelf();
    }

    public boolean hasNumber() {
        return state.hasNumber();
    }

    public void clearNumber() {
        state.overridingState.maxCount = BadgeStateValues.BADGE_NUMBER_NONE;
        state.currentState.maxCount = BadgeStateValues.BADGE_NUMBER_NONE;
        updateMaxNumber();
        invalidateSelf();
    }

    public int getMaxCharacterCount() {
        return state.currentState.maxCharacterCount;
    }

    public int getMaxNumber() {
        return state.currentState.maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        state.overridingState.maxNumber = maxNumber;
        state.currentState.maxNumber = maxNumber;
        updateMaxNumber();
    }

    public void setBackgroundColor(int color) {
        state.overridingState.backgroundColor = color;
        state.currentState.backgroundColor = color;
        shapeDrawable.setFillColor(android.content.res.ColorStateList.valueOf(color));
        invalidateSelf();
    }

    public int getBackgroundColor() {
        return state.currentState.backgroundColor;
    }

    public void setAnchor(View anchor) {
        anchorViewRef = new WeakReference<>(anchor);
        updateBounds();
    }

    public View getAnchor() {
        return anchorViewRef == null ? null : anchorViewRef.get();
    }

    /** Places the badge at the anchor's top end, moved by the offsets. */
    public void updateBounds() {
        View anchor = getAnchor();
        if (anchor == null) return;
        Rect anchorRect = new Rect();
        anchor.getDrawingRect(anchorRect);
        // A fixed 8 pixels for a dot and 16 with text, unlike Material, which takes the badge's
        // size from dimension resources.
        int size = getBadgeText() == null ? 8 : 16;
        int centerX = anchorRect.right - state.currentState.horizontalOffset;
        int centerY = anchorRect.top + state.currentState.verticalOffset;
        badgeBounds.set(centerX - size / 2, centerY - size / 2, centerX + size / 2, centerY + size / 2);
        setBounds(badgeBounds);
        shapeDrawable.setBounds(badgeBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        if (getBounds().isEmpty() || getAlpha() == 0 || !isVisible() || !state.currentState.visible) return;
        shapeDrawable.draw(canvas);
        String text = getBadgeText();
        if (text != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(state.currentState.badgeTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, getBounds().exactCenterX(), getBounds().exactCenterY(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        state.overridingState.alpha = alpha;
        state.currentState.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return state.currentState.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Material's TextDrawableHelper: dirty marks the cached text width as stale. */
    public static class TextHelper {
        public boolean dirty = true;
    }
}
