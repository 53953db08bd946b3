// Stand-in for androidx.recyclerview:recyclerview under the shrunk names the app uses:
// Z_2 and h0_2 are RecyclerView.Adapter, L0_2 is RecyclerView.ViewHolder.
package androidx.recyclerview.widget

typealias Z_2 = RecyclerView.Adapter<*>
typealias h0_2 = RecyclerView.Adapter<*>
typealias L0_2 = RecyclerView.ViewHolder
