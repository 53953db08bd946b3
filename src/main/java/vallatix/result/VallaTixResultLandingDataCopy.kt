/*
 * Builds a plain holder from a VallaTixResultLandingData by reading each property once at
 * construction. The flows are the same objects, so collecting from this holder observes the same
 * state as the source. The FragmentActionAdapter and listener fields are shared references. As an
 * ordinary class, instances compare by identity.
 */
package vallatix.result

import app.vallatix.VallaTixLinkClickListener
import app.fragments.FragmentActionAdapter
import ui.AuthCurrentUserFlow
import ui.o0_2

class VallaTixResultLandingDataCopy(
    data: VallaTixResultLandingData
) {
    val reselectQuestionsLinkListener: VallaTixLinkClickListener =
        data.reselectQuestionsLinkListener
    val dataUIStateFlow: kotlinx.coroutines.flow.StateFlow<*> =
        data.dataUIStateFlow
    val loginStateFlow: kotlinx.coroutines.flow.Flow<*> =
        data.loginStateFlow
    val completeVallaTixSurvey: (cta: CtaData) -> Unit =
        data.completeVallaTixSurvey
    val onCategoryClick: (category: String, categoryId: String) -> Unit =
        data.onCategoryClick
    val onReloadPage: FragmentActionAdapter =
        data.onReloadPage
    val onLoginToSaveShowed: () -> Unit =
        data.onLoginToSaveShowed
    val onCreateAccountClick: FragmentActionAdapter =
        data.onCreateAccountClick
    val onLoginClick: FragmentActionAdapter =
        data.onLoginClick
    val termsAndConditionsLinkListener: VallaTixLinkClickListener =
        data.termsAndConditionsLinkListener
}
