// Stands in for appcompat's ActionMenuPresenter (androidx.appcompat.widget) under the obfuscated name
// o.k_2: c its menu, e its callback, y the id of the sub-menu item opened.
@file:Suppress("ClassName")

package o

open class k_2(@JvmField var c: n.l_2?) {
    @JvmField var e: n.w_2? = null
    @JvmField var y: Int = 0
}
