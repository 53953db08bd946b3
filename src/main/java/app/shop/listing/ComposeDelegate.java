/*
 * Forwards a composition call to UiUtils.showCountdown with the captured MasterclassData,
 * LiveBannerTracker and content lambda. It also passes the composer given to invoke and the
 * captured changed bits with bit 0 set, run through b0.b_2.z. The three kind branches make the
 * same call, so kind does not change the outcome, and every branch returns Unit.
 */
package app.shop.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.content.MasterclassData;

import app.shop.LiveBannerTracker;

import app.ui3.UiUtils;

public final class ComposeDelegate implements Function2 {

    public final LiveBannerTracker content;

    /**
     * Selects a switch branch; values above 1 take the default branch.
     */
    public final int kind;

    /**
     * Arguments arrive as state, tracker, block, bits, then kind; the two trailing ints are easy
     * to swap, which would pass kind as the flags.
     */
    public ComposeDelegate(MasterclassData masterclassData, LiveBannerTracker liveBannerTracker, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.state = masterclassData;
        this.content = liveBannerTracker;
        this.block = function2;
        this.changedBits = i;
    }

    public final MasterclassData state;
    public final Function2 block;
    /**
     * Caller-supplied flags; bit 0 is ORed in before each forward, so 4 becomes 5 and 5 stays 5.
     */
    public final int changedBits;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = b0.b_2.z(this.changedBits | 1);
                LiveBannerTracker liveBannerTracker = this.content;
                Function2 function2 = this.block;
                UiUtils.showCountdown(this.state, liveBannerTracker, function2, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags2 = b0.b_2.z(this.changedBits | 1);
                LiveBannerTracker liveBannerTracker2 = this.content;
                Function2 function22 = this.block;
                UiUtils.showCountdown(this.state, liveBannerTracker2, function22, composer2, updatedFlags2);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags3 = b0.b_2.z(this.changedBits | 1);
                LiveBannerTracker liveBannerTracker3 = this.content;
                Function2 function23 = this.block;
                UiUtils.showCountdown(this.state, liveBannerTracker3, function23, composer3, updatedFlags3);
                return Unit.INSTANCE;
        }
    }
}
