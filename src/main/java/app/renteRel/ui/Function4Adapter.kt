/*
 * Dispatches one four-argument function on kind. Kinds 0 and 1 render one lazy-list item from the
 * list held in arg. Kind 2 resolves a Typeface through the loader in arg. Kind 3 builds an
 * SQLiteCursor after handing a wrapper of the query to arg. Any other kind sets a ViewStructure's
 * dimensions. arg's type must match kind, or the cast throws ClassCastException.
 */
package app.renteRel.ui

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import android.view.ViewStructure
import app.account.navigation.ItemMatchesData
import app.compose.util.QuestionResultItem
import app.defaults.QuestionResultItemData
import app.bridge.l_2
import app.bridge.p_2
import c1.M_2
import com.google.crypto.tink.shaded.protobuf.t0_2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class Function4Adapter(val kind: Int, val arg: Any?) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> { // lazy list item content
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val idx = (p2 as Number).toInt(); val composer = p3 as l_2
            val changed = (p4 as Number).toInt()
            // With changed = 128 and both g(scope) and e(idx) false, dirty is 128 or 2 or 16 =
            // 146, which passes the skip test below. With changed = 0 the 128 bit is absent, so
            // the item renders.
            var dirty = if ((changed and 6) == 0) (if ((composer as p_2).g(scope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if ((composer as p_2).e(idx)) 32 else 16)
            // N() is called instead of rendering only when the masked flags equal 146 and x() is
            // true. Otherwise the item is drawn between T and p(false).
            if ((dirty and 0x93) == 146 && (composer as p_2).x()) {
                composer.N()
            } else {
                // idx indexes arg directly, so an index past the list's end throws
                // IndexOutOfBoundsException.
                val list2 = this.arg as List<*>
                (composer as p_2).T(1116305041)
                QuestionResultItem(o0.m_2.a, list2[idx] as QuestionResultItemData, composer, 64)
                composer.p(false)
            }
            Unit
        }
        1 -> { // lazy list item content
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val idx = (p2 as Number).toInt(); val composer = p3 as l_2
            val changed = (p4 as Number).toInt()
            var dirty = if ((changed and 6) == 0) (if ((composer as p_2).g(scope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if ((composer as p_2).e(idx)) 32 else 16)
            if ((dirty and 0x93) == 146 && (composer as p_2).x()) {
                composer.N()
            } else {
                val list2 = this.arg as java.util.ArrayList<*>
                (composer as p_2).T(1135249044)
                t0_2.b(null, list2[idx] as ItemMatchesData, composer, 0)
                composer.p(false)
            }
            Unit
        }
        2 -> { // resolves the typeface for the given font attributes
            val fl = p1 as c1.o_2; val ff = p2 as c1.z_2
            val sp = (p3 as c1.v_2).a; val ks = (p4 as c1.w_2).a
            val loader = this.arg as g1.c_2
            val m = (loader.e as c1.p_2).b(fl, ff, sp, ks)
            // A result that is not M_2 is wrapped with the loader's current j_2, and that wrapper
            // replaces j_2 for the next call; its d is returned. An M_2 result returns its a
            // directly.
            if (m !is M_2) Me.g_2(m, loader.j_2).also { loader.j_2 = it }.d as Typeface else m.a as Typeface
        }
        3 -> { // cursor factory: binds the query before creating the cursor
            val driver = p2 as SQLiteCursorDriver?; val editTable = p3 as String?; val query = p4 as SQLiteQuery
            val queryListener = g4.k_2(query)
            (this.arg as f4.d_2).a(queryListener)
            SQLiteCursor(driver, editTable, query)
        }
        else -> { // sets the view structure dimensions from its bounds
            // Width and height are the spans between the bounds, and both scroll offsets are zero.
            // For example, bounds 10, 20, 110, 70 give width 100 and height 50.
            val left = (p1 as Number).toInt(); val top = (p2 as Number).toInt()
            val right = (p3 as Number).toInt(); val bottom = (p4 as Number).toInt()
            (this.arg as ViewStructure).setDimens(left, top, 0, 0, right - left, bottom - top)
        }
    }
}
