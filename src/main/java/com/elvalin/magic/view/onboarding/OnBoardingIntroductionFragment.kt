/*
 * Shows the onboarding introduction as a swipeable ViewPager2 with five page indicators. After the
 * required views are found, it registers a page change callback on the pager. It then builds an
 * OnBoardingAdapter from the fragment's context and a click router, and fills it with five fixed
 * pages. The adapter is set only when a context is available; the view is returned either way. The
 * binding lives from onCreateView to onDestroyView.
 */
package com.elvalin.magic.view.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import hilt.HiltContextWrapper
import app.keyset.KeysetStore
import app.onboarding.intro.OnBoardingIntroData
import app.click.ClickRouter
import app.onboarding.video.OnBoardingAdapter
import app.onboarding.video.OnBoardingBaseFragment
import app.account.PageChangeCallback

class OnBoardingIntroductionFragment : OnBoardingBaseFragment() {

    /**
     * Public and nullable. It is set only after every required view is found, and cleared in
     * onDestroyView.
     */
    var binding: KeysetStore? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Required children are checked in order, and missingId names the child being checked, so
        // the throw at the end reports the first one absent. For the pager, missingId is set only
        // after its lookup returns null.
        val view = inflater.inflate(2131558823, container, false)
        var missingId = 2131362612
        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362612) != null) {
            missingId = 2131362613
            val indicator1 = ViewBindings.findChildViewById<View>(view, 2131362613)
            if (indicator1 != null) {
                missingId = 2131362614
                val indicator2 = ViewBindings.findChildViewById<View>(view, 2131362614)
                if (indicator2 != null) {
                    missingId = 2131362615
                    val indicator3 = ViewBindings.findChildViewById<View>(view, 2131362615)
                    if (indicator3 != null) {
                        missingId = 2131362616
                        val indicator4 = ViewBindings.findChildViewById<View>(view, 2131362616)
                        if (indicator4 != null) {
                            missingId = 2131362617
                            if (ViewBindings.findChildViewById<Guideline>(view, 2131362617) != null) {
                                missingId = 2131362618
                                val indicator5 = ViewBindings.findChildViewById<View>(view, 2131362618)
                                if (indicator5 != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws.
                                    val root = view as ConstraintLayout
                                    // The pager is stored in the store's holder field and read
                                    // back from there when the adapter is attached.
                                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131362820)
                                    if (pager != null) {
                                        val store = KeysetStore()
                                        store.root = root
                                        store.indicator1 = indicator1
                                        store.indicator2 = indicator2
                                        store.indicator3 = indicator3
                                        store.indicator4 = indicator4
                                        store.indicator5 = indicator5
                                        store.holder = pager
                                        binding = store

                                        // Registered before any adapter is attached, so page
                                        // changes from the very first list are reported to the
                                        // callback.
                                        pager.registerOnPageChangeCallback(PageChangeCallback(1, this))

                                        // One router serves every page; the adapter receives it to
                                        // handle clicks inside the pages.
                                        val clickHandler = ClickRouter(12, this)

                                        // If the fragment has no context, no adapter is set, and
                                        // the pager returns with no pages.
                                        context?.let {

                                            binding!!.run {

                                                // The cast throws ClassCastException unless the
                                                // fragment's context is a HiltContextWrapper.
                                                val adapter = OnBoardingAdapter(
                                                    it as HiltContextWrapper, clickHandler
                                                )

                                                // Makes sure the shared view model exists before the pages are shown.
                                                authViewModel

                                                // List order is page order, so five entries give
                                                // five pages. In every entry the first and fourth
                                                // arguments are the same value. Only the last entry
                                                // passes the two extra arguments, both true, and the
                                                // first four pages use the defaults.
                                                adapter.submitList(
                                                    listOf(
                                                        OnBoardingIntroData(
                                                            2132017789, 2132017784,
                                                            2131231343, 2132017789
                                                        ), OnBoardingIntroData(
                                                            2132017791, 2132017786,
                                                            2131231345, 2132017791
                                                        ), OnBoardingIntroData(
                                                            2132017790, 2132017785,
                                                            2131231344, 2132017790
                                                        ), OnBoardingIntroData(
                                                            2132017788, 2132017783,
                                                            2131231342, 2132017788
                                                        ), OnBoardingIntroData(
                                                            2132017787, 2132017782,
                                                            2131231341, 2132017787,
                                                            true,
                                                            true
                                                        )
                                                    )
                                                )

                                                (holder as ViewPager2).adapter = adapter
                                            }
                                        }

                                        return binding!!.root as ConstraintLayout
                                    }
                                    missingId = 2131362820
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. The exception message carries that
        // child's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override val screenName: String? get() = "onboarding_intro"

    override val screenCategory: String? get() = "onboarding"

    /**
     * Clearing the binding after super drops the references to the pager and indicators.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


}
