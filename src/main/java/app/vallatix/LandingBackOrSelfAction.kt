package app.vallatix

import androidx.navigation.fragment.findNavController
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsLandingFragment

class LandingBackOrSelfAction(
    private val fragment: VallaTixQuestionsLandingFragment,
    private val initialTitle: Int,
) : () -> Any {

    // Variant 0 acts on the navigation controller, any other variant hands back the fragment
    override fun invoke(): Any {
        when (this.initialTitle) {
            0 -> {
                this.fragment.findNavController().r()
                // Unit is returned so that both branches satisfy the () -> Any type.
                return Unit
            }
            else -> return this.fragment
        }
    }
}
