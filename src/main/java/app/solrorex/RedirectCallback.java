/*
 * Logs each value delivered to this web callback, prefixed with the redirect action it was made
 * for.
 */
package app.solrorex;

import android.webkit.ValueCallback;

import logging.AppLogger;

import app.util.AppendHelper;

public final class RedirectCallback implements ValueCallback {
    public final String action;

    public RedirectCallback(String str) {
        this.action = str;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // Values must be strings or null; any other type fails the cast.
        String str = (String) obj;
        AppLogger.logger.log(AppendHelper.appendAll(new StringBuilder("redirectAction call "), this.action, " - ", str));
    }
}
