// Stand-in for androidx.activity's OnBackInvokedCallback adapter (the callback the back-press
// dispatcher registers with the platform's OnBackInvokedDispatcher from API 33), under the package
// the code imports it by: runs its action when the system back is invoked.
package backnavigation

class BackInvokedCallbackAdapter(private val onBack: () -> Unit) : android.window.OnBackInvokedCallback {
    override fun onBackInvoked() = onBack()
}
