/*
 * Defers a call that takes a coordinate pair and a target; the target is a string for selectors 0
 * and 1 and a Braze instance for the default branch.
 */
package app.functions;

import bo.app.z0_2;

import com.braze.Braze;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class DispatchedLocationThunk implements Function0 {
    public final int selector;
    public final double latitude;
    public final double longitude;
    public final Object target;

    /**
     * Meant for selector 0 or 1; a larger value would reach the default branch and fail when the
     * string is cast to Braze.
     */
    public DispatchedLocationThunk(String target, double latitude, double longitude, int selector) {
        this.selector = selector;
        this.target = target;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Fixes the selector at 2, so the stored Braze instance reaches Braze.H1.
     */
    public DispatchedLocationThunk(double latitude, double longitude, Braze target) {
        this.selector = 2;
        this.latitude = latitude;
        this.longitude = longitude;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The string branches pass the target first, while the Braze branch passes it
                // last.
                return z0_2.b((String) this.target, this.latitude, this.longitude);
            case 1:
                return BrazeUser.i((String) this.target, this.latitude, this.longitude);
            default:
                Braze instance = (Braze) this.target;
                return Braze.H1(this.latitude, this.longitude, instance);
        }
    }
}
