package app.onboarding.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.ButtonBannerBinding
import app.click.ClickRouter
import app.onboarding.intro.OnBoardingIntroData
import app.recycler.ItemDiffCallback
import app.tasks.ClickListenerWrapper

/**
 * Row updates from submitList are decided by ItemDiffCallback(0).
 */
class OnBoardingAdapter(context : Ef.j, private val clickListener : ClickRouter) : ListAdapter<OnBoardingIntroData, OnBoardingViewHolder>(ItemDiffCallback(0)) {

    /**
     * Created once from the context and reused for every new holder.
     */
    private val inflater : LayoutInflater = LayoutInflater.from(context)

    /**
     * Shared by every holder; a binding registers the same instance at most once.
     */
    private val rebindCallback = OnBoardingRebindCallback()

    override fun onBindViewHolder(holder : OnBoardingViewHolder, position : Int) {
        val item : OnBoardingIntroData? = getItem(position)
        when {
            // A null item leaves the holder's bound state unchanged.
            item != null -> {
                holder.binding.viewModel = item
                if (item.showContinue) {
                    // Only items with showContinue get a continue-button listener.
                    holder.binding.actionButton.setOnClickListener(ClickListenerWrapper(clickListener))
                }
                when {
                    item.ensureImageBottomVisible -> {
                        // The shared callback is registered on each bind whose item has
                        // ensureImageBottomVisible set.
                        holder.binding.addOnRebindCallback(rebindCallback)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) =
        OnBoardingViewHolder(ButtonBannerBinding.inflate(inflater, parent, false))


}
