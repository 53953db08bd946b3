// The members the merged holder com.bumptech.glide.c_2 (u: CardView's setMaxElevation) calls on the
// card view delegate, which the tree's CardView stand-in (v.a_2) holds as app.dispatch.AnalyticsTracker
// kind 14: b the card's background, c the card, k(left, top, right, bottom) setShadowPadding.
package com.bumptech.glide

import app.dispatch.AnalyticsTracker

val AnalyticsTracker.b: Any? get() = target

val AnalyticsTracker.c: Any? get() = state

fun AnalyticsTracker.k(left: Int, top: Int, right: Int, bottom: Int) = setInsets(left, top, right, bottom)
