/*
 * Builds several UI functions (a percent indicator, a crossfade over a keyed item list, a product
 * image and a clickable question row) plus small helpers for index checks, float packing,
 * reflective inline-class unboxing, tracing, feature lookup and clip-children calls. Each UI
 * function folds its arguments into a changed bit mask, can skip its body when the mask and
 * composerImpl.x() allow it, and otherwise rebuilds stored values only when their inputs change.
 * Each one then stores a restart object on the scope that composerImpl.r() returns. The top-level
 * fields are process-wide caches: isTraceEnabled fills the reflection fields lazily below API 29,
 * and setClipChildrenCompat clears clipChildrenAvailable after one failure. unboxInlineClass
 * depends on getTypeOfDescriptor, getJavaClassForType, getJavaClassForClassifier and
 * findUnboxMethod, in that order.
 */
@file:JvmName("ComposeHelpers")

package app.compose.util

import accessibility.QuestionSemantics
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.elvalin.common.domain.ImageData
import images.ImageRestartGroup
import indicator.PercentArcDrawer
import indicator.PercentIndicatorRestart
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor
import app.ui.compose.LayoutMeasurePolicy as LayoutMeasureGroup
import app.ui.compose.ScopeAction
import app.ui.compose.ToggleAction
import app.defaults.ResultItemContent as ComposableContentGroup
import app.defaults.QuestionResultItemData
import questions.QuestionRestartGroup
import theme.AppColors
import uris.UriParser

/**
 * Read from Trace.TRACE_TAG_APP by isTraceEnabled the first time it runs below API 29, and 0 until
 * then; it is only meaningful once isTagEnabledMethod is non-null.
 */
@JvmField
var traceTagApp: Long = 0

/**
 * Cached reflective handle; it stays null if the lookup in isTraceEnabled throws, so the next call
 * tries the lookup again.
 */
@JvmField
var isTagEnabledMethod: Method? = null

@JvmField
var setTraceTagMethod: Method? = null

@JvmField
var setFrameRateMethod: Method? = null

/**
 * Starts true; setClipChildrenCompat sets it to false after a NoSuchMethodError below API 29 and
 * then stops making the call for the rest of the process.
 */
@JvmField
var clipChildrenAvailable: Boolean = true

/**
 * Draws an arc over a track-coloured background and centres a percent label on it. The label
 * truncates toward zero, so percentage 0.456 gives 45.6, then 45, then "45%".
 */
fun PercentIndicator(percentage: Float, modifier: o0.p_2, elevation: Float, composer: b0.l_2, changed: Int) {
    var currentElevation = elevation
    val composerImpl = composer as b0.p_2
    composerImpl.V(-1648187832)
    // Slot for percentage in bits 1-3: if changed does not fix it yet, 4 is used when
    // composerImpl.d reports a difference and 2 otherwise. With changed 0 and a difference, dirty
    // is 4.
    val dirty = if ((changed and 6) == 0) (if (composerImpl.d(percentage)) 4 else 2) or changed else changed
    // Modifier gets 32 or 16 in bits 4-6, and 0x180 is always added for the third slot; with
    // changed 0 and both checks true the result is 4 or 32 or 0x180, which is 0x1A4.
    val dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.g(modifier)) 32 else 16) else dirty) or 0x180
    // 0x93 keeps bits 0, 1, 4 and 7, and 146 is 0x92, so skipping needs the 2 and 16 values with
    // bit 0 clear. For example 0x192 masks to 0x92 and may skip, while 0x1A4 masks to 0x80 and
    // always runs the body.
    if ((dirty2 and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        // From here on currentElevation is 5f, and both PercentArcDrawer and the restart object
        // receive that value.
        currentElevation = 5f
        val alignment = o0.c_2.e
        val measurePolicy = F.u_2.e(alignment, false)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = o0.a_2.d(composerImpl, modifier)
        val constructor = N0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        b0.b_2.w(composerImpl, measurePolicy, N0.j.f)
        b0.b_2.w(composerImpl, localMap, N0.j.e)
        val setCompositeKeyHash = N0.j.g
        // The key-hash call runs only when composerImpl.O is true or the stored value no longer
        // equals compoundKeyHash, which was read before the node calls.
        if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
            y.a_2.j(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        b0.b_2.w(composerImpl, materializedModifier, N0.j.d)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val modifierCompanion = o0.m_2.a
        val canvasModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.a_2.a(
                m4.p_2.l(androidx.compose.foundation.layout.c_2.c, M.g_2.a),
                AppColors.trackColor,
                v0.I_2.a
            ),
            5f
        )
        composerImpl.T(774327294)
        // Together with the check below, this decides whether to build a new PercentArcDrawer or
        // reuse the stored one. A new drawer is built when the percentage slot holds 4 or the slot
        // still holds b0.k_2.a.
        val invalid = ((dirty2 and 0xe) == 4) or ((dirty2 and 0x380) == 256)
        var drawBlock = composerImpl.H()
        if (invalid || drawBlock == b0.k_2.a) {
            drawBlock = PercentArcDrawer(currentElevation, percentage)
            composerImpl.e0(drawBlock)
        }
        val onDraw = drawBlock as (Any?) -> Unit
        composerImpl.p(false)
        F0.c_2.e(canvasModifier, onDraw, composerImpl, 0)
        // Uses the same alignment object as the measure policy, so the label is placed with the
        // box's own alignment.
        val labelModifier = boxScope.a(modifierCompanion, alignment)
        com.google.crypto.tink.shaded.protobuf.t0_2.c(
            "${(100 * percentage).toInt()}%",
            labelModifier,
            AppColors.primaryColor,
            0,
            0,
            0,
            composerImpl,
            384,
            56
        )
        composerImpl.p(true)
    }
    // The restart object captures the original changed mask, not dirty2, together with the 5f
    // elevation.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = PercentIndicatorRestart(percentage, currentElevation, changed, modifier)
    }
}

/**
 * Feeds the value from z.n0_2.c(targetState, "Crossfade", ...) into AnimatedItemList. When the
 * body runs it uses o0.m_2.a and "Crossfade" rather than the modifier and label that were passed
 * in.
 */
fun CrossfadeContent(
    targetState: Boolean?,
    modifier: o0.p_2,
    animationSpec: z.C_2,
    label: String?,
    content: j0.b_2,
    composer: b0.l_2,
    changed: Int
) {
    val composerImpl = composer as b0.p_2
    composerImpl.V(-310686752)
    // When bit value 8 of changed is clear, targetState is compared with composerImpl.g; otherwise
    // composerImpl.i is used. Either way the slot becomes 4 or 2, and 0x30 marks the modifier slot
    // as fixed.
    val dirty = (if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.g(targetState) else composerImpl.i(targetState)) 4 else 2) or changed
    } else {
        changed
    }) or 0x30
    // 0xc00 always fixes the label slot; animationSpec gets 256 or 128 and content gets 16384 or
    // 8192.
    var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.i(animationSpec)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if (composerImpl.i(content)) 16384 else 8192)
    }
    val restartModifier: o0.p_2
    val restartLabel: String?
    if ((dirty2 and 0x2493) == 9362 && composerImpl.x()) {
        composerImpl.N()
        restartModifier = modifier
        restartLabel = label
    } else {
        val modifierCompanion = o0.m_2.a
        // With dirty2 0x2CB2, the inner mask is 2 or 0x30, which is 0x32. The outer mask 0xe3f0
        // gives 0x20B0; it drops bits 0-3, so AnimatedItemList works out its own slot for the
        // transition.
        AnimatedItemList(
            z.n0_2.c(targetState, "Crossfade", composerImpl, (dirty2 and 0xe) or ((dirty2 shr 6) and 0x70), 0),
            modifierCompanion,
            animationSpec,
            null,
            content,
            composerImpl,
            dirty2 and 0xe3f0
        )
        restartModifier = modifierCompanion
        restartLabel = "Crossfade"
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // When skipped, the restart captures the passed modifier and label; otherwise it captures
        // the companion modifier and "Crossfade".
        scope.d = B.t_2(targetState, restartModifier, animationSpec, restartLabel, content, changed, 3)
    }
}

/**
 * Keeps two stored structures across calls: a list of visible states seeded with transition.c(),
 * and contentMap from each state to a content block. It changes the list only when the transition
 * has settled or when the target has no entry, then emits each visible state's content in list
 * order, keyed by that state.
 */
fun AnimatedItemList(
    transition: z.l0_2,
    modifier: o0.p_2,
    animationSpec: z.C_2,
    contentKey: ((Any?) -> Any?)?,
    content: j0.b_2,
    composer: b0.l_2,
    changed: Int
) {
    val composerImpl = composer as b0.p_2
    composerImpl.V(679005231)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.g(transition)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.i(animationSpec)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if (composerImpl.i(content)) 16384 else 8192)
    }
    val restartContentKey: ((Any?) -> Any?)?
    if ((dirty2 and 0x2493) == 9362 && composerImpl.x()) {
        composerImpl.N()
        restartContentKey = contentKey
    } else {
        val defaultContentKey = y.h_2.e
        var visibleStatesValue = composerImpl.H()
        val empty = b0.k_2.a
        // This runs only on the first pass. The list starts with the current state, so before any
        // change there is exactly one entry.
        if (visibleStatesValue == empty) {
            val initialStates = m0.p_2<Any?>()
            visibleStatesValue = initialStates
            initialStates.add(transition.c())
            composerImpl.e0(visibleStatesValue)
        }
        val visibleStates = visibleStatesValue as m0.p_2<Any?>
        var contentMapValue = composerImpl.H()
        if (contentMapValue == empty) {
            val emptyLongs = w.O_2.a
            contentMapValue = w.G_2<Any?, Any?>()
            composerImpl.e0(contentMapValue)
        }
        val contentMap = contentMapValue as w.G_2<Any?, Any?>
        val currentState = transition.c()
        val targetState = transition.d
        // This branch is taken when the current state equals the target. If the list holds only
        // the target, nothing changes; otherwise the filter built from the transition is applied
        // to the list and contentMap.a() is called.
        if (currentState == targetState.value) {
            composerImpl.T(860660313)
            if (visibleStates.size == 1 && visibleStates[0] == targetState.value) {
                composerImpl.T(860984945)
                composerImpl.p(false)
            } else {
                composerImpl.T(860794667)
                // The filter is rebuilt only when the transition slot holds 4 or nothing is stored
                // yet; otherwise the stored filter is reused.
                val transitionChanged = (dirty2 and 0xe) == 4
                var filter = composerImpl.H()
                if (transitionChanged || filter == empty) {
                    filter = y.m_2(transition, 0)
                    composerImpl.e0(filter)
                }
                kotlin.collections.G_2.w(filter as (Any?) -> Boolean, visibleStates)
                contentMap.a()
                composerImpl.p(false)
            }
            composerImpl.p(false)
        } else {
            composerImpl.T(860990897)
            composerImpl.p(false)
        }
        if (!contentMap.b(targetState.value)) {
            composerImpl.T(861052122)
            // Linear search for the first entry equal to the target, leaving index -1 if there is
            // none. With list [A, B], target C is appended to give [A, B, C], while target B
            // overwrites index 1 in place.
            val iterator = visibleStates.listIterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (iterator.next() == targetState.value) {
                    break
                }
                index++
            }
            if (index == -1) {
                visibleStates.add(targetState.value)
            } else {
                visibleStates[index] = targetState.value
            }
            // Every visible state gets a fresh entry, so entries for earlier states are rebuilt
            // too and not only the target's.
            contentMap.a()
            val count = visibleStates.size
            for (i in 0 until count) {
                val stateForContent = visibleStates[i]
                contentMap.l(
                    stateForContent,
                    j0.c_2.e(
                        -1426421288,
                        ComposableContentGroup(transition, animationSpec, stateForContent, content, 1),
                        composerImpl
                    )
                )
            }
            composerImpl.p(false)
        } else {
            composerImpl.T(861812273)
            composerImpl.p(false)
        }
        val measurePolicy = F.u_2.e(o0.c_2.a, false)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = o0.a_2.d(composerImpl, modifier)
        val constructor = N0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        b0.b_2.w(composerImpl, measurePolicy, N0.j.f)
        b0.b_2.w(composerImpl, localMap, N0.j.e)
        val setCompositeKeyHash = N0.j.g
        if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
            y.a_2.j(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        b0.b_2.w(composerImpl, materializedModifier, N0.j.d)
        composerImpl.T(-187482432)
        val itemCount = visibleStates.size
        // Entries are emitted in list order, each under a group keyed by its state. A state
        // without a map entry takes the T(821713034) branch and emits nothing, but both p(false)
        // calls still run.
        for (i in 0 until itemCount) {
            val key = visibleStates[i]
            composerImpl.O(-1081873445, 0, key, null)
            val itemContent = contentMap.g(key) as Function2<Any?, Any?, Any?>?
            if (itemContent == null) {
                composerImpl.T(821713034)
            } else {
                composerImpl.T(-1081871785)
                itemContent.invoke(composerImpl, 0)
            }
            composerImpl.p(false)
            composerImpl.p(false)
        }
        composerImpl.p(false)
        composerImpl.p(true)
        restartContentKey = defaultContentKey
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = B.t_2(transition, modifier, animationSpec, restartContentKey, content, changed, 4)
    }
}

// Packs two floats into one long, the first one in the high 32 bits.
fun packFloats(val1: Float, val2: Float): Long {
    // The 0xffffffffL mask is needed because toLong sign-extends. For val2 = -1f (bits
    // 0xBF800000), the unmasked value would fill the high half with ones and wipe out val1.
    // Example: packFloats(1f, 2f) gives 0x3F80000040000000.
    val high = val1.toRawBits().toLong()
    return (val2.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Resolves a URL and a description from data and hands them, with a placeholder in
 * AppColors.placeholderColor, to Y5.a_2.a. If data is null, both the URL and the description are
 * null.
 */
fun ProductImage(
    data: ImageData?,
    modifier: o0.p_2,
    contentScale: L0.j?,
    composer: b0.l_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as b0.p_2
    composerImpl.V(-225400504)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.i(data)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    // The value 4 in defaults means contentScale was not given: its slot is forced to 0x180 and
    // L0.i_2.a replaces it in the body.
    val scaleDefault = defaults and 4
    var currentScale = contentScale
    if (scaleDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(contentScale)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        if (scaleDefault != 0) {
            currentScale = L0.i_2.a
        }
        var description: String? = null
        val imageSource = data?.imageSource
        // A null imageSource, or one that UriParser.parse turns into Uri.EMPTY, gives a null URL.
        val url: String? = if (imageSource != null) {
            var uri: Uri? = UriParser.parse(imageSource)
            if (uri == Uri.EMPTY) {
                uri = null
            }
            uri?.toString()
        } else {
            null
        }
        if (data != null) {
            // title is preferred and alt is used only when title is null.
            description = data.title ?: data.alt
        }
        val placeholder = A0.b_2(AppColors.placeholderColor)
        // The last mask moves modifier bits 4-6 to 7-9 and contentScale bits 7-9 to 13-15. For
        // dirty 0x1A4, 0xD20 and 0x380 give 0x100, and 0x6900 and 0xe000 give 0x6000, so the mask
        // passed on is 0x6100.
        Y5.a_2.a(
            url,
            description,
            modifier,
            null,
            currentScale,
            0.0f,
            null,
            null,
            Y5.z_2(placeholder),
            null,
            null,
            composerImpl,
            ((dirty shl 3) and 0x380) or ((dirty shl 6) and 0xe000),
            0,
            1768
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The restart receives currentScale, which is the substituted default when that bit is
        // set, plus the original changed and defaults values.
        scope.d = ImageRestartGroup(data, modifier, currentScale, changed, defaults, 5)
    }
}

/**
 * Builds a clickable, full-width row in the primary colour with semantics from QuestionSemantics,
 * then lays out its content through stored measuring state. The row is built on o0.m_2.a, not on
 * the modifier that was passed in.
 */
fun QuestionResultItem(
    modifier: o0.p_2,
    questionResultItemData: QuestionResultItemData,
    composer: b0.l_2,
    changed: Int
) {
    val composerImpl = composer as b0.p_2
    composerImpl.V(-236800704)
    val dirty = changed or 6
    val restartModifier: o0.p_2
    // changed or 6 fixes the modifier slot. With changed 0 and no data difference the mask is 22
    // (0x16), which masks with 0x13 to 18, so the body may be skipped. If the data differs, the
    // mask is 38, which masks to 2, and the body runs.
    if (((if ((changed and 0x30) == 0) dirty or (if (composerImpl.i(questionResultItemData)) 32 else 16) else dirty) and 0x13) == 18 &&
        composerImpl.x()
    ) {
        composerImpl.N()
        restartModifier = modifier
    } else {
        restartModifier = o0.m_2.a
        val background = androidx.compose.foundation.a_2.a(
            androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.n(restartModifier), 1.0f),
            AppColors.primaryColor,
            v0.I_2.a
        )
        composerImpl.T(835180514)
        val dataChanged = composerImpl.i(questionResultItemData)
        var onClickValue = composerImpl.H()
        val empty = b0.k_2.a
        // The click handler and the semantics block below both capture questionResultItemData, so
        // each is rebuilt whenever composerImpl.i reports that the data changed.
        if (dataChanged || onClickValue == empty) {
            onClickValue = com.braze.ui.inappmessage.c_2(18, questionResultItemData)
            composerImpl.e0(onClickValue)
        }
        val onClick = onClickValue as () -> Unit
        composerImpl.p(false)
        val clickable = androidx.compose.foundation.a_2.d(background, false, null, onClick, 7)
        composerImpl.T(835182865)
        val dataChangedForSemantics = composerImpl.i(questionResultItemData)
        var semanticsValue = composerImpl.H()
        if (dataChangedForSemantics || semanticsValue == empty) {
            semanticsValue = QuestionSemantics(2, questionResultItemData)
            composerImpl.e0(semanticsValue)
        }
        val semanticsBlock = semanticsValue as (Any?) -> Unit
        composerImpl.p(false)
        val itemModifier = V0.k_2.a(clickable, false, semanticsBlock)
        composerImpl.T(-1003410150)
        composerImpl.T(212064437)
        composerImpl.p(false)
        val density = composerImpl.k(O0.s0_2.h) as k1.c_2
        var measurerValue = composerImpl.H()
        // Built only on the first pass; the density read on later passes is not used for it.
        if (measurerValue == empty) {
            measurerValue = q1.p_2(density)
            composerImpl.e0(measurerValue)
        }
        val measurer = measurerValue as q1.p_2
        var layoutScopeValue = composerImpl.H()
        if (layoutScopeValue == empty) {
            layoutScopeValue = q1.h_2()
            composerImpl.e0(layoutScopeValue)
        }
        val layoutScope = layoutScopeValue as q1.h_2
        var remeasureValue = composerImpl.H()
        if (remeasureValue == empty) {
            remeasureValue = b0.b_2.r(false)
            composerImpl.e0(remeasureValue)
        }
        val remeasureRequested = remeasureValue as app.bridge.Z_2
        var constraintSetValue = composerImpl.H()
        if (constraintSetValue == empty) {
            constraintSetValue = q1.j(layoutScope)
            composerImpl.e0(constraintSetValue)
        }
        val constraintSet = constraintSetValue as q1.j
        var contentTrackerValue = composerImpl.H()
        if (contentTrackerValue == empty) {
            val neverEqual = app.bridge.T_2.c
            val trackerState = b0.h0_2(Unit, neverEqual)
            composerImpl.e0(trackerState)
            contentTrackerValue = trackerState
        }
        val contentTracker = contentTrackerValue as app.bridge.Z_2
        // The measure policy depends on measurer, contentTracker, constraintSet and
        // remeasureRequested. It is rebuilt when measurer differs or composerImpl.e(257) returns
        // true.
        val measurePolicyInvalid = composerImpl.i(measurer) or composerImpl.e(257)
        var measurePolicyValue = composerImpl.H()
        if (measurePolicyInvalid || measurePolicyValue == empty) {
            val policy = LayoutMeasureGroup(contentTracker, measurer, constraintSet, remeasureRequested, 7)
            composerImpl.e0(policy)
            measurePolicyValue = policy
        }
        val measurePolicy = measurePolicyValue as L0.L_2
        var onHelpersChangedValue = composerImpl.H()
        if (onHelpersChangedValue == empty) {
            onHelpersChangedValue = ToggleAction(remeasureRequested, constraintSet, 7)
            composerImpl.e0(onHelpersChangedValue)
        }
        val onHelpersChanged = onHelpersChangedValue as () -> Unit
        val measurerChanged = composerImpl.i(measurer)
        var layoutSemanticsValue = composerImpl.H()
        if (measurerChanged || layoutSemanticsValue == empty) {
            layoutSemanticsValue = ScopeAction(measurer, 7)
            composerImpl.e0(layoutSemanticsValue)
        }
        // Two semantics blocks are stacked here: the QuestionSemantics block already inside
        // itemModifier, and the ScopeAction block added on top.
        L0.b0_2.a(
            V0.k_2.a(itemModifier, false, layoutSemanticsValue as (Any?) -> Unit),
            j0.c_2.e(
                1200550679,
                ComposableContentGroup(contentTracker, layoutScope, onHelpersChanged, questionResultItemData, 0),
                composerImpl
            ),
            measurePolicy,
            composerImpl,
            48
        )
        composerImpl.p(false)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // Receives restartModifier, which is the passed modifier when the body was skipped and the
        // companion modifier otherwise.
        scope.d = QuestionRestartGroup(changed, 14, restartModifier, questionResultItemData)
    }
}

fun cancelChannel(channel: io.ktor.utils.io.n_2) {
    channel.b(IOException("Channel was cancelled"))
}

/**
 * Valid indices are 0 to size - 1, so for size 0 every index throws, and index 3 with size 3
 * throws as well.
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Unlike checkIndex, this accepts index == size; for size 0 only index 0 passes.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Bounds are checked before ordering, so fromIndex 5, toIndex 3 and size 2 throws
 * IndexOutOfBoundsException rather than IllegalArgumentException. Equal indices pass as an empty
 * range.
 */
fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Returns value unchanged in two cases: when descriptor is an lh.O_2 accepted by Mh.h_2.d, and
 * when no type or no Java class can be found. Otherwise it calls the class's unbox-impl method on
 * value reflectively, and any exception from Method.invoke propagates.
 */
fun unboxInlineClass(value: Any?, descriptor: lh.d_2): Any? {
    if (descriptor is lh.O_2 && Mh.h_2.d(descriptor as lh.Y_2)) {
        return value
    }
    var result = value
    val type = getTypeOfDescriptor(descriptor)
    if (type != null) {
        val cls = getJavaClassForType(type)
        if (cls != null) {
            val unboxMethod = findUnboxMethod(cls, descriptor)
            result = unboxMethod.invoke(value)
        }
    }
    return result
}

/**
 * Wraps caller in gh.w_2 if Mh.h_2.a accepts the descriptor, if any parameter type or the return
 * type passes Mh.h_2.c, or if the receiver type passes it. An lh.f_2 caller skips only the
 * receiver test, and returns unchanged when no parameter or return type needs wrapping.
 */
fun wrapForInlineParams(caller: gh.g_2, descriptor: lh.v_2, isDefault: Boolean): gh.g_2 {
    if (!Mh.h_2.a(descriptor)) {
        val parameters = descriptor.L0()
        val hasInlineParameter = parameters.any { Mh.h_2.c((it as oh.T_2).type) }
        if (!hasInlineParameter) {
            val returnType = descriptor.returnType
            if (returnType == null || !Mh.h_2.c(returnType)) {
                if (caller is gh.f_2) {
                    return caller
                }
                val type = getTypeOfDescriptor(descriptor)
                if (type == null || !Mh.h_2.c(type)) {
                    return caller
                }
            }
        }
    }
    return gh.w_2(caller, descriptor, isDefault)
}

fun appWidgetTag(appWidgetId: Int): String {
    // For example, 7 gives "appWidget-7".
    return "appWidget-$appWidgetId"
}

/**
 * The extension receiver takes priority. The dispatch receiver's own type is used only for lh.k_2;
 * otherwise the containing class's A() is used when the container is an lh.f_2. Null means neither
 * applies.
 */
fun getTypeOfDescriptor(descriptor: lh.d_2): ai.x_2? {
    val extensionReceiver = descriptor.b1()
    val dispatchReceiver = descriptor.W0()
    if (extensionReceiver != null) {
        return extensionReceiver.type
    }
    if (dispatchReceiver != null) {
        if (descriptor is lh.k_2) {
            return dispatchReceiver.type
        }
        val container = descriptor.t_3()
        val classDescriptor = if (container is lh.f_2) container else null
        if (classDescriptor != null) {
            return classDescriptor.A()
        }
    }
    return null
}

// Packs the drag position into one long, x in the high 32 bits.
fun dragEventPosition(event: d3.x_2): Long {
    // The cast throws ClassCastException if event.a is not a DragEvent. The bit layout matches
    // packFloats(x, y).
    val dragEvent = event.a as DragEvent
    val x = dragEvent.x
    val y = dragEvent.y
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/**
 * getDeclaredMethod finds only a no-argument method declared on cls itself, so an inherited
 * unbox-impl is not found and fh.t0_2 is thrown.
 */
fun findUnboxMethod(cls: Class<*>, descriptor: lh.d_2): Method {
    try {
        return cls.getDeclaredMethod("unbox-impl")
    } catch (e: NoSuchMethodException) {
        throw fh.t0_2("No unbox method found in inline class: $cls (calling $descriptor)")
    }
}

/**
 * Despite the name, only failures that are not InvocationTargetException are logged at verbose
 * level. Otherwise the cause is rethrown directly if it is a RuntimeException, and wrapped in a
 * RuntimeException if it is not.
 */
fun logReflectionError(methodName: String, e: Exception) {
    if (e is InvocationTargetException) {
        val cause = e.cause
        if (cause is RuntimeException) {
            throw cause
        }
        throw RuntimeException(cause)
    }
    Log.v("Trace", "Unable to call $methodName via reflection", e)
}

// Below API 29 the hidden Trace.isTagEnabled is called through reflection.
fun isTraceEnabled(): Boolean {
    // API 29 and later use l4.a_2.c() and never touch the cached fields.
    if (Build.VERSION.SDK_INT >= 29) {
        return l4.a_2.c()
    }
    var enabled: Boolean
    try {
        // The null check covers only the method, so a failed getMethod leaves traceTagApp set and
        // the whole lookup repeats next time.
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
        }
        enabled = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // Called inside the catch block, so an InvocationTargetException from invoke makes
        // logReflectionError throw out of isTraceEnabled instead of returning false.
        logReflectionError("isTagEnabled", e)
        enabled = false
    }
    return enabled
}

/**
 * Returns true if any feature whose a field equals featureName reports true from a() or b(). A
 * name with no match throws RuntimeException("Unknown feature " + name), and duplicate names are
 * all checked.
 */
fun isFeatureEnabled(featureName: String): Boolean {
    val featureBoundary = u4.m_2.a
    val features = Collections.unmodifiableSet(u4.c_2.c)
    val matching = HashSet<u4.d_2>()
    for (feature in features) {
        if ((feature as u4.c_2).a == featureName) {
            matching.add(feature)
        }
    }
    if (matching.isEmpty()) {
        throw RuntimeException("Unknown feature ".plus(featureName))
    }
    for (feature in matching) {
        val internalFeature = feature as u4.c_2
        if (internalFeature.a() || internalFeature.b()) {
            return true
        }
    }
    return false
}

fun traceFuture(tracer: v4.l_2, label: String, executor: Executor, block: () -> Unit): app.work.D_2 {
    // The same state object goes both into InsetsObserver and into the returned D_2, so both hold
    // one reference.
    val state = androidx.lifecycle.c0_2(app.work.D_2.c)
    val future = ge.d_2.y(ui.insets.InsetsObserver(executor, tracer, label, block, state))
    return app.work.D_2(state, future)
}

// Walks up the view hierarchy; the parents found are not used.
fun waitForHintParent(connection: InputConnection?, info: EditorInfo, view: TextView) {
    // The loop ends at the first parent that is null or not a View, and nothing else happens here.
    if (connection != null && info.hintText == null) {
        var parent = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

// Below API 29 the call may be missing; after the first failure it is not tried again.
fun setClipChildrenCompat(viewGroup: ViewGroup, enabled: Boolean) {
    // From API 29 on, a NoSuchMethodError is not caught and propagates to the caller.
    if (Build.VERSION.SDK_INT >= 29) {
        app.productlisting.J_2.b(viewGroup, enabled)
    } else if (clipChildrenAvailable) {
        try {
            app.productlisting.J_2.b(viewGroup, enabled)
        } catch (e: NoSuchMethodError) {
            clipChildrenAvailable = false
        }
    }
}

/**
 * Returns null when the classifier has no Java class. A type that passes ai.e0_2.e keeps its class
 * only when Mh.h_2.f finds an underlying type that passes neither ai.e0_2.e nor ih.h_2.E.
 */
fun getJavaClassForType(type: ai.x_2): Class<*>? {
    val cls = getJavaClassForClassifier(type.n().t()) ?: return null
    if (!ai.e0_2.e(type)) {
        return cls
    }
    val underlyingType = Mh.h_2.f(type) ?: return null
    if (!ai.e0_2.e(underlyingType) && !ih.h_2.E(underlyingType)) {
        return cls
    }
    return null
}

/**
 * Only an lh.f_2 accepted by Mh.h_2.b yields a class. If that lookup fails, fh.t0_2 is thrown with
 * the class name and id, and every other classifier, including null, gives null.
 */
fun getJavaClassForClassifier(classifier: lh.l_2?): Class<*>? {
    val cls: Class<*>?
    if (classifier is lh.f_2 && Mh.h_2.b(classifier)) {
        cls = meta.descriptor.D0_2.j(classifier)
        if (cls == null) {
            throw fh.t0_2(
                "Class object for the class " + classifier.name + " cannot be found (classId=" +
                    Qh.e_2.f(classifier as lh.i_2) + ")"
            )
        }
    } else {
        cls = null
    }
    return cls
}

fun truncateMaxLength(value: String): String {
    // Length counts UTF-16 chars: a 127-char string is returned as is, and a 200-char string keeps
    // its first 127.
    if (value.length <= 127) {
        return value
    }
    return value.substring(0, 127)
}
