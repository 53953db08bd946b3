/*
 * Sends the picked favourite look, skin tone and optional skin type to the account source under
 * the store's language code, then puts the update's result into state.
 */
package app.profile

import makeup.look.mapper.FavouriteLook
import makeup.look.mapper.SkinTone
import makeup.look.mapper.SkinType
import ui.o0_2

suspend fun PriceFilterLoader(
    viewModel: ShopViewModel,
    state: o0_2<Any?>,
    favouriteLook: FavouriteLook,
    skinTone: SkinTone,
    skinType: SkinType?,
) {

    val accountSource = viewModel.accountSource
    val languageCode = viewModel.getLanguageCode()
    val result = accountSource.updateAccount(languageCode, favouriteLook, skinTone, skinType)
    state.value = result
}
