// Stand-in for Braze's InAppMessageCloser: closes the wrapper it was made for.
package com.braze.ui.inappmessage

class InAppMessageCloser(private val wrapper: IInAppMessageViewWrapper?) {
    fun close(animate: Boolean) {
        wrapper?.close()
    }
}
