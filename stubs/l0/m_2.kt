// Stands in for Compose's TextFieldValue Saver under the obfuscated name l0.m_2: a its instance,
// which TextFieldValue's companion touches so that it is made first. Nothing saves state here.
@file:Suppress("ClassName")

package l0

object m_2 {
    @JvmField
    val a: Any = Any()
}
