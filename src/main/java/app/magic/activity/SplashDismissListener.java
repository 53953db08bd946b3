/*
 * Holds back drawing of a view while the activity reports ready as true. Once it reports false,
 * the listener removes itself from the view's tree observer and lets the frame draw.
 */
package app.magic.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import logging.AppLogger;

import com.elvalin.magic.MagicBaseActivity;

public final class SplashDismissListener implements ViewTreeObserver.OnPreDrawListener {
    public final MagicBaseActivity activity;
    public final View view;

    public SplashDismissListener(MagicBaseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        MagicBaseActivity activity = this.activity;
        boolean ready = activity.isReady();
        if (!ready) {
            AppLogger.logger.log("initialise: dismiss splash Screen");
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning false cancels the current draw pass.
        return !ready;
    }
}
