// Stand-in for androidx.profileinstaller ProfileInstaller.DiagnosticsCallback.
package callbacks

import java.io.Serializable

/**
 * Unlike the library's DiagnosticsCallback, whose methods are onDiagnosticReceived and
 * onResultReceived.
 */
interface Callback {
    fun logCompressed()
    fun logInstallResult(resultCode: Int, extra: Serializable?)
}
