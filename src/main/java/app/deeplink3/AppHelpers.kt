/*
 * Gathers static helpers and an abstract base for href navigators. The companion covers key-event
 * dispatch below API 28, with reflective lookups cached in its four mutable fields; NetworkRequest
 * capability and transport lists; colour and cursor-column lookups; Kotlin-to-Java reflection
 * types, where toReflectType, createPossiblyInnerType and toJavaTypeProjection call each other;
 * and JVM descriptors built from computeJvmSignature through computeJvmDescriptor and
 * mapToJvmType. It also holds Firebase Messaging checks and composables, where LayoutWidgetItem
 * draws a header and then CarouselLayoutItem or GridLayoutItem. The instance side routes HrefData
 * to three abstract navigators and builds two-step index moves on getChildIndex and
 * getParentIndex.
 */
package app.deeplink3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.elvalin.utils.magic.HrefData
import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.Locale
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import theme.AppColors
import theme.AppFonts
import theme.AppTypography
import traversal.IndexTraversal
import app.enums.LayoutType
import app.enums.LayoutWidgetData
import widget.WidgetHeaderData
import widget.WidgetHeaders

/**
 * Subclasses must supply the three navigate members, and navigateToHref picks among them. The
 * IndexTraversal moves resolve through getChildIndex and getParentIndex, whose defaults here throw
 * UnsupportedOperationException.
 */
abstract class AppHelpers : IndexTraversal {
    companion object {
        /**
         * A text in its compiled form (text, modifier or null, style, an int argument, composer, changed
         * flags, defaults mask: bit 1 modifier, 3 the int), as app.fragments.ComposableContent calls it:
         * a Text node with [text]; the style's colour, size and alignment are not drawn here.
         */
        @JvmStatic
        fun ComposeLayoutNode(
            text: String,
            modifier: o0.p_2?,
            style: app.style.PainterDescriptor,
            value: Int,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) = androidx.compose.material3.Text(text, if ((defaults and 2) != 0 || modifier == null) o0.p_2.Companion else modifier)

        const val DEFAULT_MODE: Int = 0

        const val UNSET_GRAVITY: Int = 0

        const val UNSET_ALIGNMENT: Int = 0

        /**
         * Set after the first attempt to find onMenuKeyEvent, whether or not it was found, so a
         * failed lookup is not repeated and onMenuKeyMethod then stays null.
         */
        @JvmField
        var menuKeyMethodResolved = false

        /**
         * Resolved against the class of the first action bar that reaches the lookup and reused
         * for every later action bar; null means either not found or not yet tried, told apart by
         * menuKeyMethodResolved.
         */
        @JvmField
        var onMenuKeyMethod: Method? = null

        /**
         * Once-only flag for the Dialog mOnKeyListener lookup, set even when the field is missing.
         */
        @JvmField
        var dialogListenerResolved = false

        /**
         * The private Dialog field, made accessible once found; it stays null when the platform
         * Dialog class has no such field.
         */
        @JvmField
        var dialogKeyListenerField: Field? = null

        // Before API 28: returns true when a view has captured this key event
        @JvmStatic
        fun handleKeyEventTracking(view: View, event: KeyEvent): Boolean {
            val viewCompatMap = T1.S_2.a
            var handled = false
            // On API 28 and above none of the tracking below runs and false is returned.
            if (Build.VERSION.SDK_INT < 28) {
                val viewsWithListeners = T1.Q_2.d
                // Per-view state lives in a T1.Q_2 stored as a view tag; the first call on a view
                // creates it with a, b and c all null and stores it before use.
                var manager = view.getTag(2131363028) as T1.Q_2?
                var reference: Reference<*>? = null
                if (manager == null) {
                    manager = T1.Q_2()
                    manager.a = null
                    manager.b = null
                    manager.c = null
                    view.setTag(2131363028, manager)
                }
                val lastEvent = manager.c
                // Field c keeps a weak reference to the last event seen, so the same KeyEvent
                // passed a second time skips everything and returns false; the weak reference does
                // not keep the event alive.
                if (lastEvent == null || lastEvent.get() !== event) {
                    manager.c = WeakReference(event)
                    if (manager.b == null) {
                        manager.b = SparseArray()
                    }
                    val capturedKeys = manager.b
                    // Action 1 is KeyEvent.ACTION_UP: a release removes the key code's entry from
                    // the SparseArray, ending that capture while still returning the capturing
                    // view for this event.
                    if (event.action == 1) {
                        val indexOfKey = capturedKeys.indexOfKey(event.keyCode)
                        if (indexOfKey >= 0) {
                            reference = capturedKeys.valueAt(indexOfKey) as WeakReference<*>
                            capturedKeys.removeAt(indexOfKey)
                        }
                    }
                    // For other actions, or when no entry was removed, the entry is only read, so
                    // a key that stays down keeps finding the same reference on each new event.
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    // handled becomes true whenever an entry existed for the key code, even when
                    // the referenced view has been cleared or is no longer attached to a window.
                    if (reference != null) {
                        val capturingView = reference.get() as View?
                        if (capturingView != null && capturingView.isAttachedToWindow) {
                            val listeners = capturingView.getTag(2131363029) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    listeners[last]!!.javaClass
                                    throw ClassCastException()
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
            return handled
        }

        /**
         * Null component gives false, and from API 28 component.superDispatchKeyEvent decides
         * alone. Below that, Activity and Dialog callbacks each follow a sequence traced below;
         * any other callback tries T1.S_2.b on view first and then
         * component.superDispatchKeyEvent.
         */
        @JvmStatic
        fun dispatchKeyEventCompat(component: T1.j?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            var handled = false
            if (component == null) {
                return false
            }
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(event)
            }
            val state: KeyEvent.DispatcherState? = null
            // result starts true, so the Activity and Dialog paths return true unless
            // KeyEvent.dispatch runs and returns false.
            var result = true
            if (callback is Activity) {
                val activity = callback
                // onUserInteraction is called for every event that reaches the Activity path,
                // before any handler sees it.
                activity.onUserInteraction()
                val window = activity.window
                // Feature 8 is Window.FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU; only
                // that combination offers the event to the action bar's onMenuKeyEvent.
                if (window.hasFeature(8)) {
                    val actionBar = activity.actionBar
                    if (event.keyCode == 82 && actionBar != null) {
                        if (!menuKeyMethodResolved) {
                            try {
                                // getMethod finds public methods only; NoSuchMethodException is
                                // swallowed and leaves onMenuKeyMethod null.
                                onMenuKeyMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (e: NoSuchMethodException) {
                            }

                            menuKeyMethodResolved = true
                        }
                        val method = onMenuKeyMethod
                        if (method != null) {
                            try {
                                // A null return, an IllegalAccessException or an
                                // InvocationTargetException leaves handled false, and dispatch
                                // continues to the window.
                                val value = method.invoke(actionBar, event)
                                if (value != null) {
                                    handled = value as Boolean
                                }
                            } catch (e: IllegalAccessException) {
                            } catch (e: InvocationTargetException) {
                            }

                        }
                        if (handled) {
                            return result
                        }
                    }
                }
                // The window gets the event first, then T1.S_2.b on the decor view. Only when both
                // decline is KeyEvent.dispatch called, with the activity as receiver and the decor
                // view's dispatcher state.
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!T1.S_2.b(decorView, event)) {
                        result = event.dispatch(activity, if ((decorView != null)) decorView.keyDispatcherState else state, activity)
                    }
                }
                return result
            }
            if (callback is Dialog) {
                val dialog = callback
                // The dialog's key listener is read from a private field; a missing field or an
                // IllegalAccessException both count as no listener.
                if (!dialogListenerResolved) {
                    try {
                        dialogKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        dialogKeyListenerField!!.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                    }

                    dialogListenerResolved = true
                }
                val field = dialogKeyListenerField
                var listener: DialogInterface.OnKeyListener? = null
                if (field != null) {
                    try {
                        listener = field.get(dialog) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        listener = null
                    }

                }
                // A listener whose onKey returns true consumes the event, and true is returned
                // without touching the window; dialog.window!! throws for a dialog that has no
                // window.
                if (listener == null || !listener.onKey(dialog, event.keyCode, event)) {
                    val window = dialog.window!!
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!T1.S_2.b(decorView, event)) {
                            result = event.dispatch(dialog, if ((decorView != null)) decorView.keyDispatcherState else state, dialog)
                        }
                    }
                }
                return result
            }
            // For other callbacks, component.superDispatchKeyEvent runs only when the view check
            // declines; handled is still false here, so the result is false when both decline.
            return if ((view != null && T1.S_2.b(view, event)) || component.superDispatchKeyEvent(event)) true else handled
        }

        /**
         * View autofill ids exist from API 26; below that null is returned, so callers must accept
         * a missing wrapper.
         */
        @JvmStatic
        fun toAutofillIdWrapper(view: View): R0.a_2? {
            if (Build.VERSION.SDK_INT >= 26) {
                val id = J1.a_2.b(view)
                return R0.a_2(id)
            }
            return null
        }

        /**
         * From API 31 NetworkRequest.getCapabilities answers directly. Earlier, each value in a
         * fixed list of 29 is probed with hasCapability and hits are kept in list order, not
         * numeric order: a request holding 0 and 12 yields [12, 0], because 12 comes first in the
         * list. Capabilities outside that list are never reported on this path.
         */
        @JvmStatic
        fun getCapabilityList(request: NetworkRequest): IntArray {
            if (Build.VERSION.SDK_INT >= 31) {
                return request.capabilities
            } else {
                val networkCapabilities = intArrayOf(17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14, 16, 6, 9)
                val arrayList = ArrayList<Int>()
                val length = networkCapabilities.size

                for (index in 0..length - 1) {
                    val networkCapability = networkCapabilities[index]
                    if (request.hasCapability(networkCapability)) {
                        arrayList.add(networkCapability)
                    }
                }
                return arrayList.toIntArray()
            }
        }

        /**
         * A null result from com.bumptech.glide.e_2.H0 returns default. A non-zero resourceId is
         * resolved with Context.getColor, which throws Resources.NotFoundException when the id
         * names no colour; with resourceId 0 the raw data of the value is the colour.
         */
        @JvmStatic
        fun resolveColorAttr(context: Context, attr: Int, default: Int): Int {
            val typedValue = com.bumptech.glide.e_2.H0(context, attr)
            val color: Int? = if (typedValue != null) {
                val resourceId = typedValue.resourceId
                if (resourceId != 0) context.getColor(resourceId) else typedValue.data
            } else {
                null
            }
            return color ?: default
        }

        /**
         * Unlike resolveColorAttr there is no default: the value from e_2.J0, looked up with the
         * view's canonical class name, is used as returned, and a non-zero resourceId goes through
         * Context.getColor.
         */
        @JvmStatic
        fun resolveViewColor(view: View, attr: Int): Int {
            val context = view.context
            val typedValue = com.bumptech.glide.e_2.J0(view.context, view.javaClass.canonicalName, attr)
            val resourceId = typedValue.resourceId
            return if (resourceId != 0) context.getColor(resourceId) else typedValue.data
        }

        /**
         * Tries the exact name, then the name wrapped in backticks, and only on API 25 and below
         * scans all column names. -1 means no step matched.
         */
        @JvmStatic
        fun getColumnIndex(c: Cursor, name: String): Int {
            val index = c.getColumnIndex(name)
            if (index >= 0) {
                return index
            }
            val quotedIndex = c.getColumnIndex("`$name`")
            if (quotedIndex >= 0) {
                return quotedIndex
            }
            // Older SQLite versions may report columns prefixed with their table name
            if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                val columnNames = c.columnNames
                val dotSuffix = ".$name"
                val quotedSuffix = R.f_2.n(".", name, '`')
                var position = 0
                for (columnName in columnNames) {
                    val next = position + 1
                    // A match needs at least two characters beyond the name, a dot and one more:
                    // for "id", "user.id" returns its position while ".id" is too short. The
                    // second suffix, built by R.f_2.n from ".", the name and a backtick, is only
                    // tried when the column starts with a backtick. The first match wins.
                    if (columnName.length >= name.length + 2 && (columnName.endsWith(dotSuffix, false) || columnName[0] == '`' && columnName.endsWith(quotedSuffix, false))) {
                        return position
                    }
                    position = next
                }
            }
            return -1
        }

        /**
         * Same lookup as getColumnIndex but throws IllegalArgumentException on -1. The message
         * lists the cursor's columns joined with ", ", or "unknown" when reading them throws, so a
         * listing failure never replaces the column error.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            val index = getColumnIndex(c, name)
            if (index >= 0) {
                return index
            }
            val availableColumns: String = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException(A.w_2.k("column '", name, "' does not exist. Available columns: ", availableColumns))
        }

        /**
         * A null variance is the star projection and gives the shared app.deeplink3.N_2.d. IN puts
         * the converted type in N_2's second argument, OUT in its first, and INVARIANT returns it
         * bare. All three convert with forceWrapper true. Kotlin reflection gives a null type only
         * for star projections, so the !! holds after the star check.
         */
        @JvmStatic
        fun toJavaTypeProjection(projection: KTypeProjection): Type {
            val variance = projection.variance ?: return app.deeplink3.N_2.d
            val type = projection.type!!
            return when (variance) {
                KVariance.INVARIANT -> toReflectType(type, true)
                KVariance.IN -> app.deeplink3.N_2(null, toReflectType(type, true))
                KVariance.OUT -> app.deeplink3.N_2(toReflectType(type, true), null)
            }
        }

        /**
         * Same probing as getCapabilityList, applied to transports below API 31: the nine listed
         * values are tested in order, so a request with transports 1 and 2 yields [2, 1].
         */
        @JvmStatic
        fun getTransportTypeList(request: NetworkRequest): IntArray {
            if (Build.VERSION.SDK_INT >= 31) {
                return request.transportTypes
            } else {
                val transportTypes = intArrayOf(2, 0, 3, 6, 9, 8, 4, 1, 5)
                val arrayList = ArrayList<Int>()
                val length = transportTypes.size

                for (index in 0..length - 1) {
                    val transportType = transportTypes[index]
                    if (request.hasTransport(transportType)) {
                        arrayList.add(transportType)
                    }
                }
                return arrayList.toIntArray()
            }
        }

        /**
         * A colour of 0 is rejected before I1.c_2.b is consulted, so fully transparent black never
         * counts as light; any other colour needs a result above 0.5.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            return color != 0 && I1.c_2.b(color) > 0.5
        }

        /**
         * The alpha of i2 is multiplied by f and rounded before I1.c_2.e and I1.c_2.c combine it
         * with i: an alpha of 200 with f 0.5 gives 100.
         */
        @JvmStatic
        fun blendColorWithAlpha(i: Int, f: Float, i2: Int): Int {
            return I1.c_2.c(I1.c_2.e(i2, Math.round(Color.alpha(i2) * f)), i)
        }

        /**
         * Builds the analytics payload for the messaging event str and logs it under origin "fcm".
         * When Uc.h_2.c() throws IllegalStateException, only an error is logged. A null bundle is
         * read as empty.
         */
        @JvmStatic
        fun logScionEvent(bundle: Bundle?, str: String?) {
            try {
                Uc.h_2.c()
            } catch (e: IllegalStateException) {
                Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }
            var bundle2 = bundle
            if (bundle2 == null) {
                bundle2 = Bundle()
            }
            val bundle3 = Bundle()
            val string = bundle2.getString("google.c.a.c_id")
            // The c_id and c_l values are copied whenever present, even when empty, whereas the
            // label and channel below are skipped when TextUtils.isEmpty rejects them.
            if (string != null) {
                bundle3.putString("_nmid", string)
            }
            val string2 = bundle2.getString("google.c.a.c_l")
            if (string2 != null) {
                bundle3.putString("_nmn", string2)
            }
            val string3 = bundle2.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(string3)) {
                bundle3.putString("label", string3)
            }
            val string4 = bundle2.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(string4)) {
                bundle3.putString("message_channel", string4)
            }
            val from = bundle2.getString("from")
            // Only topic senders are kept: a "from" of "/topics/news" is copied to _nt, while a
            // sender without that prefix adds nothing.
            val string5 = if (from != null && from.startsWith("/topics/")) from else null
            if (string5 != null) {
                bundle3.putString("_nt", string5)
            }
            val string6 = bundle2.getString("google.c.a.ts")
            if (string6 != null) {
                // The value must parse as an Int: "3000000000" exceeds Int.MAX_VALUE and throws
                // NumberFormatException, so _nmt is left out and a warning is logged instead of
                // failing the call.
                try {
                    bundle3.putInt("_nmt", Integer.parseInt(string6))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }

            }
            // _ndt is added only when the key exists with a non-null value that also parses as an
            // Int; a parse failure is logged like the timestamp one.
            val string7 = if (bundle2.containsKey("google.c.a.udt")) bundle2.getString("google.c.a.udt") else null
            if (string7 != null) {
                try {
                    bundle3.putInt("_ndt", Integer.parseInt(string7))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }

            }
            // _nmc, set to "display" or "data" by b0.r0_2.K, is attached only for the event names
            // "_nr" and "_nf".
            val string8 = if (b0.r0_2.K(bundle2)) "display" else "data"
            if ("_nr" == str || "_nf" == str) {
                bundle3.putString("_nmc", string8)
            }
            // Level 3 is Log.DEBUG, so the payload is printed only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Logging to scion event=" + str + " scionPayload=" + bundle3)
            }
            // A null analytics component leads to a warning, not an exception, and the event is
            // dropped.
            val analytics = Uc.h_2.c().b(Yc.b_2::class.java) as Yc.b_2?
            if (analytics != null) {
                (analytics as Yc.c_2).a("fcm", str, bundle3)
            } else {
                Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
            }
        }

        /**
         * Type mapping applied to the receiver, to each parameter and to most return types in
         * computeJvmDescriptor; the cast to Ch.l_2 throws if Uc.b_2.G returns anything else.
         */
        @JvmStatic
        fun mapToJvmType(type: ai.x_2): Ch.l_2 {
            return Uc.b_2.G(type, Ch.u_2.k, ki.c_2.a) as Ch.l_2
        }

        @JvmStatic
        fun zeroPrimary(target: Di.v_2) {
            target.p(Di.Z_2.ZERO)
        }

        @JvmStatic
        fun zeroSecondary(target: Di.v_2) {
            target.n(Di.Z_2.ZERO)
        }

        /**
         * The overscroll's onPull and onRelease are wrapped as function objects. V.j combines them
         * with true into one value, which a_2.a from the nested-scroll package attaches to
         * modifier with a null third argument.
         */
        @JvmStatic
        fun withOverscrollNestedScroll(modifier: o0.p_2, overscroll: V.m_2): o0.p_2 {
            val onPull = B8.p_2(1, overscroll, V.m_2::class.java, "onPull", "onPull\$material_release(F)F", 0, 27)
            val onRelease = V.h_2(2, overscroll, V.m_2::class.java, "onRelease", "onRelease\$material_release(F)F", 4, 0)
            return androidx.compose.ui.input.nestedscroll.a_2.a(modifier, V.j(onPull, onRelease, true), null)
        }

        /**
         * Navigates with an empty title; uppercasing "" leaves it empty, and a null data navigates
         * nowhere.
         */
        @JvmStatic
        fun navigateWithEmptyTitle(helpers: AppHelpers, navController: N3.K_2, data: HrefData?) {
            helpers.navigateToHref(navController, data, "")
        }

        /**
         * Emits E9.c_2.e with a lazy list state from G.J_2.a, 4f spacing, 8f in the modifier's
         * second padding position, 16f in the third contentPadding position, and item content from
         * G7.b_2. changed holds three bits per parameter from bit 1 up. Each slot the caller left
         * at 0 is filled from a composer comparison: 4, 32, 256 or 2048 when it returns true, and
         * 2, 16, 128 or 1024 when false.
         */
        @JvmStatic
        fun CarouselLayoutItem(
            modifier: o0.p_2,
            layoutWidgetData: LayoutWidgetData,
            itemClickedCallback: Vg.l_2,
            listState: Z3.l_2,
            composer: b0.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(342202322)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(layoutWidgetData)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(itemClickedCallback)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) {
                dirty or (if (if ((changed and 0x1000) == 0) composerImpl.g(listState) else composerImpl.i(listState)) 2048 else 1024)
            } else {
                dirty
            }
            // 0x493 keeps bit 0 and the low bit of each slot, and 1170 is 2 + 16 + 128 + 1024.
            // With changed 0 and every comparison false, dirtyAll is exactly 1170, and if
            // composerImpl.x() is also true only composerImpl.N() runs. If layoutWidgetData
            // compared true instead, dirtyAll is 1186, masking gives 1154, and the list is
            // emitted.
            if ((dirtyAll and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val lazyListState = G.J_2.a(composerImpl)
                val arrangement = F.n_2.g(4f)
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0f, 8f, 0f, 0f, 13)
                val contentPadding = androidx.compose.foundation.layout.a_2.c(0f, 0f, 16f, 0f, 11)
                composerImpl.T(-783298510)
                // The content is rebuilt when layoutWidgetData compares true, the callback slot is
                // 256, lazyListState compares true, or listState's slot shows a change. Otherwise
                // the value from composerImpl.H() is reused, and a stored b0.k_2.a forces the
                // first build.
                val invalid = composerImpl.i(layoutWidgetData) or ((dirtyAll and 0x380) == 256) or composerImpl.g(lazyListState) or
                    ((dirtyAll and 0x1c00) == 2048 || (dirtyAll and 0x1000) != 0 && composerImpl.i(listState))
                var remembered = composerImpl.H()
                if (invalid || remembered === b0.k_2.a) {
                    val itemsContent = G7.b_2(layoutWidgetData, itemClickedCallback, listState, lazyListState, 1)
                    composerImpl.e0(itemsContent)
                    remembered = itemsContent
                }
                val content = remembered as Function1<*, *>
                composerImpl.p(false)
                E9.c_2.e(paddedModifier, lazyListState, contentPadding, false, arrangement, null, null, false, content, composerImpl, 24960)
            }
            // composerImpl.r() can be null. When it is not, its d gets a G7.a_2 holding the same
            // arguments and the original changed, with selector 2 here, 1 in GridLayoutItem and 0
            // in LayoutWidgetItem.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = G7.a_2(modifier, layoutWidgetData, itemClickedCallback, listState, changed, 2)
            }
        }

        /**
         * Grid counterpart of CarouselLayoutItem with the same slot arithmetic and content
         * caching. G7.b_2 gets selector 0 instead of 1 and a grid state from H.E_2.a. Columns come
         * from H.b_2(), and both arrangements use 4f spacing.
         */
        @JvmStatic
        fun GridLayoutItem(
            modifier: o0.p_2,
            layoutWidgetData: LayoutWidgetData,
            itemClickedCallback: Vg.l_2,
            listState: Z3.l_2,
            composer: b0.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(1539348408)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(layoutWidgetData)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(itemClickedCallback)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) {
                dirty or (if (if ((changed and 0x1000) == 0) composerImpl.g(listState) else composerImpl.i(listState)) 2048 else 1024)
            } else {
                dirty
            }
            if ((dirtyAll and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // screenHeightDp of the current Configuration is read from a composition local and
                // passed with 0f to c_2.f. The grid's size therefore depends on the screen height
                // and follows configuration changes.
                val screenHeight = (composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp.toFloat()
                val gridState = H.E_2.a(composerImpl)
                val sizedModifier = androidx.compose.foundation.layout.c_2.f(0f, screenHeight, 1,
                    androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.n(modifier, 0f, 8f, 16f, 0f, 9)))
                val columns = H.b_2()
                val spacing = 4f
                val verticalArrangement = F.n_2.g(spacing)
                val horizontalArrangement = F.n_2.g(spacing)
                composerImpl.T(751723409)
                val invalid = composerImpl.i(layoutWidgetData) or ((dirtyAll and 0x380) == 256) or composerImpl.g(gridState) or
                    ((dirtyAll and 0x1c00) == 2048 || (dirtyAll and 0x1000) != 0 && composerImpl.i(listState))
                var remembered = composerImpl.H()
                if (invalid || remembered === b0.k_2.a) {
                    val itemsContent = G7.b_2(layoutWidgetData, itemClickedCallback, listState, gridState, 0)
                    composerImpl.e0(itemsContent)
                    remembered = itemsContent
                }
                val content = remembered as Function1<*, *>
                composerImpl.p(false)
                E9.c_2.f(columns, sizedModifier, gridState, null, false, verticalArrangement, horizontalArrangement, null, false, content,
                    composerImpl, 1769472, 408)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = G7.a_2(modifier, layoutWidgetData, itemClickedCallback, listState, changed, 1)
            }
        }

        /** A layout widget item's card (app.question.LazyItemContent kinds 0/1): [widgets.WidgetCards.WidgetCard] with a plain click handler. */
        @JvmStatic
        fun ActionButton(modifier: o0.p_2?, item: app.layout.item.LayoutWidgetItem, onItemClick: (app.layout.item.LayoutWidgetItem, Int, String) -> Unit, index: Int, source: String?, composer: b0.l_2?, changed: Int) =
            widgets.WidgetCards.WidgetCard(modifier, item, app.layout.LayoutItemClick(onItemClick), index, source, composer, changed)

        /**
         * Emits a layout node holding a header built from the widget's title, subtitle and their
         * icons, followed by the items as a carousel or a grid. The node is created through
         * composerImpl.l(N0.j.b) when composerImpl.O is true, and composerImpl.h0() is called
         * otherwise. Measure policy, locals, compound hash and modifier are then applied, and the
         * final p(true) closes the node after both children.
         */
        @JvmStatic
        fun LayoutWidgetItem(
            modifier: o0.p_2,
            layoutWidgetData: LayoutWidgetData,
            itemClickedCallback: Vg.l_2,
            listState: Z3.l_2,
            composer: b0.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(1449241270)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(layoutWidgetData)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(itemClickedCallback)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) {
                dirty or (if (if ((changed and 0x1000) == 0) composerImpl.g(listState) else composerImpl.i(listState)) 2048 else 1024)
            } else {
                dirty
            }
            if ((dirtyAll and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val columnModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.b(modifier, 1f)), 16f, 0f, 0f, 0f, 14)
                val measurePolicy = F.C_2.a(F.n_2.c, o0.c_2.l, composerImpl, 0)
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = o0.a_2.d(composerImpl, columnModifier)
                val constructor = N0.j.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                b0.b_2.w(composerImpl, measurePolicy, N0.j.f)
                b0.b_2.w(composerImpl, localMap, N0.j.e)
                val setCompoundHash = N0.j.g
                // The compound key hash is written through y.a_2.j only on creation or when the
                // stored value differs from it.
                if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                    y.a_2.j(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
                }
                b0.b_2.w(composerImpl, materialized, N0.j.d)
                val companion = o0.m_2.a
                val headerModifier = androidx.compose.foundation.layout.a_2.n(companion, 0f, 0f, 10f, 0f, 11)
                val title = layoutWidgetData.title
                val subtitle = layoutWidgetData.subtitle
                val secondaryImage = layoutWidgetData.subtitleIcon
                val primaryImage = layoutWidgetData.titleIcon
                WidgetHeaders.header(headerModifier, WidgetHeaderData(primaryImage, secondaryImage, title, subtitle), null, composerImpl, 6, 4)
                val itemModifier = androidx.compose.foundation.layout.c_2.b(companion, 1f)
                // A null layoutType draws a carousel; any LayoutType other than CAROUSEL and GRID
                // closes its group and then throws Ig.q_2(0).
                val layoutType = layoutWidgetData.layoutType ?: LayoutType.CAROUSEL
                // The slots of layoutWidgetData, the callback and listState are copied from
                // dirtyAll, and 6 fills the modifier slot because the child receives itemModifier
                // built here, not the caller's modifier.
                val childChanged = (dirtyAll and 0x70) or 6 or (dirtyAll and 0x380) or (dirtyAll and 0x1c00)
                when (layoutType) {
                    LayoutType.CAROUSEL -> {
                        composerImpl.T(-901460037)
                        CarouselLayoutItem(itemModifier, layoutWidgetData, itemClickedCallback, listState, composerImpl, childChanged)
                        composerImpl.p(false)
                    }

                    LayoutType.GRID -> {
                        composerImpl.T(-901450121)
                        GridLayoutItem(itemModifier, layoutWidgetData, itemClickedCallback, listState, composerImpl, childChanged)
                        composerImpl.p(false)
                    }

                    else -> {
                        composerImpl.T(-901464216)
                        composerImpl.p(false)
                        throw Ig.q_2(0)
                    }
                }
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = G7.a_2(modifier, layoutWidgetData, itemClickedCallback, listState, changed, 0)
            }
        }

        /**
         * Only an intent whose action is not the direct-boot receive action and whose extras hold
         * exactly the string "1" under "google.c.a.e" returns true. A null intent, missing extras
         * or any other value, "true" included, gives false.
         */
        @JvmStatic
        fun shouldUploadScionMetrics(intent: Intent?): Boolean {
            var enabled = false
            if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action) {
                val extras = intent.extras
                if (extras != null) {
                    enabled = "1" == extras.getString("google.c.a.e")
                }
            }
            return enabled
        }

        /**
         * Draws text through X.W2_2.b with AppTypography.caption, the caller's maxLines and size
         * fg.e_2.q(16). dirty fixes the modifier and color slots with 0x1b0. The body draws with
         * AppColors.primaryText and o0.m_2.a, and those same values are handed to C7.o_2.
         */
        @JvmStatic
        fun LabelText(maxLines: Int, changed: Int, color: Long, composer: b0.l_2, text: String, modifier: o0.p_2) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(1989783233)
            var dirty = (if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed) or 0x1b0
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.e(maxLines)) 2048 else 1024)
            }
            var textColor = color
            val usedModifier: o0.p_2
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
                usedModifier = modifier
            } else {
                val companion = o0.m_2.a
                textColor = AppColors.primaryText
                val style = AppTypography.caption
                X.W2_2.b(text, companion, textColor, fg.e_2.q(16), null, null, null, 0L, null, null, 0L, 2, false, maxLines, 0, null, style,
                    composerImpl, (dirty and 0xe) or 0xc00 or (dirty and 0x70) or (dirty and 0x380), (dirty and 0x1c00) or 0x180030, 55280)
                usedModifier = companion
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = C7.o_2(text, usedModifier, textColor, maxLines, changed, 1)
            }
        }

        /**
         * Pairs with createFailure: an Ig.u_2 rethrows the Throwable held in its a, and any other
         * value, null included, returns normally.
         */
        @JvmStatic
        fun throwOnFailure(result: Any?) {
            if (result is Ig.u_2) {
                throw result.a
            }
        }

        /**
         * defaults bit 4 replaces color with AppColors.primaryText, and bit 8 sets maxLines to
         * Int.MAX_VALUE; those slots are then marked 0x180 and 0xc00 without a comparison.
         * Whenever the body runs, fontSize becomes fg.e_2.q(16). The text is uppercased with
         * Locale.ROOT, so "size" becomes "SIZE" whatever the device locale.
         */
        @JvmStatic
        fun UppercaseText(
            maxLines: Int,
            changed: Int,
            defaults: Int,
            color: Long,
            fontSize: Long,
            composer: b0.l_2,
            text: String,
            modifier: o0.p_2,
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(1388166314)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            val colorDefault = defaults and 4
            if (colorDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(color)) 256 else 128)
            }
            val maxLinesDefault = defaults and 8
            if (maxLinesDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.e(maxLines)) 2048 else 1024)
            }
            // 0x6000 marks a fifth slot, so the test below uses 0x2493 and 9362, which is 1170
            // plus 0x2000.
            val dirtyAll = dirty or 0x6000
            var textColor = color
            var lines = maxLines
            var size = fontSize
            if ((dirtyAll and 0x2493) == 9362 && composerImpl.x()) {
                composerImpl.N()
            } else {
                if (colorDefault != 0) {
                    textColor = AppColors.primaryText
                }
                if (maxLinesDefault != 0) {
                    lines = Int.MAX_VALUE
                }
                size = fg.e_2.q(16)
                val upperText = text.uppercase(Locale.ROOT)
                X.W2_2.b(upperText, modifier, textColor, size, null, null, null, 0L, null, null, 0L, 2, false, lines, 0, null, AppTypography.label,
                    composerImpl, (dirtyAll and 0x3f0) or ((dirtyAll shr 3) and 0x1c00), (dirtyAll and 0x1c00) or 0x180030, 55280)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = C7.n_2(text, modifier, textColor, lines, size, changed, defaults)
            }
        }

        /**
         * changeOptions may set any option, but options.a is written true afterwards, so a value
         * the lambda put there is overwritten before Lh.j receives the options.
         */
        @JvmStatic
        fun createRenderer(changeOptions: Function1<Lh.o_2, Unit>): Lh.j {
            val options = Lh.o_2()
            changeOptions.invoke(options)
            options.a = true
            return Lh.j(options)
        }

        /**
         * Draws uppercased text with a Y0.Q_2 style built here: size and line height fg.e_2.q(16),
         * letter spacing fg.e_2.p(0.5), AppFonts.primary, c1.z_2.f and j1.l_2.d. Unless bit 0 of
         * changed is set and composerImpl.w() is false, color becomes AppColors.primaryText and
         * textAlign becomes 1 before j1.k_2 wraps it.
         */
        @JvmStatic
        fun LabelText2(textAlign: Int, changed: Int, color: Long, composer: b0.l_2, text: String, modifier: o0.p_2) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(2062730933)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            var withDefaults = dirty or 0x180
            if ((changed and 0xc00) == 0) {
                // When the caller left the textAlign slot at 0, 0x400 is added alongside 0x180.
                // finalDirty later clears the whole 0x1c00 slot before X.W2_2.b receives the
                // flags.
                withDefaults = dirty or 0x580
            }
            var textColor = color
            var align = textAlign
            if ((withDefaults and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.P()
                val finalDirty: Int
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.N()
                    finalDirty = withDefaults and 0x1c00.inv()
                } else {
                    textColor = AppColors.primaryText
                    finalDirty = withDefaults and 0x1c00.inv()
                    align = 1
                }
                composerImpl.q()
                val upperText = text.uppercase(Locale.ROOT)
                val fontFamily = AppFonts.primary
                val fontWeight = c1.z_2.f
                val fontSize = fg.e_2.q(16)
                val lineHeight = fg.e_2.q(16)
                val letterSpacing = fg.e_2.p(0.5)
                val decoration = j1.l_2.d
                val style = Y0.Q_2(0L, fontSize, fontWeight, fontFamily, letterSpacing, decoration, 0, lineHeight, null, 16641881)
                X.W2_2.b(upperText, modifier, textColor, 0L, null, null, null, 0L, null, j1.k_2(align), 0L, 0, false, 0, 0, null, style,
                    composerImpl, finalDirty and 0x3f0, 0, 65016)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = C7.o_2(text, modifier, textColor, align, changed, 0)
            }
        }

        // Returns the value in 1..3 whose zero-based position equals index, or 1
        @JvmStatic
        fun valueForIndex(index: Int): Int {
            // Index 0 gives 1 and index 2 gives 3, while any index outside 0..2, such as 5 or -1,
            // falls through to 1.
            val values = intArrayOf(1, 2, 3)
            for (position in 0 until 3) {
                val value = values[position]
                val ordinal = value - 1
                if (value == 0) {
                    throw NullPointerException()
                }
                if (ordinal == index) {
                    return value
                }
            }
            return 1
        }

        /**
         * defaults bit 2 swaps modifier for q2.j.a and bit 8 sets maxLines to Int.MAX_VALUE,
         * unless bit 0 of changed is set and composerImpl.w() is false. If composerImpl.a is not a
         * q2.a_2, b0.b_2.p() runs and a NullPointerException follows. The node is created with
         * q2.e_2(0, 5) when composerImpl.O is true. maxLines is written only when new or different
         * from composerImpl.H().
         */
        @JvmStatic
        fun TitleText(
            text: String,
            modifier: q2.l_2,
            style: A2.f_2,
            maxLines: Int,
            composer: b0.l_2,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as b0.p_2
            composerImpl.V(-192911377)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            var glanceModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(style)) 256 else 128)
            }
            val maxLinesDefault = defaults and 8
            if (maxLinesDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.e(maxLines)) 2048 else 1024)
            }
            var lines = maxLines
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.P()
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.N()
                } else {
                    if (modifierDefault != 0) {
                        glanceModifier = q2.j.a
                    }
                    if (maxLinesDefault != 0) {
                        lines = Int.MAX_VALUE
                    }
                }
                composerImpl.q()
                val layoutConstant = A2.c_2.a
                composerImpl.U(-1115894518)
                composerImpl.U(1886828752)
                if (composerImpl.a !is q2.a_2) {
                    b0.b_2.p()
                    throw NullPointerException()
                }
                composerImpl.R()
                if (composerImpl.O) {
                    composerImpl.l(q2.e_2(0, 5))
                } else {
                    composerImpl.h0()
                }
                b0.b_2.w(composerImpl, text, A2.d_2.b)
                b0.b_2.w(composerImpl, glanceModifier, A2.d_2.c)
                b0.b_2.w(composerImpl, style, A2.d_2.d)
                val setMaxLines = A2.d_2.e
                if (composerImpl.O || composerImpl.H() != lines) {
                    composerImpl.e0(lines)
                    composerImpl.c(lines, setMaxLines)
                }
                // The three p calls close, in reverse order, the group opened by R() and the two
                // opened by U above.
                composerImpl.p(true)
                composerImpl.p(false)
                composerImpl.p(false)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = A2.e_2(text, glanceModifier, style, lines, changed, defaults)
            }
        }

        /**
         * Array classes are not named through Class.name, whose JVM form for a String array is
         * "[Ljava.lang.String;". Instead a name is built from a sequence started at type, followed
         * by a run of "[]". Non-class types use their own toString.
         */
        @JvmStatic
        fun typeToString(type: Type): String {
            val name: String
            if (type is Class<*>) {
                if (type.isArray) {
                    val sequence = li.q_2.e(type, app.deeplink3.K_2.a)
                    name = (li.u_2.n(sequence) as Class<*>).name + kotlin.text.u_2.l(li.u_2.g(sequence), "[]")
                } else {
                    name = type.name
                }
            } else {
                name = type.toString()
            }
            return name
        }

        /**
         * The message names the class: a missing String::class.java requirement reads
         * "java.lang.String must be set".
         */
        @JvmStatic
        fun checkBuilderRequirement(requirement: Class<*>, value: Any?) {
            if (value == null) {
                throw IllegalStateException(requirement.canonicalName + " must be set")
            }
        }

        /**
         * Throws NullPointerException carrying the caller's message, which may itself be null.
         */
        @JvmStatic
        fun checkNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * A null result fails with a fixed message; any non-null value returns without effect.
         */
        @JvmStatic
        fun requireNonNullProvision(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * The colour's own alpha is scaled by alpha/255 in integer division before I1.c_2.e
         * applies it: colour alpha 200 with alpha 100 gives 20000 / 255 = 78, and alpha 255 keeps
         * 200.
         */
        @JvmStatic
        fun scaleAlpha(color: Int, alpha: Int): Int {
            return I1.c_2.e(color, Color.alpha(color) * alpha / 255)
        }

        /**
         * Type parameters become app.deeplink3.I_2, and any other classifier that is not a KClass
         * throws UnsupportedOperationException. forceWrapper picks b_2.z over b_2.y for the class
         * lookup. A class without type arguments is returned as is, and other non-array classes go
         * to createPossiblyInnerType.
         */
        @JvmStatic
        fun toReflectType(type: KType, forceWrapper: Boolean): Type {
            val classifier = type.classifier
            if (classifier is KTypeParameter) {
                return app.deeplink3.I_2(classifier)
            }
            if (classifier !is KClass<*>) {
                throw UnsupportedOperationException("Unsupported type classifier: $type")
            }
            var javaType: Type
            val jClass: Class<*>
            if (forceWrapper) {
                jClass = android.support.v4.media.session.b_2.z(classifier)
                javaType = jClass
            } else {
                jClass = android.support.v4.media.session.b_2.y(classifier)
                javaType = jClass
            }
            val arguments = type.arguments
            if (arguments.isEmpty()) {
                return javaType
            }
            // A primitive component type returns the class directly; otherwise exactly one
            // argument is required. Star and IN projections keep the class. INVARIANT and OUT
            // convert the element without forceWrapper, and when that yields something other than
            // a Class, such as the H_2 for List<String>, ch.a_2 wraps it in place of the class.
            // Array<String> stays the String[] class.
            if (jClass.isArray) {
                if (jClass.componentType.isPrimitive) {
                    return javaType
                }
                val projection = arguments.singleOrNull()
                    ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
                when (projection.variance) {
                    null, KVariance.IN -> {}
                    KVariance.INVARIANT, KVariance.OUT -> {
                        val elementType = toReflectType(projection.type!!, false)
                        if (elementType !is Class<*>) {
                            javaType = ch.a_2(elementType)
                        }
                    }
                }
                return javaType
            }
            return createPossiblyInnerType(jClass, arguments)
        }

        // Bit 1 of flags appends the return type, bit 2 the method name
        @JvmStatic
        fun computeJvmDescriptor(descriptor: lh.v_2, flags: Int): String {
            // Output has the shape name(receiver params)return, each type text coming from
            // mapToJvmType. Flags 3 gives all three parts; flags 0 gives only the parenthesised
            // types. A constructor (lh.k_2) is named "<init>" and returns "V". Any other
            // descriptor is cast to oh.l_2 for its name, which throws if it is not one.
            val withReturnType = (flags and 1) != 0
            val withName = (flags and 2) != 0
            val builder = StringBuilder()
            if (withName) {
                val name: String = if (descriptor is lh.k_2) {
                    "<init>"
                } else {
                    (descriptor as oh.l_2).name.b()
                }
                builder.append(name)
            }
            builder.append("(")
            val receiver = descriptor.b1()
            if (receiver != null) {
                builder.append(mapToJvmType(receiver.type))
            }
            for (parameter in descriptor.L0() as List<oh.S_2>) {
                builder.append(mapToJvmType((parameter as oh.T_2).type))
            }
            builder.append(")")
            if (withReturnType) {
                if (descriptor !is lh.k_2) {
                    val returnType = descriptor.returnType!!
                    val unitName = ih.h_2.e
                    // A return type for which ih.h_2.C matches ih.n_2.d is written as "V", unless
                    // ai.e0_2.e accepts it or the descriptor is an oh.I_2. Those cases, like every
                    // other return type, go through mapToJvmType.
                    if (ih.h_2.C(returnType, ih.n_2.d)) {
                        if (!ai.e0_2.e(descriptor.returnType!!) && descriptor !is oh.I_2) {
                            builder.append("V")
                        } else {
                            builder.append(mapToJvmType(descriptor.returnType!!))
                        }
                    } else {
                        builder.append(mapToJvmType(descriptor.returnType!!))
                    }
                } else {
                    builder.append("V")
                }
            }
            return builder.toString()
        }

        /**
         * Returns null in four cases: Mh.d_2.o accepts the descriptor, its container is not an
         * lh.f_2, that class's name has b set, or a() is not an oh.K_2. Otherwise the class and
         * the descriptor text with both name and return type (flags 3) go to b_2.S.
         */
        @JvmStatic
        fun computeJvmSignature(descriptor: lh.b_2): String? {
            if (Mh.d_2.o(descriptor)) {
                return null
            }
            val classDescriptor = descriptor.t_3() as? lh.f_2 ?: return null
            if (classDescriptor.name.b) {
                return null
            }
            val original = descriptor.a() as? oh.K_2 ?: return null
            return android.support.v4.media.session.b_2.S(classDescriptor, computeJvmDescriptor(original, 3))
        }

        /**
         * Each type contributes its I0() scope to gg.a_2.u. With a of 0 the result is Th.n_2.b,
         * with 1 that single scope, and with more a Th.a_2 named by message over all of them. Only
         * that last case is wrapped in Th.k_2.
         */
        @JvmStatic
        fun createIntersectionScope(message: String, types: Collection<ai.x_2>): Th.o_2 {
            val memberScopes = types.map { it.I0() }
            val scopes = gg.a_2.u(memberScopes)
            val size = scopes.a
            val scope: Th.o_2 = if (size != 0) {
                if (size != 1) {
                    Th.a_2(message, (scopes as Collection<Th.o_2>).toTypedArray())
                } else {
                    scopes.get(0) as Th.o_2
                }
            } else {
                Th.n_2.b
            }
            if (scopes.a <= 1) {
                return scope
            }
            return Th.k_2(scope)
        }

        /**
         * Wraps exception in Ig.u_2 so throwOnFailure can rethrow it later.
         */
        @JvmStatic
        fun createFailure(exception: Throwable): Ig.u_2 {
            return Ig.u_2(exception)
        }

        /**
         * A top-level class takes all arguments with no owner. A static nested class takes all of
         * them and names its declaring class as a plain owner. An inner class keeps the first
         * typeParameters.size arguments and passes the rest to its declaring class recursively:
         * for Outer<A>.Inner<B> the arguments arrive as [B, A], so Inner gets [B] and Outer gets
         * [A]. subList throws when fewer arguments arrive than the inner class declares.
         */
        @JvmStatic
        fun createPossiblyInnerType(jClass: Class<*>, arguments: List<KTypeProjection>): app.deeplink3.H_2 {
            val declaringClass = jClass.declaringClass
            if (declaringClass == null) {
                return app.deeplink3.H_2(jClass, null, arguments.map { toJavaTypeProjection(it) })
            }
            if (Modifier.isStatic(jClass.modifiers)) {
                return app.deeplink3.H_2(jClass, declaringClass, arguments.map { toJavaTypeProjection(it) })
            }
            val length = jClass.typeParameters.size
            val owner = createPossiblyInnerType(declaringClass, arguments.subList(length, arguments.size))
            return app.deeplink3.H_2(jClass, owner, arguments.subList(0, length).map { toJavaTypeProjection(it) })
        }

        // Shifts the 16-byte block left by one bit, folding the carry back in with 0x87
        @JvmStatic
        fun doubleBlock(block: ByteArray): ByteArray {
            // Each byte is shifted left and takes in the top bit of the next byte. The last byte
            // has no next byte; instead it is xored with the top bit of block[0], which the
            // sign-extended shift turns into all ones masked to 0x87, or into 0. For example, 0x80
            // then fifteen zeros gives fifteen zeros then 0x87, and 0x01, 0x80, then zeros gives
            // 0x03, 0x00, then zeros.
            if (block.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val result = ByteArray(16)
            for (i in 0 until 16) {
                val shifted = ((block[i].toInt() shl 1) and 0xfe).toByte()
                result[i] = shifted
                if (i < 15) {
                    result[i] = (((block[i + 1].toInt() shr 7) and 1) or shifted.toInt()).toByte()
                }
            }
            val last = result[15]
            result[15] = (((block[0].toInt() shr 7) and 0x87) xor last.toInt()).toByte()
            return result
        }

        /**
         * Decodes the first length bytes and throws through I2.G_2.a when BitmapFactory returns
         * null; n2.g_2 then reads a stream over the whole array. exif.c() values 3 or 4 rotate 180
         * degrees, 5 or 8 rotate 270, 6 or 7 rotate 90, and anything else keeps the decoded
         * bitmap. A rotation creates a new bitmap through a Matrix without filtering, so a 90 or
         * 270 turn swaps width and height.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeRotatedBitmap(data: ByteArray, length: Int): Bitmap {
            var rotation = 0
            var bitmap = BitmapFactory.decodeByteArray(data, 0, length, null)
                ?: throw I2.G_2.a(IllegalStateException(), "Could not decode image data")
            val exif = ByteArrayInputStream(data).use { stream -> n2.g_2(stream) }
            when (exif.c()) {
                3, 4 -> rotation = 180
                5, 8 -> rotation = 270
                6, 7 -> rotation = 90
                else -> {}
            }
            if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }

        /**
         * Each key of parameters.b is encoded with bg.c_2.d(false, …, 15), and each of its values
         * with bg.c_2.d(true, …, 11), before m1 adds them to the builder from E9.c_2.i(). A key
         * whose U1 lookup gives null is still added, with an empty value list.
         */
        @JvmStatic
        fun encodeParameters(parameters: bg.z_2): bg.y_2 {
            val builder = E9.c_2.i()
            for (name in (parameters.b as Map<String, *>).keys) {
                val values = (parameters.U1(name) as List<String>?) ?: emptyList()
                val encodedName = bg.c_2.d(false, name, 0, 0, 15)
                builder.m1(encodedName, values.map { bg.c_2.d(true, it, 0, 0, 11) })
            }
            return builder.I2()
        }

        /**
         * The stored preference export_to_big_query wins over the manifest. Only when it is absent
         * is the application meta-data read, using flag 128 (PackageManager.GET_META_DATA) so that
         * metaData is filled. An uninitialized Firebase app, a missing package or an absent
         * meta-data entry all give false.
         */
        @JvmStatic
        fun isDeliveryMetricsExportEnabled(): Boolean {
            try {
                Uc.h_2.c()
            } catch (e: IllegalStateException) {
                Log.i("FirebaseMessaging",
                    "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query")
                return false
            }
            val firebaseApp = Uc.h_2.c()
            firebaseApp.a()
            val context: Context = firebaseApp.a
            val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
            if (sharedPreferences.contains("export_to_big_query")) {
                return sharedPreferences.getBoolean("export_to_big_query", false)
            }
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        if (metaData != null && metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                            return applicationInfo.metaData.getBoolean("delivery_metrics_exported_to_big_query_enabled", false)
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return false
        }

        /**
         * UppercaseText as the readable composables call it (product card prices): the caller's
         * colour, the default line count (defaults bit 8).
         */
        @JvmStatic
        fun UppercaseText(color: Long, text: String, modifier: o0.p_2) =
            UppercaseText(0, 0, 8, color, 0L, androidx.compose.runtime.currentComposer, text, modifier)

        /** A plain text line in a Compose layout: the product card's original price after the reduced one. */
        @JvmStatic
        fun TitleText(text: String, modifier: o0.p_2) = androidx.compose.material3.Text(text, modifier)
    }

    /**
     * Returns the child of index, not the grandchild, and only when that child has a child itself.
     * With child(3) = 5 and child(5) = 8 the result is 5; with child(5) = -1 it is -1. Both
     * lookups throw unless getChildIndex is overridden.
     */
    override fun getGrandchildIndex(index: Int): Int {
        val next = getChildIndex(index)
        if (next != -1) {
            if (getChildIndex(next) != -1) {
                return next
            }
        }

        return -1
    }

    /**
     * Mirror of getGrandchildIndex: the parent of index is returned only when that parent has a
     * parent too, else -1.
     */
    override fun getGrandparentIndex(index: Int): Int {
        val next = getParentIndex(index)
        if (next != -1) {
            if (getParentIndex(next) != -1) {
                return next
            }
        }

        return -1
    }

    /**
     * Default null for subclasses that supply no label; getDescription below behaves the same way.
     */
    open fun getLabel(): String? {
        return null
    }

    open fun getDescription(): String? {
        return null
    }

    /**
     * ProductListing and Product are checked first, and any other HrefData goes to
     * navigateToHrefData. title is passed through Kotlin's locale-independent uppercase(), and a
     * null data navigates nowhere.
     */
    open fun navigateToHref(navController: N3.K_2, data: HrefData?, title: String) {
        if (data != null) {
            when (data) {
                is HrefData.ProductListing -> {
                    navigateToProductListing(navController, data, title.uppercase())
                }

                is HrefData.Product -> {
                    navigateToProduct(navController, data, title.uppercase())
                }

                else -> {
                    navigateToHrefData(navController, data, title.uppercase())
                }
            }
        }
    }

    /**
     * These IndexTraversal steps map one-to-one onto getParentIndex and getChildIndex, so they
     * throw as well unless those are overridden.
     */
    override fun nextParentIndex(i: Int): Int {
        return getParentIndex(i)
    }

    override fun nextChildIndex(i: Int): Int {
        return getChildIndex(i)
    }

    // The members below come from other classes merged into this one; the href navigators that
    // extend it implement only the navigation members, so these throw unless a subclass overrides.
    open fun computeDigest(str1: String?, bArr: ByteArray?, i: Int, i2: Int): Int = throw UnsupportedOperationException("computeDigest")

    /**
     * Default throws; getGrandchildIndex and nextChildIndex need an override of this to work.
     */
    open fun getChildIndex(i: Int): Int = throw UnsupportedOperationException("getChildIndex")

    open fun getParentIndex(i: Int): Int = throw UnsupportedOperationException("getParentIndex")

    /**
     * parent receives the title that navigateToHref has already uppercased; the same holds for the
     * two navigators below.
     */
    abstract fun navigateToProduct(key: N3.K_2, data: HrefData.Product, parent: String)

    abstract fun navigateToProductListing(key: N3.K_2, data: HrefData.ProductListing, parent: String)

    abstract fun navigateToHrefData(key: N3.K_2, data: HrefData, parent: String)

    /**
     * Throws UnsupportedOperationException unless overridden; the declared E_2 exception applies
     * to overriding implementations.
     */
    @Throws(androidx.glance.appwidget.protobuf.E_2::class)
    open fun decodeProtoString(buf: ByteArray?, pos: Int, to: Int): String? = throw UnsupportedOperationException("decodeProtoString")
}
