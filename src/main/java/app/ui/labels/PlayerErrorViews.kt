package app.ui.labels

import android.content.Context
import android.view.View
import api.ApiError
import com.elvalin.magic.R
import com.google.android.material.snackbar.Snackbar
import app.model.CountryCode
import app.model.RegionResolver
import app.prefs.sync.StoreLocationData

/**
 * Shared view helpers. Only the store-location builder is here so far; the error views the other
 * screens call join this object as their screens come in.
 */
object PlayerErrorViews {

    /**
     * The store for [regionCode] (UK when unknown) with the ISO country it serves: UK is GB, the
     * two language variants are their country's, EU is the device's own country (the store serves
     * many), the others are their own code.
     */
    fun createStoreLocation(context: Context, regionCode: String, isChecked: Boolean): StoreLocationData {
        val store = RegionResolver.fromCode(regionCode)
        val alpha2 = when (store) {
            CountryCode.UK -> "GB"
            CountryCode.CA_FR -> CountryCode.CA.code
            CountryCode.US_ES -> CountryCode.US.code
            CountryCode.EU -> context.resources.configuration.locales.get(0).country
                .takeIf { it.isNotBlank() } ?: CountryCode.EU.code
            else -> store.code
        }
        return StoreLocationData(alpha2, store, isChecked)
    }

    /**
     * An API error shown over [view] (the screen's root) as a message bar: the server's message, or
     * the generic one. Without a view nothing is shown. (Called with the compiled defaults mask.)
     */
    @JvmStatic
    fun `showErrorView$default`(view: View?, error: ApiError, action: Any?, defaults: Int) {
        if (view == null) return
        val message = error.message?.takeIf { it.isNotBlank() } ?: view.context.getString(R.string.generic_error)
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** The text [textId] shown over [view] as a message bar; without a view nothing is shown. */
    @JvmStatic
    fun `showPlaceholder$default`(view: View?, title: String?, textId: Int, action: Any?, extra: Any?, defaults: Int) {
        if (view == null) return
        Snackbar.make(view, textId, Snackbar.LENGTH_LONG).show()
    }

    /** The text [textId] shown over [view] as a message bar (the clipboard confirmation). */
    @JvmStatic
    fun showMessage(view: View, textId: Int) {
        Snackbar.make(view, textId, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * An API error shown over [view] as a message bar: the error's own message, or the text
     * [textId] when it has none. Without a view nothing is shown.
     */
    @JvmStatic
    fun showError(view: View?, error: ApiError?, textId: Int) {
        if (view == null) return
        val message = error?.message?.takeIf { it.isNotBlank() } ?: view.context.getString(textId)
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
