// Stands in for androidx.appcompat.view.menu.MenuItemWrapperICS: a framework MenuItem over a
// SupportMenuItem (here it hands every call to the wrapped item).
package androidx.appcompat.view.menu

import android.content.Context
import android.view.MenuItem
import androidx.core.internal.view.SupportMenuItem

class MenuItemWrapperICS(val context: Context, val wrapped: SupportMenuItem) : MenuItem by wrapped
