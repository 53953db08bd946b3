/*
 * Builds the forgot-password screen: an email field prefilled from navigation arguments, an action
 * button and a message box. The fragment implements `EditTextValidation` and registers itself on
 * the field. Its `updateButtonState` then sets the button state, the valid mark and the warning
 * text from whether the field has text. `binding` is set in `onCreateView` and cleared in
 * `onDestroyView`, so `updateButtonState` may only run in between. When nested under an
 * `AccountBottomSheetFragment`, the sheet's layout is also adjusted.
 */
package com.elvalin.magic.view.account

import account.navigation.ForgotPasswordFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.click.DispatchingClickListener
import app.di.AccountBottomSheetFragment
import app.di.BaseScreenFragment
import app.profile.ForgotPasswordViewModel
import app.ui.button.ButtonState
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.view.account.common.ButtonAction
import com.elvalin.magic.view.account.common.LayoutEditEmail
import com.elvalin.magic.view.utils.MessageBoxView
import com.google.firebase.messaging.u_2
import formfield.EditTextValidation
import app.views.ViewFinder.findChildViewById

class ForgotPasswordFragment:
    BaseScreenFragment(),
    EditTextValidation {
    /**
     * Non-null only between `onCreateView` and `onDestroyView`; `updateButtonState` dereferences
     * it with `!!`, so calling it outside that window throws.
     */
    private var binding: u_2? = null

    override val screenName: String
        get() = "forgot_password"

    override val screenCategory: String
        get() = "account"


    private val viewModelDelegate = navArgs<ForgotPasswordFragmentArgs>()

    /**
     * Scoped to the activity, so the view model instance is shared with other fragments of the
     * same activity.
     */
    val viewModel: Lazy<ForgotPasswordViewModel> = activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_forgot_password, container, false)

        // Bind the required views; the id of the first missing one is reported
        var missingId = R.id.btn
        val button = findChildViewById(view, R.id.btn) as ButtonAction?
        if (button != null) {
            missingId = R.id.edit
            val edit = findChildViewById(view, R.id.edit) as LayoutEditEmail?
            if (edit != null) {
                missingId = R.id.tv_title
                // The title and subtitle are only checked for presence; neither is kept in the
                // binding.
                if ((findChildViewById(view, R.id.tv_title) as TextView?) != null) {
                    missingId = R.id.tv_subtitle
                    if ((findChildViewById(view, R.id.tv_subtitle) as TextView?) != null) {
                        missingId = R.id.msgView
                        val msgView = findChildViewById(view, R.id.msgView) as MessageBoxView?
                        if (msgView != null) {
                            val newBinding = u_2(view as LinearLayout, button, edit, msgView)
                            binding = newBinding

                            // Prefills the field with the email carried in the navigation
                            // arguments.
                            edit.setText(viewModelDelegate.value.email)

                            // Validation runs up front only for a non-empty prefill, so an empty
                            // field does not show the warning text before the user types.
                            if (edit.text.isNotEmpty()){ updateButtonState() }

                            // Registered after the prefill, so setting the text above happens
                            // before this fragment is the field's listener.
                            edit.setValidationListener(this)

                            button.setOnClickListener(DispatchingClickListener(1, newBinding, this))

                            // The grandparent is checked because the screen sits two fragment
                            // levels below the bottom sheet. The constraint change happens only
                            // when that sheet is an `AccountBottomSheetFragment` and the activity
                            // is a `MagicBaseActivity`.
                            var k = parentFragment?.parentFragment
                            if (k is AccountBottomSheetFragment){
                                if (activity is MagicBaseActivity){ k.constrainNavHostBelowButton() }
                            }

                            return binding!!.a_3 as LinearLayout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding  = null
    }

    override fun updateButtonState() {
        val edit = binding!!.c as LayoutEditEmail
        // Any text enables the button; an empty field gives `INVALID`, so only emptiness is judged
        // here, not email format.
        val newState = if (edit.hasText()) {
            ButtonState.ENABLED
        } else {
            ButtonState.INVALID
        }
        // Same test as above, kept as a boolean for the mark and the error text.
        val buttonEnabled = edit.hasText()
        // The valid mark is updated only when the field is set to show it; otherwise it is left
        // untouched.
        if (edit.showValidMark) {
            edit.setValidMark(buttonEnabled)
        }

        // show the warning text while the input is not valid
        if (buttonEnabled) {
            edit.setError(null)
        } else {
            edit.setError(edit.warningText)
        }

        (binding!!.b as ButtonAction).setBtnUi(newState)

    }


}
