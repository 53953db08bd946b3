package app.viewmodels

import app.profile.PriceFilterLoader
import app.profile.ShopViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import makeup.look.mapper.FavouriteLook
import makeup.look.mapper.SkinTone
import makeup.look.mapper.SkinType
import kotlin.coroutines.Continuation

/**
 * The favourite-look screen's save click, run in the view model's scope: stores the picked look
 * and skin tone (and [skinType] when given; null keeps the stored one) in the account and puts
 * the answer into [state].
 */
class SaveFavouriteLookCoroutine(
    private val state: MutableStateFlow<*>,
    private val viewModel: ShopViewModel,
    private val favouriteLook: FavouriteLook,
    private val skinTone: SkinTone,
    private val skinType: SkinType?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        PriceFilterLoader(viewModel, state as MutableStateFlow<Any?>, favouriteLook, skinTone, skinType)
    }
}
