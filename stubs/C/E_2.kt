// Stands in for an R8-merged class of Compose animation lambdas under the obfuscated name C.E_2 (the
// int is the merged class's kind). Kind 10 is Crossfade's transitionSpec: every segment of the
// transition animates with the spec it was given.
@file:Suppress("ClassName")

package C

class E_2(@JvmField val kind: Int, @JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(segment: Any?, composer: Any?, changed: Any?): Any? = captured
}
