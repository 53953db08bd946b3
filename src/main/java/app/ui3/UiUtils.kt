/*
 * Draws two Compose pieces: a tagged column of inline product widgets, and a banner that counts
 * down to a masterclass start and marks it live once it is running. In the banner, showCountdown
 * keeps a remembered LongState seeded by remainingMillis and passes its value to countdownText,
 * which passes "value is zero" on to pulseIndicator. These composables all follow the composer's
 * bit-flag protocol: each parameter gets a three-bit slot in changed and dirty, a group is skipped
 * when every slot reports "unchanged", and a restart block is registered on exit. The other
 * members are separate helpers: icon tinting and clickability for text-input buttons, worker-pool
 * sizing, future-to-coroutine bridging, ASCII case helpers, bearer header formatting,
 * resolution-context derivation, grammar-to-regex translation and packed corner radii. Only
 * mergeCollections can change an argument it is given.
 */
package app.ui3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.O_2
import animation.Animations
import animation.RepeatMode
import annotations.AnnotationList
import bridge.ComposeUtils
import androidx.compose.runtime.Composer
import app.bridge.ComposerCompanion
import app.bridge.ComposerImpl
import app.bridge.h0_2 as ContentItem
import bridge.LongState
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.shaded.protobuf.t0_2
import viewcompat.ParamsPart as ViewCompatState
import app.content.MasterclassData
import coroutines.ContinuationFrame
import coroutines.ContinuationUtils
import descriptors.Declaration
import app.featureflags.ReviewState
import futures.AsyncResult
import geometry.RoundedRect
import grammar.AlternativesElement
import app.ui.shared.CharPair
import grammar.CompositeElement
import grammar.DigitElement
import grammar.GrammarElement
import grammar.RepeatedElement
import grammar.StringElement
import graphics.ColorUtils
import graphics.Shapes
import graphics.TintFilter
import handlers.CancelHandler
import icons.Icons
import keys.KeyHashes
import layout.Arrangements
import layout.BoxPolicies
import layout.RowPolicies
import layout.RowScopeModifiers
import lazyinit.Lazies
import lazyinit.ThreadMode
import app.lifecycle.LifecycleLocals
import app.shop.listing.BooleanParamContent
import app.shop.listing.ComposableLambdaHolder
import app.shop.listing.ComposeDelegate as CountdownRestart
import app.shop.listing.ProductCardTracker as ListingScrollState
import app.shop.listing.LongParamContent
import app.shop.listing.ScrollDelayCoroutine
import app.shop.listing.SelectContentAction
import app.shop.listing.ViewContentCoroutine
import app.ui.labels.PlayerErrorViews
import app.productlisting.OffsetProvider
import motion.ScaleModifiers
import bridge.NodeSetters
import app.carousel.CarouselMapper as PagerData
import producers.IndexedProducer
import app.ui.product.InlineWidgetListLambda
import product.PagerColumnRestart
import regex.RegexPart
import resolution.ResolutionComponents
import resolution.TypeResolver
import resolve.ResolutionContext
import resolvers.ScopedTypeResolver
import scopes.EmptyScopes
import scopes.Scope as MemberScope
import shapes.RoundedShapes
import shared.ItemList
import list.CardListState
import strings.StringHelpers
import surfaces.Surfaces
import sync.SuspendCall
import testing.TestTags
import text.Labels
import theme.AppColors
import threads.WorkerThreadFactory
import app.shop.LiveBannerTracker
import app.ui.product.ImmersiveInlineWidget
import types.TypeParameterOwner
import ui.Alignments
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import ui.ModifierResolver
import work.DirectExecutor
import work.FutureUtils
import work.ResumeOnComplete
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern

abstract class UiUtils : OffsetProvider {
    /**
     * The offset is the view's own translationY, so the parent group passed in has no effect on
     * the result.
     */
    override fun translationYOffset(view: View, viewGroup: ViewGroup): Float {
        return view.translationY
    }

    companion object {
        const val MODE_NONE = 0
        const val FLAG_NONE = 0

        /**
         * Emits one column for the listing pager; its content lambda is built from the widgets,
         * pager data, scroll tracker, navigator and review state.
         */
        @JvmStatic
        fun PagerColumn(
            modifier: Modifier,
            listState: CardListState,
            isPagerScrolling: ContentItem,
            data: PagerData?,
            reviewState: ReviewState,
            items: List<ImmersiveInlineWidget>?,
            scrollState: ListingScrollState,
            navigator: (Int) -> Unit,
            c: Composer?,
            changed: Int
        ) {
            val composer = c as ComposerImpl
            composer.startRestartGroup(-1557471763)
            // Parameter i uses bits 3i+1 to 3i+3 of the flags: 2<<3i means unchanged and 4<<3i
            // means changed. The composer is asked only when the caller left that slot at zero;
            // otherwise the caller's value is kept as it is.
            var dirty = if (changed and 6 == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or if (composer.changed(listState)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (composer.changed(isPagerScrolling)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or if (composer.changedInstance(data)) 2048 else 1024
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or if (composer.changed(reviewState)) 16384 else 8192
            }
            if (changed and 0x30000 == 0) {
                dirty = dirty or if (composer.changedInstance(items)) 131072 else 65536
            }
            if (changed and 0x180000 == 0) {
                dirty = dirty or if (composer.changedInstance(scrollState)) 1048576 else 524288
            }
            if (changed and 0xc00000 == 0) {
                dirty = dirty or if (composer.changedInstance(navigator)) 8388608 else 4194304
            }
            // 0x492492 is the "unchanged" bit of all eight slots with bit 0 clear. The whole body
            // is skipped only when every argument is unchanged and the composer is already
            // skipping.
            if ((dirty and 0x492493) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val taggedModifier = TestTags.testTag(
                    androidx.compose.foundation.a_2.a(modifier, AppColors.columnBackground, Shapes.rectangle),
                    "column"
                )
                composer.startReplaceableGroup(373901434)
                // The remembered lambda is rebuilt when any input it captures has changed, whether
                // by identity check or by a dirty slot holding exactly the "changed" value.
                // Examples are 8388608 for navigator, 256 for isPagerScrolling and 16384 for
                // reviewState. Otherwise the same instance is reused, so the callee sees a stable
                // lambda.
                val invalid = composer.changedInstance(data) or
                    composer.changedInstance(scrollState) or
                    ((dirty and 0x1c00000) == 8388608) or
                    ((dirty and 0x380) == 256) or
                    ((dirty and 0xe000) == 16384) or
                    composer.changedInstance(items)
                var content = composer.rememberedValue()
                // ComposerCompanion.empty marks a slot that has never been written, so the lambda
                // is also built on the first composition.
                if (invalid || content === ComposerCompanion.empty) {
                    val lambda = InlineWidgetListLambda(items, data, scrollState, navigator, isPagerScrolling, reviewState)
                    composer.updateRememberedValue(lambda)
                    content = lambda
                }
                val fn = content as Function1<*, *>
                composer.end(false)
                // dirty and 0x70 forwards only listState's slot. listState is the second argument
                // here as well, so the bits keep their position for the callee.
                E9.c_2.d(
                    taggedModifier,
                    listState,
                    null, false, null, null, null,
                    false, fn, composer, dirty and 0x70, 252
                )
            }
            // endRestartGroup returns null when nothing was read that could need recomposition;
            // otherwise the scope gets a block that captures the same arguments and changed flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PagerColumnRestart(
                    modifier, listState, isPagerScrolling, data, reviewState, items, scrollState, navigator, changed
                )
            }
        }

        /**
         * Shows the countdown banner only when masterclassUrl, title and startDateTime are all
         * present and remainingMillis is not negative. On each of its three exit paths it
         * registers a CountdownRestart with its own final index.
         */
        @JvmStatic
        fun showCountdown(
            data: MasterclassData,
            tracking: LiveBannerTracker?,
            function: ((String, String) -> Unit)?,
            c: Composer?,
            changed: Int
        ) {
            val composer = c as ComposerImpl
            composer.startRestartGroup(371305169)
            // Three parameter slots are used: data in bits 1 to 3, tracking in bits 4 to 6 and
            // function in bits 7 to 9.
            var dirty = if (changed and 6 == 0) (if (composer.changedInstance(data)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                // Bit 0x40 in tracking's slot decides between an equality check (changed) and an
                // identity check (changedInstance).
                val trackingChanged =
                    if (changed and 0x40 == 0) composer.changed(tracking) else composer.changedInstance(tracking)
                dirty = dirty or if (trackingChanged) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (composer.changedInstance(function)) 256 else 128
            }
            // 146 is 0x92, the "unchanged" bits of all three slots. The content is composed unless
            // all are unchanged and the composer is skipping.
            if ((dirty and 0x93) != 146 || !composer.skipping) {
                val title = data.title
                // No group has been opened at this point, so the restart group can be ended and
                // the method can return right away.
                if (data.masterclassUrl == null || title == null || data.startDateTime == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.block = CountdownRestart(data, tracking, function, changed, 0)
                    }
                    return
                }
                // The lifecycle owner from the composition local is captured by the click action
                // and the view-tracking effect, and a change of owner rebuilds both.
                val owner = composer.consume(LifecycleLocals.localOwner) as androidx.lifecycle.LifecycleOwner
                composer.startReplaceableGroup(-754733940)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.empty
                // The LongState is created only on the first composition. A later change of data
                // does not reseed it; only the effect lambda below is rebuilt.
                if (remembered === empty) {
                    val state = LongState(remainingMillis(data))
                    composer.updateRememberedValue(state)
                    remembered = state
                }
                val remaining = remembered as LongState
                composer.end(false)
                // The current remaining value is passed as the effect key, and the effect lambda
                // is given both data and the state holder.
                val effectKey: Long? = remaining.longValue()
                composer.startReplaceableGroup(-754731252)
                val dataChanged = composer.changedInstance(data)
                var effect = composer.rememberedValue()
                if (dataChanged || effect === empty) {
                    effect = ScrollDelayCoroutine(data, remaining, null)
                    composer.updateRememberedValue(effect)
                }
                val effectFn = effect as Function2<*, *, *>
                composer.end(false)
                ComposeUtils.launchedEffect(composer, effectKey, effectFn)
                // A negative value (remainingMillis returns -1 outside the window) hides the
                // banner. Both remember groups were already closed, so ending the restart group
                // keeps the groups balanced.
                if (remaining.longValue() < 0L) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.block = CountdownRestart(data, tracking, function, changed, 1)
                    }
                    return
                }
                // remainingMillis returns 0 only while the session is running, so zero here means
                // live.
                val isLive = remaining.longValue() == 0L
                val emptyModifier = EmptyModifier.instance
                val cardModifier = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.a_2.a(emptyModifier, AppColors.cardBackground, Shapes.rectangle),
                    1.0f
                )
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.a_2.l(0.0f, padding, 1, cardModifier),
                    padding, 0.0f, 8f, 0.0f, 10
                )
                composer.startReplaceableGroup(-754715354)
                val trackingBits = dirty and 0x70
                // The click action is rebuilt when function's slot reads changed (256), data or
                // owner changes identity, isLive flips, or tracking changed. For tracking,
                // trackingBits of 32 means changed, and when bit 0x40 is set, identity is checked
                // instead.
                val clickInvalid = ((dirty and 0x380) == 256) or
                    composer.changedInstance(data) or
                    (trackingBits == 32 || (dirty and 0x40) != 0 && composer.changedInstance(tracking)) or
                    composer.changed(isLive) or
                    composer.changedInstance(owner)
                var onClick = composer.rememberedValue()
                if (clickInvalid || onClick === empty) {
                    val action = SelectContentAction(function, data, tracking, isLive, owner)
                    composer.updateRememberedValue(action)
                    onClick = action
                }
                val onClickFn = onClick as Function0<*>
                composer.end(false)
                val clickableModifier = androidx.compose.foundation.a_2.d(paddedModifier, false, null, onClickFn, 7)
                val arrangement = Arrangements.rowArrangement
                val alignment = Alignments.rowAlignment

                // Outer row node
                val rowPolicy = RowPolicies.rowPolicy(arrangement, alignment, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentLocalMap()
                val rowModifier = ModifierResolver.resolve(composer, clickableModifier)
                val nodeFactory = NodeSetters.nodeFactory
                // Node emission order: start a reusable node, create it on first insertion or
                // reuse the existing one, then apply measure policy, locals, key hash and
                // modifier. The node is closed with end(true) only after all its children are
                // emitted.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeUtils.update(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposeUtils.update(composer, rowLocalMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The composite key hash is reapplied only on insertion or when it differs from
                // the remembered value, which avoids a node update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashes.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeUtils.update(composer, rowModifier, setModifier)

                // Inner weighted row node
                val weightedModifier = RowScopeModifiers.weight(emptyModifier, 1.0f)
                // The inner row is built with the same arrangement and alignment but a weight of
                // 1.0f, so it holds the countdown and title and the optional icon stays beside it
                // in the outer row.
                val innerPolicy = RowPolicies.rowPolicy(arrangement, alignment, composer, 48)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocalMap = composer.currentLocalMap()
                val innerModifier = ModifierResolver.resolve(composer, weightedModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.update(composer, innerPolicy, setMeasurePolicy)
                ComposeUtils.update(composer, innerLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    KeyHashes.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                ComposeUtils.update(composer, innerModifier, setModifier)
                // changed 0 makes countdownText check value itself instead of relying on this
                // caller's flags.
                countdownText(remaining.longValue(), composer, 0)
                val titleModifier = androidx.compose.foundation.layout.a_2.n(emptyModifier, 0.0f, 4f, 0.0f, 0.0f, 13)
                val textColor = AppColors.accent
                android.support.v4.media.session.b_2.e(title, titleModifier, null, textColor, 2, 1, composer, 221232)
                // Closes the inner weighted row; the outer row stays open for the live icon.
                composer.end(true)
                // The icon sits in its own replaceable group, so the group structure is the same
                // whether or not it is emitted.
                composer.startReplaceableGroup(-55299063)
                if (isLive) {
                    Icons.icon(
                        android.support.v4.media.session.b_2.Y(composer, 2131231095),
                        TintFilter(textColor, 5),
                        composer
                    )
                }
                composer.end(false)
                composer.end(true)
                // The view-tracking effect exists only when a tracker is supplied, and it is keyed
                // on the tracker instance.
                if (tracking != null) {
                    composer.startReplaceableGroup(-754682512)
                    val viewInvalid =
                        (trackingBits == 32 || (dirty and 0x40) != 0 && composer.changedInstance(tracking)) or
                            composer.changedInstance(data) or
                            composer.changed(isLive) or
                            composer.changedInstance(owner)
                    var viewEffect = composer.rememberedValue()
                    if (viewInvalid || viewEffect === empty) {
                        val coroutine = ViewContentCoroutine(tracking, data, isLive, owner, null)
                        composer.updateRememberedValue(coroutine)
                        viewEffect = coroutine
                    }
                    val viewEffectFn = viewEffect as Function2<*, *, *>
                    composer.end(false)
                    ComposeUtils.launchedEffect(composer, tracking, viewEffectFn)
                }
            } else {
                composer.skipToGroupEnd()
            }
            // This exit is reached after full composition or after a skip. It is the only path
            // that registers index 2.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CountdownRestart(data, tracking, function, changed, 2)
            }
        }

        /**
         * Builds the badge text from the remaining milliseconds: -1 gives no badge, 0 gives a
         * single string resource, and any other value gives a prefix followed by minutes:seconds.
         * The badge row also holds the pulse dot.
         */
        @JvmStatic
        fun countdownText(value: Long, c: Composer?, changed: Int) {
            val composer = c as ComposerImpl
            composer.startRestartGroup(1275243406)
            val dirty = if (changed and 6 == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
            // One slot: 2 means the value is unchanged, and bit 0 forces recomposition.
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(481432832)
                val label: String?
                if (value == -1L) {
                    composer.end(false)
                    label = null
                } else {
                    composer.startReplaceableGroup(1680256741)
                    if (value == 0L) {
                        label = t0_2.C(composer, 2132017658)
                        composer.end(false)
                        composer.end(false)
                    } else {
                        composer.end(false)
                        // Example: 125000 ms gives 125000 / 60000 = 2 minutes and 125000 % 60000 /
                        // 1000 = 5 seconds. "%02d" turns that into "05", so the label ends in "
                        // 2:05".
                        val minuteMillis = 60000L
                        val minutes = value / minuteMillis
                        val seconds = value % minuteMillis / 1000
                        val formatted = String.format(Locale.getDefault(), "%02d", seconds)
                        // seconds always falls in 0 to 59, so the formatted text has two
                        // characters and the slice keeps all of it.
                        val secondsText = formatted.slice(0..1)
                        label = t0_2.C(composer, 2132017657) + " " + minutes + ":" + secondsText
                        composer.end(false)
                    }
                }
                // The label is null only for -1; in that case nothing is emitted and the restart
                // block is still registered.
                if (label != null) {
                    val emptyModifier = EmptyModifier.instance
                    val padding = 16f
                    val badgeModifier = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.a_2.n(emptyModifier, 0.0f, 0.0f, padding, 0.0f, 11),
                        AppColors.accent,
                        RoundedShapes.rounded(padding)
                    )
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val resolvedModifier = ModifierResolver.resolve(composer, badgeModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.update(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, resolvedModifier, NodeSetters.setModifier)
                    // The dot pulses only at zero, meaning while the session is running.
                    pulseIndicator(value == 0L, composer, 0)
                    val labelColor = AppColors.highlight
                    val vertical = 6f
                    Labels.label(
                        label,
                        labelColor,
                        androidx.compose.foundation.layout.a_2.m(emptyModifier, 4f, vertical, vertical, 2f),
                        0, 0L, 0L, 0, composer, 0, 120
                    )
                    composer.end(true)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LongParamContent(value, changed)
            }
        }

        /**
         * Draws an 8f dot inside a box. When enabled, the dot gets an animated ring with the
         * highlight color at 0.4 alpha, sized with 12f, behind it.
         */
        @JvmStatic
        fun pulseIndicator(enabled: Boolean, c: Composer?, changed: Int) {
            val composer = c as ComposerImpl
            composer.startRestartGroup(-1382281318)
            // A single Boolean slot, checked the same way as countdownText's value.
            val dirty = if (changed and 6 == 0) (if (composer.changed(enabled)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = EmptyModifier.instance
                val boxModifier = androidx.compose.foundation.layout.a_2.n(emptyModifier, 6f, 0.0f, 0.0f, 0.0f, 14)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxAlignment, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val resolvedModifier = ModifierResolver.resolve(composer, boxModifier)
                val nodeFactory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.update(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                ComposeUtils.update(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUtils.update(composer, resolvedModifier, NodeSetters.setModifier)
                // The animation lives inside a replaceable group, so turning enabled on or off
                // adds or removes its remembered state without shifting the slots that follow.
                composer.startReplaceableGroup(1279032318)
                if (enabled) {
                    // Ring that scales between 1.0 and 1.2 and back
                    val pulse = Animations.animateFloat(
                        Animations.rememberTransition("pulse", composer, 0),
                        1.0f,
                        1.2f,
                        Animations.repeatable(Animations.tween(1000, 6, null), RepeatMode.Reverse, 4),
                        "pulse_animation",
                        composer,
                        29112,
                        0
                    )
                    val pulseColor = ColorUtils.withAlpha(0.4f, AppColors.highlight)
                    val circle = RoundedShapes.circle
                    val ringModifier = androidx.compose.foundation.layout.c_2.i(emptyModifier, 12f)
                    // The animated value is read as a Number and used for both x and y scale, so
                    // the ring grows evenly.
                    val scale = (pulse.state.value as Number).toFloat()
                    Surfaces.surface(
                        ScaleModifiers.scale(ringModifier, scale, scale),
                        circle, pulseColor, 0L, null, 0.0f, ComposableLambdaHolder.lambdaOff, composer, 1572864
                    )
                }
                composer.end(false)
                // The 2f offset is half of 12f minus 8f, the values given to c_2.i for the ring
                // and the dot.
                val dotModifier = if (enabled) {
                    val offset = 2f
                    androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.a_2.n(emptyModifier, offset, offset, 0.0f, 0.0f, 12),
                        8f
                    )
                } else {
                    androidx.compose.foundation.layout.c_2.i(emptyModifier, 8f)
                }
                val dotColor = AppColors.highlight
                Surfaces.surface(
                    dotModifier, RoundedShapes.circle, dotColor, 0L, null, 0.0f, ComposableLambdaHolder.lambdaOn, composer, 1572864
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = BooleanParamContent(enabled, changed)
            }
        }

        /** Builds a rect whose four corners all use the given packed corner radius. */
        @JvmStatic
        fun uniformRoundRect(left: Float, top: Float, right: Float, bottom: Float, radius: Long): RoundedRect {
            // Splits the packed radius into its high (x) and low (y) float bits and packs them
            // back. The result has the same bits as radius, and all four corners get it.
            val x = Float.fromBits((radius shr 32).toInt())
            val y = Float.fromBits((radius and 0xffffffffL).toInt())
            val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            return RoundedRect(left, top, right, bottom, packed, packed, packed, packed)
        }

        /**
         * Creates a fixed pool whose threads come from WorkerThreadFactory built with the daemon
         * flag.
         */
        @JvmStatic
        fun newWorkerPool(daemon: Boolean): ExecutorService {
            val factory = WorkerThreadFactory(daemon)
            // Thread count is availableProcessors minus one, clamped to 2 through 4. Eight cores
            // give min(7, 4) = 4, and two cores give max(2, 1) = 2.
            return Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                factory
            )
        }

        /**
         * Tints the button's icon against the combined drawable state of the layout and the
         * button, then puts the drawable back on the button if mutate returned a different
         * instance.
         */
        @JvmStatic
        fun applyIconTint(
            layout: TextInputLayout?,
            button: CheckableImageButton,
            tintList: ColorStateList?,
            tintMode: PorterDuff.Mode?
        ) {
            var icon: Drawable? = button.drawable
            if (icon != null) {
                // mutate keeps the tint from reaching other drawables that share the same constant
                // state.
                icon = icon.mutate()
                // When the tint list is stateful, layout must be non-null: the `!!` throws
                // otherwise. A stateless or null list is set on the drawable as it is.
                if (tintList != null && tintList.isStateful) {
                    // The layout's states come first and the button's follow, and the color is
                    // resolved once against the merged array.
                    val stateScratch = IntArray(layout!!.drawableState.size + button.drawableState.size)
                    System.arraycopy(
                        layout.drawableState, 0,
                        stateScratch, 0, layout.drawableState.size
                    )
                    System.arraycopy(
                        button.drawableState, 0,
                        stateScratch, layout.drawableState.size, button.drawableState.size
                    )
                    val computedColor = tintList.getColorForState(stateScratch, tintList.defaultColor)
                    icon.setTintList(ColorStateList.valueOf(computedColor))
                } else {
                    icon.setTintList(tintList)
                }
                if (tintMode != null) {
                    icon.setTintMode(tintMode)
                }
            }
            // Setting the drawable again is needed only when mutate produced a new object; a null
            // drawable is left alone.
            if (button.drawable != icon) {
                button.setImageDrawable(icon)
            }
        }

        /**
         * Returns the same string as toBearerToken.
         */
        @JvmStatic
        fun toBearerHeader(token: String): String = toBearerToken(token)

        @JvmStatic
        fun toBearerToken(token: String): String {
            // Passes the token as the single argument of the "Bearer %s" template, so "abc"
            // becomes "Bearer abc".
            return StringHelpers.format(arrayOf<Any?>(token), 1, "Bearer %s", "format(...)")
        }

        /** Returns the value of a completed future directly, otherwise suspends until it completes. */
        @JvmStatic
        fun awaitResult(future: AsyncResult, frame: ContinuationFrame): Any? {
            // A completed future is read at once. Its ExecutionException is unwrapped, so the
            // caller sees the original cause.
            try {
                if (future.isDone()) {
                    return FutureUtils.getDone(future)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            // The listener is added with the direct executor, so ResumeOnComplete runs on the
            // thread that completes the future. The cancellation handler is registered after the
            // listener.
            val call = SuspendCall(1, ContinuationUtils.intercepted(frame))
            future.addListener(ResumeOnComplete(future, call, 0), DirectExecutor.INSTANCE)
            call.invokeOnCancellation(CancelHandler(29, future))
            // getResult returns the value at once if the call already finished, and otherwise
            // returns the call's suspended result.
            return call.getResult()
        }

        /**
         * An empty string comes back as it is. Only a first char in a to z is uppercased, so
         * "über" is unchanged and "abc" becomes "Abc".
         */
        @JvmStatic
        fun capitalizeAscii(s: String): String {
            if (s.length == 0) {
                return s
            }
            val first = s[0]
            var result = s
            if (first in 'a'..'z') {
                result = Character.toUpperCase(first).toString() + s.substring(1)
            }
            return result
        }

        @JvmStatic
        fun childContext(
            context: ResolutionContext,
            containingDeclaration: Declaration,
            typeParameterOwner: TypeParameterOwner?,
            mask: Int
        ): ResolutionContext {
            var owner = typeParameterOwner
            // Bit 2 of mask drops the type parameter owner, so the child context reuses the
            // parent's resolver.
            if (mask and 2 != 0) {
                owner = null
            }
            // The lazy value is built with IndexedProducer index 27 from the parent context and
            // the declaration, and it is created with ThreadMode.NONE.
            val lazyValue = Lazies.create(ThreadMode.NONE, IndexedProducer(27, context, containingDeclaration))
            val components = context.components as ResolutionComponents
            // With an owner, a ScopedTypeResolver is built over the parent context. The components
            // are always shared with the parent.
            val resolver: TypeResolver = if (owner != null) {
                ScopedTypeResolver(context, containingDeclaration, owner, 0)
            } else {
                context.resolver as TypeResolver
            }
            return ResolutionContext(components, resolver, lazyValue)
        }

        /** Adds [collection] to [existing], copying into a LinkedHashSet unless it already is one. */
        @JvmStatic
        fun mergeCollections(existing: Collection<Any?>?, collection: Collection<Any?>): Collection<Any?>? {
            // An empty addition returns existing untouched, even when existing is null.
            if (collection.isEmpty()) {
                return existing
            }
            // With no existing collection, the argument itself is returned, not a copy, so later
            // adds through a LinkedHashSet path would change it.
            if (existing == null) {
                return collection
            }
            // A LinkedHashSet, including any subclass, is grown in place, so the caller's set
            // changes.
            if (existing is LinkedHashSet<*>) {
                (existing as LinkedHashSet<Any?>).addAll(collection)
                return existing
            }
            // Any other collection is copied first. Duplicates are dropped and first-insertion
            // order is kept, so [a, b] plus [b, c] gives [a, b, c].
            val merged = LinkedHashSet<Any?>(existing)
            merged.addAll(collection)
            return merged
        }

        @JvmStatic
        fun scaleTypeFromIndex(index: Int): ImageView.ScaleType {
            // Index 4 and every value outside 0 to 6 map to CENTER.
            return when (index) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun withAdditionalAnnotations(
            context: ResolutionContext,
            additionalAnnotations: AnnotationList
        ): ResolutionContext {
            var result = context
            // Empty annotations return the same context instance. Otherwise a new context shares
            // components and resolver and gets a lazy value from IndexedProducer index 28.
            if (!additionalAnnotations.isEmpty()) {
                val components = context.components as ResolutionComponents
                val lazyValue = Lazies.create(ThreadMode.NONE, IndexedProducer(28, context, additionalAnnotations))
                val resolver = context.resolver as TypeResolver
                result = ResolutionContext(components, resolver, lazyValue)
            }
            return result
        }

        /**
         * Millis until the start while within 15 minutes before it, 0 while the session
         * is running, and -1 otherwise.
         */
        @JvmStatic
        fun remainingMillis(data: MasterclassData): Long {
            val minutes = data.duration
            // A null duration counts as 0 minutes. That makes the running window empty, so such a
            // session never reports 0.
            val durationMillis = (minutes ?: 0) * 60000
            var remaining = 0L
            val start = data.startDateTime ?: 0L
            val now = System.currentTimeMillis()
            // 900000 ms is the 15-minute window. With start = now + 300000 the result is 300000;
            // at start minus 900000 or earlier it falls through to -1.
            if (now < start && now > start - 900000) {
                remaining = start - now
            } else if (now <= start || now >= start + durationMillis) {
                remaining = -1L
            }
            return remaining
        }

        @JvmStatic
        fun biometricErrorMessage(context: Context?, code: Int): String {
            // A null context gives an empty string instead of a message.
            if (context == null) {
                return ""
            }
            // Codes 7 and 9 share one message. Any unlisted code is logged under the tag
            // BiometricUtils and gets a fallback string.
            return when (code) {
                1 -> context.getString(2132017489)
                7, 9 -> context.getString(2132017491)
                10 -> context.getString(2132017493)
                11 -> context.getString(2132017492)
                12 -> context.getString(2132017490)
                else -> {
                    Log.e("BiometricUtils", "Unknown error code: $code")
                    context.getString(2132017366)
                }
            }
        }

        /** True when all four corners share one radius whose x and y halves are equal. */
        @JvmStatic
        fun hasUniformRadius(rect: RoundedRect): Boolean {
            val radius = rect.topLeftRadius
            // The radii are compared as raw bits, so x and y must be bit-identical. For example,
            // 0.0f and -0.0f do not match.
            return (radius ushr 32) == (0xffffffffL and radius) &&
                radius == rect.topRightRadius &&
                radius == rect.bottomRightRadius &&
                radius == rect.bottomLeftRadius
        }

        @JvmStatic
        fun isAsciiUpperAt(index: Int, s: String): Boolean {
            // An index outside the string throws from String.get. Only ASCII A to Z count, so
            // accented capitals return false.
            val ch = s[index]
            return ch in 'A'..'Z'
        }

        @JvmStatic
        fun nonEmptyScopes(scopes: ArrayList<*>): ItemList {
            val result = ItemList()
            for (element in scopes) {
                // A null entry or the shared EmptyScopes.empty instance (checked by identity) is
                // dropped, and the order of the rest is kept. Any non-null element that is not a
                // MemberScope fails the cast.
                val scope = element as MemberScope?
                if (scope != null && scope !== EmptyScopes.empty) {
                    result.add(element)
                }
            }
            return result
        }

        @JvmStatic
        fun applyTintIfStateful(textInputLayout: TextInputLayout?, checkableImageButton: CheckableImageButton, list: ColorStateList?) {
            val drawable = checkableImageButton.drawable
            // Only a stateful tint list triggers work. Otherwise the drawable is left as it is,
            // unlike applyIconTint, which also applies stateless lists. textInputLayout must then
            // be non-null.
            if (checkableImageButton.drawable != null &&
                list != null &&
                list.isStateful) {
                val state = IntArray(textInputLayout!!.drawableState.size + checkableImageButton.drawableState.size)
                System.arraycopy(
                    textInputLayout.drawableState,
                    0,
                    state,
                    0,
                    textInputLayout.drawableState.size
                )
                System.arraycopy(
                    checkableImageButton.drawableState,
                    0,
                    state,
                    textInputLayout.drawableState.size,
                    checkableImageButton.drawableState.size
                )
                val newColor = list.getColorForState(state, list.defaultColor)
                val mutate = drawable!!.mutate()
                mutate.setTintList(ColorStateList.valueOf(newColor))
                checkableImageButton.setImageDrawable(mutate)
            }
        }

        @JvmStatic
        fun updateClickability(button: CheckableImageButton, longClickListener: View.OnLongClickListener?) {
            val viewTags: WeakHashMap<*, *> = ViewCompatState.viewCache
            // Focusability follows either listener. Click and press follow only the click listener
            // already on the button, and long-click follows only the passed listener, not any
            // listener already set on the button.
            val hasClickListener: Boolean = button.hasOnClickListeners()
            val hasLongClickListener = longClickListener != null
            val clickable = hasClickListener || hasLongClickListener
            button.isFocusable = clickable
            button.isClickable = hasClickListener
            button.isPressable = hasClickListener
            button.isLongClickable = hasLongClickListener
            button.importantForAccessibility =
                if (clickable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        @JvmStatic
        fun lowercaseAscii(s: String): String {
            // Only A to Z are lowered, so the length is kept and "ÄB" becomes "Äb".
            val builder = StringBuilder(s.length)
            val length = s.length
            for (i in 0 until length) {
                var ch = s[i]
                if (ch in 'A'..'Z') {
                    ch = Character.toLowerCase(ch)
                }
                builder.append(ch)
            }
            return builder.toString()
        }

        /** Translates a grammar element into a regex fragment and the number of groups it opens. */
        @JvmStatic
        fun toRegexPart(element: GrammarElement?, groupIndex: Int, capture: Boolean): RegexPart {
            val part: RegexPart
            // String and digit elements open no groups. The quoted literal matches the text
            // exactly, even when it contains regex metacharacters.
            if (element is StringElement) {
                val quoted = Pattern.quote(element.text)
                part = RegexPart(quoted, 0, 6)
            } else if (element is DigitElement) {
                part = RegexPart("\\d", 0, 6)
            } else if (element is CompositeElement) {
                val builder = StringBuilder()
                // A capturing composite reserves groupIndex for itself, so its children start
                // numbering one higher.
                var index = if (capture) groupIndex + 1 else groupIndex
                element.elements().forEachIndexed { position, child ->
                    val childPart = toRegexPart(child as GrammarElement, index, true)
                    // Alternatives are joined by "|" between children; other composites just
                    // concatenate them.
                    if (position != 0 && element is AlternativesElement) {
                        builder.append("|")
                    }
                    builder.append(childPart.pattern)
                    index += childPart.groupCount
                }
                // span is how far numbering advanced; minus the reserved slot, it is the number of
                // groups from descendants. Two string children with capture and groupIndex 0 give
                // index 1 and span 1, so groupCount is 0.
                val span = index - groupIndex
                val groupCount = if (capture) span - 1 else span
                part = RegexPart(builder.toString(), groupCount, capture)
            } else if (element is RepeatedElement) {
                if (element !is RepeatedElement) {
                    throw IllegalStateException("Unsupported simple grammar element: $element")
                }
                // The repeated element takes the inner pattern and its group count, with '+'
                // appended.
                val inner = toRegexPart(element.element, groupIndex, true)
                val pattern = StringHelpers.appendChar(StringBuilder(), inner.pattern, '+')
                val groupCount = inner.groupCount
                part = RegexPart(pattern, groupCount, 4)
            } else {
                // Anything else must be a CharPair and becomes a class from first to second. A
                // null element also fails this check and throws.
                if (element !is CharPair) {
                    throw IllegalStateException("Unsupported grammar element: $element")
                }
                part = RegexPart("[" + element.first + "-" + element.second + "]", 0, 6)
            }
            return part
        }

        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            var result: Class<*>? = null
            try {
                // initialize is false, so static initializers do not run. Only
                // ClassNotFoundException becomes null; other errors still propagate.
                result = Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                // Missing class is reported as null
            }
            return result
        }
    }
}
