package app.style;

import app.bridge.Composer;
import app.bridge.ComposerImpl;
import app.fragments.FragmentActionAdapter;
import app.prefs.sync.Error;
import app.prefs.sync.Success;
import app.prefs.sync.UiState;

import com.elvalin.magic.profile.vallatix.presentation.view.ResultsLandingContentKt;
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment;
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultsLandingFragment;

import errorviews.ErrorView;
import loading.LoadingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The content a VallaTix screen shows while the work its fragment started runs: it reads the
 * state from the flow and draws it; kind picks the screen.
 */
public final class ContentLambda implements Function2 {

    // 4: the results calculation on the questions screen, 5: the results landing's login save
    public final int kind;

    public final MutableStateFlow state;

    public final Object fragment;

    public ContentLambda(int kind, MutableStateFlow state, Object fragment) {
        this.kind = kind;
        this.state = state;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && ((ComposerImpl) composer).canSkip()) {
            ((ComposerImpl) composer).skipGroup();
            return Unit.INSTANCE;
        }
        // Read through the composer, so a new state from the flow recomposes this content.
        UiState uiState = (UiState) mb.a_2.o(this.state, composer, 0).getValue();
        switch (this.kind) {
            case 4:
                VallaTixQuestionsFragment questionsFragment = (VallaTixQuestionsFragment) this.fragment;
                if (uiState instanceof Success) {
                    // Keyed on the success state, so the finder completes once per calculation
                    // and not on every recomposition.
                    FragmentActionAdapter onCompleted = new FragmentActionAdapter(10, questionsFragment);
                    b0.b_2.e(composer, uiState, (Function2) (scope, continuation) -> onCompleted.invoke());
                } else if (uiState instanceof Error) {
                    // Try again reloads the last questions page, whose next button calculates
                    // again.
                    ErrorView.show(null, null, new FragmentActionAdapter(11, questionsFragment), composer, 0, 3);
                } else {
                    LoadingView.show(null, null, null, null, composer, 0, 15);
                }
                return Unit.INSTANCE;
            // Every kind other than 4 lands here.
            default:
                VallaTixResultsLandingFragment landingFragment = (VallaTixResultsLandingFragment) this.fragment;
                ResultsLandingContentKt.LandingContent(landingFragment.getScreenCategory(), uiState.isLoading());
                return Unit.INSTANCE;
        }
    }
}
