// Stands in for Material's R.styleable arrays under the name app.ui.styles.StyleableAttrs:
// borderSideAttrIds is MaterialAlertDialog (backgroundInsetBottom, backgroundInsetEnd,
// backgroundInsetStart, backgroundInsetTop, backgroundTint, in that index order); materialCardView is
// CardView's (minWidth, minHeight, cardBackgroundColor, cardCornerRadius: index 3 the corner radius).
package app.ui.styles;

import com.elvalin.magic.R;

public final class StyleableAttrs {
    public static final int[] borderSideAttrIds = {
            R.attr.backgroundInsetBottom, R.attr.backgroundInsetEnd, R.attr.backgroundInsetStart,
            R.attr.backgroundInsetTop, R.attr.backgroundTint};
    public static final int[] materialCardView = {
            android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius};

    private StyleableAttrs() {
    }
}
