package app.vallatix

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionQuestionToNextQuestion(
    val title: String,
    val index: Int
) : NavDirections {
    override val actionId: Int
        get() = 2131361955

    /**
     * The keys must match the ones read by VallaTixQuestionsFragmentArgs.fromBundle. Each
     * access builds a new Bundle.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putInt("index", index)
            return bundle
        }
}
