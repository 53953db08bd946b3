// Stands in for libphonenumber's Phonemetadata.PhoneNumberDesc under the obfuscated name Cg.m_2: b is
// its national number pattern.
@file:Suppress("ClassName")

package Cg

open class m_2(@JvmField var b: String = "")
