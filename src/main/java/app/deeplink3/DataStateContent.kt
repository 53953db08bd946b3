package app.deeplink3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import vallatix.result.VallaTixResultLandingData

/**
 * The VallaTix results landing's content for [data] (its load state, the result's categories and
 * the login-to-save section): [LandingSections.ContentStateSection] as its callers name it.
 */
@Composable
fun DataStateContent(modifier: o0.p_2?, data: VallaTixResultLandingData) {
    LandingSections.ContentStateSection(modifier ?: o0.m_2.a, data, currentComposer as b0.l_2, 0)
}
