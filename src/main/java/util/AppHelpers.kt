package util

import F.C_2
import F.F_2
import F.k0
import F.n_2

import N0.j
import N0.t_2

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Build
import android.view.View
import android.view.animation.BaseInterpolator
import android.webkit.WebView

import androidx.compose.ui.draw.ShadowGraphicsLayerElement

import app.bridge.l_2

import buttons.AppButtons

import com.google.crypto.tink.shaded.protobuf.t0_2

import io.ktor.utils.io.L_2

import Ji.h

import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.time.Clock
import java.time.Instant
import java.util.Arrays

import lh.G_2

import app.productlisting.H_2
import app.productlisting.I_2
import app.productlisting.r_2

import modifiers.TagModifiers

import o0.m_2
import o0.p_2

import oh.B_2

import recompose.RestartGroupLambda

import semantics.StringSemanticsLambda

import tags.HelpSectionTags

import text.AppText

import theme.AppTextStyles

import v0.M_2
import v0.x_2

import wi.q_2

const val defaultIndex: Int = 0
const val DEFAULT_SIZE: Int = 0
const val ZERO_VALUE: Int = 0
@JvmField
var reflectedClass: Class<*>? = null
@JvmField
var classResolved: Boolean = false
@JvmField
var webViewProviderField: Field? = null
@JvmField
var providerFieldResolved: Boolean = false
@JvmField
var webViewFieldCache: Field? = null
@JvmField
var factoryFieldResolved: Boolean = false
@JvmField
var methodResolved: Boolean = false
@JvmField
var webViewFactoryField: Field? = null

fun unitSize(): k1.d_2 {
    return k1.d_2(1.0f, 1.0f)
}

/**
 * Index out of range throws from uuid[index] before the hyphen test runs. For a canonical
 * 36-character UUID string the hyphens sit at indices 8, 13, 18 and 23, so a caller checks each of
 * those.
 */
fun checkHyphenAt(index: Int, uuid: String) {
    if (uuid[index] != '-') {
        val message = "Expected '-' (hyphen) at index $index, but was " + uuid[index]
        throw IllegalArgumentException(message)
    }
}

/**
 * Returns the size of whatever a() returns, so the count reflects the receiver's state at the
 * moment of the call.
 */
fun gh.g_2.countOf(): Int {
    return a().size
}

// True when the node is attached and the position lies inside its bounds in root coordinates.
fun isPositionInBounds(node: r0.e_2, position: Long): Boolean {
    // A detached node is never in bounds, whatever the position.
    val isAttached = node.a.n
    var inBounds = false
    if (isAttached) {
        val coordinates = N0.f_2.x(node).F.c as t_2
        if (coordinates.M.n) {
            // The local origin (offset 0) is mapped into root coordinates. The packed Long carries
            // x as float bits in the high 32 bits and y in the low 32 bits.
            val origin = coordinates.M(0L)
            val left = Float.fromBits((origin shr 32).toInt())
            val top = Float.fromBits((origin and 0xffffffffL).toInt())
            // node.s packs integer width in the high half and integer height in the low half.
            val size = node.s
            val bottom = (size and 0xffffffffL).toInt() + top
            val x = Float.fromBits((position shr 32).toInt())
            // Both edges are inclusive. For an origin of (10, 20) and size 100x50, x must lie in
            // 10..110 and y in 20..70.
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                if (top <= y && y <= bottom) {
                    inBounds = true
                }
            }
        }
    }
    return inBounds
}

// Writes byteCount bytes of value as hex digits, lowest byte last.
fun writeHexBytes(value: Long, destination: ByteArray, offset: Int, byteCount: Int) {
    var bits = value
    // position starts just past the last digit and moves backwards, so the least significant byte
    // lands at the end. For offset 0 and byteCount 2, the pairs go to indices 2,3 and then 0,1.
    // destination must hold at least offset + 2 * byteCount bytes. Bytes of value above byteCount
    // are ignored.
    var position = byteCount * 2 + offset
    for (index in 0 until byteCount) {
        val hexPair = kotlin.text.d_2.a[(0xffL and bits).toInt()]
        // Each table entry packs two characters: the low byte is written second and the high byte
        // first.
        destination[position - 1] = hexPair.toByte()
        position -= 2
        destination[position] = (hexPair shr 8).toByte()
        bits = bits shr 8
    }
}

/**
 * Places the view at its start translation right away and returns null when there is nothing to
 * animate. Otherwise it returns an animator from start to end on TRANSLATION_X and TRANSLATION_Y.
 * The I_2 listener gets the view and its translation from before the call, and it is registered
 * with both the transition and the animator.
 */
fun createTranslationAnimator(
    view: View,
    transitionValues: H_2,
    viewPositionX: Int,
    viewPositionY: Int,
    startTranslationX: Float,
    startTranslationY: Float,
    endTranslationX: Float,
    endTranslationY: Float,
    interpolator: BaseInterpolator,
    transition: r_2
): ObjectAnimator? {
    val translationX = view.translationX
    val translationY = view.translationY
    var startX = startTranslationX
    var startY = startTranslationY
    // When the tag holds an IntArray, its index 0 and 1 are x and y positions that override the
    // given start translations.
    val data = transitionValues.b.getTag(2131363077) as IntArray?
    if (data != null) {
        // Converts the stored position into a translation relative to this view. A tag of [120,
        // 40] with view position (100, 30) and current translation (0, 0) gives a start of (20,
        // 10).
        startX = data[0] - viewPositionX + translationX
        startY = data[1] - viewPositionY + translationY
    }
    view.translationX = startX
    view.translationY = startY
    // Exact float equality. The view has already been moved to its start, so returning null still
    // leaves it there.
    if (startX == endTranslationX && startY == endTranslationY) {
        return null
    }
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endTranslationX),
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endTranslationY)
    )
    val listener = I_2(view, transitionValues.b, translationX, translationY)
    transition.a(listener)
    animator.addListener(listener)
    animator.interpolator = interpolator
    return animator
}

fun shadowModifier(modifier: p_2, elevation: Float, shape: M_2, clip: Boolean, defaults: Int): p_2 {
    var shouldClip = clip
    // Bit 4 of defaults marks clip as not supplied, so clip then defaults to whether elevation is
    // positive. With defaults 4 and elevation 2f, shouldClip becomes true.
    if ((defaults and 4) != 0) {
        shouldClip = java.lang.Float.compare(elevation, 0f) > 0
    }
    val shadowColor = x_2.a
    // Float.compare orders -0f below 0f, so a zero or negative elevation without clipping returns
    // the modifier unchanged.
    return if (java.lang.Float.compare(elevation, 0f) > 0 || shouldClip) {
        modifier.o0(ShadowGraphicsLayerElement(elevation, shape, shouldClip, shadowColor, shadowColor))
    } else {
        modifier
    }
}

fun rememberSaveableValue(
    inputs: Array<Any?>,
    saver: Fe.a_2?,
    init: () -> Any?,
    composer: l_2,
    changed: Int,
    defaults: Int
): Any? {
    var activeSaver = saver
    // Bit 2 of defaults marks saver as not supplied, so the default l0.m_2.a is used.
    if ((defaults and 2) != 0) {
        activeSaver = l0.m_2.a
    }
    val composerImpl = composer as b0.p_2
    // The restore key is the composer's P in base 36. For example, P = 100 gives "2s".
    val restoreKey = composerImpl.P.toString(36)
    val checkedSaver = activeSaver as Fe.a_2
    val registry = composerImpl.k(l0.k_2.a) as l0.i_2?
    var holder = composerImpl.H()
    val empty = b0.k_2.a
    var value: Any? = null
    // The empty sentinel means this slot is new. In that case the value comes from the registry
    // under restoreKey, converted through the saver's b function, or from init() when nothing was
    // restored. The holder is then stored in the slot.
    if (holder === empty) {
        val restored = registry?.c(restoreKey)
        val restoredValue = if (restored != null) {
            (checkedSaver.b as (Any?) -> Any?).invoke(restored)
        } else {
            null
        }
        val initialValue = restoredValue ?: init()
        holder = l0.b_2(checkedSaver, registry, restoreKey, initialValue, inputs)
        composerImpl.e0(holder)
    }
    val saveableHolder = holder as l0.b_2
    // The stored value is reused only while the inputs stay the same.
    if (Arrays.equals(inputs, saveableHolder.e)) {
        value = saveableHolder.d
    }
    // A reused value of null also falls through to init(), so a null result is never kept across
    // recompositions.
    if (value == null) {
        value = init()
    }
    // The second slot object is rebuilt whenever any dependency differs from the last composition,
    // or when the slot is new. It is then handed to b0.b_2.h together with the composer.
    val inputsChanged = composerImpl.i(saveableHolder) or composerImpl.i(checkedSaver) or
        composerImpl.i(registry) or composerImpl.g(restoreKey) or composerImpl.i(value) or composerImpl.i(inputs)
    var update = composerImpl.H()
    if (inputsChanged || update === empty) {
        update = l0.a_2(saveableHolder, checkedSaver, registry, restoreKey, value, inputs)
        composerImpl.e0(update)
    }
    b0.b_2.h(update as () -> Any?, composerImpl)
    return value
}

fun HelpSection(modifier: p_2, onClick: () -> Any?, composer: l_2, changed: Int) {
    val composerImpl = composer as b0.p_2
    composerImpl.V(-878978653)
    // Bits 1-2 of changed describe modifier and bits 4-5 describe onClick. When the caller gives
    // no certainty, the composer compares each argument: 4 or 32 means changed, 2 or 16 means
    // same.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.i(onClick)) 32 else 16
    }
    // Skip when neither argument changed.
    if ((dirty and 0x13) == 18 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val filledModifier = modifier.o0(androidx.compose.foundation.layout.c_2.c)
        val padding = 16f
        val columnModifier = t0_2.F(
            androidx.compose.foundation.layout.a_2.j(filledModifier, padding),
            t0_2.z(composerImpl)
        )
        val columnPolicy = C_2.a(n_2.c, o0.c_2.l, composerImpl, 0)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val materializedColumn = o0.a_2.d(composerImpl, columnModifier)
        val nodeFactory = j.b
        // Each layout node follows the same order. First the node starts. When inserting, a new
        // node is created from nodeFactory; otherwise the existing one is reused. Then the measure
        // policy, the locals, the key hash and finally the materialized modifier are set.
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = j.f
        b0.b_2.w(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = j.e
        b0.b_2.w(composerImpl, columnLocals, setLocals)
        val setKeyHash = j.g
        // The key hash is written only for a new node or when the stored value differs from the
        // current P.
        if (composerImpl.O || composerImpl.H() != columnKeyHash) {
            y.a_2.j(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = j.d
        b0.b_2.w(composerImpl, materializedColumn, setModifier)
        val title = t0_2.C(composerImpl, 2132017276)
        val titleStyle = AppTextStyles.title
        val baseModifier = m_2.a
        val titleModifier = TagModifiers.tagged(baseModifier, HelpSectionTags.title)
        // This group wraps the remembered semantics block. It is closed at p(false) below, and the
        // block is rebuilt only when the title string changes.
        composerImpl.T(-1335784040)
        val titleChanged = composerImpl.g(title)
        var semanticsBlock = composerImpl.H()
        if (titleChanged || semanticsBlock === b0.k_2.a) {
            semanticsBlock = StringSemanticsLambda(title, 15)
            composerImpl.e0(semanticsBlock)
        }
        val semanticsProperties = semanticsBlock as Function1<Any?, Unit>
        composerImpl.p(false)
        a.a_2.b(title, V0.k_2.a(titleModifier, false, semanticsProperties), titleStyle, 0L, null, composerImpl, 0, 24)
        AppText.secondaryText(
            0, 0, 28, 0L, 0L, composerImpl, t0_2.C(composerImpl, 2132017275),
            TagModifiers.tagged(
                androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, 12f, 0.0f, 0.0f, 13),
                HelpSectionTags.subtitle
            )
        )
        val rowModifier = TagModifiers.tagged(
            androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13
            ),
            HelpSectionTags.imageRow
        )
        val rowPolicy = k0.a(n_2.a, o0.c_2.j, composerImpl, 0)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val materializedRow = o0.a_2.d(composerImpl, rowModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        b0.b_2.w(composerImpl, rowPolicy, setMeasurePolicy)
        b0.b_2.w(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.H() != rowKeyHash) {
            y.a_2.j(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        b0.b_2.w(composerImpl, materializedRow, setModifier)
        a.a_2.c(
            F0.c_2.J(2131231162, composerImpl, 0), null,
            TagModifiers.tagged(
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.c_2.b(baseModifier, 0.5f), 1.0f
                ),
                HelpSectionTags.image
            ),
            null, null, 0.0f, null, composerImpl, 48, 120
        )
        F0.c_2.b(
            t0_2.C(composerImpl, 2132017274),
            TagModifiers.tagged(
                androidx.compose.foundation.layout.a_2.l(
                    padding, 0.0f, 2, androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
                ),
                HelpSectionTags.imageCaption
            ),
            null, 0L, 0, 0, composerImpl, 0, 60
        )
        // Closes the image row. The column stays open for the footer and the button until the
        // second p(true).
        composerImpl.p(true)
        F.f_2.b(
            composerImpl,
            F_2.a(
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f), 1f
                )
            )
        )
        android.support.v4.media.session.b_2.d(
            t0_2.C(composerImpl, 2132017277),
            TagModifiers.tagged(androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f), HelpSectionTags.footer),
            null, 0L, 0, 0, null, composerImpl, 0, 124
        )
        AppButtons.primaryButton(
            t0_2.C(composerImpl, 2132017278), onClick,
            TagModifiers.tagged(
                androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.a_2.j(baseModifier, padding), 1.0f
                ),
                HelpSectionTags.button
            ),
            false, composerImpl, dirty and 0x70, 8
        )
        composerImpl.p(true)
    }
    // The restart scope re-invokes this function with the same arguments and changed flags when a
    // recomposition is requested.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = RestartGroupLambda(changed, 9, modifier, onClick)
    }
}

fun toByteReadChannel(content: ByteArray): L_2 {
    val length = content.size
    val buffer = Ji.a_2()
    // The whole array, from index 0 up to its size, is written into a new buffer, which then backs
    // the returned L_2.
    buffer.h(content, 0, length)
    return L_2(buffer)
}

@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun getWebViewProviderFactory(): InvocationHandler? {
    val webViewClassLoader: ClassLoader?
    if (Build.VERSION.SDK_INT >= 28) {
        webViewClassLoader = WebView.getWebViewClassLoader()
    } else {
        val factory: Any?
        try {
            val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
            getFactory.isAccessible = true
            factory = getFactory.invoke(null)
        } catch (e: NoSuchMethodException) {
            // Reflection failures on the older path are rethrown unchecked. The final lookup below
            // can still throw the declared checked exceptions.
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }
        webViewClassLoader = factory!!.javaClass.classLoader
    }
    // Class.forName is called with initialize false, so the class is loaded from WebView's loader
    // without running its static initializer. The static factory method is then invoked with a
    // null receiver.
    return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webViewClassLoader)
        .getDeclaredMethod("createWebViewProviderFactory")
        .invoke(null) as InvocationHandler?
}

fun th.c_2.recordLookupLocation(from: th.b_2, scopeOwner: lh.f_2, name: Jh.g_2) {
    // The th.c_2.a receiver records nothing.
    if (this === th.c_2.a) {
        return
    }
    from.location
}

fun th.c_2.recordPackageLookupLocation(from: th.b_2, scopeOwner: G_2, name: Jh.g_2) {
    // The cast runs before the receiver check, so every call requires scopeOwner to be a B_2, or
    // it throws ClassCastException.
    val packageFqName = (scopeOwner as B_2).f.b()
    val nameString = name.b()
    if (this !== th.c_2.a) {
        from.location
    }
}

fun unsupportedSaveableMessage(value: Any?): String {
    // The value is interpolated through its string form, so a null value reads as "null cannot be
    // saved…".
    return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
}

fun currentTimeMillis(): Long {
    val instant = Clock.systemUTC().instant()
    Ci.d_2(instant)
    // toEpochMilli throws ArithmeticException when the millisecond count overflows a Long. The
    // result then saturates to Long.MAX_VALUE for instants after the epoch and to Long.MIN_VALUE
    // otherwise.
    return try {
        instant.toEpochMilli()
    } catch (e: ArithmeticException) {
        if (instant.isAfter(Instant.EPOCH)) Long.MAX_VALUE else Long.MIN_VALUE
    }
}

// Runs the block in the caller's frame and completes the coroutine unless it suspended.
fun runCoroutineBlock(coroutine: q_2, receiver: q_2, block: Function2<*, *, *>): Any? {
    val result: Any? = try {
        (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        // A throwing block becomes an ri.t_2 value, so it goes through W like a normal result
        // instead of escaping here.
        ri.t_2(e, false)
    }
    var outcome: Any? = Mg.a_2.COROUTINE_SUSPENDED
    // When the block itself suspended, the suspension marker is returned without touching the
    // coroutine.
    if (result !== outcome) {
        val state = coroutine.W(result)
        // A W result equal to ri.E_2.e also yields COROUTINE_SUSPENDED. A failure state rethrows
        // its stored throwable, and any other state is unwrapped through ri.E_2.K.
        if (state !== ri.E_2.e) {
            if (state is ri.t_2) {
                throw state.a
            }
            outcome = ri.E_2.K(state)
        }
    }
    return outcome
}
