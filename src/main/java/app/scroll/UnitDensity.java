package app.scroll;

import ui.unit.LoadStatus;

/**
 * Density and font scale are both fixed at 1.
 */
public final class UnitDensity implements LoadStatus {
    @Override
    public final float getDensity() {
        return 1.0f;
    }

    @Override
    public final float getFontScale() {
        return 1.0f;
    }
}
