/*
 * Static helpers that each make a single Android call: building PackageManager flag objects,
 * reading typed values from a Bundle or Intent by fixed keys, casting to OnBackInvokedCallback,
 * registering back callbacks and enabling WebView darkening. The helpers share no state and can be
 * called in any order. The class-typed getters, the Flags.of factories, OnBackInvokedDispatcher
 * and setAlgorithmicDarkeningAllowed exist only on Android API level 33 and newer, so callers must
 * check the running version before calling.
 */
package com.braze.location;

import app.ui.alerts.ErrorType;
import backnavigation.BackInvokedCallbackAdapter;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.webkit.WebSettings;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler;

import java.io.Serializable;

public abstract class a_2 {
    /**
     * A flags value of 0 requests no optional application info.
     */
    public static PackageManager.ApplicationInfoFlags b() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags c() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    public static PackageManager.ResolveInfoFlags d() {
        return PackageManager.ResolveInfoFlags.of(131072L);
    }

    /**
     * Unchecked cast: throws ClassCastException when obj is not an OnBackInvokedCallback, and
     * returns null for null.
     */
    public static OnBackInvokedCallback e(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    /**
     * Returns null when the key is absent from the bundle.
     */
    public static Serializable i(Bundle bundle) {
        return bundle.getSerializable("activity_message_type", ErrorType.class);
    }

    public static Object j(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object k(Bundle bundle) {
        return bundle.getParcelable("location", Location.class);
    }

    public static void m(WebSettings webSettings) {
        // Allows the WebView to darken web content algorithmically when the app is drawn in a dark
        // theme.
        webSettings.setAlgorithmicDarkeningAllowed(true);
    }

    public static void n(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokedCallbackAdapter backInvokedCallbackAdapter) {
        // Both register overloads use the same priority value, so an adapter and a plain callback
        // are ordered alike against other registrations.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokedCallbackAdapter);
    }

    public static void o(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    /**
     * The three saved-state keys must match the keys used when the state was written. A lookup for
     * a key that was never saved returns null.
     */
    public static Object p(Bundle bundle) {
        return bundle.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    }

    public static Object r(Bundle bundle) {
        return bundle.getParcelable("VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsViewBindingHandler.class);
    }

    public static Object s(Bundle bundle) {
        return bundle.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }

    public static Object t(Bundle bundle) {
        return bundle.getParcelable("dialog.intent", PendingIntent.class);
    }
}
