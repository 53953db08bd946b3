// Stand-in for androidx.activity.OnBackPressedCallback under the name app/di's Java code extends
// (Java cannot extend a typealias): the same callback, nothing added.
package app.backpress

abstract class OnBackPressedCallbackHandle(enabled: Boolean) : androidx.activity.OnBackPressedCallback(enabled)
