/*
 * Forwards to the view model's loginWithStoredCode and returns its result unchanged.
 */
package app.webview3

class DefaultConfigCoroutine(
    val controller: WebViewController
) {

    suspend fun run(): Any? {
        return controller.viewModel.loginWithStoredCode()
    }
}
