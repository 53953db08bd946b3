/*
 * Builds the marketing preferences screen's content as one Function2 that takes a Composer and a
 * changed-flags number. With selector 1 or any non-zero value, it passes a new selector-0 instance
 * through j0.c_2.e and hands the result to ComposeUtils.wrapContent. With selector 0, it reads the
 * fragment's five preference states and passes them to t0_2.d together with a remembered callback.
 * Both branches stop early when the flags and composer allow skipping.
 */
package app.marketing.ui;

import app.auth2.ComposeUtils;
import app.functions.SwitchFunction0;

import app.bridge.h0_2;
import androidx.compose.runtime.Composer;

import com.elvalin.magic.view.me.marketing.MarketingPreferencesFragment;
import com.google.crypto.tink.shaded.protobuf.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MarketingPreferencesContent implements Function2 {
    public final int selector;
    public final MarketingPreferencesFragment fragment;

    public MarketingPreferencesContent(MarketingPreferencesFragment marketingPreferencesFragment, int selector) {
        this.selector = selector;
        this.fragment = marketingPreferencesFragment;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        switch(this.selector) {
            case 0: {
                Composer composer = (Composer)composerObject;
                // Nothing changed and the composer may skip: jump to the end of the group
                if((((Number)changedFlags).intValue() & 3) == 2 && ((Composer)composer).x()) {
                    ((Composer)composer).N();
                    return Unit.INSTANCE;
                }
                MarketingPreferencesFragment marketingPreferencesFragment = this.fragment;
                h0_2 firstState = marketingPreferencesFragment.firstPreferenceState;
                h0_2 secondState = marketingPreferencesFragment.secondPreferenceState;
                h0_2 thirdState = marketingPreferencesFragment.thirdPreferenceState;
                h0_2 fourthState = marketingPreferencesFragment.fourthPreferenceState;
                h0_2 fifthState = marketingPreferencesFragment.fifthPreferenceState;
                Composer composerImpl = (Composer)composer;
                composerImpl.T(0x72CD6663);
                // A new callback is built only when i(fragment) reports a change or H() returns
                // the k_2.a marker, and that new callback is handed to e0. Otherwise the value
                // from H() is reused, so the same SwitchFunction0 carries across passes while the
                // fragment is unchanged.
                boolean fragmentChanged = composerImpl.i(this.fragment);
                Object remembered = composerImpl.H();
                if(fragmentChanged || remembered == app.bridge.k_2.a) {
                    remembered = new SwitchFunction0(8, this.fragment);
                    composerImpl.e0(remembered);
                }
                composerImpl.p(false);
                t0_2.d(firstState, secondState, thirdState, fourthState, fifthState, ((Function0)remembered), composerImpl, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerObject;
                // Uses the same skip test as selector 0 and checks only the low two bits: flags of
                // 6 give 6 & 3 = 2 and may skip, while flags of 7 give 3 and always run.
                if((((Number)changedFlags).intValue() & 3) == 2 && ((Composer)composer).x()) {
                    ((Composer)composer).N();
                    return Unit.INSTANCE;
                }
                // Nests selector 0 inside this branch: this branch only provides the wrapper, and
                // the selector-0 instance created here reads the states and builds the content.
                ComposeUtils.wrapContent(j0.c_2.e(-757030874, new MarketingPreferencesContent(this.fragment, 0), composer), composer, 6);
            }
        }
        // Only the default branch reaches this line, because selector 0 returns from inside its
        // own case.
        return Unit.INSTANCE;
    }
}
