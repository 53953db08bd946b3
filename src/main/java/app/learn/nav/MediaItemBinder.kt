/*
 * Binds a MediaInfo to a search-result row. It wraps the item in a ProductTagModel for data
 * binding, loads the item's image when there is one, and forwards row clicks to the ValueHolder
 * passed as extra.
 */
package app.learn.nav

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elvalin.common.domain.ImageData
import com.elvalin.magic.learn.domain.MediaInfo
import app.holder.ValueHolder
import app.binding.InfoItemBinding
import app.product.ProductTagModel

public class MediaItemBinder : ViewBinder<MediaInfo, InfoItemBinding> {
    public override fun bind(binder: InfoItemBinding, model: MediaInfo, extra: ValueHolder?): Unit {
        binder.productTag = ProductTagModel(model)
        val imageData: ImageData? = binder.productTag?.image
        if (imageData != null) {
            val imageView: ImageView = binder.image
            imageData.loadInto(imageView)
        }
        // If extra is null, taps do nothing.
        binder.root.setOnClickListener { extra?.onItemClick(model) }
        // Applies the bindings now rather than on the next frame, so a recycled row shows the new
        // item at once.
        binder.executePendingBindings()
    }

    public override fun prepareHolder(holder: RecyclerView.ViewHolder, index: Int): Unit {
    }
}
