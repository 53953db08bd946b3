package storelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.holder.ValueHolder
import app.prefs.sync.StoreLocationData
import java.util.Locale

/**
 * The store selector's list: one row per store (layout [layoutId]) with its country's name, the store
 * code and a check mark on the current store. A tapped row goes to [clickHandler]. [owner] is the screen.
 */
class StoreListAdapter(private val layoutId: Int, private val owner: Any?) : RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {
    var clickHandler: ValueHolder? = null

    var items: List<StoreLocationData> = emptyList()
        private set

    fun submitList(list: List<StoreLocationData>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = items[position]
        holder.title?.text = Locale("", store.countryCodeAlpha2).displayCountry
        holder.subtitle?.text = store.storeCode.name
        holder.check?.visibility = if (store.isChecked) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { clickHandler?.onItemClick(store) }
    }

    class StoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView? = view.findViewById(com.elvalin.magic.R.id.tv_thumbnail_title)
        val subtitle: TextView? = view.findViewById(com.elvalin.magic.R.id.tv_thumbnail_subtitle)
        val check: ImageView? = view.findViewById(com.elvalin.magic.R.id.iv_check)
    }
}
