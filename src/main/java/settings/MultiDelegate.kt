/*
 * Adapts one stored `delegate` object to many callback interfaces: menu presenter hooks, a
 * product-category listener, a data-source factory, task continuations, a Crashlytics settings
 * fetch, session-event logging and an ID3 metadata peek. Each constructor puts a different kind of
 * object into `delegate`, and most methods cast it with `as` to the one type they need. So a given
 * instance serves only the methods matching what it was built with; a mismatch throws
 * `ClassCastException`.
 */
package settings

import M7.a0_2
import android.content.Context
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import app.bridge.W0_2
import app.bridge.r0_2
import category.CategoryItemView as ProductCategoryItem
import categories.ProductCategoryListener
import com.elvalin.magic.home.presentation.view.calendar.widget.MagicDatePicker
import com.elvalin.magic.shop.data.ProductCategoriesDataModel
import com.elvalin.magic.shop.presentation.view.productlisting.PLPStandardFragment
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.shaded.protobuf.t0_2
import settings.k_2
import settings.n_2
import java.io.EOFException
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import app.navigation.href.HrefRouter as Navigator
import androidx.navigation.fragment.findNavController
import org.json.JSONObject
import script.ops.X_2
import script.ops.b0_2
import script.ops.l0_2
import script.ops.x0_2

class MultiDelegate : n.w_2, ProductCategoryListener, oc.c_2<Any>, n.j, Fb.a_2<Any?, Any?>, x0_2,
    u6.d_2<Any?>, fb.h_2<Any?>, Fb.f_2<Void?, Void?>, z.s_2 {

    var delegate: Any? = null

    /**
     * Accepts any object. The caller must pass the exact type that the later-called methods will
     * cast `delegate` to.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Builds a `Pb.e_2` whose `a` is `y.D_2.a` and whose `b` grows linearly with the density. For
     * example, a density of 2 gives twice the `b` of a density of 1.
     */
    constructor(density: k1.c_2) {
        val friction = y.D_2.a
        val flingConfig = Pb.e_2(0)
        flingConfig.a = friction
        val densityValue = density.density
        y.B_2.a
        // deceleration coefficient scaled by screen density
        flingConfig.b = densityValue * 386.0878f * 160.0f * 0.84f
        delegate = flingConfig
    }

    /**
     * With kind 1 the delegate is a counter starting at 0. With kind 25 it is `t0_2.k` applied to
     * the main looper. Any other kind gives `L2.q_2(10)`, which `peekId3Metadata` uses as its
     * 10-byte scratch buffer.
     */
    constructor(kind: Int) {
        delegate = when (kind) {
            1 -> AtomicInteger(0)
            25 -> t0_2.k(Looper.getMainLooper())
            else -> L2.q_2(10)
        }
    }

    /**
     * Leaves `delegate` null. `c` fills it lazily on first use.
     */
    constructor()

    /**
     * Finds the panel whose `h` is the root menu. For a submenu it calls `q` and then `s` with
     * `true`, ignoring `allMenusAreClosing`. For a root menu it passes the flag through. If `L` is
     * null or no panel matches, nothing happens.
     */
    override fun a(menu: n.l_2, allMenusAreClosing: Boolean) {
        val rootMenu = menu.k()
        val isSubMenu = rootMenu !== menu
        val target = if (isSubMenu) rootMenu else menu
        val delegateImpl = delegate as i.w_2
        val panels = delegateImpl.L
        val count = panels?.size ?: 0
        var panel: i.v_2? = null
        // Linear search over the panels; the first match wins.
        for (index in 0 until count) {
            val candidate = panels!![index]
            if (candidate != null && candidate.h === target) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegateImpl.q(panel.a, panel, rootMenu)
                delegateImpl.s(panel, true)
            } else {
                delegateImpl.s(panel, allMenusAreClosing)
            }
        }
    }

    override fun b(): Any {
        val context = ((delegate as r0_2).b as Ff.a_2).a
        return nc.j(context)
    }

    /**
     * Memory-cache sources share the single `u6.b_2.a`. Every other source lazily creates one
     * `u6.a_2`, stores it in `delegate`, and returns that same instance on later calls.
     */
    override fun c(dataSource: a6.a_2): u6.c_2<Any?> {
        val factory: u6.c_2<Any?>
        if (dataSource == a6.a_2.MEMORY_CACHE) {
            factory = u6.b_2.a
        } else {
            if (delegate as u6.a_2? == null) {
                delegate = u6.a_2()
            }
            factory = delegate as u6.a_2
        }
        return factory
    }

    override fun onProductCategorySelected(itemProductCategory: ProductCategoryItem, data: ProductCategoriesDataModel) {
        Navigator.LISTING_ROUTER.navigateToHref((delegate as PLPStandardFragment).findNavController(), data.href, data.title)
    }

    /**
     * When `c()` reports 1, it returns `g1.j(true)` at once. Otherwise it returns the same object
     * it registered with `h` inside `g1.f_2` together with `this`.
     */
    fun loadState(): W0_2 {
        val emojiCompat = k2.g_2.a()
        val state: W0_2
        if (emojiCompat.c() == 1) {
            state = g1.j(true)
        } else {
            val loaded = b0.b_2.r(false)
            emojiCompat.h(g1.f_2(loaded, this))
            state = loaded
        }
        return state
    }

    /**
     * Acts only on root menus, and calls `onMenuOpened` only when `F` is true, `Y` is false and a
     * callback exists. It returns `true` in every case.
     */
    override fun f(menu: n.l_2): Boolean {
        if (menu === menu.k()) {
            val delegateImpl = delegate as i.w_2
            if (delegateImpl.F) {
                val callback = delegateImpl.l.callback
                // 108: action bar window feature
                if (callback != null && !delegateImpl.Y) {
                    callback.onMenuOpened(108, menu as android.view.Menu)
                }
            }
        }
        return true
    }

    /**
     * Returns -1 when fewer than two bytes are counted past `offset`. For example, with 5
     * remaining, offset 3 reads a short, while offset 4 returns -1.
     */
    fun getShortAt(offset: Int): Short {
        val buffer = delegate as ByteBuffer
        return if (buffer.remaining() - offset >= 2) buffer.getShort(offset) else (-1).toShort()
    }

    /**
     * The index is ignored; every index yields the delegate.
     */
    override fun get(index: Int): z.D_2 = delegate as z.D_2

    /**
     * Returns null when the picker has no adapter.
     */
    fun getItemId(position: Int): Long? {
        val adapter = (delegate as MagicDatePicker).adapter
        return adapter?.getItemId(position)
    }

    /**
     * Fetches Crashlytics settings and, if they parse, caches them and publishes them. An
     * `IOException` during the request leaves `json` null, which skips caching and publishing.
     * Either way it returns `ob.e_2.c0(null)`.
     */
    override fun i(result: Void?): Task<Void?> {
        val controller = delegate as a0_2
        val settings = controller.b as wd.d_2
        val spiCall = controller.f as n_2
        val url = spiCall.b
        var json: JSONObject?
        try {
            val queryParams = n_2.c(settings)
            val request = E4.m_2(url, queryParams)
            val headers = request.d as HashMap<String, String>
            headers["User-Agent"] = "Crashlytics Android SDK/18.6.2"
            headers["X-CRASHLYTICS-DEVELOPER-TOKEN"] = "YOUR_DEVELOPER_TOKEN"
            n_2.a(request, settings)
            val requestMessage = "Requesting settings from $url"
            // Levels 3 and 2 are `Log.DEBUG` and `Log.VERBOSE`, so these messages are built but
            // written only when those levels are enabled.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", requestMessage, null)
            }
            val paramsMessage = "Settings query params were: $queryParams"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", paramsMessage, null)
            }
            json = spiCall.d(request.g())
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e)
            json = null
        }
        if (json != null) {
            val appSettings = (controller.c as X_2).f(json)
            val expiresAt = appSettings.c
            val cachedSettings = controller.e as com.google.firebase.messaging.g_2
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            var writer: FileWriter? = null
            try {
                // `expires_at` is added to the same JSON object before writing, so both the cache
                // file and the later "Loaded settings" log include it.
                json.put("expires_at", expiresAt)
                writer = FileWriter(cachedSettings.b as File)
                writer.write(json.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Runs even when the write fails. `writer` is still null if the `FileWriter`
                // constructor threw.
                pd.h_2.c(writer, "Failed to close settings writer.")
            }
            a0_2.r("Loaded settings: ", json)
            // After caching, it stores `settings.f` in private preferences (mode 0), with
            // `apply()` writing asynchronously. It then sets `controller.h` and passes
            // `appSettings` to `d` of the object held in `controller.i`.
            val instanceId = settings.f
            val editor = (controller.a as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.h as AtomicReference<Any?>).set(appSettings)
            ((controller.i as AtomicReference<*>).get() as Fb.g_2<Any?>).d(appSettings)
        }
        return ob.e_2.c0(null)
    }

    /**
     * Offers the item to each entry of `toolbar.G.b` in order, stopping at the first that returns
     * true. Only if none does is it forwarded to the toolbar's `I` listener with feature id 0. It
     * returns false when `A` is null.
     */
    override fun j(menu: n.l_2, item: MenuItem): Boolean {
        val listener = (delegate as ActionMenuView).A
        var handled = false
        if (listener != null) {
            val toolbar = (listener as Zd.f_2).b as Toolbar
            val iterator = toolbar.G.b.iterator()
            var providerHandled = false
            while (iterator.hasNext()) {
                if ((iterator.next() as T1.o_2).a(item)) {
                    providerHandled = true
                    break
                }
            }
            val selected: Boolean
            if (providerHandled) {
                selected = true
            } else {
                val clickListener = toolbar.I
                selected = if (clickListener != null) {
                    ((clickListener as Z3.l_2).a as i.E_2).b.a.onMenuItemSelected(0, item)
                } else {
                    false
                }
            }
            if (selected) {
                handled = true
            }
            return handled
        }
        return handled
    }

    /**
     * Fetches the transport from the delegate provider on every call, then sends the event under
     * "FIREBASE_APPQUALITY_SESSION" with JSON encoding and `Ia.d_2.DEFAULT`.
     */
    fun logSessionEvent(sessionEvent: me.C_2) {
        val transportFactory = (delegate as Ld.b_2<*>).get() as Ia.f_2
        val encoding = Ia.c_2("json")
        val transformer = md.b_2(2, this)
        (transportFactory as La.q_2).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .m(Ia.a_2(sessionEvent, Ia.d_2.DEFAULT, null), A3.a_2(19))
    }

    /**
     * Ignores the task and runs the callable synchronously; any exception from `call()`
     * propagates.
     */
    override fun l(task: Task<Any?>): Any? = (delegate as Callable<*>).call()

    /**
     * Peeks consecutive 10-byte headers until end of input or until a header fails the ID3 check.
     * Only the first tag is decoded; later tags are just skipped with `g`. The loop never leaves
     * early while a tag is half-read, so `peekedBytes` counts whole tags.
     */
    fun peekId3Metadata(input: k_2, framePredicate: r3.g_2?): I2.E_2? {
        val scratch = delegate as L2.q_2
        var metadata: I2.E_2? = null
        var peekedBytes = 0
        while (true) {
            try {
                input.c(scratch.a, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.G(0)
            // "ID3" tag header
            if (scratch.x() != 4801587) {
                break
            }
            scratch.H(3)
            val tagSize = scratch.t()
            // The header's 10 bytes plus the tag body. For example, tag sizes 100 and 50 give
            // `peekedBytes` of 110 + 60 = 170.
            val frameSize = tagSize + 10
            if (metadata == null) {
                // The header already sits in the scratch array, so it is copied in front and only
                // `tagSize` more bytes are read. That way `Y` gets the whole tag.
                val bytes = ByteArray(frameSize)
                System.arraycopy(scratch.a, 0, bytes, 0, 10)
                input.c(bytes, 10, tagSize, false)
                metadata = r3.i_2(framePredicate).Y(bytes, frameSize)
            } else {
                input.g(tagSize, false)
            }
            peekedBytes += frameSize
        }
        // Sets `input.f` to 0, then passes the total peeked size to `g`.
        input.f = 0
        input.g(peekedBytes, false)
        return metadata
    }

    /**
     * The provider is ignored; `d` is always called with null.
     */
    override fun o(provider: Ee.d_2<Any?>) {
        ((delegate as ub.g_2).f.b as Fb.g_2<Any?>).d(null)
    }

    /**
     * Only a `RemoteException` is caught, logged through `l0_2.j` and turned into null; other
     * exceptions propagate.
     */
    override fun p(name: String, params: HashMap<String, Any>): Any? {
        return try {
            ((delegate as b0_2).f as Eb.h_2).P(name, params)
        } catch (e: RemoteException) {
            l0_2.j("Error calling customEvaluator proxy:" + e.message)
            null
        }
    }

    /**
     * Forwards to the view's `v` callback only when one is set.
     */
    override fun v(menu: n.l_2) {
        val callback = (delegate as ActionMenuView).v
        if (callback != null) {
            callback.v(menu)
        }
    }
}
