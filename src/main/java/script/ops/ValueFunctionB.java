/*
 * Script functions over the shared AdIdCache: kind 0 returns the advertising id as a string or
 * UNDEFINED, any other kind returns whether ad tracking is allowed. Both refresh the cache first,
 * wait briefly when nothing is cached yet, and treat info older than one hour as absent.
 */
package script.ops;

import android.content.Context;

import app.preferences.ContextHolder;
import app.parcel2.Assert;

public final class ValueFunctionB implements Invocable {
    public final int kind;
    public final AdIdCache store;

    public ValueFunctionB(Context context, int i) {
        this.kind = i;
        // Every kind takes the store from AdIdCache.getInstance(context).
        switch (i) {
            case 1:
                this.store = AdIdCache.getInstance(context);
                break;
            default:
                this.store = AdIdCache.getInstance(context);
                break;
        }
    }

    @Override
    public final ScriptValue invoke(ContextHolder authenticationBinding, ScriptValue... scriptValues) {
        switch (this.kind) {
            case 0: {
                // These checks reject a null or non-empty argument list.
                Assert.checkArgument(scriptValues != null);
                Assert.checkArgument(scriptValues.length == 0);
                AdIdCache adIdCache = this.store;
                if (adIdCache.info == null) {
                    // With nothing cached, refresh runs while holding the cache's monitor so wait
                    // can be called; it blocks at most 500 ms and an interrupt just ends the wait
                    // early.
                    synchronized (adIdCache) {
                        try {
                            adIdCache.refresh();
                            adIdCache.wait(500L);
                        } catch (InterruptedException unused) {
                        }
                    }
                } else {
                    // With info already present, refresh is called without waiting and the check
                    // below uses whatever info the cache holds.
                    adIdCache.refresh();
                }
                // Example: lastUpdated two hours ago gives an age of 7,200,000 ms, above
                // 3,600,000, so info is cleared and UNDEFINED is returned.
                long age = System.currentTimeMillis() - adIdCache.lastUpdated;
                String str = null;
                // cached info older than an hour is dropped
                if (age > 3600000) {
                    adIdCache.info = null;
                }
                if (adIdCache.info != null) {
                    str = adIdCache.info.id;
                }
                return str == null ? CompletionValue.UNDEFINED : new StringValue(str);
            }
            default: {
                Assert.checkArgument(scriptValues != null);
                Assert.checkArgument(scriptValues.length == 0);
                AdIdCache adIdCache2 = this.store;
                Object defaultValue = BooleanValue.DEFAULT;
                if (adIdCache2.info == null) {
                    synchronized (adIdCache2) {
                        try {
                            adIdCache2.refresh();
                            adIdCache2.wait(500L);
                        } catch (InterruptedException unused) {
                        }
                    }
                } else {
                    adIdCache2.refresh();
                }
                if (System.currentTimeMillis() - adIdCache2.lastUpdated > 3600000) {
                    adIdCache2.info = null;
                }
                // Missing info counts as limited, so the result is true only when info exists and
                // limitAdTracking is false.
                Boolean enabled = !(adIdCache2.info == null ? true : adIdCache2.info.limitAdTracking);
                return new BooleanValue(enabled);
            }
        }
    }
}
