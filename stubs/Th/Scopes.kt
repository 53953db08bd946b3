// Stands in for kotlin-reflect's descriptor internals (not served as such: the code names them under
// obfuscated packages) that the merged class app.deeplink3.AppHelpers names in its JVM-signature and
// member-scope helpers. Nothing in the app builds descriptors, so these are the types and the few
// calls those helpers make. Th.o_2 is MemberScope, Th.a_2 ChainedMemberScope, Th.n_2 the empty scope, Th.k_2 the
// scope that drops overridden duplicates.
@file:Suppress("ClassName")

package Th

interface o_2

class a_2(val debugName: String, val scopes: Array<o_2>) : o_2

class n_2 private constructor() : o_2 {
    companion object {
        @JvmField
        val b = n_2()
    }
}

class k_2(val workerScope: o_2) : o_2
