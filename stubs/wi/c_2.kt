// Stands in for kotlinx.coroutines' internal ContextScope (kotlinx.coroutines.internal) under the
// obfuscated name wi.c_2: the scope CoroutineScope(context) makes. The served CoroutineScope is
// the type callers use it as.
@file:Suppress("ClassName")

package wi

typealias c_2 = kotlinx.coroutines.CoroutineScope
