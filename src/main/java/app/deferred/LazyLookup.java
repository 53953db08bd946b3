/*
 * Packs a target object, a string key and an integer selector into a Kotlin no-argument function,
 * so a call waits until invoke runs; then the stored pair goes to one of eight static methods,
 * picked by the selector.
 */
package app.deferred;

import bo.app.ne_2;

import com.braze.BrazeUser;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.models.FeatureFlag;

import kotlin.jvm.functions.Function0;

public final class LazyLookup implements Function0<Object> {
    /**
     * Set once at construction; 0 to 6 each pick their own branch, and any other value, negative
     * ones included, takes the default branch.
     */
    public final int selector;
    public final String key;
    public final Object target;

    public LazyLookup(Object target, String key, int selector) {
        this.selector = selector;
        this.key = key;
        this.target = target;
    }

    // Dispatches to one of several deferred lookups chosen by the selector.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 1 and 2 pass the key before the target, while every other branch passes the target
        // first.
        switch (this.selector) {
            case 0:
                return FeatureFlag.c(this.target, this.key);
            case 1:
                return ne_2.b(this.key, this.target);
            case 2:
                return ne_2.d(this.key, this.target);
            case 3:
                return BrazeUser.Z(this.target, this.key);
            case 4:
                return BrazeUser.A(this.target, this.key);
            case 5:
                return CachedConfigurationProvider.f(this.target, this.key);
            case 6:
                return CachedConfigurationProvider.c(this.target, this.key);
            default:
                return CachedConfigurationProvider.d(this.target, this.key);
        }
    }
}
