// Stands in for Hilt's GeneratedComponentManager under its obfuscated name Gf.b_2 (g is
// generatedComponent): a Hilt-style class hands out its component through g().
@file:Suppress("ClassName")

package Gf

import dagger.hilt.internal.GeneratedComponentManager

interface b_2 : GeneratedComponentManager<Any> {
    fun g(): Any

    override fun generatedComponent(): Any = g()
}
