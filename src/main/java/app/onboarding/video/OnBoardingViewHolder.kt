/*
 * Holds the ButtonBannerBinding whose root serves as the item view.
 */
package app.onboarding.video

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonBannerBinding

class OnBoardingViewHolder(val binding : ButtonBannerBinding) : RecyclerView.ViewHolder(
    binding.root
)
