/*
 * Function2 that calls LearnComposables.LearnContentsListing with the nine values captured at
 * construction plus the composer it is invoked with. The int argument is unboxed but takes no part
 * in the call. The flags handed on are the captured changedFlags with bit 0 set, passed through
 * ComposeUtils.updateChangedFlags.
 */
package app.learn.nav;

import app.bridge.Composer;
import app.bridge.ComposeUtils;
import app.calendar.callback.CalendarCardTrackingHelper;
import app.fragment.callbacks.FragmentCallbacks;
import app.learn.compose.LearnComposables;
import app.learn.ui.LearnRenteRelUiState;
import app.learn.ui.LearnVideoCarouselsUiState;
import app.media2.VideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LearnContentsDetailLambda implements Function2 {
    public final LearnVideoCarouselsUiState contentsState;
    public final LearnRenteRelUiState listener;
    public final FragmentCallbacks pagerState;
    public final ThemeSettings onDismiss;
    public final ThemeSettings onSelect;
    public final VideoTracker tagState;
    public final ThemeSettings onBack;
    public final CalendarCardTrackingHelper modifier;
    public final boolean showSheet;
    /**
     * Kept as captured; invoke only ORs it with 1 and never stores the result.
     */
    public final int changedFlags;

    public LearnContentsDetailLambda(LearnVideoCarouselsUiState learnVideoCarouselsUiState, LearnRenteRelUiState learnRenteRelUiState, FragmentCallbacks fragmentCallbacks, ThemeSettings themeSettings, ThemeSettings themeSettings2, VideoTracker videoTracker, ThemeSettings themeSettings3, CalendarCardTrackingHelper calendarCardTrackingHelper, boolean showSheet, int changedFlags) {
        this.contentsState = learnVideoCarouselsUiState;
        this.listener = learnRenteRelUiState;
        this.pagerState = fragmentCallbacks;
        this.onDismiss = themeSettings;
        this.onSelect = themeSettings2;
        this.tagState = videoTracker;
        this.onBack = themeSettings3;
        this.modifier = calendarCardTrackingHelper;
        this.showSheet = showSheet;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Argument order must match LearnContentsListing's parameters, with the composer placed
        // after showSheet. ORing with 1 only sets the lowest bit: captured flags 6 become 7, and 7
        // stays 7, before updateChangedFlags sees them.
        LearnComposables.LearnContentsListing(this.contentsState, this.listener, this.pagerState, this.onDismiss, this.onSelect, this.tagState, this.onBack, this.modifier, this.showSheet, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
