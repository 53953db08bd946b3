// Stands in for androidx.interpolator's FastOutLinearInInterpolator, FastOutSlowInInterpolator and
// LinearOutSlowInInterpolator, merged into one class chosen by mode (as the copied code builds them):
// each a lookup table of 201 samples of its Material cubic Bezier curve, read by LookupInterpolator.
package app.interp;

public final class CurveInterpolator extends LookupInterpolator {
    /** Mode 0: linear-out-slow-in (0, 0, 0.2, 1). */
    public static final int LINEAR_OUT_SLOW_IN = 0;
    /** Mode 1: fast-out-slow-in (0.4, 0, 0.2, 1). */
    public static final int FAST_OUT_SLOW_IN = 1;
    /** Mode 2 (the default): fast-out-linear-in (0.4, 0, 1, 1). */
    public static final int DEFAULT_MODE = 2;

    private static final float[][] TABLES = {
            table(0f, 0f, 0.2f, 1f),
            table(0.4f, 0f, 0.2f, 1f),
            table(0.4f, 0f, 1f, 1f),
    };

    public final int mode;

    public CurveInterpolator(int mode) {
        super(TABLES[mode]);
        this.mode = mode;
    }

    private static double bezier(double t, double p1, double p2) {
        double u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    /** y at x = i / 200 along the curve from (0, 0) to (1, 1) with control points (x1, y1), (x2, y2). */
    private static float[] table(float x1, float y1, float x2, float y2) {
        float[] values = new float[201];
        for (int i = 0; i <= 200; i++) {
            double x = i / 200.0;
            double lo = 0, hi = 1;
            for (int k = 0; k < 60; k++) {
                double mid = (lo + hi) / 2;
                if (bezier(mid, x1, x2) < x) lo = mid; else hi = mid;
            }
            values[i] = (float) bezier((lo + hi) / 2, y1, y2);
        }
        return values;
    }
}
