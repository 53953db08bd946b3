/*
 * Compose content for LearnLandingFragment built as two nested levels. A non-zero kind passes a
 * remembered kind-0 instance, carrying the same fragment and two UiState values, to
 * ComposeUtils.wrap. Kind 0 draws a scaffold whose modifier joins a remembered nested-scroll
 * connection and whose content is a remembered ComposeSectionLambda of kind 4 built from those
 * same three values. At both levels the composer is told to skip to the group end when the flags
 * and composer allow it.
 */
package app.learn.nav;

import app.auth2.ComposeUtils;
import app.bridge.Composer;
import app.bridge.ComposerImpl;
import app.composable.ComposableLambdas;
import app.dispatch6.MeasurementServices;
import app.events.ScrollEvents;
import app.prefs.sync.UiState;

import com.elvalin.magic.learn.presentation.view.LearnLandingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shop.landing.ComposeSectionLambda;

public final class LearnComposeContent implements Function2 {
    /**
     * 0 draws the scaffold; any other value takes the default branch, which wraps a kind-0
     * instance.
     */
    public final int kind;
    public final LearnLandingFragment fragment;
    public final UiState onTagSelected;
    public final UiState onBack;

    public LearnComposeContent(LearnLandingFragment learnLandingFragment, UiState uiState, UiState uiState2, int kind) {
        this.kind = kind;
        this.fragment = learnLandingFragment;
        this.onTagSelected = uiState;
        this.onBack = uiState2;
    }

    /** The scaffold (kind 0) over the landing's two states. */
    public LearnComposeContent(LearnLandingFragment learnLandingFragment, UiState uiState, UiState uiState2) {
        this(learnLandingFragment, uiState, uiState2, 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skip when the composer reports nothing changed
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Only the modifier and the content lambda are given values here; the
                    // remaining nulls, zeros and trailing ints are passed as they stand, with the
                    // composer just before them.
                    MeasurementServices.scaffold(
                        androidx.compose.ui.input.nestedscroll.a_2.a(
                            androidx.compose.foundation.layout.c_2.c,
                            ScrollEvents.rememberNestedScroll(composer),
                            null
                        ),
                        null, null, null, null, 0, 0L, 0L, null,
                        ComposableLambdas.rememberComposableLambda(
                            -997766943,
                            new ComposeSectionLambda(this.fragment, this.onTagSelected, this.onBack, 4),
                            composer
                        ),
                        composer,
                        805306368,
                        510
                    );
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // A fresh kind-0 instance is built on each run and given to
                    // rememberComposableLambda under a constant key, so the inner level always
                    // receives the fragment and states this instance holds.
                    ComposeUtils.wrap(ComposableLambdas.rememberComposableLambda(
                        -945749934,
                        new LearnComposeContent(this.fragment, this.onTagSelected, this.onBack, 0),
                        composer2
                    ), composer2, 6);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
