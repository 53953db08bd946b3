/*
 * Density that reports 1 for both density and font scale, so conversions through it leave values
 * unscaled.
 */
package app.scroll;

import androidx.compose.ui.unit.Density;

public final class UnitDensity implements Density {
    @Override
    public final float getDensity() {
        return 1.0f;
    }

    @Override
    public final float getFontScale() {
        return 1.0f;
    }
}
