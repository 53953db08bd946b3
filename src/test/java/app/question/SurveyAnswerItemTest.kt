/*
 * Composes two GridAnswerItemContent items from one QuestionWidgetState whose current answer is
 * "dry". It checks the selected flag on the node above each label, then taps the "Oily" item. The
 * state's callback receives the question id and an answer, recorded as a pair.
 */
package app.question

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import app.survey.model.SurveyAnswerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** A survey question's answers in the grid: the chosen one shows as selected, a tapped one is sent as the answer. */
@RunWith(RobolectricTestRunner::class)
class SurveyAnswerItemTest {

    @Test
    fun theCurrentAnswerIsSelectedAndATapSendsTheAnswerToTheQuestion() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val sent = ArrayList<Pair<Any?, Any?>>()
        // Holds the question id "skin-type", the current answer "dry" and a callback that records
        // each question and answer sent.
        val state = QuestionWidgetState("skin-type", "dry") { question, answer -> sent.add(question to answer) }
        val dry = SurveyAnswerData("Dry", "answer-dry", "dry", null)
        val oily = SurveyAnswerData("Oily", "answer-oily", "oily", null)
        val view = ComposeView(activity)
        view.setContent {
            val item = GridAnswerItemContent(state)
            // Each item is called with its grid index and its answer data.
            item(0, dry)
            item(1, oily)
        }
        activity.setContentView(view)
        view.compose()
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        val dryNode = view.findByText("Dry")
        val oilyNode = view.findByText("Oily")
        assertNotNull(view.dump(), dryNode)
        assertNotNull(view.dump(), oilyNode)
        // "dry" equals the third field of the Dry answer, not its id "answer-dry", and that item
        // is the one marked selected.
        assertEquals(true, dryNode!!.parent!!.selected)
        assertEquals(false, oilyNode!!.parent!!.selected)

        oilyNode.parent!!.click()
        // The tap sends the answer's second field, "answer-oily", not "oily", which the selection
        // compares.
        assertEquals(listOf<Pair<Any?, Any?>>("skin-type" to "answer-oily"), sent)
    }
}
