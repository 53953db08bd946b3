/*
 * Builds the questions fragment's Compose content. It creates a composition-scoped coroutine
 * scope, stores a runnable tied to that scope and state on the fragment, and passes the page
 * index, the three given flows and three remembered callbacks to the screen composable.
 */
package app.vallatix

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.functions.DispatchedActionThunk as QuestionsFlowAction
import app.fragment.callbacks.FragmentCallbacks as QuestionsFragmentCallback
import app.compose.ScopedStateRunnable
import app.dispatch3.AppTheme
import app.util.wrapAction
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class QuestionsContentLambda(
    private val fragment: VallaTixQuestionsFragment,
    private val button2Clicked: Flow<*>,
    private val questionsState: MutableStateFlow<*>,
    private val keyAction: Flow<*>,
    private val mode: Int,
) {

    // Mode 0 renders the questions screen, any other mode wraps it in the app theme
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                val state = G.a()
                val scope = rememberCoroutineScope()
                // Keyed on both scope and state, so a new ScopedStateRunnable is made only when
                // either one changes.
                val runnable = remember(scope, state) { ScopedStateRunnable(7, scope, state) }
                // Runs on every recomposition, so the fragment always holds the current runnable.
                // The scope from rememberCoroutineScope is cancelled when this leaves composition,
                // which ends that runnable's useful life.
                fragment.uiAction = runnable

                // The interop connection passes nested scroll events from the Compose content to
                // the fragment's view-based scrolling parents.
                Box(Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
                    val args = fragment.questionArgs.value
                    val callback = remember(fragment) { QuestionsFragmentCallback(5, fragment) }
                    // Remembering the bound reference keeps one function object per fragment, so
                    // wrapAction gets the same instance on each recomposition.
                    val loadQuestion = remember(fragment) { fragment::loadQuestions }
                    val loadQuestionAction = wrapAction(loadQuestion)
                    // Rebuilt only when the fragment or either flow is replaced.
                    val nextAction = remember(fragment, button2Clicked, questionsState) {
                        QuestionsFlowAction(fragment, button2Clicked, questionsState, 5)
                    }
                    android.support.v4.media.session.a(
                        null,
                        state,
                        args.index,
                        button2Clicked,
                        questionsState,
                        keyAction,
                        callback,
                        loadQuestionAction,
                        nextAction,
                    )
                }
            }

            else -> AppTheme {
                // Passing mode 0 makes the nested call take the first branch, so the theme is
                // applied once and the recursion ends.
                QuestionsContentLambda(fragment, button2Clicked, questionsState, keyAction, 0)()
            }
        }
    }
}
