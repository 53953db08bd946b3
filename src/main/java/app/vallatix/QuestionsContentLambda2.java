/*
 * Compose content callback for the questions screen. The default variant wraps a variant-0
 * instance of itself in Magic.theme, and variant 0 passes a ContentLambda (case 4) built from the
 * shared state flow and fragment to a_2.b. Both variants remember their lambda through LambdaCache
 * under a fixed key and skip their group when allowed.
 */
package app.vallatix;

import app.bridge.Composer;
import app.bridge.ComposerImpl;
import app.lambda.LambdaCache;
import app.style.ContentLambda;
import app.theme.Magic;

import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class QuestionsContentLambda2 implements Function2 {
    public final int variant;
    public final VallaTixQuestionsFragment fragment;
    public final MutableStateFlow state;

    public QuestionsContentLambda2(MutableStateFlow screenState, VallaTixQuestionsFragment vallaTixQuestionsFragment, int variant) {
        this.variant = variant;
        this.state = screenState;
        this.fragment = vallaTixQuestionsFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // Skips only when (changed & 3) equals 2 and canSkip is true; changed 0 or 1
                // always recomposes.
                if ((changed & 3) != 2 || !((ComposerImpl) composer).canSkip()) {
                    androidx.compose.animation.a_2.b(null, null, null, null, LambdaCache.remember(1262230718, new ContentLambda(4, this.state, this.fragment), composer), composer, 196614);
                } else {
                    ((ComposerImpl) composer).skipGroup();
                }
                return Unit.INSTANCE;
            default:
                if ((changed & 3) != 2 || !((ComposerImpl) composer).canSkip()) {
                    // The nested variant-0 instance reuses this state flow and fragment, so the
                    // themed content and the inner content read the same state.
                    Magic.theme(LambdaCache.remember(-1019589146, new QuestionsContentLambda2(this.state, this.fragment, 0), composer), composer, 6);
                } else {
                    ((ComposerImpl) composer).skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
