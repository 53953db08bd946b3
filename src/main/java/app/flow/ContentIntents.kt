/*
 * Helpers that build and launch intents for copying, sharing and opening links. openCustomTab
 * assembles a Custom Tabs view intent by hand: it takes the colours from resources, forces the
 * toolbar colour opaque, and copies each colour into the extras under Custom Tabs keys. It also
 * adds an Accept-Language header from the default locale. On API 34 and above it launches with
 * activity options that turn off share identity. Each call reads only its arguments and static
 * state, so the helpers need no set-up order.
 */
package app.flow

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.browser.BrowserActivityOptions
import app.browser.BrowserLocale
import app.browser.BrowserShareIdentity
import app.imageloading.ShopBinding
import app.ui.labels.PlayerErrorViews
import com.google.crypto.tink.internal.j

object ContentIntents {

    fun copyToClipboard(view: View, label: String, text: String) {
        val clipboard = view.context.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        // The app's own confirmation appears only up to API 32; newer platform releases show a
        // system clipboard confirmation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PlayerErrorViews.showMessage(view, R.string.copied_to_clipboard)
        }
    }

    /**
     * Returns a bare ACTION_SEND intent with plain-text type; no chooser or target is set here.
     */
    fun createShareIntent(message: String): Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, message)
        type = "text/plain"
    }

    @JvmStatic
    fun openCustomTab(activityContext: Context, uri: Uri) {
        val toolbarColor = activityContext.getColor(R.color.pink00)
        val secondaryToolbarColor = activityContext.getColor(R.color.grey00)

        // The toolbar colour is forced to be fully opaque
        val toolbarColorWithAlpha = toolbarColor or 0xFF000000.toInt()
        // For example, pink 0x00E91E63 becomes 0xFFE91E63; the opaque colour and the grey are each
        // passed twice.
        val colors = ShopBinding(
            toolbarColorWithAlpha,
            secondaryToolbarColor,
            toolbarColorWithAlpha,
            secondaryToolbarColor
        )

        val intent = Intent("android.intent.action.VIEW")
        val extras = Bundle()
        // Each colour is written to the extras only when non-null.
        colors.toolbarColor?.let { extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", it) }
        colors.secondaryToolbarColor?.let { extras.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", it) }
        colors.navigationBarColor?.let { extras.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", it) }
        colors.navigationBarDividerColor?.let { extras.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", it) }

        // The intent is new, so this branch always runs; a null binder under the session key marks
        // the intent as a Custom Tab without binding a session.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val sessionBundle = Bundle()
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(sessionBundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.putExtras(Bundle())
        intent.putExtras(extras)
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

        val sdkInt = Build.VERSION.SDK_INT
        // The header is added only when the locale is non-empty and no Accept-Language is already
        // present; on a new intent a fresh headers bundle is created.
        BrowserLocale.getDefaultLocale()?.let { headerLang ->
            if (!TextUtils.isEmpty(headerLang)) {
                val headers = if (!intent.hasExtra("com.android.browser.headers")) Bundle()
                else intent.getBundleExtra("com.android.browser.headers")
                if (headers?.containsKey("Accept-Language") == false) {
                    headers.putString("Accept-Language", headerLang)
                    intent.putExtra("com.android.browser.headers", headers)
                }
            }
        }

        // Below API 34 the options stay null and startActivity gets no options bundle.
        val bundle = if (sdkInt >= 34) {
            val activityOptions = BrowserActivityOptions.makeBasic()
            BrowserShareIdentity.setShareIdentityEnabled(activityOptions, false)
            activityOptions
        } else null

        val opts = bundle?.toBundle()
        j(21)
        // The URI is set last, just before the launch.
        intent.data = uri
        activityContext.startActivity(intent, opts)
    }
}
