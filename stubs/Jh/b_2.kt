// Stands in for kotlin-reflect's ClassId under the obfuscated name Jh.b_2 (the stand-in rh.ClassId).
@file:Suppress("ClassName")

package Jh

typealias b_2 = rh.ClassId
