/*
 * Runnable that passes the fragment to K_2.B and calls r() on the result. All four branches
 * (selectors 0, 1, 2 and any other value) make the identical call, so the selector does not change
 * what run does.
 */
package app.marketing.ui;

import com.elvalin.magic.view.me.marketing.MarketingPreferencesFragment;

import app.work.K_2;

public final class MarketingPreferencesTask implements Runnable {
    public final int selector;
    public final MarketingPreferencesFragment fragment;

    public MarketingPreferencesTask(MarketingPreferencesFragment marketingPreferencesFragment, int selector) {
        this.selector = selector;
        this.fragment = marketingPreferencesFragment;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.selector) {
            case 0: {
                K_2.B(this.fragment).r();
                return;
            }
            case 1: {
                K_2.B(this.fragment).r();
                return;
            }
            case 2: {
                K_2.B(this.fragment).r();
                return;
            }
            default: {
                K_2.B(this.fragment).r();
            }
        }
    }
}
