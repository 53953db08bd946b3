// Stands in for a merged holder R8 named com.bumptech.glide.e_2: of its members only M is here,
// Kotlin's enumEntries(values) (the served stdlib's own), which the compiled enums call to build
// their EnumEntries, and E0, the android.resource URI of a resource of the app (a raw video).
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import kotlin.enums.EnumEntries

object e_2 {
    @JvmStatic
    fun <E : Enum<E>> M(values: Array<E>): EnumEntries<E> = kotlin.enums.enumEntries(values)

    @JvmStatic
    fun E0(context: android.content.Context, resId: Int): String = "android.resource://" + context.packageName + "/" + resId
}
