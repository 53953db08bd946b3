// Stands in for androidx.cardview's RoundRectDrawableWithShadow padding rules under the name
// app.card.CardViewHelper uses: the padding a card's shadow needs on each axis (1.5 times the shadow
// vertically), plus the part of a rounded corner the content would overlap when asked.
package cardview;

public final class ShadowPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));
    private static final float SHADOW_MULTIPLIER = 1.5f;

    private ShadowPadding() {
    }

    public static float vertical(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        return maxShadowSize * SHADOW_MULTIPLIER;
    }

    public static float horizontal(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        return maxShadowSize;
    }
}
