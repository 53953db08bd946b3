/*
 * Handles taps on the user details screen, choosing the action by the id fixed at construction. Id
 * 0 opens a date picker preset from the view model's date of birth, and its positive button writes
 * the chosen day back through UserDetailsFieldBinder. Id 1 opens the country-code bottom sheet, id
 * 2 validates and saves the form, and id 3 or any other id navigates. The save builds a copy of
 * f.userDetails, may format the phone number with the selected calling code, then shows progress
 * and hands the LiveData result to UserDetailsStateObserver. Branches 0 and 2 read f.binding with
 * !!, so they throw if the fragment's view is gone.
 */
package app.userdetails.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import app.account.FunctionObserver
import app.di.AccountBottomSheetFragment
import app.navigation2.NavigationHelper
import app.util4.DateFormats
import com.elvalin.magic.baseApplication.BottomSheetInitData
import com.elvalin.magic.view.me.userdetails.UserDetailsFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import account.navigation.Destination
import N3.BottomSheetConfig
import logging.AppLogger
import w4.findActivity
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class UserDetailsClickListener(
    private val f: UserDetailsFragment,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val binding = f.binding!!
                val dateOfBirth = binding.viewModel?.dateOfBirth
                // A missing date, a null parse result or a parse exception (which is logged) all
                // leave the picker with no preselected day.
                val date = if (dateOfBirth != null) {
                    try {
                        val parsed = DateFormats.dateFormat().parse(dateOfBirth)
                        if (parsed != null) {
                            LocalDateTime.ofInstant(Instant.ofEpochMilli(parsed.time), ZoneId.systemDefault())
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        AppLogger.instance.logException(e)
                        null
                    }
                } else {
                    null
                }

                // Only dates up to today can be picked
                val constraintBuilder =
                    CalendarConstraints.Builder()
                        .setValidator(
                            DateValidatorPointBackward.before(
                                MaterialDatePicker.todayInUtcMilliseconds()
                            )
                        )
                val constraintsBuilder = constraintBuilder.build()
                // The local date-time is reread at UTC because the picker keeps days as UTC
                // milliseconds, so the same calendar day is selected. Example: 1990-05-01T00:00
                // becomes 641520000000.
                val selection = date?.atZone(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()

                val fm = f.childFragmentManager
                val pickerBuilder = MaterialDatePicker.Builder
                    .datePicker()
                    .setTitleText(2132017711)
                    .setPositiveButtonText(2132017776)
                    .setCalendarConstraints(constraintsBuilder)
                // Without a stored date the picker opens with nothing selected.
                if (selection != null) {
                    pickerBuilder.setSelection(selection)
                }
                val picker = pickerBuilder.build()

                // The binder with id 1 formats the chosen milliseconds and writes them into
                // nameField.
                picker.addOnPositiveButtonClickListener(
                    DateSelectionListener(UserDetailsFieldBinder(f, 1))
                )
                picker.show(fm, null)
            }

            1 -> {
                // Ends silently when the fragment is not attached to an activity.
                val act = f.activity
                    ?: return
                val data = BottomSheetInitData(
                    Destination.PICKER_COUNTRY_CODE,
                    "account",
                    f.getString(2132017337)
                )
                val sheet = AccountBottomSheetFragment()
                val bundle = Bundle()
                // The sheet reads its init data from the "data" argument, and it is shown on the
                // activity's fragment manager, not the fragment's.
                bundle.putParcelable("data", data)
                sheet.arguments = bundle
                sheet.listener = null
                sheet.show(act.supportFragmentManager, null)
                return
            }

            2 -> {
                val binding = f.binding!!
                val firstNameField = binding.addressField
                // Both fields are validated before either result is checked, so both show their
                // errors at once; a short-circuit would skip the second.
                val firstNameValid = firstNameField.validate()
                val lastNameField = binding.cityField
                val lastNameValid = lastNameField.validate()

                if (!firstNameValid || !lastNameValid) {
                    return
                }

                val firstName = firstNameField.editTextView.text.toString()
                val lastName = lastNameField.editTextView.text.toString()
                val dateOfBirth = binding.nameField.editTextView.text.toString()
                val phone = binding.postcodeField.editTextView.text.toString()

                // If f.userDetails is null, newData stays null through every copy and the null
                // check before saving ends the click.
                var newData = f.userDetails?.copy(
                    firstName = firstName,
                    lastName = lastName,
                )

                // The date is kept only if it is non-empty and all digits once slashes are
                // removed. For example, "01/05/1990" passes, while an empty field keeps the stored
                // date.
                if (dateOfBirth.isNotEmpty() && TextUtils.isDigitsOnly(dateOfBirth.replace("/", ""))) {
                    newData = newData?.copy(dateOfBirth = dateOfBirth)
                }
                // An empty phone keeps the stored number. A non-empty phone with no selected
                // region, or an empty region, is saved as null.
                if (phone.isNotEmpty()) {
                    val countryCodeViewModel = f.countryCodeViewModel
                    val selectedCode = countryCodeViewModel.countryCodeLiveData.value
                    var phoneNumber: String? = null
                    val regionCode = selectedCode?.region
                    if (regionCode != null && regionCode.isNotEmpty()) {
                        // Formats the number in international form with the selected calling code
                        val callingCode = countryCodeViewModel.countryCodeLiveData.value?.code
                            ?.let { Integer.parseInt(it) } ?: 0
                        // Only the digits are kept. If none remain, or they do not fit in a Long,
                        // the save is abandoned. Leading zeros are lost, so "0123" becomes 123.
                        val nationalNumber = phone.filter { it.isDigit() }.toLongOrNull() ?: return
                        val format = Cg.f_2.INTERNATIONAL
                        val phoneUtil = countryCodeViewModel.phoneNumberUtil
                        val builder = StringBuilder(20)
                        builder.setLength(0)
                        var nsn = "" + nationalNumber
                        if (format == Cg.f_2.E164) {
                            builder.append(nsn)
                            Cg.i_2.n(callingCode, Cg.f_2.E164, builder)
                        } else {
                            // Pattern formatting happens only when callingCode is a key of
                            // phoneUtil.b. Otherwise the bare digits are used and Cg.i_2.n is not
                            // called.
                            val regionCodes = phoneUtil.b
                            if (regionCodes.containsKey(callingCode)) {
                                val regions = regionCodes[callingCode] as List<*>?
                                val metadata = phoneUtil.e(
                                    callingCode,
                                    if (regions == null) "ZZ" else regions[0] as String
                                )
                                // Candidates come from t0 when it is non-empty and the format is
                                // not NATIONAL, otherwise from s0.
                                val iterator = (if (metadata.t0.size != 0 && format != Cg.f_2.NATIONAL) metadata.t0
                                else metadata.s0).iterator()
                                val regexCache = phoneUtil.e
                                var numberFormat: Cg.j? = null
                                // Takes the first candidate in list order for which the last entry
                                // of c, when c is non-empty, matches at the start of nsn and whose
                                // pattern a matches all of nsn.
                                while (iterator.hasNext()) {
                                    val candidate = iterator.next() as Cg.j
                                    val size = candidate.c.size
                                    if ((size == 0 || regexCache.u(candidate.c[size - 1] as String).matcher(nsn).lookingAt())
                                        && regexCache.u(candidate.a).matcher(nsn).matches()
                                    ) {
                                        numberFormat = candidate
                                        break
                                    }
                                }
                                // With no matching candidate nsn stays the plain digits, but
                                // Cg.i_2.n still runs on the builder.
                                if (numberFormat != null) {
                                    val pattern = numberFormat.b
                                    val matcher = regexCache.u(numberFormat.a).matcher(nsn)
                                    val formattingRule = numberFormat.e
                                    nsn = if (format == Cg.f_2.NATIONAL && formattingRule != null && formattingRule.length > 0) {
                                        matcher.replaceAll(Cg.i_2.v.matcher(pattern).replaceFirst(formattingRule))
                                    } else {
                                        matcher.replaceAll(pattern)
                                    }
                                    if (format == Cg.f_2.RFC3966) {
                                        val separatorMatcher = Cg.i_2.l.matcher(nsn)
                                        nsn = separatorMatcher.reset(
                                            if (separatorMatcher.lookingAt()) separatorMatcher.replaceFirst("") else nsn
                                        ).replaceAll("-")
                                    }
                                }
                                builder.append(nsn)
                                Cg.i_2.n(callingCode, format, builder)
                            } else {
                                builder.append(nsn)
                            }
                        }
                        phoneNumber = builder.toString()
                    }
                    // Also overwrites the stored number with null when no region was selected.
                    newData = newData?.copy(phoneNumber = phoneNumber)
                }

                newData ?: return
                // Progress is shown before the request and stays visible until the observer hides
                // it on a final state.
                f.binding!!.progressIndicator.show()
                val result = f.viewModel.updateUserDetails(newData)
                // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and
                // UserDetailsStateObserver with id 0 handles the update states.
                result.observe(
                    f.viewLifecycleOwner,
                    FunctionObserver(3, UserDetailsStateObserver(f, result, 0))
                )
            }

            3 -> {
                // Navigates with a BottomSheetConfig built from the ID 2131361966.
                NavigationHelper.navigate(f.findNavController(), BottomSheetConfig(2131361966), null)
            }

            else -> {
                // The title string is uppercased before being passed to ChangePasswordAction.
                val action = ChangePasswordAction(f.getString(2132017268).uppercase())
                NavigationHelper.navigate(f.findNavController(), action, null)
            }
        }
    }
}
