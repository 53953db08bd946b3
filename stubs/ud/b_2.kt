// Stands in for Firebase's ComponentContainer (com.google.firebase.components) under the obfuscated
// name ud.b_2, the container a component factory is handed: the same one as jd.c_2.
@file:Suppress("ClassName")

package ud

typealias b_2 = jd.c_2
