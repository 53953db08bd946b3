// Stands in for an R8-merged class of Compose lambdas under the obfuscated name Y.F_2 (the int is the
// merged class's kind). Kind 3 is a graphicsLayer block that sets the layer's alpha from an animated
// state; layers draw nothing here, so the block reads the state and records nothing else.
@file:Suppress("ClassName")

package Y

class F_2(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (captured as? androidx.compose.runtime.State<*>)?.value
    }
}
