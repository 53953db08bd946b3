// Stands in for Kotlin's four-argument function type (kotlin.jvm.functions.Function4) under the name the
// copied autofill callback implements it by (functions.FourArgFunction).
package functions

typealias FourArgFunction<P1, P2, P3, P4, R> = kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>
