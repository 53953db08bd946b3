/*
 * Compose content callback for the results landing screen. The default variant wraps a variant-0
 * instance of itself in Magic.theme, and variant 0 passes a ContentLambda (case 5) built from the
 * shared state flow and fragment to a_2.b. Both variants remember their lambda through LambdaCache
 * under a fixed key, and both skip their group when the composer reports nothing to redo.
 */
package app.vallatix;

import app.bridge.Composer;
import app.bridge.ComposerImpl;
import app.lambda.LambdaCache;
import app.style.ContentLambda;
import app.theme.Magic;

import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultsLandingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LandingContentLambda implements Function2 {
    public final int variant;
    public final VallaTixResultsLandingFragment fragment;
    public final MutableStateFlow state;

    public LandingContentLambda(MutableStateFlow screenState, VallaTixResultsLandingFragment vallaTixResultsLandingFragment, int variant) {
        this.variant = variant;
        this.state = screenState;
        this.fragment = vallaTixResultsLandingFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // Skips only when (changed & 3) equals 2 and canSkip is true: changed 2 with
                // canSkip true skips the group, while changed 0 or 1 always recomposes.
                if ((changed & 3) != 2 || !((ComposerImpl) composer).canSkip()) {
                    androidx.compose.animation.a_2.b(null, null, null, null, LambdaCache.remember(-1145721545, new ContentLambda(5, this.state, this.fragment), composer), composer, 196614);
                } else {
                    ((ComposerImpl) composer).skipGroup();
                }
                return Unit.INSTANCE;
            default:
                if ((changed & 3) != 2 || !((ComposerImpl) composer).canSkip()) {
                    // The nested instance gets the same state flow and fragment, so both levels
                    // render one shared screen state.
                    Magic.theme(LambdaCache.remember(797500511, new LandingContentLambda(this.state, this.fragment, 0), composer), composer, 6);
                } else {
                    ((ComposerImpl) composer).skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
