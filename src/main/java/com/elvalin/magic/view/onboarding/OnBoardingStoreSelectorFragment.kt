/*
 * Shows the store selection step of onboarding. It has an action button that opens a store picker
 * and a continue button that dispatches an action on this fragment. The picker is set up with this
 * view's lifecycle owner and the activity-scoped StoreLocationViewModel. It also gets the
 * activity's fragment manager, the root view, the source "onboarding", an HTTP callback wrapping
 * this fragment, and a false flag. The binding is created only after all eight required views are
 * found.
 */
package com.elvalin.magic.view.onboarding

import app.dispatch3.ActionDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import extensions.onClick
import http.HttpCallback
import app.click.ClickRouter
import app.onboarding.video.OnBoardingBaseFragment
import app.picker.StorePickerParams
import com.elvalin.magic.databinding.FragmentOnboardingStoreSelectorBinding as StoreSelectorBinding
import app.profile.StoreLocationViewModel

class OnBoardingStoreSelectorFragment : OnBoardingBaseFragment() {

    private var binding: StoreSelectorBinding? = null

    /**
     * Activity-scoped, so the store location state is shared with other fragments of the same
     * activity that request it this way.
     */
    private val viewModel by activityViewModels<StoreLocationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is checked in order, and missingId names the first one missing in
        // the exception. Only the root and the two buttons are kept.
        val view = inflater.inflate(2131558825, container, false)
        var missingId = 2131362079
        val btnContinue = ViewBindings.findChildViewById<Button>(view, 2131362079)
        if (btnContinue != null) {
            missingId = 2131362097
            val btnAction = ViewBindings.findChildViewById<Button>(view, 2131362097)
            if (btnAction != null) {
                missingId = 2131362597
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362597) != null) {
                    val root = view as ConstraintLayout
                    missingId = 2131363031
                    if (ViewBindings.findChildViewById<TextView>(view, 2131363031) != null) {
                        missingId = 2131363039
                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131363039) != null) {
                            missingId = 2131363040
                            if (ViewBindings.findChildViewById<Guideline>(view, 2131363040) != null) {
                                missingId = 2131363045
                                if (ViewBindings.findChildViewById<Guideline>(view, 2131363045) != null) {
                                    missingId = 2131363054
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131363054) != null) {
                                        binding = StoreSelectorBinding(root, btnContinue, btnAction, 6)

                                        val httpCallback = HttpCallback(this)
                                        val owner = viewLifecycleOwner
                                        val storeLocationViewModel = viewModel
                                        // Taken from the activity, not from childFragmentManager.
                                        // requireActivity throws IllegalStateException if the
                                        // fragment is not attached.
                                        val supportFragmentManager =
                                                requireActivity().supportFragmentManager
                                        // Built once for each view, so it keeps this view's
                                        // lifecycle owner and root. A new view builds new params.
                                        val storePicker = StorePickerParams(
                                            owner,
                                            storeLocationViewModel,
                                            supportFragmentManager,
                                            binding!!.root as ConstraintLayout,
                                            "onboarding",
                                            httpCallback,
                                            false
                                        )

                                        (binding!!.btnAction as Button).setOnClickListener(
                                            ClickRouter(14, storePicker)
                                        )
                                        (binding!!.btnContinue as Button).onClick(ActionDispatcher(28, this))

                                        return binding!!.root as ConstraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Clearing the binding after super drops the references to the destroyed view and its buttons.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Only the category is overridden here; screenName is left to the base fragment.
     */
    override val screenCategory: String? get() = "onboarding"
}
