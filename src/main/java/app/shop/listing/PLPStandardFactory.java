/*
 * Provides two actions for a PLPStandardFragment, chosen by kind. Kind 0 builds a
 * LiveBannerTracker from the fragment's analyticsProvider. Any other kind loads the master class
 * for the slug in the fragment's arguments and observes the result with the fragment's view
 * lifecycle owner, returning Unit.
 */
package app.shop.listing;

import app.handlers.CaptureDispatcher;

import com.elvalin.magic.shop.presentation.view.productlisting.PLPStandardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.shop3.MasterClassViewModel;

import app.shop.LiveBannerTracker;

import app.dispatch3.ObserverFunctionAdapter;

public final class PLPStandardFactory implements Function0 {
    public final PLPStandardFragment fragment;

    public PLPStandardFactory(PLPStandardFragment pLPStandardFragment, int i) {
        this.kind = i;
        this.fragment = pLPStandardFragment;
    }

    /**
     * 0 selects the tracker; every other value selects the load-and-observe branch.
     */
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PLPStandardFragment pLPStandardFragment = this.fragment;
                // The cast requires analyticsProvider to be an AnalyticsProvider; each call builds
                // a new tracker.
                return new LiveBannerTracker((app.analytics.AnalyticsProvider) pLPStandardFragment.analyticsProvider);
            default:
                PLPStandardFragment pLPStandardFragment2 = this.fragment;
                ((MasterClassViewModel) pLPStandardFragment2.getViewModel()).loadMasterClass(((PLPStandardFragmentArgs) pLPStandardFragment2.getArgs()).getSlug()).observe(pLPStandardFragment2.getViewLifecycleOwner(), new ObserverFunctionAdapter(new CaptureDispatcher(26, pLPStandardFragment2), (short) 0));
                // getViewLifecycleOwner throws when the fragment has no view, so this branch needs
                // the view to exist; each call starts a new load and registers a new observer.
                return Unit.INSTANCE;
        }
    }
}
