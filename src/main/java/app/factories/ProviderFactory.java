/*
 * Function0 whose invoke picks one of thirty value sources by the selector fixed at construction
 * and returns that source's result. Selectors 0 to 28 each have their own case, and every other
 * int, negatives included, takes the default branch. Nothing is cached here: each invoke repeats
 * the call, so whether two results are the same object depends on the source called.
 */
package app.factories;

import app.beauty.category.BeautyResultsConverter;

import app.cache.CacheStore;

import com.braze.coroutine.BrazeCoroutineScope;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.jetpackcompose.BrazeStyleKt;
import com.braze.managers.BrazeGeofenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    /**
     * Set once in the constructor and never changed, so one instance always answers with the same
     * branch.
     */
    public final int selector;

    public ProviderFactory(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeCoroutineScope.a();
            case 1:
                // Builds a new converter on every invoke, unlike the shared fields returned by
                // cases 2 and 6.
                return new BeautyResultsConverter();
            case 2:
                return CacheStore.instance;
            case 3:
                return DefaultBrazeImageLoader.c();
            case 4:
                return DefaultBrazeImageLoader.n();
            case 5:
                return DefaultBrazeImageLoader.o();
            case 6:
                // Yields the Unit singleton rather than a produced value.
                return Unit.INSTANCE;
            case 7:
                return BrazeStyleKt.b();
            case 8:
                return BrazeStyleKt.a();
            case 9:
                return BrazeGeofenceManager.v();
            case 10:
                return BrazeGeofenceManager.G();
            case 11:
                return BrazeGeofenceManager.g();
            case 12:
                return BrazeGeofenceManager.j();
            case 13:
                return BrazeGeofenceManager.i();
            case 14:
                return BrazeGeofenceManager.l();
            case 15:
                return BrazeGeofenceManager.A();
            case 16:
                return BrazeGeofenceManager.a();
            case 17:
                return BrazeGeofenceManager.f();
            case 18:
                return BrazeGeofenceManager.r();
            case 19:
                return BrazeGeofenceManager.F();
            case 20:
                return BrazeGeofenceManager.m();
            case 21:
                return BrazeGeofenceManager.q();
            case 22:
                return BrazeGeofenceManager.n();
            case 23:
                return BrazeGeofenceManager.D();
            case 24:
                return BrazeGeofenceManager.C();
            case 25:
                return BrazeGeofenceManager.t();
            case 26:
                return BrazeGeofenceManager.w();
            case 27:
                return BrazeGeofenceManager.k();
            case 28:
                return BrazeGeofenceManager.E();
            // Reached for 29 and for any value outside 0 to 28; for example, selector 40 and
            // selector -1 both return BrazeGeofenceManager.B().
            default:
                return BrazeGeofenceManager.B();
        }
    }
}
