package app.ui.labels

import android.content.Context
import android.view.View
import api.ApiError
import com.elvalin.magic.R
import com.google.android.material.snackbar.Snackbar
import app.model.CountryCode
import app.model.RegionResolver
import app.prefs.sync.StoreLocationData
import app.ui.alerts.ErrorType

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

    // The message bars the state observers show (CaptureDispatcher and the screens' observers call
    // these). Each does nothing without a view.

    /** [message] shown over [view] as a message bar of kind [type]. */
    @JvmStatic
    fun showMessage(view: View?, type: ErrorType, message: String) = showError(view, message)

    /**
     * An API error over [view]: the server's message, or the generic one; without an error (the
     * offline case) the no-connection message. [action] (a retry label) is not shown.
     * (Called with the compiled defaults mask.)
     */
    @JvmStatic
    fun showError(view: View?, error: ApiError?, action: String?, defaults: Int) {
        if (view == null) return
        val message = if (error == null) {
            view.context.getString(R.string.no_internet_connection)
        } else {
            error.message?.takeIf { it.isNotBlank() } ?: view.context.getString(R.string.generic_error)
        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * An API error over [view]: the server's message, else the text [textId]. (Called with the
     * compiled defaults mask.)
     */
    @JvmStatic
    fun showError(view: View?, error: ApiError?, textId: Int, action: Any?, extra: Any?, defaults: Int) =
        showError(view, error, textId)

    /** [showError] (view, error, action, defaults) in the form the favourite-look observer calls it. */
    @JvmStatic
    fun showError(view: View?, error: ApiError?, extra: Any?, defaults: Int) = showError(view, error, extra as String?, defaults)

    /** [showStatus] under the name the favourite-look observer calls it. */
    @JvmStatic
    fun showMessage(view: View?, type: ErrorType) = showStatus(view, type)

    /** The default message bar of kind [type] over [view]: an error shows the generic message. */
    @JvmStatic
    fun showStatus(view: View?, type: ErrorType) {
        if (view == null) return
        val textId = if (type == ErrorType.ERROR) R.string.generic_error else R.string.no_internet_connection
        Snackbar.make(view, textId, Snackbar.LENGTH_LONG).show()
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

    /** The generic error (or [title]) shown over [view], a player whose playback failed. */
    @JvmStatic
    fun showPlayerError(view: View?, title: String?, action: Any?, defaults: Int) {
        if (view == null) return
        val message = title ?: view.context.getString(R.string.generic_error)
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** [message] shown over [view] (a screen whose content could not be fetched). */
    @JvmStatic
    fun showError(view: View?, message: String) {
        if (view == null) return
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** The text [message] names shown over [view]; nothing when the view is gone. */
    @JvmStatic
    @JvmName("showMessageIfShown")
    fun showMessage(view: View?, message: Int) {
        if (view == null) return
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * An API error over [view]: the error's own message, else [message] (a screen's own text),
     * else the generic one. Without a view nothing is shown.
     */
    @JvmStatic
    fun showError(view: View?, error: ApiError?, message: String?) {
        if (view == null) return
        val text = error?.message?.takeIf { it.isNotBlank() } ?: message?.takeIf { it.isNotBlank() }
            ?: view.context.getString(R.string.generic_error)
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
    }

    /** An API error over [view]: its own message, else the text [message] names. */
    @JvmStatic
    fun showErrorMessage(view: View?, error: ApiError?, message: Int) = showError(view, error, message)

    /** The generic error shown over [view]; nothing when the view is gone. */
    @JvmStatic
    fun showDefaultError(view: View?) {
        if (view == null) return
        Snackbar.make(view, R.string.generic_error, Snackbar.LENGTH_LONG).show()
    }

    /**
     * An API error over [view]: the server's message, else [fallback]. A "not found" error (code
     * 404) also runs [onNotFound] (the screens record it). Without a view nothing is shown.
     */
    @JvmStatic
    fun showError(view: View?, error: ApiError?, fallback: String, onNotFound: () -> Unit) {
        if (error?.code == 404) onNotFound()
        if (view == null) return
        val message = error?.message?.takeIf { it.isNotBlank() } ?: fallback
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * An API error over [view] (the server's message, else the generic one); [onDismissed] runs when the
     * message goes away (the user-details screen then leaves). Without a view it runs at once.
     */
    @JvmStatic
    fun showError(view: View?, error: ApiError?, onDismissed: () -> Unit) {
        if (view == null) {
            onDismissed()
            return
        }
        val message = error?.message?.takeIf { it.isNotBlank() } ?: view.context.getString(R.string.generic_error)
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                onDismissed()
            }
        }).show()
    }

    /** Draws a product card's image, cropped to the space the modifier gives; described by its alt text. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun show(image: com.elvalin.common.domain.ImageData?, modifier: androidx.compose.ui.Modifier) {
        app.image.AsyncImage(image?.imageSource, image?.alt, modifier, androidx.compose.ui.layout.ContentScale.Crop)
    }

    /**
     * The no-connection message bar over [view] (called with the compiled defaults mask); without a
     * view nothing is shown.
     */
    @JvmStatic
    fun showConnectionError(view: View?, action: Any?, extra: Any?, defaults: Int) {
        if (view == null) return
        Snackbar.make(view, R.string.no_internet_connection, Snackbar.LENGTH_LONG).show()
    }

    // The marketing preferences screen's error bars: each has an action (a retry label) that runs
    // what the screen gives it.

    /** What a message bar's action does when it is tapped. */
    interface DialogClicked {
        fun onClick()
    }

    /** An API error over [view] (its own message, else the generic one) with the action [action] that runs [clicked]. */
    @JvmStatic
    fun showError(view: View?, error: ApiError?, action: String, clicked: DialogClicked) {
        if (view == null) return
        val message = error?.message?.takeIf { it.isNotBlank() } ?: view.context.getString(R.string.generic_error)
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(action) { clicked.onClick() }.show()
    }

    /** An API error over [view] (its own message, else the text [textId]) with the action [actionId] that runs [clicked]. */
    @JvmStatic
    fun showErrorDialog(view: View?, error: ApiError?, textId: Int, actionId: Int, clicked: DialogClicked) {
        if (view == null) return
        val message = error?.message?.takeIf { it.isNotBlank() } ?: view.context.getString(textId)
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionId) { clicked.onClick() }.show()
    }

    /** The text [textId] over [view] as a message bar of kind [type], with the action [actionId] that runs [clicked]. */
    @JvmStatic
    fun showErrorWithType(view: View, type: ErrorType, textId: Int, actionId: Int, clicked: DialogClicked) {
        Snackbar.make(view, textId, Snackbar.LENGTH_LONG).setAction(actionId) { clicked.onClick() }.show()
    }

    /** The default message bar of kind [type] over [view] (see showStatus). */
    @JvmStatic
    fun showErrorType(view: View?, type: ErrorType) = showStatus(view, type)

    /** An error message line in a composition: the text, tagged "error_message" (the restart app.ui.compose.DispatchLambda kind 4 calls it). */
    @JvmStatic
    fun ErrorMessage(type: errors.ErrorType, text: String, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        androidx.compose.material3.Text(text, modifier.then(androidx.compose.ui.platform.TestTagElement("error_message")))
    }

    /** A status message line of kind [type] in a composition (a success, warning or error text in the message bar). */
    @JvmStatic
    fun StatusMessage(type: ErrorType, text: String, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        androidx.compose.material3.Text(text, modifier)
    }

    /** A lazy list of [content] in [state] (the in-app message sheet's column, app.sheet.SheetContent kind 0). */
    @androidx.compose.runtime.Composable
    fun ItemList(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.lazy.LazyListState, content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) {
        androidx.compose.foundation.lazy.LazyColumn(modifier = modifier, state = state, content = content)
    }

    /** A screen element's test tag: its group (the screen) and the element name, as MessageStrings and LandingStrings build them. */
    @JvmStatic
    fun tagFor(name: String, group: String): String = "${group}_$name"
}
