// Stands in for Tag Manager's custom-evaluator pieces under the obfuscated package tb: x0_2 the
// CustomEvaluator (p evaluates a named function), b0_2 the holder of the remote proxy (f), l0_2 its log.
@file:Suppress("ClassName")

package tb

interface x0_2 {
    fun p(name: String, args: HashMap<*, *>): Any?
}

class b0_2(@JvmField val f: Any?)

object l0_2 {
    @JvmStatic
    fun j(message: String) {
        android.util.Log.e("GoogleTagManager", message)
    }
}
