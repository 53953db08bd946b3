/*
 * Inflates the user-benefits screen, whose root must be a `ScrollView`. It checks a fixed list of
 * headers, icons, texts, barriers and containers in order, and fails with the id of the first one
 * missing. Only the two buttons are used: each gets a `UserBenefitsClickListener` built with this
 * fragment and a distinct integer. The analytics category comes from an optional
 * `BottomSheetInitData` in the arguments, with a default when it is absent.
 */
package com.elvalin.magic.view.account

import account.navigation.UserBenefitsClickListener
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.auth2.AuthViewModel
import app.di.BaseScreenFragment
import bindings.FragmentUserBenefitsBinding
import com.elvalin.magic.R
import com.elvalin.magic.baseApplication.BottomSheetInitData
import app.ui.util.UiUtils.findChildViewById

class UserBenefitsFragment: BaseScreenFragment() {
    /**
     * Assigned once every required view is found; it holds only the root `ScrollView`.
     */
    private var binding: FragmentUserBenefitsBinding? = null

    val viewModel = activityViewModels<AuthViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `false` here means the view is not attached to `container`; the fragment system attaches
        // the returned root.
        val view: View = inflater.inflate(R.layout.fragment_user_benefits, container, false)
        // Bind the required views; the id of the first missing one is reported
        var missingId = R.id.button1
        // Only `button1` and `button2` are kept as variables; the other views are only required to
        // exist.
        val button1 = findChildViewById(view, R.id.button1) as Button?
        if (button1 != null) {
            missingId = R.id.button2
            val button2 = findChildViewById(view, R.id.button2) as Button?
            if (button2 != null) {
                missingId = R.id.iv_header
                // The nesting fixes the check order: `button1`, `button2`, `iv_header`, the three
                // barrier/icon/text groups, the title and the two containers. `missingId` always
                // names the current lookup.
                if ((findChildViewById(view, R.id.iv_header) as ImageView?) != null) {
                    missingId = R.id.user_benefits_barrier_1
                    if ((findChildViewById(view, R.id.user_benefits_barrier_1) as Barrier?) != null) {
                        missingId = R.id.user_benefits_icon_1
                        if ((findChildViewById(view, R.id.user_benefits_icon_1) as ImageView?) != null) {
                            missingId = R.id.user_benefits_text_1
                            if ((findChildViewById(view, R.id.user_benefits_text_1) as TextView?) != null) {
                                missingId = R.id.user_benefits_barrier_2
                                if ((findChildViewById(view, R.id.user_benefits_barrier_2) as Barrier?) != null) {
                                    missingId = R.id.user_benefits_icon_2
                                    if ((findChildViewById(view, R.id.user_benefits_icon_2) as ImageView?) != null) {
                                        missingId = R.id.user_benefits_text_2
                                        if ((findChildViewById(view, R.id.user_benefits_text_2) as TextView?) != null) {
                                            missingId = R.id.user_benefits_title
                                            if ((findChildViewById(view, R.id.user_benefits_title) as TextView?) != null) {
                                                missingId = R.id.user_benefits_container_1
                                                if ((findChildViewById(view, R.id.user_benefits_container_1) as ConstraintLayout?) != null) {
                                                    missingId = R.id.user_benefits_barrier_3
                                                    if ((findChildViewById(view, R.id.user_benefits_barrier_3) as Barrier?) != null) {
                                                        missingId = R.id.user_benefits_icon_3
                                                        if ((findChildViewById(view, R.id.user_benefits_icon_3) as ImageView?) != null) {
                                                            missingId = R.id.user_benefits_text_3
                                                            if ((findChildViewById(view, R.id.user_benefits_text_3) as TextView?) != null) {
                                                                missingId = R.id.user_benefits_container_2
                                                                if ((findChildViewById(view, R.id.user_benefits_container_2) as ConstraintLayout?) != null) {
                                                                    // The root must be a `ScrollView`; any other root
                                                                    // type makes this cast throw `ClassCastException`
                                                                    // after all the lookups have passed.
                                                                    val scrollView = view as ScrollView
                                                                    // The binding is built empty and given its root
                                                                    // afterwards, so `root` is its only populated field
                                                                    // here.
                                                                    val newBinding = FragmentUserBenefitsBinding()
                                                                    newBinding.root = scrollView
                                                                    binding = newBinding

                                                                    // Both buttons share the listener class; the integer
                                                                    // (0 for `button2`, 1 for `button1`) is the only
                                                                    // difference between the two listeners.
                                                                    button2.setOnClickListener(UserBenefitsClickListener(0, this))

                                                                    button1.setOnClickListener(UserBenefitsClickListener(1, this))

                                                                    // `binding` was set just above, so the `!!` is safe
                                                                    // to evaluate at this point.
                                                                    return binding!!.root as ScrollView
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if all views through `user_benefits_text_2` exist but `user_benefits_title`
        // does not, the exception names `user_benefits_title`.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override val screenName: String
        get() = "onboarding/create_account_prompt"

    /**
     * Computed on each read, so it reflects the arguments bundle at that moment.
     */
    override val screenCategory: String
        get() {
            val arguments = arguments
            val data: BottomSheetInitData? = if (arguments != null) {
                // API 33 added the class-typed `getParcelable`; earlier versions fall back to the
                // untyped overload.
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getParcelable("data", BottomSheetInitData::class.java)
                } else {
                    arguments.getParcelable<BottomSheetInitData>("data")
                }
            } else {
                null
            }
            // Falls back to `"onboarding"` when there are no arguments, no `"data"` entry, or the
            // entry's `source` is null. If `source` is `"settings"`, that value is returned.
            return data?.source ?: "onboarding"
        }
}
