/*
 * Resolves a Context into a dependency chosen by the selector. Cases 0 and 1 pass the context
 * straight to a helper, and cases 2 to 4 open named preference files through AppHelpers. Cases 5
 * to 8 fetch settings or the MmpIntegration from the application component through one of two
 * entry points. Every other selector opens the auth_prefs.pb data file. The context is the only
 * input, and each invoke() repeats its lookup, because this class caches nothing.
 */
package app.functions;

import android.content.Context;

import bo.app.n4_2;

import helpers.ApplicationHelper;

import app.shared.util.AppHelpers;

import app.calendar.callback.CalendarEntryPoint;

import app.di.AppComponent;

import app.mmp.MmpIntegration;

import app.shop.listing.ListingEntryPoint;

import serialization.BuiltinSerializers;

import injection.ComponentAccessor;

import kotlin.jvm.functions.Function0;

public final class ContextResolver implements Function0 {
    public final int selector;
    public final Context context;

    public ContextResolver(Context context, int n2) {
        this.selector = n2;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int n2 = this.selector;
        Context context = this.context;
        switch (n2) {
            case 0: {
                return n4_2.a(context);
            }
            case 1: {
                return ApplicationHelper.from(context);
            }
            case 2: {
                return AppHelpers.getPreferencesFile(context, "debug_prefs");
            }
            case 3: {
                return AppHelpers.getPreferencesFile(context, "deeplink_data.prefs");
            }
            case 4: {
                return AppHelpers.getPreferencesFile(context, "my_preferences");
            }
            case 5: {
                // The entry point is looked up with the application context rather than the one
                // passed in, so the result depends only on the application this context belongs
                // to.
                Context applicationContext = context.getApplicationContext();
                // The double cast assumes the object returned for CalendarEntryPoint also
                // implements AppComponent; if it does not, the cast throws ClassCastException.
                return ((AppComponent) (CalendarEntryPoint) ComponentAccessor.entryPoint(CalendarEntryPoint.class, applicationContext)).getSettings();
            }
            case 6: {
                Context applicationContext2 = context.getApplicationContext();
                // mmpIntegrationProvider.get() is called on every invoke, so each call asks the
                // provider again instead of reusing an instance held here.
                return (MmpIntegration) ((AppComponent) (CalendarEntryPoint) ComponentAccessor.entryPoint(CalendarEntryPoint.class, applicationContext2)).mmpIntegrationProvider.get();
            }
            case 7: {
                Context applicationContext3 = context.getApplicationContext();
                // This case is the same as case 5 except that it goes through ListingEntryPoint,
                // and the same AppComponent cast assumption applies.
                return ((AppComponent) (ListingEntryPoint) ComponentAccessor.entryPoint(ListingEntryPoint.class, applicationContext3)).getSettings();
            }
            case 8: {
                Context applicationContext4 = context.getApplicationContext();
                return (MmpIntegration) ((AppComponent) (ListingEntryPoint) ComponentAccessor.entryPoint(ListingEntryPoint.class, applicationContext4)).mmpIntegrationProvider.get();
            }
        }
        return BuiltinSerializers.dataFile(context, "auth_prefs.pb");
    }
}
