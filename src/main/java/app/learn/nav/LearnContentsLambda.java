/*
 * Function2 that calls LearnComposables.LearnContentsContent with the ten values captured at
 * construction and the composer it receives. The int argument is unboxed but not used in the call.
 * The flags passed on are the captured changedFlags with bit 0 set, run through
 * ComposeUtils.updateChangedFlags.
 */
package app.learn.nav;

import app.bridge.Composer;
import app.bridge.ComposeUtils;
import app.calendar.callback.CalendarCardTrackingHelper;
import app.fragment.callbacks.FragmentCallbacks;
import app.learn.compose.LearnComposables;
import app.media2.VideoTracker;
import app.prefs.sync.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LearnContentsLambda implements Function2 {
    public final UiState primaryFlow;
    public final UiState secondaryFlow;
    public final FragmentCallbacks pagerState;
    public final ThemeSettings onDismiss;
    public final ThemeSettings onSelect;
    public final VideoTracker tagState;
    public final ThemeSettings onBack;
    /**
     * The only Function0 among the captured values; it is passed on unchanged, just after onBack.
     */
    public final Function0 onRetry;
    public final CalendarCardTrackingHelper modifier;
    public final boolean showSheet;
    public final int changedFlags;

    public LearnContentsLambda(UiState uiState, UiState uiState2, FragmentCallbacks fragmentCallbacks, ThemeSettings themeSettings, ThemeSettings themeSettings2, VideoTracker videoTracker, ThemeSettings themeSettings3, Function0 function0, CalendarCardTrackingHelper calendarCardTrackingHelper, boolean showSheet, int changedFlags) {
        this.primaryFlow = uiState;
        this.secondaryFlow = uiState2;
        this.pagerState = fragmentCallbacks;
        this.onDismiss = themeSettings;
        this.onSelect = themeSettings2;
        this.tagState = videoTracker;
        this.onBack = themeSettings3;
        this.onRetry = function0;
        this.modifier = calendarCardTrackingHelper;
        this.showSheet = showSheet;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The composer goes after showSheet and the flags go last, matching LearnContentsContent's
        // parameter order. For example, captured flags 4 become 5 before updateChangedFlags.
        LearnComposables.LearnContentsContent(this.primaryFlow, this.secondaryFlow, this.pagerState, this.onDismiss, this.onSelect, this.tagState, this.onBack, this.onRetry, this.modifier, this.showSheet, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
