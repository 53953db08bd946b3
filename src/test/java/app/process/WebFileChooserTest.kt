/*
 * Builds a CountryCodeItemBinding with a WebView and a fake launcher that only keeps the Intent it
 * is given. It then opens the chooser with image-only params and a callback that ignores its
 * result. The first of the launched intent's initial intents is treated as the camera capture. Its
 * output must be a content Uri whose display name, looked up through the content resolver, names a
 * file that already exists in the cache directory.
 */
package app.process

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The web page's file chooser with the camera permission granted. */
@RunWith(RobolectricTestRunner::class)
class WebFileChooserTest {
    @Test
    fun theCameraGetsAContentUriForThePhotoFile() {
        val context = RuntimeEnvironment.getApplication()
        var launched: Intent? = null
        val handler = CountryCodeItemBinding()
        handler.webView = WebView(context)
        // Stands in for the registered launcher: launch keeps the input as an Intent, and the
        // contract getter throws, so any read of it fails the test.
        handler.launcher = object : ActivityResultLauncher<Any?>() {
            override fun launch(input: Any?, options: ActivityOptionsCompat?) { launched = input as Intent }
            override fun unregister() {}
            override val contract: ActivityResultContract<Any?, *> get() = throw UnsupportedOperationException()
        }
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }

        // Argument three is true, matching the granted camera permission this test covers; the
        // ValueCallback is never checked.
        handler.openFileChooser(ValueCallback {}, params, true)
        // EXTRA_INITIAL_INTENTS holds intents offered alongside the chooser's target. The untyped,
        // deprecated getter is used and element 0 is cast to Intent.
        @Suppress("DEPRECATION")
        val capture = launched!!.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
        @Suppress("DEPRECATION")
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        // Asks the provider for the DISPLAY_NAME column only. use closes the cursor, and
        // moveToFirst positions it on the single row before column 0 is read.
        val name = context.contentResolver.query(output, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // The name is resolved against cacheDir, so the photo file must exist there before any
        // camera app writes to it.
        assertTrue(File(context.cacheDir, name).isFile)
    }
}
