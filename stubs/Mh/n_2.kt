// Stands in for kotlin-reflect's OverridingUtil (not served as such) under the obfuscated name Mh.n_2:
// h is generateOverridesInFunctionGroup. Nothing in the app builds descriptors, so no override is
// generated here.
@file:Suppress("ClassName")

package Mh

open class n_2 {
    fun h(
        name: Jh.g_2,
        membersFromSupertypes: Collection<*>,
        membersFromCurrent: Collection<*>,
        current: lh.f_2,
        strategy: vh.a_2,
    ) {
        throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")
    }
}
