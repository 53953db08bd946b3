/*
 * Groups unrelated helpers in one object: Compose UI functions for buttons, product cards, a
 * carousel, a price summary and a list, plus rewriting of element trees, serializer lookup,
 * descriptor lookup, small array and map utilities, a connectivity check, emoji font provider
 * lookup and UTC timestamp formatting. Every composable here has the same shape: it merges
 * per-parameter change bits from changed into dirty, then either calls N() or emits content, and
 * finally stores a lambda built from its arguments and changed into the d field of the scope
 * returned by r(). PrimaryButton, SecondaryButton, OutlinedButton, FilledButton and LabelButton
 * each pick colors and flags and delegate to TextButton. normalizeCompositionTree runs its
 * wrapping step, then normalizeSizes, then transformTree, while serializerForValue and
 * serializerForCollection recurse into each other for nested lists, sets, maps and arrays.
 */
package app.ui2

import app.ui.compose.ScopeAction as r_2
import F.n0_2
import F.u_2
import I4.w_2
import L0.b0_2
import X.A1_2
import X.F_2
import X.u0_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.LifecycleOwner as O_2
import app.bridge.T_2
import app.bridge.Z_2
import app.bridge.h0_2
import c1.t_2
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.google.crypto.tink.shaded.protobuf.t0_2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlin.collections.G_2 as CollectionsKt
import kotlin.collections.L_2
import kotlin.coroutines.CoroutineContext
import app.keyset.L0_2
import oh.v_2
import oh.z_2
import rd.k0
import ri.B0_2
import ri.j0_2
import ri.y_2
import s2.E_2
import s2.l0_2
import s2.s0_2
import s2.v0_2
import v0.I_2
import app.learn.nav.LearnLandingLambda as s_2
import y2.Q_2

object ComposeUiHelpers {

    // ---- DEFAULT_FLAGS ----

    const val DEFAULT_FLAGS: Int = 0

    // ---- hasBuiltinSpecialPropertyFqName ----
    // True when the member is a special built-in property, directly or through an overridden built-in

    fun hasBuiltinSpecialPropertyFqName(callableMemberDescriptor: lh.d_2): Boolean {
        // Membership of the name in uh.g_2.d is the first filter: a member whose name is not
        // listed never qualifies, so neither the direct check nor the override walk runs.
        if (!uh.g_2.d.contains(callableMemberDescriptor.name)) return false
        if ((uh.g_2.c as Iterable<*>).contains(Qh.e_2.c(callableMemberDescriptor)) &&
            callableMemberDescriptor.L0().isEmpty()
        ) {
            return true
        }
        // Only members that pass ih.h_2.y are walked further; the rest return false here even if
        // something they override would qualify.
        if (!ih.h_2.y(callableMemberDescriptor)) return false
        val overriddenDescriptors: Collection<*> = callableMemberDescriptor.v()
        // Recursion follows each entry of v() until one qualifies; a member whose v() is empty
        // returns false, since any on an empty collection is false, and that ends the walk.
        return overriddenDescriptors.any { hasBuiltinSpecialPropertyFqName(it as lh.d_2) }
    }

    // ---- extractBits / bitmask ----
    // Extracts a 5-bit field from a packed integer

    fun extractBits(value: Int, shift: Int): Int {
        // Moves the wanted field to the bottom and keeps its low five bits, so the result is
        // always in 0..31. Example: value 352 (binary 1_0110_0000) with shift 5 gives 11. shr is
        // an arithmetic shift, so for a negative value the sign bits fill the field, e.g. -1 with
        // shift 30 gives 31.
        return (value shr shift) and 0x1F
    }

    // ---- isNetworkConnected ----
    // Android: ConnectivityManager.getActiveNetworkInfo() + isConnected

    fun isNetworkConnected(context: Context): Boolean {
        if_.f_2.e("o", "Checking tracker internet connectivity.")
        // A safe cast: if the service is missing or of another type, cm is null, activeNetworkInfo
        // is never read and the method reports false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return try {
            @Suppress("DEPRECATION")
            val info = cm?.activeNetworkInfo
            @Suppress("DEPRECATION")
            val connected = info != null && info.isConnected
            if_.f_2.a("o", "Tracker connection online: %s", connected)
            connected
        } catch (e: SecurityException) {
            // Connectivity cannot be checked without the permission, so the tracker assumes it is online
            if_.f_2.b("o", "Security exception checking connection: %s", e.toString())
            true
        }
    }

    // ---- containsAllKeys ----

    fun containsAllKeys(map: HashMap<*, *>, vararg keys: String): Boolean {
        // Stops at the first missing key; with no keys given the loop does not run and the result
        // is true. Only containsKey is checked, so a key mapped to null still counts as present.
        for (key in keys) {
            if (!map.containsKey(key)) return false
        }
        return true
    }

    // ---- normalizeCompositionTree ----
    // Makes sure every size box (or the root itself) holds exactly one child, then normalizes the tree

    fun normalizeCompositionTree(root: v0_2) {
        // Two shapes are handled: if every child is an E_2, each one is fixed separately;
        // otherwise the root itself must end up with a single child. An empty root fails
        // isNotEmpty, takes the second branch and so receives one empty box.
        val children = root.c
        if (children.isNotEmpty() && children.all { it is E_2 }) {
            for (child in children) {
                val sizeBoxChildren = (child as E_2).c
                // An E_2 with exactly one child is left alone; one with zero or with two or more
                // children has them moved under a new x2.i_2.
                if (sizeBoxChildren.size != 1) {
                    val box: q2.i_2 = x2.i_2()
                    // Order matters: G_2.t reads sizeBoxChildren before clear() empties that same
                    // list, and only then is the box added as the sole child.
                    kotlin.collections.G_2.t(sizeBoxChildren, box.c)
                    sizeBoxChildren.clear()
                    sizeBoxChildren.add(box)
                }
            }
        } else if (children.size != 1) {
            val box: q2.i_2 = x2.i_2()
            kotlin.collections.G_2.t(children, box.c)
            children.clear()
            children.add(box)
        }
        // Sizes are normalized before transformTree runs, so the transform from s0_2.d sees the
        // fill and width modifiers that pass adds.
        normalizeSizes(root)
        transformTree(root)
    }

    // ---- normalizeSizes ----
    // A wrapping container whose children fill it is switched to fill as well

    fun normalizeSizes(element: q2.i_2) {
        // Children are handled first, so a child that turns to fill here can in turn make this
        // element fill; the rule climbs through any depth of nesting.
        for (child in element.c) {
            if (child is q2.i_2) normalizeSizes(child)
        }
        // An element with no l0_2.m entry counts as wrapping (B2.f_2.a). Example: a wrapping
        // element containing one child whose l0_2.o entry holds a B2.e_2 gets x2.k_2(fill) added;
        // one whose children all wrap is left unchanged.
        val heightModifier = element.a().c(null, l0_2.m) as x2.k_2?
        val wrap: B2.g_2 = B2.f_2.a
        val children = element.c
        val fill = B2.e_2.a
        if ((heightModifier?.a ?: wrap) is B2.f_2 &&
            children.any { ((it as q2.g_2).a().c(null, l0_2.o) as x2.k_2?)?.a is B2.e_2 }
        ) {
            element.b(element.a().d(x2.k_2(fill)))
        }
        // Width is judged by presence alone: any l0_2.n entry counts as fill, none counts as wrap,
        // and a wrapping element gains x2.n_2() as soon as one child carries an l0_2.p entry.
        val widthDimension = if ((element.a().c(null, l0_2.n) as x2.n_2?) != null) fill else wrap
        if (widthDimension is B2.f_2 &&
            children.any { ((it as q2.g_2).a().c(null, l0_2.p) as x2.n_2?) != null }
        ) {
            element.b(element.a().d(x2.n_2()))
        }
    }

    // ---- resolveClassDescriptor ----

    fun resolveClassDescriptor(module: z_2, fqName: Jh.c_2, location: th.d_2): lh.f_2? {
        // Returns null once fqName.d() is true, which ends the recursion through fqName.e().
        if (fqName.d()) return null
        val packageView = module.U(fqName.e()) as v_2
        // The package view for fqName.e() is asked first for a descriptor named fqName.f(); only
        // when that is not an lh.f_2 is the name treated as nested.
        val contributed = packageView.h.a(fqName.f(), location)
        if (contributed is lh.f_2) return contributed
        // Nested case: the container is resolved recursively and fqName.f() is looked up in the
        // scope from its w1(); a result that is not an lh.f_2 becomes null through the safe cast.
        return resolveClassDescriptor(module, fqName.e(), location)
            ?.w1()
            ?.a(fqName.f(), location) as? lh.f_2
    }

    // ---- serializerForTypeInfo ----

    fun serializerForTypeInfo(module: E8.b_2, info: wg.a_2): Mi.d_2<*> {
        var resolved: Mi.d_2<*>? = null

        val explicitToken = info.kotlinType
        // Uc.b_2.N is tried only for a kotlinType that carries type arguments; a plain type or a
        // missing kotlinType goes straight to the contextual lookup.
        if (explicitToken != null && explicitToken.arguments.isNotEmpty()) {
            resolved = Uc.b_2.N(module, explicitToken)
        }

        // A serializer found by N is returned as is at the end, without the nullable wrapping the
        // two paths below apply.
        if (resolved == null) {
            // A serializer registered in module for info.type takes precedence over the one
            // Uc.b_2.M would give.
            val registered = module.getContextual(info.type, L_2.a)
            if (registered != null) {
                // Wrapping through F0.c_2.C depends only on isMarkedNullable of kotlinType; with
                // no kotlinType nothing is wrapped.
                if (explicitToken != null && explicitToken.isMarkedNullable) {
                    return F0.c_2.C(registered)
                }
                return registered
            } else {
                resolved = Uc.b_2.M(info.type)
                if (explicitToken != null && explicitToken.isMarkedNullable) {
                    return F0.c_2.C(resolved)
                }
                return resolved
            }
        }
        return resolved
    }

    // ---- transformTree ----

    fun transformTree(element: q2.i_2) {
        // Works top down: each child is replaced in place, then the replacement, not the old
        // child, is descended into. Only indexed set calls touch element.c, so its size stays
        // fixed while forEachIndexed walks it.
        val transform = s0_2.d
        element.c.forEachIndexed { index, child ->
            val transformed = transform.invoke(child as q2.g_2) as q2.g_2
            element.c[index] = transformed
            if (transformed is q2.i_2) transformTree(transformed)
        }
    }

    // ---- normalizeUrl ----

    fun normalizeUrl(url: String): String {
        // Only input containing "://" is rewritten; a string without that separator comes back
        // unchanged. With several separators the split gives more than two parts, and only the
        // last part is processed.
        val parts = url.split("://")
        if (parts.size > 1) {
            val lastPart = kotlin.collections.A_2.c(
                kotlin.text.A_2.E(16, CollectionsKt.M(parts) as String)
            ) as Collection<*>
            // The parts from CollectionsKt.H(parts) and the processed last part are joined again
            // with "://" as the separator.
            return CollectionsKt.R(
                CollectionsKt.b0(CollectionsKt.H(parts), lastPart), "://",
                null, null, null, 62
            )
        }
        return url
    }

    // ---- updateLambdaActionKeys ----

    fun updateLambdaActionKeys(element: q2.i_2): LinkedHashMap<String, MutableList<Any?>> {
        // Walks the tree depth first, returning every renamed lambda action grouped by its new key
        // while also replacing each child's action modifier with one that carries the new key.
        val children = element.c
        val map = LinkedHashMap<String, MutableList<Any?>>()
        for ((index, child) in children.withIndex()) {
            child as q2.g_2
            val modifier = child.a()
            // When modifier.b(s0_2.b) is false, nothing is split off: the whole modifier becomes
            // the remainder and the action modifier is null.
            val actionPair: Pair<*, *> = if (modifier.b(s0_2.b)) {
                modifier.c(Pair(null, q2.j.a), l0_2.k) as Pair<*, *>
            } else {
                Pair(null, modifier)
            }
            val actionModifier = actionPair.first as r2.b_2?
            val remainingModifier = actionPair.second as q2.l_2
            val action = actionModifier?.a
            // Only r2.e_2 actions are renamed; other action kinds and children without an action
            // keep their modifier untouched.
            val lambdaPair = if (action is r2.e_2) Pair(action, remainingModifier) else Pair(null, remainingModifier)
            val lambdaAction = lambdaPair.first as r2.e_2?
            val lambdaRemaining = lambdaPair.second as q2.l_2
            // The sibling index is added to the key, so siblings with the same key stay apart.
            if (lambdaAction != null) {
                // Example: an action keyed "open" on the child at index 2 becomes "open+2". The
                // index counts only among siblings, so two different parents can each produce
                // "open+0"; map values are lists so both entries land under one key instead of one
                // replacing the other.
                val newAction = r2.e_2(lambdaAction.a + "+" + index, lambdaAction.b)
                map.getOrPut(newAction.a) { ArrayList() }.add(newAction)
                // The child keeps its remaining modifiers and gets a new r2.b_2 holding the
                // renamed action, so the key stored on the child matches the map key.
                child.b(lambdaRemaining.d(r2.b_2(newAction)))
            }
            if (child is q2.i_2) {
                // Nested results are appended with addAll right after the parent's own entry, so
                // each key's list follows depth-first document order.
                for ((key, value) in updateLambdaActionKeys(child)) {
                    map.getOrPut(key) { ArrayList() }.addAll(value)
                }
            }
        }
        return map
    }

    // ---- runCatchingOwnAbort ----
    // An abort raised for this block ends it with null; other aborts propagate

    suspend fun runCatchingOwnAbort(source: w0.d_2, block: y2.z_2): Any? {
        // A caught y2.L_2 is matched to this call only by block.hashCode(); one that does not
        // match is rethrown unchanged so an enclosing call with its own block can handle it.
        return try {
            ri.E_2.n(Q_2(block, source, null))
        } catch (e: y2.L_2) {
            if (e.b != block.hashCode()) throw e
            null
        }
    }

    // ---- RenteRelList ----

    @JvmStatic
    fun RenteRelList(
        renteRelData: ArrayList<*>,
        renteRelItemClickListener: s_2,
        portal: app.calendar.callback.CalendarCardTrackingHelper,
        composer: b0.l_2,
        changed: Int,
    ) {
        // Each parameter owns three bits of changed and dirty: bits 1 to 3 for renteRelData, 4 to
        // 6 for the listener and 7 to 9 for portal. A slot whose low two bits are 0 is filled here
        // from composerImpl.i or g, giving 4 for a reported change and 2 otherwise.
        val composerImpl = composer as b0.p_2
        composerImpl.V(1103151154)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.i(renteRelData)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(renteRelItemClickListener)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // For portal, bit 0x200 of changed selects composerImpl.g when clear and
            // composerImpl.i when set.
            val portalChanged = if ((changed and 0x200) == 0) composerImpl.g(portal) else composerImpl.i(portal)
            dirty = dirty or (if (portalChanged) 256 else 128)
        }
        // Mask 0x93 keeps bit 0 and the unchanged bit of each slot. Example: all three unchanged
        // gives 2 + 16 + 128 = 146, so N() runs when x() also returns true; a changed list gives
        // 148, and 148 and 0x93 is 144, so content is emitted.
        if ((dirty and 0x93) == 146 && composerImpl.x()) {
            composerImpl.N()
        } else {
            // Title and lifecycle owner are read before the item lambdas are built; both lambdas
            // capture them together with portal and renteRelData.
            val listState = H.E_2.a(composerImpl)
            val title = t0_2.C(composerImpl, 2132017557)
            val lifecycleOwner = composerImpl.k(E2.f_2.a) as O_2
            // Only the renteRelData slot (dirty and 0xe) comes from dirty; the rest of that flag
            // word is fixed.
            fi.b_2.e(
                renteRelData,
                androidx.compose.foundation.layout.a_2.l(16f, 0.0f, 2, androidx.compose.foundation.layout.c_2.c),
                listState, null, null, "content_ui_column", 0L, null, null, v8.f_2.a, v8.f_2.b,
                j0.c_2.e(-590735761, v8.a_2(portal, title, lifecycleOwner, renteRelData), composerImpl),
                j0.c_2.e(
                    -432908176,
                    v8.b_2(renteRelItemClickListener, portal, title, lifecycleOwner, renteRelData),
                    composerImpl
                ),
                composerImpl, (dirty and 0xe) or 0x30030030, 438, 472
            )
        }
        // r() is read after both branches, so the d lambda is stored whether content was emitted
        // or skipped, and it receives the original changed rather than dirty.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = app.ui.compose.DispatchLambda(changed, 11, renteRelData, renteRelItemClickListener, portal)
        }
    }

    // ---- TextButton ----

    fun TextButton(
        text: String,
        onClick: Function0<Unit>,
        modifier: o0.p_2,
        colors: F_2,
        enabled: Boolean,
        isFilled: Boolean,
        isUppercase: Boolean,
        border: A.A_2?,
        composer: b0.l_2,
        changed: Int,
        defaultMask: Int,
    ) {
        val composerImpl = composer as b0.p_2
        composerImpl.V(-1743703014)
        // Eight slots are merged, three bits each starting at bit 1: text, onClick, modifier,
        // colors, enabled, isFilled, isUppercase and border, the last at bits 22 to 24 (4194304
        // unchanged, 8388608 changed).
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
        if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
        if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.g(colors)) 2048 else 1024)
        if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.h(enabled)) 16384 else 8192)
        if ((changed and 0x30000) == 0) dirty = dirty or (if (composerImpl.h(isFilled)) 131072 else 65536)
        var uppercase = isUppercase
        // Bit 0x40 of defaultMask marks isUppercase as omitted; its slot is then set to both bits,
        // 0x180000, which passes the skip mask as unchanged, and the value becomes false only in
        // the emitting branch.
        val uppercaseDefault = defaultMask and 0x40
        if (uppercaseDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.h(uppercase)) 1048576 else 524288)
        }
        var buttonBorder = border
        // Bit 0x80 of defaultMask does the same for border, whose default is null.
        val borderDefault = defaultMask and 0x80
        if (borderDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.g(border)) 8388608 else 4194304)
        }
        // 0x492493 keeps bit 0 and the unchanged bit of all eight slots; 4793490 is 0x492492, the
        // value when every slot reports unchanged and bit 0 is clear.
        if ((dirty and 0x492493) == 4793490 && composerImpl.x()) {
            composerImpl.N()
        } else {
            if (uppercaseDefault != 0) uppercase = false
            if (borderDefault != 0) buttonBorder = null
            val shape = I_2.a
            val sizedModifier = androidx.compose.foundation.layout.c_2.a(modifier, Float.NaN, 48f)
            val content = j0.c_2.e(-108127702, r7.m_2(text, uppercase, isFilled), composerImpl)
            // dirty shr 3 moves every slot down one position and is reused for two of the flag
            // terms below.
            val shifted = dirty shr 3
            // The flags remap slots to this call's argument order: onClick from slot 1 to 0,
            // enabled from 4 to 2, colors from 3 to 4 and border from 7 to 6, three bits per
            // position. Slot 3 (shape) and slot 9 (content) get both bits as fixed values;
            // sizedModifier's slot stays 0.
            A1_2.c(
                onClick, sizedModifier, enabled, shape, colors, null, buttonBorder, null, null, content,
                composerImpl,
                ((dirty shl 3) and 0xe000) or (shifted and 0xe) or 0x30000c00 or
                    ((dirty shr 6) and 0x380) or (shifted and 0x380000),
                416
            )
        }
        // uppercase and buttonBorder hold the default-applied values only after an emitting pass;
        // the lambda also gets the original changed and defaultMask.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = r7.l_2(
                text, onClick, modifier, colors, enabled, isFilled, uppercase, buttonBorder,
                changed, defaultMask
            )
        }
    }

    // ---- GlanceBox ----

    fun GlanceBox(
        modifier: q2.l_2,
        contentAlignment: x2.c_2,
        content: j0.b_2,
        composer: b0.l_2,
        changed: Int,
    ) {
        val composerImpl = composer as b0.p_2
        composerImpl.V(1959221577)
        // Three slots, modifier, contentAlignment and content, all filled from composerImpl.g.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.g(contentAlignment)) 32 else 16)
        if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.g(content)) 256 else 128)
        if ((dirty and 0x93) == 146 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val factory = x2.d_2.a
            composerImpl.U(578571862)
            val contentChanged = dirty and 0x380
            composerImpl.U(-548224868)
            // Glance nodes can only be emitted into a Glance applier
            if (composerImpl.a !is q2.a_2) {
                b0.b_2.p()
            }
            // Two U calls and one R call come before the node, and one p(true) plus two p(false)
            // follow the content, keeping opens and closes in equal number.
            composerImpl.R()
            // When O is true the node is created with l(factory), otherwise h0() is called; in
            // both cases modifier and alignment are then written through the x2.e_2 setters.
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.h0()
            }
            b0.b_2.w(composerImpl, modifier, x2.e_2.b)
            b0.b_2.w(composerImpl, contentAlignment, x2.e_2.c)
            // The content slot sits at bits 7 to 9; shifting by 6 moves it to bits 1 to 3, the
            // first slot of the content call. Example: content unchanged is 128, which becomes 2.
            content.invoke(composerImpl, (contentChanged shr 6) and 0xe)
            composerImpl.p(true)
            composerImpl.p(false)
            composerImpl.p(false)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = B.p_2(modifier, contentAlignment, content, changed, 10)
        }
    }

    // ---- PrimaryButton ----

    fun PrimaryButton(
        text: String,
        onClick: Function0<Unit>,
        modifier: o0.p_2,
        enabled: Boolean,
        composer: b0.l_2,
        changed: Int,
    ) {
        val composerImpl = composer as b0.p_2
        composerImpl.V(-488574863)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
        // Slot 3 for enabled is forced to both bits (0xc00) rather than checked; the enabled
        // argument is not forwarded, as TextButton always gets true.
        dirty = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.g(modifier)) 256 else 128) else dirty) or 0xc00
        var isEnabled = enabled
        // 0x493 adds the enabled slot's unchanged bit; since 0xc00 is always set, 1170 = 2 + 16 +
        // 128 + 1024 is reached whenever text, onClick and modifier are unchanged.
        if ((dirty and 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N()
        } else {
            // Text, onClick and modifier slots are forwarded in place, the enabled slot moves to
            // TextButton's slot 4, 0xdb0000 fixes isFilled, isUppercase and border, and the colors
            // slot stays 0 so TextButton checks the newly built colors. isUppercase is true with
            // no default bit, so it is used as given.
            TextButton(
                text, onClick, modifier,
                X.G_2.a(q7.a_2.b, q7.a_2.a, q7.a_2.c, q7.a_2.i, composerImpl, 0),
                true, false, true, null, composerImpl,
                (dirty and 0xe) or 0xdb0000 or (dirty and 0x70) or (dirty and 0x380) or ((dirty shl 3) and 0xe000),
                0
            )
            // After emitting, the d lambda receives true for enabled, matching what TextButton
            // got; after a skip it receives the original argument.
            isEnabled = true
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = r7.j(text, onClick, modifier, isEnabled, changed, 1)
        }
    }

    // ---- SecondaryButton ----

    fun SecondaryButton(
        text: String,
        onClick: Function0<Unit>,
        modifier: o0.p_2,
        enabled: Boolean,
        composer: b0.l_2,
        changed: Int,
        defaultMask: Int,
    ) {
        val composerImpl = composer as b0.p_2
        composerImpl.V(-1533287047)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
        if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
        var isEnabled = enabled
        // Bit 8 of defaultMask marks enabled as omitted; its slot is then forced to 0xc00 and the
        // value becomes true in the emitting branch.
        val enabledDefault = defaultMask and 8
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.h(isEnabled)) 2048 else 1024)
        }
        if ((dirty and 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N()
        } else {
            if (enabledDefault != 0) isEnabled = true
            val containerColor = q7.a_2.e
            val contentColor = q7.a_2.a
            // contentColor fills both the second and the fourth position of X.G_2.a.
            val colors = X.G_2.a(containerColor, contentColor, q7.a_2.i, contentColor, composerImpl, 0)
            // The text is uppercased here, so its slot is not forwarded (those bits are 0) and
            // TextButton checks the new string itself. defaultMask 192 sets 0x40 and 0x80, so
            // isUppercase and border fall back to TextButton's defaults, false and null.
            TextButton(
                text.uppercase(), onClick, modifier, colors, isEnabled, true, false, null, composerImpl,
                (dirty and 0x70) or 0x30000 or (dirty and 0x380) or ((dirty shl 3) and 0xe000),
                192
            )
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = r7.k_2(text, onClick, modifier, isEnabled, changed, defaultMask, 0)
        }
    }

    // ---- ProductCard ----

    @JvmStatic
    fun ProductCard(
        modifier: o0.p_2,
        productCardData: ProductCardDataModel,
        position: Int,
        trackingHandlers: app.shop.listing.ProductCardTracker,
        composer: b0.l_2,
        changed: Int,
    ) {
        val composerImpl = composer as b0.p_2
        composerImpl.V(-786161551)
        // Slots: modifier (g), productCardData (i), position (e, for the Int) and trackingHandlers
        // (i).
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.i(productCardData)) 32 else 16)
        if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.e(position)) 256 else 128)
        if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.i(trackingHandlers)) 2048 else 1024)
        if ((dirty and 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N()
        } else {
            composerImpl.T(-984190497)
            // Every remembered value here follows one pattern: the value read by H() is rebuilt
            // and stored with e0 only when it is the b0.k_2.a sentinel or one of its keys changed.
            // This status holder has no key, so it is created once from buttonStatusRef and a
            // later productCardData does not replace it.
            var rememberedStatus: Any? = composerImpl.H()
            val empty: T_2 = b0.k_2.a
            if (rememberedStatus === empty) {
                rememberedStatus = b0.b_2.r(productCardData.buttonStatusRef)
                composerImpl.e0(rememberedStatus)
            }
            val btnStatus = rememberedStatus as Z_2
            composerImpl.p(false)
            val lifecycleOwner = composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as O_2
            val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
            val status = btnStatus.value as app.ui.button.ButtonState
            // The label switches to a fixed string resource once the status is
            // ButtonState.COMPLETE; in any other state it comes from getAvailabilityLabelRes().
            val label = t0_2.C(
                composerImpl,
                if (status == app.ui.button.ButtonState.COMPLETE) 2132017189 else productCardData.getAvailabilityLabelRes()
            )
            composerImpl.T(-984178495)
            // (dirty and 0x380) == 256 holds only when position's slot reports changed, so the
            // click lambda is rebuilt for a new position as well as for new handlers, data,
            // lifecycle owner or view.
            val keysChanged = composerImpl.i(trackingHandlers) or composerImpl.i(productCardData) or
                ((dirty and 0x380) == 256) or composerImpl.i(lifecycleOwner) or composerImpl.i(view)
            var rememberedClick: Any? = composerImpl.H()
            if (keysChanged || rememberedClick === empty) {
                val clickAction = h9.a_2(trackingHandlers, productCardData, position, lifecycleOwner, btnStatus, view)
                composerImpl.e0(clickAction)
                rememberedClick = clickAction
            }
            val onClick = rememberedClick as Function0<*>
            composerImpl.p(false)
            // ((dirty shl 3) and 0x70) moves the modifier slot from first to second position,
            // where modifier sits in this call; 0xc00 fixes the slot of btnStatus.
            fg.e_2.a(label, modifier, k0.E(onClick), btnStatus, composerImpl, ((dirty shl 3) and 0x70) or 0xc00)
            // The completion effect is composed only while the status is COMPLETE; its lambda is
            // keyed on productCardData and handed to b0.b_2.e together with currentStatus.
            if (btnStatus.value == app.ui.button.ButtonState.COMPLETE) {
                val currentStatus = btnStatus.value
                composerImpl.T(-984113844)
                val dataChanged = composerImpl.i(productCardData)
                var rememberedEffect: Any? = composerImpl.H()
                if (dataChanged || rememberedEffect === empty) {
                    rememberedEffect = h9.c_2(btnStatus, productCardData, null)
                    composerImpl.e0(rememberedEffect)
                }
                val statusEffect = rememberedEffect as Function2<*, *, *>
                composerImpl.p(false)
                b0.b_2.e(composerImpl, currentStatus, statusEffect)
            }
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = h9.b_2(modifier, productCardData, position, trackingHandlers, changed, 0)
        }
    }

    // ---- OutlinedButton ----

    fun OutlinedButton(
        text: String,
        onClick: Function0<Unit>,
        modifier: o0.p_2,
        enabled: Boolean,
        composer: b0.l_2,
        changed: Int,
        defaultMask: Int,
    ) {
        val composerImpl = composer as b0.p_2
        composerImpl.V(-2090456469)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
        var buttonModifier = modifier
        // Bit 4 of defaultMask marks the modifier as omitted; its slot is then forced to both bits
        // and o0.m_2.a is used in the emitting branch.
        val modifierDefault = defaultMask and 4
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
        }
        // enabled is never compared: its slot is forced to 0xc00 and TextButton always receives
        // true.
        dirty = dirty or 0xc00
        var isEnabled = enabled
        if ((dirty and 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N()
        } else {
            if (modifierDefault != 0) buttonModifier = o0.m_2.a
            val containerColor = q7.a_2.b
            val outlineColor = q7.a_2.e
            val colors = X.G_2.a(containerColor, outlineColor, q7.a_2.i, q7.a_2.a, composerImpl, 0)
            // The border reuses outlineColor at width 1; its slot is left at 0 in the flags so
            // TextButton checks this new value, and defaultMask 64 leaves only isUppercase to its
            // default.
            val border = E9.c_2.b(1f, outlineColor)
            TextButton(
                text.uppercase(), onClick, buttonModifier, colors, true, false, false, border, composerImpl,
                (dirty and 0x70) or 0x30000 or (dirty and 0x380) or ((dirty shl 3) and 0xe000),
                64
            )
            isEnabled = true
        }
        val scope = composerImpl.r()
        if (scope != null) {
            // Gets buttonModifier, so after an emitting pass with an omitted modifier the lambda
            // carries o0.m_2.a.
            scope.d = r7.k_2(text, onClick, buttonModifier, isEnabled, changed, defaultMask, 1)
        }
    }

    // ---- FilledButton ----

    fun FilledButton(
        text: String,
        onClick: Function0<Unit>,
        modifier: o0.p_2,
        enabled: Boolean,
        composer: b0.l_2,
        changed: Int,
    ) {
        val composerImpl = composer as b0.p_2
        composerImpl.V(-1314870836)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
        dirty = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.g(modifier)) 256 else 128) else dirty) or 0xc00
        var isEnabled = enabled
        if ((dirty and 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val containerColor = q7.a_2.a
            // 0xc30000 fixes the isFilled and border slots; the isUppercase slot stays 0 while
            // defaultMask 64 makes TextButton use false. The text goes through unchanged, so its
            // slot is forwarded with (dirty and 0xe).
            TextButton(
                text, onClick, modifier,
                X.G_2.a(containerColor, q7.a_2.e, q7.a_2.i, containerColor, composerImpl, 0),
                true, false, false, null, composerImpl,
                (dirty and 0xe) or 0xc30000 or (dirty and 0x70) or (dirty and 0x380) or ((dirty shl 3) and 0xe000),
                64
            )
            isEnabled = true
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = r7.j(text, onClick, modifier, isEnabled, changed, 2)
        }
    }

    // ---- LabelButton ----

    fun LabelButton(
        text: String,
        onClick: Function0<Unit>,
        modifier: o0.p_2,
        enabled: Boolean,
        composer: b0.l_2,
        changed: Int,
    ) {
        val composerImpl = composer as b0.p_2
        composerImpl.V(703617220)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
        dirty = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.g(modifier)) 256 else 128) else dirty) or 0xc00
        var isEnabled = enabled
        if ((dirty and 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val containerColor = q7.a_2.b
            // containerColor fills three of the four color positions, with q7.a_2.e in the second.
            val colors = X.G_2.a(containerColor, q7.a_2.e, containerColor, containerColor, composerImpl, 0)
            // Same flag pattern as SecondaryButton: uppercased text with its slot at 0, onClick
            // and modifier forwarded, isFilled fixed with 0x30000, and isUppercase and border left
            // to TextButton's defaults through defaultMask 192.
            TextButton(
                text.uppercase(), onClick, modifier, colors, true, false, false, null, composerImpl,
                (dirty and 0x70) or 0x30000 or (dirty and 0x380) or ((dirty shl 3) and 0xe000),
                192
            )
            isEnabled = true
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = r7.j(text, onClick, modifier, isEnabled, changed, 0)
        }
    }

    // ---- ProductCarousel ----

    @JvmStatic
    fun ProductCarousel(
        modifier: o0.p_2,
        itemClickedCallback: Function1<Any?, Unit>,
        list: List<*>,
        clickEventTracker: app.analytics.AnalyticsProvider,
        dynamicActionHandler: app.bridge2.HeroImageStyle,
        composer: b0.l_2,
        changed: Int,
    ) {
        val composerImpl = composer as b0.p_2
        composerImpl.V(-550046714)
        // Five slots: modifier, itemClickedCallback, list, clickEventTracker (bit 0x1000 chooses g
        // or i for it) and dynamicActionHandler.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.i(itemClickedCallback)) 32 else 16)
        if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.i(list)) 256 else 128)
        if ((changed and 0xc00) == 0) {
            val trackerChanged = if ((changed and 0x1000) == 0) {
                composerImpl.g(clickEventTracker)
            } else {
                composerImpl.i(clickEventTracker)
            }
            dirty = dirty or (if (trackerChanged) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.g(dynamicActionHandler)) 16384 else 8192)
        // 0x2493 covers bit 0 and five unchanged bits; 2 + 16 + 128 + 1024 + 8192 = 9362 means all
        // five are unchanged.
        if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
            composerImpl.N()
        } else {
            composerImpl.P()
            if ((changed and 1) != 0 && !composerImpl.w()) {
                composerImpl.N()
            }
            composerImpl.q()
            composerImpl.T(1316726242)
            val listChanged = composerImpl.i(list)
            var rememberedPageCount: Any? = composerImpl.H()
            val empty: T_2 = b0.k_2.a
            // The page count provider is rebuilt only for a new list and is handed to J.I_2.b on
            // every pass.
            if (listChanged || rememberedPageCount === empty) {
                rememberedPageCount = w_2(8, list)
                composerImpl.e0(rememberedPageCount)
            }
            val pageCountProvider = rememberedPageCount as Function0<*>
            composerImpl.p(false)
            val pagerState = J.I_2.b(pageCountProvider, composerImpl, 0)
            val lifecycleOwner = composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as O_2
            val resources = (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).resources
            val resourceId = dynamicActionHandler.aspectRatioResId
            val value = TypedValue()
            // getValue with true resolves references, so a resource that points to another
            // resource still yields the final value and type.
            resources.getValue(resourceId, value, true)
            // Only a float resource gives the ratio; anything else falls back to 1
            val ratio = if (value.type == 4) value.float else 1.0f
            composerImpl.T(1316732755)
            val stateChanged = composerImpl.g(pagerState)
            // The tracker counts as changed when its slot reports 2048, or when bit 0x1000 is set
            // and composerImpl.i reports a difference; the page effect is rebuilt for that or for
            // a new pager state, lifecycle owner or list.
            val keysChanged = (((dirty and 0x1c00) == 2048) ||
                ((dirty and 0x1000) != 0 && composerImpl.i(clickEventTracker))) or
                stateChanged or composerImpl.i(lifecycleOwner) or composerImpl.i(list)
            var rememberedEffect: Any? = composerImpl.H()
            if (keysChanged || rememberedEffect === empty) {
                rememberedEffect = i9.b_2(pagerState, clickEventTracker, lifecycleOwner, list, null)
                composerImpl.e0(rememberedEffect)
            }
            val pageEffect = rememberedEffect as Function2<*, *, *>
            composerImpl.p(false)
            b0.b_2.e(composerImpl, pagerState, pageEffect)
            // Each page is drawn by the i9.c_2 lambda, which captures list, ratio, the click
            // callback, tracker, lifecycle owner, pager state and handler.
            k0.a(
                pagerState, androidx.compose.foundation.layout.c_2.o(modifier, null, 3), null, null, 0, 0.0f,
                null, null, false, false, null, null, null,
                j0.c_2.e(
                    -19098840,
                    i9.c_2(
                        list, ratio, itemClickedCallback, clickEventTracker, lifecycleOwner, pagerState,
                        dynamicActionHandler
                    ),
                    composerImpl
                ),
                composerImpl, 0, 3072, 8188
            )
            // With zero or one item the row of dots is not emitted at all.
            if (list.size > 1) {
                // Page indicator dots
                val base = o0.m_2.a
                val indicatorModifier = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.n(base), 1.0f
                )
                val dotSize = 8f
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                    indicatorModifier, 0.0f, dotSize, 0.0f, 0.0f, 13
                )
                val rowPolicy = F.k0.a(F.n_2.e, o0.c_2.j, composerImpl, 6)
                val compositeKey = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = o0.a_2.d(composerImpl, paddedModifier)
                val constructor = N0.j.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                b0.b_2.w(composerImpl, rowPolicy, N0.j.f)
                b0.b_2.w(composerImpl, localMap, N0.j.e)
                val setCompositeKey = N0.j.g
                // The composite key is written only on a newly created node or when H() differs
                // from it, so an existing node with the same key is not written again.
                if (composerImpl.O || composerImpl.H() != compositeKey) {
                    y.a_2.j(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                b0.b_2.w(composerImpl, materializedModifier, N0.j.d)
                composerImpl.T(-2080058199)
                // One dot per page count from pagerState.l(); the page equal to pagerState.j()
                // gets q7.a_2.p and every other page q7.a_2.h.
                val pageCount = pagerState.l()
                for (page in 0 until pageCount) {
                    val dotColor = if (pagerState.j() == page) q7.a_2.p else q7.a_2.h
                    u_2.a(
                        androidx.compose.foundation.layout.c_2.i(
                            androidx.compose.foundation.a_2.a(
                                m4.p_2.l(androidx.compose.foundation.layout.a_2.j(base, dotSize), M.g_2.a),
                                dotColor, I_2.a
                            ),
                            dotSize
                        ),
                        composerImpl, 0
                    )
                }
                // p(false) ends the T group around the loop and p(true) ends the row node opened
                // by X().
                composerImpl.p(false)
                composerImpl.p(true)
            }
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = app.renteRel.ui.MultiDispatchLambda(changed, 1, modifier, itemClickedCallback, list, clickEventTracker, dynamicActionHandler)
        }
    }

    // ---- createJobContext ----

    fun createJobContext(parent: j0_2): CoroutineContext {
        // A new B0_2 is built from parent on each call and combined with t_2 around y_2.a, so no
        // two calls return the same job.
        val job = B0_2(parent)
        val dispatcher = y_2.a
        return kotlin.coroutines.f_2.c(t_2(dispatcher, 1), job)
    }

    // ---- RenteRelProductCard ----

    fun RenteRelProductCard(
        data: MediaInfo,
        renteRelItemClickListener: Function1<MediaInfo, Unit>,
        composer: b0.l_2,
        changed: Int,
    ) {
        val composerImpl = composer as b0.p_2
        composerImpl.V(-1320237777)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.i(data)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.i(renteRelItemClickListener)) 32 else 16)
        // Two slots, data and listener, both filled from composerImpl.i; mask 0x13 with value 18 =
        // 2 + 16 means both unchanged.
        if ((dirty and 0x13) == 18 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val cardModifier = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.b(o0.m_2.a, 1.0f),
                    Uc.b_2.w(composerImpl, 2131166156)
                ),
                q7.a_2.a, I_2.a
            )
            composerImpl.T(1060222898)
            // (dirty and 0x70) == 32 holds when the listener slot reports changed, so the click
            // lambda is rebuilt for a new listener or new data.
            val keysChanged = ((dirty and 0x70) == 32) or composerImpl.i(data)
            var rememberedClick: Any? = composerImpl.H()
            val empty: T_2 = b0.k_2.a
            if (keysChanged || rememberedClick === empty) {
                rememberedClick = L5.b_2(18, renteRelItemClickListener, data)
                composerImpl.e0(rememberedClick)
            }
            val onClick = rememberedClick as Function0<*>
            composerImpl.p(false)
            val clickableModifier = ga.d_2.f(
                androidx.compose.foundation.a_2.d(cardModifier, false, null, onClick, 7),
                "ar_tutorial_product_card"
            )
            // Group -1003410150 stays open until the p(false) after b0_2.a; group 212064437 is
            // opened and closed at once.
            composerImpl.T(-1003410150)
            composerImpl.T(212064437)
            composerImpl.p(false)
            val density = composerImpl.k(O0.s0_2.h) as k1.c_2
            // The measurer, constraint scope, remeasure flag, constraint set and content tracker
            // are each created once with no key; only the policy and semantics lambdas below are
            // ever rebuilt.
            var rememberedMeasurer: Any? = composerImpl.H()
            if (rememberedMeasurer === empty) {
                rememberedMeasurer = q1.p_2(density)
                composerImpl.e0(rememberedMeasurer)
            }
            val measurer = rememberedMeasurer as q1.p_2
            var rememberedScope: Any? = composerImpl.H()
            if (rememberedScope === empty) {
                rememberedScope = q1.h_2()
                composerImpl.e0(rememberedScope)
            }
            val constraintScope = rememberedScope as q1.h_2
            var rememberedRemeasure: Any? = composerImpl.H()
            if (rememberedRemeasure === empty) {
                rememberedRemeasure = b0.b_2.r(false)
                composerImpl.e0(rememberedRemeasure)
            }
            val remeasureState = rememberedRemeasure as Z_2
            var rememberedConstraintSet: Any? = composerImpl.H()
            if (rememberedConstraintSet === empty) {
                rememberedConstraintSet = q1.j(constraintScope)
                composerImpl.e0(rememberedConstraintSet)
            }
            val constraintSet = rememberedConstraintSet as q1.j
            var rememberedContentTracker: Any? = composerImpl.H()
            if (rememberedContentTracker === empty) {
                val tracker = h0_2(Unit, T_2.c)
                composerImpl.e0(tracker)
                rememberedContentTracker = tracker
            }
            val contentTracker = rememberedContentTracker as Z_2
            // The policy is keyed on the measurer and on the constant 257 through composerImpl.e.
            val policyChanged = composerImpl.i(measurer) or composerImpl.e(257)
            var rememberedPolicy: Any? = composerImpl.H()
            if (policyChanged || rememberedPolicy === empty) {
                // The policy, ToggleAction and the content lambda share contentTracker,
                // remeasureState and constraintSet, so the measuring side and the content side
                // read the same state objects.
                val policy = app.ui.compose.LayoutMeasurePolicy(contentTracker, measurer, constraintSet, remeasureState, 6)
                composerImpl.e0(policy)
                rememberedPolicy = policy
            }
            val measurePolicy = rememberedPolicy as L0.L_2
            var rememberedHelpersChanged: Any? = composerImpl.H()
            if (rememberedHelpersChanged === empty) {
                rememberedHelpersChanged = app.ui.compose.ToggleAction(remeasureState, constraintSet, 6)
                composerImpl.e0(rememberedHelpersChanged)
            }
            val onHelpersChanged = rememberedHelpersChanged as Function0<*>
            val measurerChanged = composerImpl.i(measurer)
            var rememberedSemantics: Any? = composerImpl.H()
            if (measurerChanged || rememberedSemantics === empty) {
                rememberedSemantics = r_2(measurer, 6)
                composerImpl.e0(rememberedSemantics)
            }
            b0_2.a(
                V0.k_2.a(clickableModifier, false, rememberedSemantics as Function1<*, *>),
                j0.c_2.e(
                    1200550679,
                    P8.a_2(contentTracker, constraintScope, onHelpersChanged, data, renteRelItemClickListener, 1),
                    composerImpl
                ),
                measurePolicy, composerImpl, 48
            )
            composerImpl.p(false)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = C7.g_2(changed, 13, data, renteRelItemClickListener)
        }
    }

    // ---- PriceSummary ----

    @JvmStatic
    fun PriceSummary(
        modifier: o0.p_2,
        totalPrice: account.model.ZalnoRo?,
        dynamicActionHandler: shop.landing.ViewAllListener,
        composer: b0.l_2,
        changed: Int,
    ) {
        val composerImpl = composer as b0.p_2
        composerImpl.V(1239451095)
        // The modifier slot is forced to 6 (both bits) rather than compared, which passes the skip
        // mask as unchanged; content is built from o0.m_2.a, not from the modifier argument.
        var dirty = changed or 6
        if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.i(totalPrice)) 32 else 16)
        if ((changed and 0x180) == 0) {
            val handlerChanged = if ((changed and 0x200) == 0) {
                composerImpl.g(dynamicActionHandler)
            } else {
                composerImpl.i(dynamicActionHandler)
            }
            dirty = dirty or (if (handlerChanged) 256 else 128)
        }
        // resultModifier is the argument after a skip and o0.m_2.a after an emitting pass, and the
        // d lambda receives whichever was used.
        val resultModifier: o0.p_2
        if ((dirty and 0x93) == 146 && composerImpl.x()) {
            composerImpl.N()
            resultModifier = modifier
        } else {
            resultModifier = o0.m_2.a
            // Example: skinCompleted and makeupCompleted true, fragranceCompleted false,
            // complexionCompleted null gives 2 and progress 0.5. Only true counts, so a null
            // totalPrice makes every entry null and progress 0.
            val completedCount = listOf(
                totalPrice?.skinCompleted, totalPrice?.makeupCompleted, totalPrice?.fragranceCompleted, totalPrice?.complexionCompleted
            ).count { it == true }
            val progress = completedCount / 4.0f
            val fullWidth = androidx.compose.foundation.layout.c_2.b(resultModifier, 1.0f)
            val background = q7.a_2.a
            val shape = I_2.a
            val backgroundModifier = androidx.compose.foundation.a_2.a(fullWidth, background, shape)
            val horizontalPadding = 16f
            val verticalPadding = 8f
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                backgroundModifier, horizontalPadding, verticalPadding
            )
            composerImpl.T(-199856968)
            var rememberedSemantics: Any? = composerImpl.H()
            val empty: T_2 = b0.k_2.a
            if (rememberedSemantics === empty) {
                // The semantics lambda has no key and is created once.
                rememberedSemantics = Rf.c_2(28)
                composerImpl.e0(rememberedSemantics)
            }
            val semantics = rememberedSemantics as Function1<*, *>
            composerImpl.p(false)
            val semanticsModifier = V0.k_2.a(paddedModifier, false, semantics)
            // Three nested nodes follow, a box, a clickable row and a title row, each opened by
            // X() with l(constructor) or h0(), then given policy, locals, composite key and
            // modifier in that order; the three p(true) calls at the end close them in reverse.
            val boxPolicy = u_2.e(o0.c_2.a, false)
            val boxKey = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxModifier = o0.a_2.d(composerImpl, semanticsModifier)
            val constructor = N0.j.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = N0.j.f
            b0.b_2.w(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocals = N0.j.e
            b0.b_2.w(composerImpl, boxLocals, setLocals)
            val setCompositeKey = N0.j.g
            if (composerImpl.O || composerImpl.H() != boxKey) {
                y.a_2.j(boxKey, composerImpl, boxKey, setCompositeKey)
            }
            val setModifier = N0.j.d
            b0.b_2.w(composerImpl, boxModifier, setModifier)
            val rowBackground = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.c_2.b(resultModifier, 1.0f), q7.a_2.r, shape
            )
            composerImpl.T(1227394653)
            // Slot value 256 or, with bit 0x200 set, a difference reported by composerImpl.i
            // rebuilds the click lambda for the handler.
            val handlerKeyChanged = (dirty and 0x380) == 256 ||
                ((dirty and 0x200) != 0 && composerImpl.i(dynamicActionHandler))
            var rememberedClick: Any? = composerImpl.H()
            if (handlerKeyChanged || rememberedClick === empty) {
                rememberedClick = com.braze.ui.inappmessage.c_2(10, dynamicActionHandler)
                composerImpl.e0(rememberedClick)
            }
            val onClick = rememberedClick as Function0<*>
            composerImpl.p(false)
            val clickableRow = androidx.compose.foundation.a_2.d(rowBackground, false, null, k0.E(onClick), 7)
            val centerVertically = o0.c_2.k
            val startArrangement = F.n_2.a
            val rowPolicy = F.k0.a(startArrangement, centerVertically, composerImpl, 48)
            val rowKey = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowModifier = o0.a_2.d(composerImpl, clickableRow)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            b0.b_2.w(composerImpl, rowPolicy, setMeasurePolicy)
            b0.b_2.w(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != rowKey) {
                y.a_2.j(rowKey, composerImpl, rowKey, setCompositeKey)
            }
            b0.b_2.w(composerImpl, rowModifier, setModifier)
            val titleModifier = n0_2.a(
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.c(resultModifier, 40f),
                    horizontalPadding, 0.0f, 0.0f, 0.0f, 14
                ),
                1.0f
            )
            val titlePolicy = F.k0.a(startArrangement, centerVertically, composerImpl, 48)
            val titleKey = composerImpl.P
            val titleLocals = composerImpl.m()
            val titleRowModifier = o0.a_2.d(composerImpl, titleModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            b0.b_2.w(composerImpl, titlePolicy, setMeasurePolicy)
            b0.b_2.w(composerImpl, titleLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != titleKey) {
                y.a_2.j(titleKey, composerImpl, titleKey, setCompositeKey)
            }
            b0.b_2.w(composerImpl, titleRowModifier, setModifier)
            // Title text and arrow go into the inner row; the p(true) after the arrow closes it,
            // so the progress bar that follows sits beside it inside the clickable row and
            // receives the 0..1 value computed above.
            com.bumptech.glide.e_2.k(null, t0_2.C(composerImpl, 2132017964), 0L, 0, false, composerImpl, 0, 29)
            val arrowPainter = android.support.v4.media.session.b_2.Y(composerImpl, 2131231177)
            val top = o0.c_2.j
            u0_2.b(arrowPainter, "Arrow", VerticalAlignElement(top), q7.a_2.l, composerImpl, 48, 0)
            composerImpl.p(true)
            fa.i_2.a(
                progress,
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c(resultModifier, 72f), verticalPadding
                    ),
                    1.0f
                ),
                0.0f, composerImpl, 48
            )
            composerImpl.p(true)
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = app.ui.compose.DispatchLambda(changed, 8, resultModifier, totalPrice, dynamicActionHandler)
        }
    }

    // ---- insertPair ----
    // Inserts a key-value pair at a specific index

    fun insertPair(pairs: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
        // Grows by two and opens a gap at index. Example: [k0, v0, k1, v1] with index 2 gives [k0,
        // v0, key, value, k1, v1]. index must lie in 0..pairs.size or copyInto throws; an even
        // index keeps keys at even positions.
        val expanded = arrayOfNulls<Any?>(2 + pairs.size)
        pairs.copyInto(expanded, destinationOffset = 0, startIndex = 0, endIndex = index)
        pairs.copyInto(expanded, destinationOffset = index + 2, startIndex = index, endIndex = pairs.size)
        expanded[index] = key
        expanded[index + 1] = value
        return expanded
    }

    // ---- removePair ----
    // Removes the key-value pair at index

    fun removePair(index: Int, pairs: Array<Any?>): Array<Any?> {
        // Example: [k0, v0, k1, v1] with index 0 gives [k1, v1]. An array shorter than two fails
        // at arrayOfNulls with a negative size, and index + 1 must still lie inside pairs.
        val reduced = arrayOfNulls<Any?>(pairs.size - 2)
        pairs.copyInto(reduced, destinationOffset = 0, startIndex = 0, endIndex = index)
        pairs.copyInto(reduced, destinationOffset = index, startIndex = index + 2, endIndex = pairs.size)
        return reduced
    }

    // ---- removeElement ----
    // Removes the single element at index

    fun removeElement(index: Int, elements: Array<Any?>): Array<Any?> {
        // Example: [a, b, c] with index 1 gives [a, c]. An empty array fails at arrayOfNulls with
        // size -1.
        val reduced = arrayOfNulls<Any?>(elements.size - 1)
        elements.copyInto(reduced, destinationOffset = 0, startIndex = 0, endIndex = index)
        elements.copyInto(reduced, destinationOffset = index, startIndex = index + 1, endIndex = elements.size)
        return reduced
    }

    // ---- putIfNotEmpty ----
    // Adds the key-value pair only if the value is non-null and the key non-empty

    fun putIfNotEmpty(key: String, value: Any?, dest: MutableMap<String, Any?>) {
        // An existing entry for key is overwritten; a null value or an empty key leaves dest
        // untouched, even when it already holds that key.
        if (value != null && key.isNotEmpty()) {
            dest[key] = value
        }
    }

    // ---- cancelConsumed ----

    fun cancelConsumed(channel: ti.y_2, cause: Throwable?) {
        // A CancellationException cause goes to channel.c unchanged; any other cause, null
        // included, is passed to ri.E_2.a with the fixed message, and that call's result is what
        // channel.c receives.
        val cancellation = cause as? CancellationException
        channel.c(cancellation ?: ri.E_2.a("Channel was consumed, consumer had failed", cause))
    }

    // ---- mergeElements ----
    // Combines the non-null modifiers in order

    fun mergeElements(nodes: ArrayList<*>): q2.l_2 {
        // Starts from q2.j.a, so an empty list or one holding only nulls returns q2.j.a. When
        // acc.d gives null, continue keeps the previous acc instead of dropping the merged prefix.
        var acc: q2.l_2 = q2.j.a
        for (node in nodes) {
            if (node == null) continue
            acc = acc.d(node as q2.l_2) ?: continue
        }
        return acc
    }

    // ---- buildImageModel ----

    fun itemPayload(emote: app.herocarousel.model.HeroCarouselImage, width: Int, height: Int): rf.a_2 {
        // The first argument falls back to emote._id when href or its url is missing, while the
        // second stays null then; height is passed as numberItems.
        val dataUrl = emote.href?.url
        return analytics.schema.EventSchemas.contentContext(dataUrl ?: emote._id, emote.href?.url, "image", false, width, numberItems = height)
    }

    // ---- createEmojiFontProvider ----
    // Builds the emoji font request from a system-installed provider and its signatures

    fun createEmojiFontProvider(context: Context): k2.p_2? {
        // From API 28 on the signature helper comes from k2.b_2, below that from
        // com.google.crypto.tink.internal.j; either one is then called through t.
        val sigHelper: com.google.crypto.tink.internal.j =
            if (Build.VERSION.SDK_INT >= 28) k2.b_2(11) else com.google.crypto.tink.internal.j(11)
        val pm = context.packageManager
        a.a_2.m(pm, "Package manager required to locate emoji font provider")
        val queryIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        val resolveInfos = pm.queryIntentContentProviders(queryIntent, 0)
        var providerInfo: ProviderInfo? = null
        for (resolveInfo in resolveInfos) {
            val pi = resolveInfo.providerInfo
            // Only the first provider whose application has ApplicationInfo.FLAG_SYSTEM (value 1)
            // is used; providers of non-system apps are skipped, and when none is found the method
            // returns null.
            if (pi != null && pi.applicationInfo != null &&
                (pi.applicationInfo.flags and 1) == 1 // system app
            ) {
                providerInfo = pi
                break
            }
        }
        val provider = if (providerInfo != null) {
            try {
                val authority = providerInfo.authority
                val pkg = providerInfo.packageName
                val sigs = sigHelper.t(pm, pkg)
                val sigList = ArrayList<ByteArray>()
                for (sig in sigs) sigList.add(sig.toByteArray())
                // All signatures of the package go into one inner list, wrapped in a
                // single-element outer list, which is the query passed to P1.d_2.
                val query = Collections.singletonList(sigList)
                P1.d_2(authority, pkg, "emojicompat-emoji-font", query)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else null
        return provider?.let { k2.p_2(k2.o_2(context, it)) }
    }

    // ---- serializerForCollection ----
    // Resolves one element serializer for a collection; mixed element types are rejected

    fun serializerForCollection(collection: Collection<*>, module: E8.b_2): Mi.d_2<*> {
        // Nulls are dropped before lookup, so they never steer the choice of element serializer;
        // they only decide the nullable wrap at the end.
        val elements = collection.filterNotNull()
        val serializers = elements.map { serializerForValue(it, module) }
        // Serializers are compared by serialName, so two instances for the same type count as one.
        // Example: two Int elements give one serializer; an Int and a String give two and fail
        // with error().
        val distinctSerializers = serializers.distinctBy { it.descriptor.serialName }
        if (distinctSerializers.size > 1) {
            error("Serializing collections of different element types is not yet supported. Selected serializers: ${distinctSerializers.map { it.descriptor.serialName }}")
        }
        // An empty collection, or one of only nulls, has no element serializer and falls back to
        // Qi.s0_2.a.
        val elementSerializer = distinctSerializers.singleOrNull()
            ?: run {
                F0.c_2.M(kotlin.jvm.internal.Q_2.a)
                Qi.s0_2.a
            }
        // Example: listOf(1, null) yields one element serializer; if its descriptor is not
        // nullable, the null element makes F0.c_2.C wrap it.
        return if (elementSerializer.descriptor.isNullable) elementSerializer
        else if (collection.any { it == null }) F0.c_2.C(elementSerializer)
        else elementSerializer
    }

    // ---- formatIsoTimestamp ----

    fun formatIsoTimestamp(timestamp: Long): String {
        // timestamp is read as milliseconds since the epoch, as Date(Long) takes it.
        val date = Date(timestamp)
        // A new formatter is made on each call, with a fixed English locale so output does not
        // follow the device locale; the zone is set to UTC below, which the literal Z suffix
        // relies on.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("en"))
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    // ---- getDrawable ----

    fun getDrawable(context: Context, resId: Int): Drawable? {
        return L0_2.b().c(context, resId)
    }

    // ---- findOwnerClass ----
    // Walks up the declaration tree to the classifier directly inside the package

    fun findOwnerClass(descriptor: lh.l_2): lh.i_2? {
        // The containing declaration is read before the lh.G_2 check, so a descriptor with no
        // parent returns null at once.
        var parent = descriptor.t_3() ?: return null
        if (descriptor is lh.G_2) return null
        val parentOfParent = parent.t_3()
        // Climbs one level per call until the grandparent is an lh.G_2; the parent at that point
        // is returned only if it is an lh.i_2, otherwise null.
        return if (parentOfParent is lh.G_2) parent as? lh.i_2
        else findOwnerClass(parent)
    }

    // ---- serializerForValue ----
    // Resolves a serializer for a runtime value

    fun serializerForValue(value: Any?, module: E8.b_2): Mi.d_2<*> {
        // Branch order matters: List is tested before Array, Set and Map, and anything unmatched
        // falls to the lookup on the runtime class.
        return when (value) {
            null -> {
                F0.c_2.M(kotlin.jvm.internal.Q_2.a)
                F0.c_2.C(Qi.s0_2.a)
            }
            is List<*> -> F0.c_2.i(serializerForCollection(value, module))
            is Array<*> -> {
                // An array is decided by the value from y_2.y: when it is non-null its serializer
                // is returned directly, and when it is null F0.c_2.i over Qi.s0_2.a is used.
                val first = kotlin.collections.y_2.y(value)
                if (first != null) serializerForValue(first, module)
                else {
                    F0.c_2.M(kotlin.jvm.internal.Q_2.a)
                    F0.c_2.i(Qi.s0_2.a)
                }
            }
            is Set<*> -> Qi.d_2(serializerForCollection(value, module), 2)
            is Map<*, *> -> F0.c_2.j(
                serializerForCollection(value.keys, module),
                serializerForCollection(value.values, module)
            )
            else -> {
                // A serializer registered in module for the runtime class takes precedence; only
                // without one is Uc.b_2.M asked for that class.
                module.getContextual(value.javaClass.kotlin, L_2.a)
                    ?: run {
                        Uc.b_2.M(value.javaClass.kotlin)
                    }
            }
        }
    }
}
