/*
 * Runs setup for one activity once its context is ready, choosing the work by variant. Variants 0,
 * 1 and 2, and any value other than 3, cast the activity to a specific activity class and call its
 * inject method. Variant 3 instead prepares the activity's compat delegate, consumes its
 * saved-state entry and then restores the delegate.
 */
package app.player;

import com.elvalin.magic.MagicBaseActivity;
import com.elvalin.magic.view.media.MagicMediaActivity;
import com.elvalin.magic.view.onboarding.OnBoardingActivity;

import app.di.BaseActivity;

import compat.CompatActivity;
import compat.CompatDelegate;

import host.ComponentHost;

import listeners.ContextReadyListener;

public final class ActivityCallback implements ContextReadyListener {
    public final int variant;
    public final CompatActivity activity;

    public ActivityCallback(CompatActivity compatActivity, int variant) {
        this.variant = variant;
        this.activity = compatActivity;
    }

    @Override
    public final void onContextReady(ComponentHost host) {
        switch (this.variant) {
            // The variant must match the activity's real class; a mismatch throws
            // ClassCastException here.
            case 0:
                ((MagicMediaActivity) this.activity).inject();
                break;
            case 1:
                ((OnBoardingActivity) this.activity).inject();
                break;
            case 2:
                ((MagicBaseActivity) this.activity).inject();
                break;
            case 3:
                CompatActivity compatActivity = this.activity;
                CompatDelegate delegate = compatActivity.getDelegate();
                delegate.prepare();
                // The saved state is read and dropped before the delegate restores itself.
                compatActivity.getSavedStateRegistry().consume("androidx:appcompat");
                delegate.restore();
                return;
            default:
                ((BaseActivity) this.activity).inject();
                break;
        }
    }
}
