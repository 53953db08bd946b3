// The merged lambda class q_2 of the obfuscated code (its kinds are unrelated
// lambdas sharing the class); only kind 27 is here: the initializer of the app's lazy Moshi
// (api.moshiLazy), which builds api.moshiBuilder.
@file:Suppress("ClassName")

package y5

class q_2(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        27 -> api.moshiBuilder.build()
        else -> throw UnsupportedOperationException("q_2 kind $kind")
    }
}
