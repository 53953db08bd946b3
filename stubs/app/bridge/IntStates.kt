// Stands in for Compose's MutableIntState under the obfuscated name app.bridge.e0_2 (h reads its
// intValue, k sets it), as the quiz's answer feedback (quiz.AnswerFeedbackContent) sets the page.
@file:Suppress("ClassName")

package app.bridge

interface e0_2 : androidx.compose.runtime.MutableIntState {
    fun h(): Int = intValue

    fun k(value: Int) {
        intValue = value
    }
}
