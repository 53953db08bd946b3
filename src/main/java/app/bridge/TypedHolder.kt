/*
 * Wraps one target object in a holder whose kind number decides how that target is cast and used,
 * so a single class can serve many unrelated interfaces. The secondary constructors fix the kind
 * for each target type: a copied Bundle is read as notification parameters, a ByteBuffer as a byte
 * reader, a date picker as a source of tapped items, a ClassLoader for class lookup and a function
 * as an exception handler. Most methods cast target to the type they expect, so a method used with
 * a holder of another kind fails with a ClassCastException. The notification getters all read
 * through getString, and the typed getters log and return null on bad values instead of throwing.
 */
package app.bridge

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elvalin.common.domain.content.ThemeData
import com.elvalin.magic.home.presentation.view.calendar.widget.MagicDatePicker
import com.elvalin.magic.vto.presentation.VRMakeUpStudioFragment
import com.elvalin.mothership.model.Theme
import com.elvalin.mothership.model.ThemedSection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray
import org.json.JSONException

// The behaviour of most members depends on which kind of target this holder was built with.
class TypedHolder(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : lh.u_2, e2.c_2, g6.t_2<Any?, Any?>, g6.C_2, n.w_2, j6.l_2, t4.g_2, Ba.e_2, oc.c_2<Any?>, o6.a_2, xc.e_2, tb.x0_2 {

    companion object {
        /**
         * Returns true only when the short or the long key holds exactly "1"; the second lookup
         * uses "gcm.notification.e", and a missing key gives null, which never matches.
         */
        @JvmStatic
        fun isNotificationEvent(bundle: Bundle): Boolean = "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))

        /**
         * Removes the six-character short prefix, so "gcm.n.title" becomes "title"; long-form keys
         * and keys without a prefix come back unchanged.
         */
        @JvmStatic
        fun stripNotificationPrefix(key: String): String = if (key.startsWith("gcm.n.")) key.substring(6) else key
    }

    /**
     * Kinds 6, 7, 9, 10, 17, 20 and 24 get a fixed default target, with 24 getting null; any other
     * kind gets an object chosen by whether the SDK level is at least 28. Kind 9 wraps a fresh
     * kind 7 holder, which l1 later reads back as a TypedHolder.
     */
    constructor(kind: Int) : this(kind, when (kind) {
        6 -> g6.A_2(7)
        7 -> g6.p_2(500L)
        9 -> TypedHolder(7)
        10 -> AtomicReference<Any?>(null)
        17 -> HashSet<Any?>()
        20 -> G6.c_2()
        24 -> null
        else -> if (Build.VERSION.SDK_INT >= 28) Yd.b_2(28) else gc.f_2(28)
    })

    constructor(classLoader: ClassLoader) : this(25, classLoader)

    constructor(produceNewData: (Any?) -> Any?) : this(4, produceNewData)

    /**
     * Copies the bundle, so keys the caller later adds or removes do not change what the getters
     * see.
     */
    constructor(bundle: Bundle) : this(3, Bundle(bundle))

    constructor(recyclerView: MagicDatePicker) : this(16, recyclerView)

    constructor(text: EditText) : this(18, Ab.R0_2(text))

    constructor(buffer: ByteBuffer) : this(14, buffer) {
        // Switches the caller's own buffer to big-endian order, so other code reading that same
        // buffer sees the change too.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Like the other lh.u_2 overrides that return this, it ignores its argument and leaves the
     * holder unchanged until build hands back the target.
     */
    override fun A(modality: lh.A_2): lh.u_2 = this

    override fun B(name: Jh.g_2): lh.u_2 = this

    override fun C(): lh.u_2 = this

    /**
     * Turns the dots of the relative name into '$', so "Outer.Inner" becomes "Outer$Inner". When
     * classId.g().d() is false, the string form of classId.g() and a dot are prefixed. Returns
     * null if either the class lookup or the conversion yields null.
     */
    fun findKotlinClass(classId: Jh.b_2, jvmMetadataVersion: Ih.f_2): k5.c_2? {
        val relativeName = classId.h().b()
        val binaryName = relativeName.replace('.', '$')
        val className = if (!classId.g().d()) classId.g().toString() + "." + binaryName else binaryName
        val klass: Class<*>? = gg.a_2.z(target as ClassLoader, className)
        if (klass != null) {
            val reflectClass = m4.p_2.n(klass)
            if (reflectClass != null) {
                return k5.c_2(reflectClass)
            }
        }
        return null
    }

    /** As the element consumer app.dispatch6.DeferredAction hands each set element to: the element joins the target set. */
    @Suppress("UNCHECKED_CAST")
    fun accept(element: Any?) {
        (target as MutableCollection<Any?>).add(element)
    }

    /**
     * Accepts "1" or any casing of "true"; an absent key or any other text gives false.
     */
    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * "42" gives 42, while "4x" is logged and gives null, as does an absent or empty value.
     */
    fun getInteger(key: String): Int? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + value + ") into an int")
                return null
            }
        }
        return null
    }

    fun findItemDetails(event: MotionEvent): k8.m_2? {
        val x = event.x
        val y = event.y
        val recyclerView: RecyclerView = target as MagicDatePicker
        val view = recyclerView.findChildViewUnder(x, y)
        if (view != null) {
            val holder = recyclerView.getChildViewHolder(view) as k8.l_2
            return k8.m_2(holder)
        }
        return null
    }

    fun getJSONArray(key: String): JSONArray? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + value + ", falling back to default")
                return null
            }
        }
        return null
    }

    /**
     * A direct value wins. Otherwise key + "_loc_key" names a string resource, and key +
     * "_loc_args" may supply its format arguments as a JSON array. For "gcm.n.title", both derived
     * keys also start with "gcm.n.", so they get the long-form fallback. An unknown resource name
     * gives identifier 0, which is logged, and null is returned.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getString(key + "_loc_key")
        val empty = TextUtils.isEmpty(locKey)
        var result: String? = null
        if (!empty) {
            val identifier = resources.getIdentifier(locKey, "string", packageName)
            if (identifier == 0) {
                Log.w("NotificationParams",
                        stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            } else {
                val array = getJSONArray(key + "_loc_args")
                val args: Array<String?>? = if (array == null) {
                    null
                } else {
                    val length = array.length()
                    val values = arrayOfNulls<String>(length)
                    for (i in 0 until length) {
                        values[i] = array.optString(i)
                    }
                    values
                }
                // Without an argument array the plain string is used. A format needing more
                // arguments than supplied throws MissingFormatArgumentException, which is logged
                // and leaves result null.
                if (args == null) {
                    result = resources.getString(identifier)
                } else {
                    try {
                        result = resources.getString(identifier, *args)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w("NotificationParams",
                                "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(args)
                                        + " Default value will be used.", e)
                    }
                }
            }
        }
        return result
    }

    // Falls back to the long "gcm.notification." form of a "gcm.n." key.
    fun getString(key: String): String? {
        var lookupKey = key
        val bundle: BaseBundle = target as Bundle
        // Only a missing short-form key is retried: "gcm.n.body" is read as
        // "gcm.notification.body" when only the long form exists. Otherwise the original key is
        // kept, and the result is null if neither key is present.
        if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
            val altKey = if (!lookupKey.startsWith("gcm.n.")) {
                lookupKey
            } else {
                lookupKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(altKey)) {
                lookupKey = altKey
            }
        }
        return bundle.getString(lookupKey)
    }

    /**
     * Maps a result variant to a UI state. S_2 carrying a themed section with a theme becomes
     * o7.s_2 with the converted theme data, while a null theme keeps the o7.t_2 default. T_2 also
     * keeps the default, and V_2 becomes o7.v_2.
     */
    fun toUiState(value: app.api2.W_2): o7.w_2 {
        val isSuccess = value is app.api2.S_2
        var state: o7.w_2 = o7.t_2
        if (isSuccess) {
            val section = (value as app.api2.S_2).data as ThemedSection
            val theme: Theme? = section.theme
            if (theme != null) {
                val data: ThemeData = (target as G6.c_2).a(theme)
                state = o7.s_2(section.identifier, data)
            }
        } else if (value !is app.api2.T_2) {
            if (value is app.api2.U) {
                val error: Ba.f_2 = value.error
                // A 404 error keeps the o7.t_2 default instead of producing an error state.
                if (error.code != 404) {
                    state = o7.u_2(error)
                }
            } else {
                if (value !is app.api2.V_2) {
                    // Any variant other than S_2, T_2, U and V_2 throws.
                    throw Ig.q_2(0)
                }
                state = o7.v_2
            }
        }
        return state
    }

    fun dismiss(view: View) {
        // Only a view that is attached to a parent is hidden, but target.a(0) runs in both cases.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as ic.f_2).a(0)
    }

    fun isOverItem(event: MotionEvent): Boolean {
        val details = findItemDetails(event)
        // -1 is RecyclerView's no-position value. A child under the point whose holder has no
        // bound adapter position therefore counts as not being over an item.
        return (if (details != null) details.a.bindingAdapterPosition else -1) != -1
    }

    /**
     * Looks up the item details twice and returns true only when details.a() was actually invoked.
     */
    fun handleTap(event: MotionEvent): Boolean {
        if (isOverItem(event)) {
            val details = findItemDetails(event)
            if (details != null) {
                details.a()
                return true
            }
        }
        return false
    }

    // Keeps only the analytics entries and the sender.
    fun getAnalyticsData(): Bundle {
        val source = target as Bundle
        val bundle = Bundle(source)
        // Iterates the source while removing keys only from the copy, so the key set being walked
        // is never modified during the loop.
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    override fun a(): Any {
        val value = (target as xc.d_2).a()
        return rc.j(value as rc.e_2)
    }

    override fun b(): Any? = (target as Ff.a_2).a

    override fun build(): lh.v_2 = target as ci.c_2

    override fun c(parameters: kotlin.collections.L_2): lh.u_2 = this

    override fun d(parameters: List<*>): lh.u_2 = this

    override fun e(type: ai.x_2): lh.u_2 = this

    override fun f(menu: n.l_2): Boolean {
        when (kind) {
            // For kind 11, the window callback is told the menu opened with the feature id 108,
            // and the event always counts as handled.
            11 -> {
                val callback: Window.Callback? = (target as i.w_2).l.callback
                callback?.onMenuOpened(108, menu)
                return true
            }
            else -> {
                val presenter = target as o.k_2
                val root = presenter.c
                var handled = false
                // The presenter's root menu is never forwarded and returns false. Any other menu
                // must be an n.D_2, whose A.a is stored in presenter.y before the callback
                // decides.
                if (menu !== root) {
                    presenter.y = (menu as n.D_2).A.a
                    val callback = presenter.e
                    if (callback != null) {
                        handled = callback.f(menu)
                    }
                }
                return handled
            }
        }
    }

    override fun g(): lh.u_2 = this

    @Throws(j6.k_2::class)
    override fun h(): Int = (x().toInt() shl 8) or x().toInt()

    override fun i(owner: lh.f_2): lh.u_2 = this

    override fun j(): lh.u_2 = this

    override fun k(): lh.u_2 = this

    override fun l(kind: lh.c_2): lh.u_2 = this

    /**
     * Kind 6 wraps its g6.A_2 target, and kind 8 wraps this holder. Every other kind requires a
     * TypedHolder target, as kind 9 has. multiFactory is not consulted.
     */
    override fun l1(multiFactory: g6.y_2): g6.s_2<Any?, Any?> = when (kind) {
        6 -> g6.c_2(1, target as g6.A_2)
        8 -> g6.D_2(this)
        else -> h6.a_2(target as TypedHolder)
    }

    override fun m(value: oh.t_2): lh.u_2 = this

    override fun n(value: Any?): Any = toUiState(value as app.api2.W_2)

    override fun o(resource: app.state.A_2?, options: a6.j): app.state.A_2? =
        if (resource == null) null else j6.d_2(target as Resources, resource)

    /**
     * A RemoteException from the call is logged and swallowed; the result is null either way.
     */
    override fun p(name: String, args: HashMap<*, *>): Any? {
        try {
            ((target as tb.b0_2).f as Eb.h_2).y(name, args)
        } catch (e: RemoteException) {
            tb.l0_2.j("Error calling customEvaluator proxy:" + e.message.toString())
        }
        return null
    }

    override fun q(): lh.u_2 = this

    override fun r(additionalAnnotations: mh.h_2): lh.u_2 = this

    /**
     * Logs the message and its origin flag, then hands a block built from the fragment and the
     * message to ri.E_2.C, returning without waiting for it.
     */
    override fun s(view: WebView, message: Ae.d_2, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: u4.f_2) {
        val logger = bj.c_2.a
        val data = message.a()
        logger.b("onPostMessage: from main " + isMainFrame + " - " + message.b + " - " + data)
        val fragment = target as VRMakeUpStudioFragment
        ri.E_2.C(androidx.lifecycle.w0_2.j(fragment), null, null, ja.a_2(fragment, message, null), 3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun t(exception: e2.b_2): Any? = (target as (Any?) -> Any?).invoke(exception)

    override fun u(uri: Uri): com.bumptech.glide.load.data.e_2 =
        com.bumptech.glide.load.data.o_2(1, uri, target as ContentResolver)

    /**
     * Copies at most the remaining bytes to the start of buffer. With 3 bytes left and byteCount
     * 10, it copies 3 and returns 3. An empty buffer or a byteCount of 0 returns -1.
     */
    override fun v(buffer: ByteArray, byteCount: Int): Int {
        val byteBuffer = target as ByteBuffer
        val count = Math.min(byteCount, byteBuffer.remaining())
        if (count == 0) {
            return -1
        }
        byteBuffer.get(buffer, 0, count)
        return count
    }

    /**
     * Skips no further than the end of the buffer: with 5 bytes remaining and total 100, the
     * position advances by 5 and 5 is returned.
     */
    override fun w(total: Long): Long {
        val byteBuffer = target as ByteBuffer
        val count = Math.min(byteBuffer.remaining().toLong(), total).toInt()
        byteBuffer.position(byteBuffer.position() + count)
        return count.toLong()
    }

    @Throws(j6.k_2::class)
    override fun x(): Short {
        val byteBuffer = target as ByteBuffer
        if (byteBuffer.remaining() < 1) {
            throw j6.k_2()
        }
        // Masks the sign, so the byte 0xFF yields 255 rather than -1.
        return (byteBuffer.get().toInt() and 0xff).toShort()
    }

    override fun y(): lh.u_2 = this

    override fun z(visibility: lh.p_2): lh.u_2 = this

    /**
     * Kind 11 hands the menu to the target's r. Other kinds first call c(false) on an n.D_2 menu's
     * z.k(), then pass the close to the presenter's callback, if one is set.
     */
    override fun a(menu: n.l_2, allMenusAreClosing: Boolean) {
        when (kind) {
            11 -> (target as i.w_2).r(menu)
            else -> {
                if (menu is n.D_2) {
                    menu.z.k().c(false)
                }
                val callback = (target as o.k_2).e
                callback?.a(menu, allMenusAreClosing)
            }
        }
    }
}
