// Stands in for kotlin-reflect's FunctionDescriptor (not served as such) under the obfuscated name
// wh.f_2, as the operator-convention checks take it. Nothing in the app builds descriptors.
@file:Suppress("ClassName")

package wh

interface f_2 : lh.v_2
