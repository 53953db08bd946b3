// Stands in for Compose's SaverKt under the obfuscated name l0.m_2: a is its AutoSaver (save and restore
// hand the value on as it is), which TextFieldValue's companion touches so that it is made first.
@file:Suppress("ClassName")

package l0

object m_2 {
    @JvmField
    val a: Fe.a_2 = Fe.a_2({ _: Any?, value: Any? -> value }, { value: Any? -> value })
}
