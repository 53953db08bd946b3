// Stands in for a library's background call and its result holder (app.async.ResultSupplier,
// ResultHolder): call computes the result, which the holder receives on its handler's thread.
package app.async

fun interface ResultSupplier {
    fun call(): Any?
}

class ResultHolder {
    var result: Any? = null
}
