package vallatix.result

import app.vallatix.VallaTixLinkClickListener
import app.fragments.FragmentActionAdapter
import ui.AuthCurrentUserFlow
import ui.o0_2

/**
 * These are the inputs for the result landing content. Here onCreateAccountClick and onLoginClick
 * are FragmentActionAdapter, not the plain lambdas used in VallaTixResultChildData.
 */
data class VallaTixResultLandingData(
    val reselectQuestionsLinkListener: VallaTixLinkClickListener,
    val dataUIStateFlow: kotlinx.coroutines.flow.StateFlow<*>,
    val loginStateFlow: kotlinx.coroutines.flow.Flow<*>,
    val completeVallaTixSurvey: (cta: CtaData) -> Unit,
    val onCategoryClick: (category: String, categoryId: String) -> Unit,
    val onReloadPage: FragmentActionAdapter,
    val onLoginToSaveShowed: () -> Unit,
    val onCreateAccountClick: FragmentActionAdapter,
    val onLoginClick: FragmentActionAdapter,
    val termsAndConditionsLinkListener: VallaTixLinkClickListener
)
