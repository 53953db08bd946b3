/*
 * Failed hero carousel result wrapping the ApiError, with a compact toString.
 */
package app.herocarousel.model

import api.ApiError

data class HeroCarouselError(val error: ApiError) : HeroCarouselResult() {

    override fun toString(): String = "Error(error=$error)"
}
