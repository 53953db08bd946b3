// Stands in for a merged supplier lambda (kind selects the body) under the name app.supply.IndexedSupplier:
// the built-ins package fragment's settings computation; it hands back what it holds.
package app.supply

class IndexedSupplier(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = target
}
