/*
 * Returns the view model's language code lowercased under Locale.ENGLISH, so the device locale
 * cannot change the result.
 */
package app.webview3

import java.util.Locale

class LowercaseConfigCoroutine(
    val controller: WebViewController
) {

    suspend fun run(): String {
        val code = controller.viewModel.getLanguageCode()
        return code.lowercase(Locale.ENGLISH)
    }
}
