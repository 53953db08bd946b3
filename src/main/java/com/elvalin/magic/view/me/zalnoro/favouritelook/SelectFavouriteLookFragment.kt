/*
 * Lets the user pick options that feed the activity-scoped ShopViewModel. onCreateView inflates
 * the binding and, only when the host is a MagicBaseActivity, hides the bottom navigation, sets up
 * the toolbar, and registers a loader on the activity that selects option four again. It then
 * attaches the view model to the binding and forwards skin-tone and region choices from the two
 * radio groups. onDestroyView removes the loader only if the activity still holds this fragment's
 * own instance.
 */
package com.elvalin.magic.view.me.zalnoro.favouritelook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import b2.BindingInflater
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.binding.ZalnoRoBinding2 as BeautyProfileBinding
import app.binding.ZalnoRoBindingImpl
import hosting.InAppActionParser
import makeup.look.mapper.SkinTone
import app.navigation2.navigateSafely as navigateSafe
import app.di.BaseScreenFragment
import app.work.findNavController
import app.profile.ShopViewModel

class SelectFavouriteLookFragment : BaseScreenFragment() {

    /**
     * Assigned in onCreateView; the !! uses in this class assume it has already been set.
     */
    var binding: BeautyProfileBinding? = null

    /**
     * Kept so that onDestroyView can compare by identity and remove only the loader this fragment
     * installed.
     */
    private var ownDataLoader: (() -> Unit)? = null

    /**
     * Scoped to the activity, so the chosen values outlive this fragment and are shared with other
     * fragments of the same activity.
     */
    val viewModel: ShopViewModel by activityViewModels()

    override val screenName: String get() = "your_favourite_look_select"
    override val screenCategory: String get() = "beauty profile"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BindingInflater.inflate(inflater, 2131558829, container, false) as BeautyProfileBinding

        // If the activity cannot be found or is not a MagicBaseActivity, none of this setup runs
        // and the view is returned without listeners.
        InAppActionParser.findActivity(this)?.let { activity ->
            (activity as? MagicBaseActivity)?.let { mainActivity ->
                mainActivity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility =
                    View.GONE
                val toolbar = binding!!.toolbarLayout.zToolbar as Toolbar
                mainActivity.setupToolbar(
                    toolbar,
                    binding!!.toolbarLayout.collapsingToolbar as CollapsingToolbarLayout
                )
                // The loader clicks option four only when it is not already checked, so calling it
                // again does not repeat the click.
                val loader: () -> Unit = {
                    if (binding?.optionFourText?.isChecked == false) {
                        binding?.optionFourText?.performClick()
                    }
                }
                ownDataLoader = loader
                mainActivity.dataLoader = loader

                binding!!.apply {
                    // Store the view model variable (BR id 31) and request a rebind
                    val bindingImpl = this as ZalnoRoBindingImpl
                    bindingImpl.viewModel = this@SelectFavouriteLookFragment.viewModel
                    // mDirtyFlags is updated inside the binding's own lock, and the bit is OR-ed
                    // in so flags already set are kept.
                    synchronized(bindingImpl) {
                        bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 2L
                    }
                    bindingImpl.notifyPropertyChanged(31)
                    bindingImpl.requestRebind()
                    // A lifecycle owner is needed for the binding to follow LiveData values.
                    setLifecycleOwner(this@SelectFavouriteLookFragment)
                    radioGroupTwo.setCheckedChangeListener { _, checkedId ->
                        if (checkedId != View.NO_ID) {
                            this@SelectFavouriteLookFragment.viewModel.setSkinTone(
                                getSkinToneForViewId(
                                    checkedId
                                )
                            )
                        }
                    }

                    radioGroupOne.setCheckedChangeListener { _, checkedId ->
                        viewModel?.setMakeupRegion(checkedId)
                    }
                    // Gives the screen the same default choice that the activity's data loader
                    // restores.
                    optionFourText.performClick()
                    // The save click (DispatchingClickListener kind 5) stores the picked look, then opens its result.
                    actionButton.setOnClickListener(app.click.DispatchingClickListener(5, this@SelectFavouriteLookFragment, this))
                }
            }
        }

        // The root is returned even when the activity-dependent setup was skipped.
        return binding!!.root
    }

    override fun onDestroyView() {
        (activity as? MagicBaseActivity)?.let { mainActivity ->
            if (ownDataLoader != null && mainActivity.dataLoader === ownDataLoader) {
                mainActivity.dataLoader = {}
            }
        }
        ownDataLoader = null
        super.onDestroyView()
    }

    /**
     * The ids are compared against the bound views when the method is called, so the binding must
     * be set. Any other id, such as NO_ID, maps to NONE.
     */
    fun getSkinToneForViewId(viewId: Int): SkinTone =
        when (viewId) {
            binding!!.optionFourText.id -> SkinTone.FAIR
            binding!!.optionSixText.id -> SkinTone.LIGHT
            binding!!.optionTwelveText.id -> SkinTone.MEDIUM
            binding!!.optionThreeText.id -> SkinTone.DEEP
            else -> SkinTone.NONE
        }

}
