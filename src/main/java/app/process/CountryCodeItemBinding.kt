package app.process

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import logging.AppLogger

/**
 * The web page's file chooser: opens the page's chooser (with a camera capture when the
 * permissions were granted) through the screen's activity-result launcher and hands the picked
 * files, or the photo taken, back to the page.
 */
class CountryCodeItemBinding() {
    var webView: WebView? = null

    /** The shop landing data use case's form (kind 0): the repositories the landing page reads. */
    constructor(kind: Int) : this()

    var shopStore: app.shop.ShopStore? = null
    var settingsRepository: app.prefs.sync.SettingsRepository? = null
    var networkConnectivity: app.network.NetworkConnectivity? = null
    var wishlistRepository: app.coroutine.WishlistRepository? = null
    var learnRepository: app.learn.LearnRepository? = null
    var dateFormat: SimpleDateFormat? = null
    var launcher: ActivityResultLauncher<Any?>? = null

    // As Optimizely's datafile loader: the datafile cache, context, download client, logger and the
    // context holder the download time is stored through.
    var cache: Any? = null
    var context: Any? = null
    var client: Any? = null
    var logger: Any? = null
    var holder: Any? = null

    /** The page's pending callback; the page gets exactly one answer for each chooser. */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var photoUri: Uri? = null

    fun openFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
        granted: Boolean,
    ) {
        // An earlier chooser that never answered is answered with nothing.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        photoUri = null
        val chooser = Intent(Intent.ACTION_CHOOSER)
        chooser.putExtra(Intent.EXTRA_INTENT, fileChooserParams.createIntent())
        val context = webView?.context
        if (granted && context != null) {
            try {
                val name = "JPEG_" + (dateFormat ?: SimpleDateFormat("yyyyMMdd_HHmmss")).format(Date()) + "_"
                val photo = File.createTempFile(name, ".jpg", context.cacheDir)
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photo)
                photoUri = uri
                val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(capture))
            } catch (e: Exception) {
                AppLogger.error("openFileChooser: no camera capture", e)
            }
        }
        AppLogger.debug("openFileChooser granted $granted")
        launcher?.launch(chooser)
    }

    fun onResult(result: Any?) {
        val callback = filePathCallback ?: return
        filePathCallback = null
        val activityResult = result as? ActivityResult
        var uris: Array<Uri>? = null
        if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
            uris = WebChromeClient.FileChooserParams.parseResult(activityResult.resultCode, activityResult.data)
            // No picked file: the photo taken, if any.
            if (uris == null) uris = photoUri?.let { arrayOf(it) }
        }
        callback.onReceiveValue(uris)
    }

    /** The country-code row's view binding form (item_country_code): its root, the check mark and the three texts. */
    constructor(
        root: androidx.constraintlayout.widget.ConstraintLayout,
        cCheck: android.widget.ImageView,
        cNameText: android.widget.TextView,
        cTitle: android.widget.TextView,
        cNumberText: android.widget.TextView,
    ) : this() {
        this.root = root
        this.cCheck = cCheck
        this.cNameText = cNameText
        this.cTitle = cTitle
        this.cNumberText = cNumberText
    }

    lateinit var root: androidx.constraintlayout.widget.ConstraintLayout
    lateinit var cCheck: android.widget.ImageView
    lateinit var cNameText: android.widget.TextView
    lateinit var cTitle: android.widget.TextView
    lateinit var cNumberText: android.widget.TextView

    /**
     * The shop landing use case (kind 0): the landing page of the store [storeCode] in [variant], as
     * the shop repository fetches it; null when no landing data came (an error or no network).
     */
    fun getLandingData(storeCode: String, variant: String): kotlinx.coroutines.flow.Flow<app.herocarousel.model.HeroCarouselData?> =
        kotlinx.coroutines.flow.flow {
            emit(app.shop.ShopFetchSeventhTask(shopStore!!, storeCode, variant).run() as? app.herocarousel.model.HeroCarouselData)
        }

    // As Tag Manager's resource loader scheduler (app.container.ContainerLoader): the cache entries by
    // container key, its clock, the writer that saves loaded resources, and loadNext, which tries the
    // next source of a load. No container source is served here, so the next source's failure goes to
    // the listener: a load whose sources are all used up reports the last one's failure.
    @JvmField
    var entries: Any? = HashMap<String, script.ops.CacheEntry>()

    @JvmField
    var clock: Any? = timing.EventSink

    @JvmField
    var writer: Any? = null

    fun loadNext(request: Any?, pending: List<*>?, index: Int, listener: script.ops.ResultCallback, preferences: Any?) {
        val sources = pending.orEmpty()
        val source = (sources.getOrNull(minOf(index, sources.size - 1)) as? Int) ?: 0
        listener.onResult(common.LoadResult(com.google.android.gms.common.api.Status.f, source, null, null))
    }
}
