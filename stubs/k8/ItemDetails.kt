// Stands in for RecyclerView selection's ItemDetails under obfuscated names (k8.l_2 the view holder that
// has details, k8.m_2 the details of one: a its holder; a() taps it, as the item's click).
@file:Suppress("ClassName")

package k8

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class l_2(itemView: View) : RecyclerView.ViewHolder(itemView)

class m_2(@JvmField val a: l_2) {
    fun a() {
        a.itemView.performClick()
    }
}
