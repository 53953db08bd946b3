/*
 * A single function object whose integer id picks one of many unrelated actions to run against
 * `target` when invoked. Id 0 builds the `ShopApi` for `ApiRepository`'s lazy property, and id 4
 * does the same for a `ContentDataSource`. Ids 1 to 7 drive UI work: reloading lists, forwarding a
 * message click, inflating and binding an edit-text layout, dismissing a message dialog, reading
 * app settings. Higher ids pass `target` to a helper call and return its result. `id` and `target`
 * are fixed at construction, so the same instance repeats the same action on each call.
 */
package app.api

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.api2.CurrentUserOf
import app.api2.ShopApi
import app.zalnoro.loading.BeautyProductListFragment
import app.binding.ParamsPart
import app.catalog.ProductListFragmentBase
import app.di.AppComponent
import host.MagicComponentHost
import formfield.FormViews
import app.holder.ViewHolderHost
import app.logging.DebugLog
import app.network.NetworkConnectivity
import app.search.ApiConfig
import app.sheet.InAppMessageDialogFragment
import app.ui.util.UiUtils
import bo.app.a6_2
import bo.app.cb_2
import bo.app.d_2
import bo.app.db_2
import bo.app.de_2
import bo.app.eb_2
import bo.app.f4_2
import bo.app.f_2
import bo.app.fe_2
import bo.app.h4_2
import bo.app.h5_2
import bo.app.he_2
import bo.app.i7_2
import bo.app.j6_2
import bo.app.j7_2
import bo.app.ja_2
import bo.app.je_2
import bo.app.ka
import bo.app.l3_2
import bo.app.m6
import bo.app.md_2
import bo.app.p7_2
import bo.app.q7_2
import bo.app.q_2
import bo.app.qb_2
import bo.app.rc_2
import bo.app.rd_2
import bo.app.s5_2
import bo.app.s7_2
import bo.app.ub_2
import bo.app.vb_2
import com.braze.enums.CardKey
import com.braze.enums.DeviceKey
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.elvalin.magic.R
import com.elvalin.magic.view.account.common.LayoutEditText
import com.google.android.material.textfield.TextInputLayout
import inappmessage.InAppMessageContext
import org.json.JSONArray
import java.io.File

/**
 * `target` is stored as `Any` and cast inside each branch, so the caller must pair an id with a
 * receiver of the type that branch expects.
 */
class DispatchFunction(@JvmField val id: Int, @JvmField val target: Any) : () -> Any {
    override fun invoke(): Any {
        when (this.id) {
            0 -> {
                val repository = target as ApiRepository
                // The base URL comes from the `magic.api.url` system property, falling back to the
                // built-in default. Identity provider and current user come from the repository's
                // `apiSettings`.
                return ShopApi.factory.t(
                                    System.getProperty("magic.api.url", "https://api.shop.example"),
                                    repository.apiSettings.appIdentityProvider,
                                    repository.context,
                                    repository.connectivityMonitor,
                                    CurrentUserOf(repository.apiSettings.currentUser)
                                )
            }
            1 -> {
                (target as ProductListFragmentBase).viewModel().reload()
                return Unit
            }
            2 -> {
                // Forwards a click to the lifecycle listener, passing the closer, view and message
                // held by the same context object.
                val messageContext = target as InAppMessageContext
                messageContext.lifecycleListener.onClicked(
                                        messageContext.closer,
                                        messageContext.inAppMessageView,
                                        messageContext.inAppMessage
                                    )
                return Unit
            }
            3 -> {
                val layoutEditText = target as LayoutEditText
                // Inflating with `layoutEditText` as the root attaches the inflated views to it,
                // so the lookups below search its own children.
                LayoutInflater.from(layoutEditText.context)
                                                .inflate(R.layout.common_layout_edittext, layoutEditText)
                                            // Id of the first child view that could not be found
                                            var missingId: Int = R.id.editText
                                            val editText: EditText? = UiUtils.findChildViewById(
                                                layoutEditText,
                                                R.id.editText
                                            )
                                            // The three lookups are nested so that `missingId`
                                            // always names the first view not found. Each success
                                            // advances it to the next id before that lookup runs.
                                            if (editText != null) {
                                                missingId = R.id.editTextLayout
                                                val textInputLayout: TextInputLayout? =
                                                    UiUtils.findChildViewById(layoutEditText, R.id.editTextLayout)
                                                if (textInputLayout != null) {
                                                    missingId = R.id.reportEmailErrorText
                                                    val textView: TextView? = UiUtils.findChildViewById(
                                                        layoutEditText,
                                                        R.id.reportEmailErrorText
                                                    )
                                                    if (textView != null) {
                                                        // The binding is stored on `layoutEditText` before
                                                        // `FormViews` is built, and `FormViews` reads the
                                                        // edit text and layout back out of that stored
                                                        // binding.
                                                        val binding = ParamsPart()
                                                        binding.etText = editText
                                                        binding.layoutEt = textInputLayout
                                                        layoutEditText.viewBinding = binding
                                                        return FormViews(
                                                            textView,
                                                            layoutEditText.viewBinding.layoutEt as TextInputLayout,
                                                            layoutEditText.viewBinding.etText as EditText
                                                        )
                                                    }
                                                }
                                            }
                                            // Reached only when a lookup failed. For example, if
                                            // `editText` and `editTextLayout` are found but
                                            // `reportEmailErrorText` is not, `missingId` holds
                                            // `reportEmailErrorText` and the message ends with
                                            // that resource's name.
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    layoutEditText.resources.getResourceName(missingId)
                                                )
                                            )
            }
            4 -> {
                // Same construction as id 0, but the settings, context and connectivity monitor
                // come from a `ContentDataSource`. Its fields need explicit casts.
                val host = target as app.content.ContentDataSource
                val settings = host.apiSettings as ApiConfig
                return ShopApi.factory.t(
                                System.getProperty("magic.api.url", "https://api.shop.example"),
                                settings.appIdentityProvider,
                                host.context as Context,
                                host.connectivityMonitor as NetworkConnectivity,
                                CurrentUserOf(settings.currentUser)
                            )
            }
            5 -> {
                val fragment = target as InAppMessageDialogFragment
                // Null when the fragment has no message. Otherwise it is whether Braze was showing
                // a message, and if it was, that message is hidden first.
                val currentMessageCleared: Boolean? = if (fragment.message != null) {
                                DebugLog.logger.log("notifyOnDismiss")
                                val instance = BrazeInAppMessageManager.getInstance()
                                val currentlyDisplaying: Boolean =
                                    instance.isCurrentlyDisplayingInAppMessage()
                                if (currentlyDisplaying) {
                                    instance.hideCurrentlyDisplayingInAppMessage(true)
                                }
                                currentlyDisplaying
                            } else {
                                null
                            }
                // `takeIf { it == true }` is non-null only for `true`. For example, a null message
                // (null) or nothing displayed (`false`) both lead the fragment to dismiss itself.
                // When a displayed message was just hidden (`true`), no dismissal happens here.
                if (currentMessageCleared.takeIf { it == true } == null) {
                    fragment.dismissInternal(
                                false,
                                false,
                                false
                            )
                }
                return Unit
            }
            6 -> {
                // Resolves the app's `AppComponent` from the application context of the holder's
                // view and returns its `settings` object.
                return (UiUtils.castComponent(
                                    AppComponent::class.java,
                                    ((target as ViewHolderHost).view as View).context.applicationContext
                                ) as AppComponent).settings
            }
            7 -> {
                (target as BeautyProductListFragment).onRefresh()
                return Unit
            }
            8 -> {
                // From here through id 28, each branch casts `target` to the single type it
                // expects and returns whatever the called function returns. A target of another
                // type throws `ClassCastException`.
                return a6_2.a(target as s7_2)
            }
            9 -> {
                return cb_2.a(target as eb_2)
            }
            10 -> {
                return d_2.a(target as d_2)
            }
            11 -> {
                return db_2.b(target as f_2)
            }
            12 -> {
                return de_2.a(target as he_2)
            }
            13 -> {
                return de_2.e(target as je_2)
            }
            14 -> {
                return f4_2.a(target as i7_2)
            }
            15 -> {
                return fe_2.b(target as JSONArray)
            }
            16 -> {
                return h4_2.a(target as DeviceKey)
            }
            17 -> {
                return h5_2.b(target as q7_2)
            }
            18 -> {
                return h5_2.a(target as p7_2)
            }
            19 -> {
                return j6_2.a(target as j6_2)
            }
            20 -> {
                return ka.a(target as ja_2)
            }
            21 -> {
                return l3_2.a(true, target as CardKey)
            }
            22 -> {
                return m6.a(target as m6)
            }
            23 -> {
                return md_2.a(target as md_2)
            }
            24 -> {
                return q_2.a(target as q_2)
            }
            25 -> {
                return rc_2.a(target as rc_2)
            }
            26 -> {
                // The cast is checked at runtime only as an array of `File`. The suppression
                // covers the compiler's generic-cast warning.
                @Suppress("UNCHECKED_CAST")
                return rd_2.a(target as Array<File>)
            }
            27 -> {
                return s5_2.a(target as j7_2)
            }
            28 -> {
                return ub_2.a(target as qb_2)
            }
            else -> {
                // Every id not matched above, including negatives and values over 28, lands here,
                // so `target` must then be a `vb_2`.
                return ub_2.a(target as vb_2)
            }
        }
    }
}
