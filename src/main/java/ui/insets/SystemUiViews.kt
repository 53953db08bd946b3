/*
 * Groups the status bar, navigation and optional keyboard views.
 */
package ui.insets

import android.view.View

data class SystemUiViews(val statusBar: View, val navigationView: View, val keyBoardView: View?)
