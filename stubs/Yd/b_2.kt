// Stands in for the library object the obfuscated Yd.b_2 names on API 28 and later (gc.f_2 below it),
// made with a kind number.
@file:Suppress("ClassName")

package Yd

class b_2(kind: Int) : gc.f_2(kind)
