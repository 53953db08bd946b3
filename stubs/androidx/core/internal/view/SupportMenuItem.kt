// Stand-in for androidx.core.internal.view.SupportMenuItem: a MenuItem with the support extras.
package androidx.core.internal.view

import android.view.MenuItem

interface SupportMenuItem : MenuItem
