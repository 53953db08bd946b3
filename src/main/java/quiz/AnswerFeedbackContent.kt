/*
 * Packs two unrelated two-argument callbacks into one class, selected by branch at construction.
 * Branch 0 handles an answer: it forwards the two strings to the state's onAnswerSelected, passes
 * the correct count to the page state's k, and raises the feedback flag. Branch 1 is composable
 * content: a column holding MasterclassContent, shown only for a MasterclassData result, followed
 * by a plural text for the question count.
 */
package quiz

import F.C_2
import F.n_2
import N0.j
import app.bridge.Z_2
import app.bridge.e0_2
import app.bridge.l_2
import app.bridge.p_2
import app.shop.LiveBannerTracker
import app.content.MasterclassData
import app.content.MasterclassResult
import app.ui3.UiUtils.Companion.showCountdown as MasterclassContent

/**
 * The same fields hold different types in each branch. The casts in invoke hold only because each
 * public constructor fixes the branch that matches its arguments.
 */
class AnswerFeedbackContent private constructor(
    private val branch: Int,
    private val _content: Any,
    private val _target: Any,
    private val _quantity: Int,
    private val _arg3: Any,
) : Function2<Any?, Any?, Any?> {
    constructor(
        state: ContentWidgetListState,
        pageState: e0_2,
        correctCount: Int,
        feedbackVisible: Z_2,
    ) : this(0, state, pageState, correctCount, feedbackVisible)

    constructor(
        completion: MasterclassResult,
        uploadViewModel: LiveBannerTracker,
        eventData: Function2<*, *, *>,
        totalQuestions: Int,
    ) : this(1, completion, uploadViewModel, totalQuestions, eventData)

    /**
     * In branch 0, p1 and p2 are the two answer strings; in branch 1, they are the composer and
     * its change flags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (branch) {
            0 -> {
                p1 as String
                p2 as String
                (_content as ContentWidgetListState).onAnswerSelected(p1, p2)
                (_target as e0_2).k(_quantity)
                (_arg3 as Z_2).value = true
            }
            else -> {
                val composer = p1 as l_2
                // The body is skipped only when the low two flag bits equal 2 and the composer's
                // x() returns true.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.N()
                } else {
                    val modifier = o0.m_2.a
                    val columnMeasurePolicy = C_2.a(
                        n_2.c,
                        o0.c_2.l,
                        composer,
                        0
                    )
                    val composerImpl = composer as p_2
                    val compositionLocalMap = composerImpl.P
                    val layoutNode = composerImpl.m()
                    val modifierHost = o0.a_2.d(composer, modifier)
                    val factory = j.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    b0.b_2.w(composer, columnMeasurePolicy, j.f)
                    b0.b_2.w(composer, layoutNode, j.e)
                    val setCompositeKey = j.g
                    // The local map is applied when O is set or when the value in the current slot
                    // differs from it.
                    if (composerImpl.O || composerImpl.H() != compositionLocalMap) {
                        y.a_2.j(compositionLocalMap, composerImpl, compositionLocalMap, setCompositeKey)
                    }
                    b0.b_2.w(composer, modifierHost, j.d)
                    composerImpl.T(-1299840778)
                    val completion = _content as MasterclassResult
                    // Other result types draw nothing here, but the count text below still
                    // appears.
                    if (completion is MasterclassData) {
                        MasterclassContent(
                            completion,
                            _target as LiveBannerTracker,
                            _arg3 as (String, String) -> Unit,
                            composer,
                            0
                        )
                    }
                    composerImpl.p(false)
                    val xPad = 16f
                    // The call receives 16, 24, 16 and 8 in that order, with xPad used for both
                    // the first and third.
                    val modifier2 = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.n(
                            androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                        ),
                        xPad,
                        24f,
                        xPad,
                        8f
                    )
                    val quantity = _quantity
                    // The count both selects the plural form and fills the single format argument;
                    // with 3 questions, English picks the "other" form and shows 3.
                    val args = arrayOfNulls<Any>(1)
                    val finished = quantity
                    args[0] = finished
                    F0.c_2.b(
                        a.a_2.L(composer).getQuantityString(2131886082, finished, *args),
                        modifier2,
                        null,
                        0L,
                        0,
                        0,
                        composer,
                        0,
                        60
                    )
                    composerImpl.p(true)
                }
            }
        }
        return Unit
    }
}
