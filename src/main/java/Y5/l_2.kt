@file:Suppress("ClassName")

package Y5

/**
 * The shop landing's bound function references (the hero image and category taps on
 * ShopLandingController, createListener on ShopLandingHolder) under the name the landing's
 * composables build them by: the same kind-selected reference as ReceiverDispatchFunction.
 */
typealias l_2 = app.image.ReceiverDispatchFunction
