/*
 * Serves two card layouts chosen by constructor. Kind 0 binds a generic CalendarCardBinding
 * directly through data binding and a click listener, and kind 1 hands a product-launch binding to
 * a CalendarCardViewHolder. delegate holds the data model for kind 0 and the view holder for kind
 * 1, so every method casts it by kind. Only kind 1 has a player view, so only it can be detached
 * from the autoplay controller.
 */
package app.calendar.card

import androidx.media3.ui.PlayerView
import app.binding.CalendarCardBinding
import app.binding.CalendarCardBindingImpl
import app.binding.ProductLaunchCalendarCardBinding
import app.calendar.callback.CalendarCardTrackingHelper
import app.calendar.provider.HrefNavigator
import app.calendar3.CalendarCardViewHolder
import app.click.DispatchingClickListener
import b2.m_2 as BindingBase
import com.elvalin.common.domain.ImageData
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductLaunchCalendarCardDataModel
import imaging.ImageLoader

class ProductLaunchCardHolder : VideoCardHolder {
    val bindingKind: kotlin.Int
    val binding: BindingBase
    var delegate: Any? = null

    constructor(
        binding: ProductLaunchCalendarCardBinding,
        hrefNavigator: HrefNavigator?,
        calendarCardTrackingHelper: CalendarCardTrackingHelper?,
    ) : super(binding.getRoot()) {
        this.bindingKind = 1
        this.binding = binding
        this.delegate = CalendarCardViewHolder(binding, hrefNavigator, calendarCardTrackingHelper)
    }

    /**
     * Builds no view holder here, so delegate stays null until bind stores the model.
     */
    constructor(binding: CalendarCardBinding) : super(binding.getRoot()) {
        this.bindingKind = 0
        this.binding = binding
    }

    override fun playerView(): PlayerView? {
        when (this.bindingKind) {
            0 -> {
                return super.playerView()
            }

            else -> {
                return (this.binding as ProductLaunchCalendarCardBinding).playerView
            }
        }
    }

    override fun bind(type: CalendarType, model: CalendarCardDataModel) {
        when (this.bindingKind) {
            0 -> {
                // Keeps the model so that loadImage can read its image later. The binding must be
                // a CalendarCardBindingImpl, or the cast below throws.
                this.delegate = model
                // Set the binding's data variable, mark it dirty and schedule a rebind
                val bindingImpl = this.binding as CalendarCardBindingImpl
                bindingImpl.model = model
                // The dirty flag is set under the binding's own lock, before the property
                // notification and the rebind request.
                synchronized(bindingImpl) {
                    bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 1L
                }
                bindingImpl.notifyPropertyChanged(7)
                bindingImpl.requestRebind()
                (this.binding as CalendarCardBinding).root.setOnClickListener(DispatchingClickListener(19, type, model))
            }

            else -> {
                // Kind 1 stores no model and keeps only the video source, with a missing source
                // becoming an empty string.
                val data = model as ProductLaunchCalendarCardDataModel
                this.videoUrl = data.video?.videoSrc ?: ""
                (this.delegate as CalendarCardViewHolder).bindProductLaunch(type, data, getBindingAdapterPosition())
            }
        }
    }

    override fun loadImage() {
        when (this.bindingKind) {
            0 -> {
                // Reads the image from the model that bind stored. Before bind, the safe call
                // passes null to ImageLoader.
                val data: ImageData? = (this.delegate as CalendarCardDataModel?)?.image
                ImageLoader.load(data, (this.binding as CalendarCardBinding).imageView, 0, 6)
            }

            else -> {
                val viewHolder = this.delegate as CalendarCardViewHolder
                val image = (this.binding as ProductLaunchCalendarCardBinding).image
                // Passes no model to the view holder and, unlike CalendarCardHolder, loads the
                // image even when a video source exists.
                viewHolder.watch(null, image, false)
            }
        }
    }
}
