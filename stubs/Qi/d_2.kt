// Stands in for a kotlinx.serialization built-in collection serializer (served) under the
// obfuscated name Qi.d_2: built with kind 2 it is the Set serializer of [elementSerializer].
@file:Suppress("ClassName", "UNCHECKED_CAST")

package Qi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer

class d_2(elementSerializer: KSerializer<*>, val kind: Int) :
    KSerializer<Set<Any?>> by SetSerializer(elementSerializer as KSerializer<Any?>)
