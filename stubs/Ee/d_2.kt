// Stands in for Firebase's com.google.firebase.inject.Provider under the obfuscated name Ee.d_2 (the
// stand-in Ld.b_2).
@file:Suppress("ClassName")

package Ee

typealias d_2<T> = Ld.b_2<T>
