// Stand-in for a merged library lambda (kind, two captured values); here kind 3 computes an enum entry's
// annotations (kotlin-reflect), which no metadata provides under the host: none.
package widgets

class BoundLambda(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val captured: Any?) : () -> Any? {
    override fun invoke(): Any? = emptyList<Any?>()
}
