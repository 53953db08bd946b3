/*
 * Shows and edits the user's details through a data-binding layout. onCreateView wires the buttons
 * and address/city validation, and the Edit menu item starts an action mode that makes the fields
 * editable. Each resume runs a soft-login check. The static loadUserDetails observes both the
 * profile and the chosen country code. bindUserDetails derives a region code from the phone
 * number, then either stores it or launches a loader. A country picked elsewhere comes back as a
 * fragment result on the activity's fragment manager.
 */
package com.elvalin.magic.view.me.userdetails

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import account.model.CustomerProfile
import app.account.FunctionObserver
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil as ApplicationHelper
import app.binding.UserDetailsBinding
import app.di.BaseScreenFragment
import formfield.EditTextValidation
import app.fragment.FragmentUtils
import app.functions.ContextResolver
import app.holder.ActionModeCallback
import logging.AppLogger
import app.profile.UserDetailsViewModel
import app.provider.LazyProvider
import app.result.FragmentResultHandler
import app.ui.button.ButtonState
import app.userdetails.ui.CountryCodeObserver
import app.userdetails.ui.RegionCodeLoader
import app.userdetails.ui.SoftLoginCheck
import app.userdetails.ui.UserDetailsClickListener
import app.userdetails.UserDetailsData
import app.userdetails.ui.UserDetailsStateObserver
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.viewmodel.account.SelectCountryCodeViewModel
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.jvm.internal.H_2
import kotlinx.coroutines.launch

class UserDetailsFragment : BaseScreenFragment(), EditTextValidation {

    val viewModel: UserDetailsViewModel by activityViewModels()

    /**
     * Both view models are activity-scoped, so country-code state set by another fragment of the
     * same activity is visible here.
     */
    val countryCodeViewModel: SelectCountryCodeViewModel by activityViewModels()

    var binding: UserDetailsBinding? = null
    /**
     * Holds the last profile given to bindUserDetails, with its parsed number and region filled in
     * when parsing succeeded.
     */
    var userDetails: CustomerProfile? = null
    /**
     * Starts false; in this file only the Edit menu item sets it, to true.
     */
    var isEditing = false
    var actionMode: ActionMode? = null

    /**
     * The callback receives this fragment when the action mode is started.
     */
    val actionModeCallback = ActionModeCallback(17, this)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This is only called because setHasOptionsMenu(true) runs in onCreateView.
        inflater.inflate(R.menu.user_details, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details, container, false)

        (activity as? MagicBaseActivity)?.setupToolbar(
            binding!!.extra.tertiaryHolder as Toolbar,
            binding!!.extra.secondaryHolder as CollapsingToolbarLayout
        )

        binding!!.also {
            // One listener class serves five clicks, told apart only by the index given: 2 here, 3
            // and 4 below, 0 and 1 in updateEditMode.
            it.action.setOnClickListener(UserDetailsClickListener(this, 2))

            it.fragment = this

            // Both validated fields report to onValidationChanged, which sets the action button's
            // state.
            it.addressField.setValidationListener(this)
            it.cityField.setValidationListener(this)

            it.secondButton.setOnClickListener(UserDetailsClickListener(this, 3))

            it.firstButton.setOnClickListener(UserDetailsClickListener(this, 4))
        }

        setHasOptionsMenu(true)

        // Applies the read-only field setup at start, since isEditing is false.
        updateEditMode()

        // The listener sits on the activity's fragment manager, so a result set by another
        // fragment there reaches this one. It is tied to viewLifecycleOwner, and nothing is
        // registered if no activity is found.
        FragmentUtils.findActivity(this)?.supportFragmentManager?.setFragmentResultListener(
            "KEY_RESULT_SELECT_COUNTRY_CODE",
            viewLifecycleOwner,
            FragmentResultHandler(9, this)
        )

        return binding!!.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.edit) {
            // With no activity nothing changes, yet the item still counts as handled.
            activity?.also {
                isEditing = true
                actionMode = (it as AppCompatActivity).startSupportActionMode(actionModeCallback)
                updateEditMode()
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.debug("checkSoftLogin")
        // The indicator is shown before the check is started.
        binding!!.unlock.show()
        val ref = H_2(0)
        lifecycleScope.b(SoftLoginCheck(this, ref, null))
    }

    companion object {
        @JvmStatic
        fun loadUserDetails(fragment: UserDetailsFragment) {
            AppLogger.debug("loadUserDetails")
            // Needs binding to be set, so this must only be called while the view exists.
            fragment.binding!!.unlock.show()
            val userDetails = fragment.userDetailsViewModel().fetchUserDetails()
            userDetails.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(3, UserDetailsStateObserver(fragment, userDetails, 1))
            )

            fragment.countryCodeViewModel.countryCodeLiveData.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(3, CountryCodeObserver(fragment, 0))
            )
        }
    }

    fun userDetailsViewModel(): UserDetailsViewModel = viewModel

    fun bindUserDetails(customerDetails: CustomerProfile) {
        val context = requireContext()
        // The PhoneNumberUtil is created lazily and built only when a phone number is present.
        val phoneHelper = LazyProvider.of(ContextResolver(context, 1))
        val phoneNumber = customerDetails.phoneNumber
        if (phoneNumber != null) {
            // If either call throws, the message is logged and the fields keep their earlier
            // values. A missing region then leads to the loader below.
            try {
                customerDetails.parsedPhoneNumber =
                    (phoneHelper.value as ApplicationHelper).parsePhoneNumber(phoneNumber)
                customerDetails.regionCode =
                    (phoneHelper.value as ApplicationHelper).getRegionCode(customerDetails.parsedPhoneNumber)
            } catch (e: Exception) {
                AppLogger.error(e.message)
            }
        }

        userDetails = customerDetails

        binding!!.viewModel = UserDetailsData(customerDetails)

        // A known region code is saved under KEY_REGION_CODE and the method returns, so
        // RegionCodeLoader runs only when no region code is known.
        userDetails?.also {
            it.regionCode?.also { regionCode ->
                countryCodeViewModel.storage.save(regionCode, "KEY_REGION_CODE")
                return
            }
        }

        // Launched in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = RegionCodeLoader(this, null))
    }

    fun updateEditMode() {
        binding!!.also {
            // Applies pending data-binding changes before the fields are adjusted below.
            it.executePendingBindings()
        }

        if (isEditing) {
            binding!!.also {
                it.addressField.requestFocus()

                it.nameField.setOnClickListener(UserDetailsClickListener(this, 0))

                it.emailField.setOnClickListener(UserDetailsClickListener(this, 1))

                // Edit mode gives the postcode field a phone keypad. Read-only mode uses
                // TYPE_NULL, which stops soft-keyboard typing.
                it.postcodeField.editTextView.inputType = InputType.TYPE_CLASS_PHONE
            }
        } else {
            // Removing the click listeners makes name and e-mail inert outside edit mode.
            binding!!.nameField.also {
                it.setOnClickListener(null)
            }

            binding!!.emailField.also {
                it.setOnClickListener(null)
            }

            binding!!.postcodeField.also {
                it.editTextView.inputType = InputType.TYPE_NULL
            }
        }
    }

    /**
     * The button is ENABLED only when both fields are valid; for example, a valid address with an
     * invalid city gives INVALID.
     */
    override fun onValidationChanged() {
        binding!!.also {
            binding!!.action.setBtnUi(
                if (it.addressField.isValid()) {
                    if (it.cityField.isValid())
                        ButtonState.ENABLED
                    else ButtonState.INVALID
                } else ButtonState.INVALID
            )
        }
    }

    override val screenName: String get() = "user_details"

    override val screenCategory: String get() = "account"
}
