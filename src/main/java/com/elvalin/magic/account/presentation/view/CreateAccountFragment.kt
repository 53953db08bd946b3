/*
 * Shows the account-creation form as a Compose screen hosted in a fragment. When the view is
 * created it reads an optional BottomSheetInitData argument, copies any account details into the
 * form state of the activity-scoped RegistrationViewModel, and then passes that view model and a
 * click-tracking callback to CreateAccountScreen. trackRegisterClick turns a register click into
 * an analytics interaction and adds an error context when an ApiError is given. updateSubmitState
 * recomputes the button state from the same shared form state, and screenCategory reads the same
 * argument to report where the screen was opened from.
 */
package com.elvalin.magic.account.presentation.view

import api.ApiError
import app.ui.compose2.ToolbarState
import formfield.EditTextValidation
import androidx.compose.ui.platform.ViewCompositionStrategy
import S7.FragmentCallback
import widget.InputState as MessageType
import app.registration.RegistrationViewModel
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.bridge.mutableStateOf
import com.elvalin.magic.baseApplication.BottomSheetInitData
import app.profile.StoreLocationViewModel
import analytics.schema.EventSchemas
import app.model2.AlignmentPosition
import app.model2.BridgeMethod
import app.di.BaseScreenFragment
import app.ui.button.ButtonState
import rf.SchemaPayload
import app.flow.isValidEmail
import app.flow.isValidPassword

class CreateAccountFragment : BaseScreenFragment(), EditTextValidation, ToolbarState {
    /**
     * The view model is scoped to the host activity, so form values outlive this fragment's view
     * and are shared with other fragments of that activity.
     */
    val formViewModel: RegistrationViewModel by activityViewModels()
    val userViewModel: StoreLocationViewModel by activityViewModels()
    lateinit var pendingAction: Runnable

    /**
     * Starts INVALID; within this class only updateSubmitState changes it.
     */
    val submitState = mutableStateOf(ButtonState.INVALID)
    val initialText = mutableStateOf("")
    val validationStatus = mutableStateOf(MessageType.INVALID)
    val fragmentCallback = FragmentCallback(10, this)

    /** The form's view model (the shared registration form). */
    val viewModel: RegistrationViewModel get() = formViewModel

    override val screenName: String get() {
        return "register_account"
    }

    override val screenCategory: String get() {
        // API 33 and above use the typed getParcelable overload, and older versions use the
        // untyped one and cast. A missing bundle or a missing "data" entry gives null.
        val data = arguments?.let { bundle ->
            (if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("data", BottomSheetInitData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("data")
            }) as BottomSheetInitData?
        }
        // For example, data built with the default source gives "home", and no argument at all
        // gives "account".
        return data?.source ?: "account"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the ComposeView is built, so the first composition already sees the
        // pre-filled values. Null email or name fields become empty strings. Because the view
        // model is activity-scoped, this overwrites what the user typed earlier each time the view
        // is recreated with accountDetails present.
        arguments?.let { bundle ->
            (if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("data", BottomSheetInitData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("data")
            }) as BottomSheetInitData?
        }?.let {
            val accountDetails = it.accountDetails
            if (accountDetails != null) {
                formViewModel.formState.email.value = accountDetails.email ?: ""
                formViewModel.formState.firstName.value = accountDetails.firstName ?: ""
                formViewModel.formState.lastName.value = accountDetails.lastName ?: ""
            }
        }

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment itself, so a recreated view composes afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CreateAccountScreen(
                    formViewModel = formViewModel,
                    trackRegisterClick = { fromStateName: String, apiError: ApiError? ->
                        trackRegisterClick(
                            fromStateName,
                            apiError
                        )
                    },
                    onCreated = app.handlers.CaptureDispatcher(9, this@CreateAccountFragment)
                )
            }
        }
    }

    /**
     * fromStateName becomes the interaction logging id. With a null error the list holds only the
     * feature context; with an error it holds two entries. If analyticsProvider or its tracker is
     * null, nothing is sent.
     */
    fun trackRegisterClick(fromStateName: String, error: ApiError?) {
        val schemaList: ArrayList<SchemaPayload> =
            arrayListOf(
                EventSchemas.featureContext("register", "register", AlignmentPosition.MAIN.position)
            )
        if (error != null) {
            schemaList.add(
                EventSchemas.errorContext(
                    error.code,
                    error.message,
                    "register"
                )
            )
        }

        (analyticsProvider as app.analytics.AnalyticsProvider?)?.tracker?.trackInteraction(
            interactionLoggingID = fromStateName,
            method = BridgeMethod.ONCLICK.method,
            contextList = schemaList,
            lifecycleOwner = viewLifecycleOwner
        )
    }

    /**
     * Example: a valid email and password with an empty last name give INVALID. A name made only
     * of spaces counts as non-empty, because only emptiness is checked.
     */
    override fun updateSubmitState() {
        // The submit button is enabled only when every field of the form is valid
        submitState.value =
            if (isValidPassword(formViewModel.formState.password.value) &&
                isValidEmail(formViewModel.formState.email.value) &&
                formViewModel.formState.firstName.value.isNotEmpty() &&
                formViewModel.formState.lastName.value.isNotEmpty()
            ) {
                ButtonState.ENABLED
            } else {
                ButtonState.INVALID
            }
    }
}
