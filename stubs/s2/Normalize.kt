// Stands in for Jetpack Glance's app-widget tree (androidx.glance.appwidget) under the obfuscated
// package s2: v0_2 RemoteViewsRoot, E_2 EmittableSizeBox, and the lambdas its normalization inlines:
// l0_2.m/o find a HeightModifier, l0_2.n/p the fill-width modifier (foldIn operations), l0_2.k splits an
// ActionModifier from the rest (extractModifier), s0_2.b tells an ActionModifier (any), s0_2.d the
// per-element transform (the stand-in keeps each element: nothing is rendered here).
@file:Suppress("ClassName")

package s2

class v0_2 : q2.i_2()

class E_2 : q2.i_2()

object l0_2 {
    private fun find(type: Class<*>): Function2<Any?, Any?, Any?> = { acc, element -> if (type.isInstance(element)) element else acc }

    @JvmField val m: Function2<Any?, Any?, Any?> = find(x2.k_2::class.java)
    @JvmField val o: Function2<Any?, Any?, Any?> = find(x2.k_2::class.java)
    @JvmField val n: Function2<Any?, Any?, Any?> = find(x2.n_2::class.java)
    @JvmField val p: Function2<Any?, Any?, Any?> = find(x2.n_2::class.java)

    @JvmField
    val k: Function2<Any?, Any?, Any?> = { acc, element ->
        val pair = acc as Pair<*, *>
        if (element is r2.b_2) Pair(element, pair.second)
        else Pair(pair.first, (pair.second as q2.l_2).d(element as q2.l_2))
    }
}

object s0_2 {
    @JvmField val b: Function1<Any?, Boolean> = { it is r2.b_2 }

    @JvmField val d: Function1<Any?, Any?> = { it }
}
