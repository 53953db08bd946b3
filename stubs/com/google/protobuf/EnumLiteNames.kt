// Stands in for protobuf-lite's Internal.EnumLite (I1_2), Internal.EnumLiteMap (J1_2, findValueByNumber as a)
// and Internal.EnumVerifier (K1_2, isInRange as a) under the obfuscated names app.proto's enum helpers use.
@file:Suppress("ClassName")

package com.google.protobuf

interface I1_2

interface J1_2 {
    fun a(number: Int): I1_2?
}

interface K1_2 {
    fun a(number: Int): Boolean
}
