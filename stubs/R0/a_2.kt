// Stands in for AndroidX core's AutofillIdCompat under the obfuscated name R0.a_2: a wrapper of the
// platform AutofillId.
@file:Suppress("ClassName")

package R0

class a_2(@JvmField val a: Any?)
