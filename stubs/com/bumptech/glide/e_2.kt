// Stands in for a merged holder R8 named com.bumptech.glide.e_2: of its members only M is here,
// Kotlin's enumEntries(values) (the served stdlib's own), which the compiled enums call to build
// their EnumEntries.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import kotlin.enums.EnumEntries

object e_2 {
    @JvmStatic
    fun <E : Enum<E>> M(values: Array<E>): EnumEntries<E> = kotlin.enums.enumEntries(values)
}
