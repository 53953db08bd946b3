// Stands in for androidx.core's MenuProvider under the obfuscated name T1.o_2: a is onMenuItemSelected.
// T1.MenuHostHelper keeps the providers (b) a menu host asks in order.
@file:Suppress("ClassName")

package T1

import android.view.MenuItem
import java.util.concurrent.CopyOnWriteArrayList

interface o_2 {
    fun a(item: MenuItem): Boolean
}

class MenuHostHelper(@JvmField val a: Runnable?) {
    @JvmField
    val b = CopyOnWriteArrayList<o_2>()
}
