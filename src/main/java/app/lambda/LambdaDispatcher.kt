/*
 * Implements a single function object whose invoke runs one of thirty one-argument bodies, picked
 * by kind. Each body gets its inputs from the argument p1 and from the owner and captured values
 * fixed at construction. The bodies cover a text-selection context menu, scroll and label
 * animation steps, layer and outline drawing, font resolution and typeface caching, tracker
 * configuration and install tracking, future and channel completion, node placement, and
 * descriptor lookup for enum entries and nested classes. Kinds 16 and 21 hand off to the private
 * helpers resolveTypeface and applyConfiguration, and kind 9 builds a second instance with kind 8
 * to do its drawing. Each body casts owner and captured to the types it expects, so an instance
 * built with the wrong pair for its kind fails at the cast on its first call.
 */
package app.lambda

import adapters.Plugins
import actions.ActionAdapter
import androidx.lifecycle.b0_2
import androidx.recyclerview.widget.U0_2
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import animation.AnimationScope
import annotations.Annotations
import blocks.DrawBlock
import cache.FontCache
import cachedraw.CacheScope
import canvas.CanvasOps
import channels.EventChannel
import channels.ReceiveResult
import collection.KeyedCache
import collection.ObjectSet
import com.google.android.gms.internal.measurement.P1_2
import com.google.firebase.messaging.u_2
import consent.Gdpr
import contextmenu.MenuBuilder
import contextmenu.MenuState
import delivery.EventEmitter
import descriptors.ClassDescriptor
import descriptors.SourceElement
import deserialization.DeserializationComponents
import deserialized.DeserializedClass
import deserialized.LazyAnnotations
import direction.LayoutDirection
import drawing.DrawScope
import events.Event
import finder.ClassRequest
import font.AsyncFontLoad
import font.AsyncLoadTask
import font.AsyncResult
import font.CachedFont
import font.DefaultFontFamily
import font.Font
import font.FontKey
import font.FontListFamily
import font.FontResolver
import font.FontStyle
import font.FontWeight
import font.GenericFontFamily
import font.ImmutableResult
import font.TypefaceFactory
import font.TypefaceRequest
import font.TypefaceResult
import futures.Completer
import generators.NestedClassGenerator
import geometry.Size
import graphics.GraphicsOps
import graphics.LayerModifier
import graphics.LayerNode
import graphics.LayerScope
import graphics.Outline
import graphics.Shape
import holders.LayoutHolder
import host.AndroidClipboard
import host.HostCallback
import impl.AccessorDescriptor
import impl.DeclarationDescriptor
import impl.EnumEntryDescriptors
import input.CodePointDeleteCommand
import input.CommandLog
import input.CommitTextCommand
import input.ComposingRegionCommand
import input.DeleteAllCommand
import input.EditCommand
import input.FinishComposingTextCommand
import input.MaskTransformation
import input.SelectionCommand
import input.SetComposingTextCommand
import input.SurroundingDeleteCommand
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javacomponents.JavaComponents
import javamodel.JavaField
import kotlin.jvm.internal.Ref
import layout.Insets
import layout.LayoutChange
import layout.LayoutInfo
import lazyscope.ClassMemberScope
import lazyscope.NestedJavaClassDescriptor
import lazyscope.ScopeLambda
import mapping.Mapper
import menu.MenuItem
import modifier.ModifierChain
import names.Name
import node.DrawContentScope
import node.LayoutNode
import notify.Notifications
import pending.PendingResult
import placement.Placeable
import placement.PlacementScope
import pluginconfig.PluginConfiguration
import plugins.ContextPlugin
import popup.PopupDisposable
import popup.PositionProvider
import popup.PopupLayout
import props.Provider
import proto.EnumEntryProto
import ranges.TextRanges
import resolution.ResolutionContext
import runtime.CompositionHost
import runtime.CompositionState
import runtime.FloatState
import runtime.FrameAwaiter
import runtime.FrameClock
import runtime.ReadRecorder
import semantics.Semantics
import semantics.SemanticsKeys
import semantics.SemanticsScope
import session.Session
import storage.LazyValue
import strategy.LoadingStrategies
import support.EnumEntries
import synthesis.Synthesis
import tasks.Coroutines
import tasks.DeferredValue
import tasks.PendingContinuation
import tasks.Scope
import tasks.StartMode
import textutil.Builders
import tracker.ContextEntity
import tracker.DefaultLogDelegate
import tracker.InstallEvent
import tracker.Tracker
import tracker.TrackerLog
import tracker.TrackerProvider
import transform.ClipTransform
import undelivered.UndeliveredHandlers
import utils.Descriptors
import platform.WaiterList
import widgets.BoundLambda
import widgets.ColorProvider
import widgets.DragState
import widgets.LabelAnimation
import widgets.OutlineDefaults
import widgets.ScaleMath
import work.StopException
import worker.WorkerState

// Several one-argument lambda bodies share this class; [kind] selects the body that runs.
class LambdaDispatcher(
    val kind: Int,
    val owner: Any?,
    val captured: Any?,
) : (Any?) -> Any? {

    /**
     * Resolves a typeface for the captured request through the owner resolver, with p1 as the
     * callback handed to any async load. A font-list family is narrowed to fonts that match the
     * requested weight and style. Those fonts are then tried in order through their loading
     * strategies, giving an immutable result or an async result when some fonts still have to
     * load. Any other family goes to the interceptor's typeface factory, where only a null,
     * default or generic family resolves and anything else throws.
     */
    private fun resolveTypeface(p1: Any?): Any? {
        val onAsyncCompletion = p1 as Function1<*, *>
        val resolver = owner as FontResolver
        // The list loader supplies the shared font cache and the launch scope, the platform loader
        // performs blocking loads, and fallback produces a typeface from the request when no
        // matched font yields one.
        val listLoader = resolver.listLoader
        val request = captured as TypefaceRequest
        val platformLoader = resolver.platformLoader
        val fallback = resolver.fallback
        val family = request.family
        var result: Any? = null
        if (family is FontListFamily) {
            val fonts = family.fonts
            val weight = request.weight
            val style = request.style
            // The first pass keeps only fonts whose weight equals the requested weight exactly and
            // whose style matches. The weight-fallback search below runs only when this pass finds
            // nothing.
            var matched = ArrayList<Any?>(fonts.size)
            for (i in 0 until fonts.size) {
                val font = fonts[i] as Font
                if (font.weight == weight && FontStyle.matches(font.style, style)) {
                    matched.add(font)
                }
            }
            if (matched.isEmpty()) {
                val sameStyle = ArrayList<Any?>(fonts.size)
                for (i in 0 until fonts.size) {
                    val font = fonts[i] as Font
                    if (FontStyle.matches(font.style, style)) {
                        sameStyle.add(font)
                    }
                }
                // Fallback weights are searched among fonts of the requested style, or among all
                // fonts when none has that style, so a style match outranks a weight match.
                val candidates: List<*> = if (sameStyle.isNotEmpty()) sameStyle else fonts
                val target = weight.weight
                // The request is split three ways: lighter than the lower limit, heavier than the
                // upper limit, or in between. Each branch scans the candidates once for the
                // closest lighter weight and the closest heavier weight, then keeps every
                // candidate with the chosen weight.
                if (weight.compareWith(FontWeight.LOWER_LIMIT) < 0) {
                    // Light request: prefer the closest lighter weight, then the closest heavier one.
                    var below: FontWeight? = null
                    var above: FontWeight? = null
                    for (i in 0 until candidates.size) {
                        val candidate = (candidates[i] as Font).weight
                        val value = candidate.weight
                        if (value < target) {
                            // Among lighter candidates the heaviest seen so far is kept, so the
                            // gap to the target is the smallest.
                            if (below == null || value > below.weight) {
                                below = candidate
                            }
                        } else {
                            // A value that is neither below nor above the target equals it. An
                            // exact hit sets both sides to that weight and ends the scan, so no
                            // later candidate can replace it.
                            if (value <= target) {
                                below = candidate
                                above = below
                                break
                            }
                            // Among heavier candidates the lightest seen so far is kept.
                            if (above == null || value < above.weight) {
                                above = candidate
                            }
                        }
                    }
                    // Light requests take the closest lighter weight and use the closest heavier
                    // one only when nothing is lighter. If both are null, matched stays empty and
                    // the loading loop falls straight through to the fallback typeface.
                    if (below == null) {
                        below = above
                    }
                    // Every candidate with the chosen weight is kept, so several fonts of one
                    // weight reach the loading loop in list order.
                    matched = ArrayList(candidates.size)
                    for (i in 0 until candidates.size) {
                        if ((candidates[i] as Font).weight == below) {
                            matched.add(candidates[i])
                        }
                    }
                } else {
                    val upper = FontWeight.UPPER_LIMIT
                    if (weight.compareWith(upper) > 0) {
                        // Heavy request: prefer the closest heavier weight, then the closest lighter one.
                        var below: FontWeight? = null
                        var above: FontWeight? = null
                        for (i in 0 until candidates.size) {
                            val candidate = (candidates[i] as Font).weight
                            val value = candidate.weight
                            if (value < target) {
                                if (below == null || value > below.weight) {
                                    below = candidate
                                }
                            } else {
                                if (value <= target) {
                                    below = candidate
                                    above = below
                                    break
                                }
                                if (above == null || value < above.weight) {
                                    above = candidate
                                }
                            }
                        }
                        // Heavy requests prefer the closest heavier weight. For example, a target
                        // of 700 with candidates at 300 and 800 records 300 below and 800 above
                        // and picks 800. With only the 300 candidate it picks 300.
                        if (above != null) {
                            below = above
                        }
                        matched = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            if ((candidates[i] as Font).weight == below) {
                                matched.add(candidates[i])
                            }
                        }
                    } else {
                        // Medium request: search up to the upper limit first, then above it.
                        var below: FontWeight? = null
                        var above: FontWeight? = null
                        for (i in 0 until candidates.size) {
                            val candidate = (candidates[i] as Font).weight
                            // This pass considers only weights at or below the upper limit. It
                            // takes the closest heavier weight within that limit, or failing that
                            // the closest lighter one.
                            if (candidate.weight <= upper.weight) {
                                val value = candidate.weight
                                if (value < target) {
                                    if (below == null || value > below.weight) {
                                        below = candidate
                                    }
                                } else {
                                    if (value <= target) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || value < above.weight) {
                                        above = candidate
                                    }
                                }
                            }
                        }
                        if (above != null) {
                            below = above
                        }
                        matched = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            if ((candidates[i] as Font).weight == below) {
                                matched.add(candidates[i])
                            }
                        }
                        // Matched can be empty here only when no candidate weighs at most the
                        // upper limit, including when there are no candidates at all. The second
                        // pass then looks at weights at or above the limit. Since the target is
                        // not above the limit, all of those are at least the target, and the
                        // closest heavier one is taken.
                        if (matched.isEmpty()) {
                            val lower = FontWeight.UPPER_LIMIT
                            var belowFallback: FontWeight? = null
                            var aboveFallback: FontWeight? = null
                            for (i in 0 until candidates.size) {
                                val candidate = (candidates[i] as Font).weight
                                if (lower == null || candidate.weight >= lower.weight) {
                                    val value = candidate.weight
                                    if (value < target) {
                                        if (belowFallback == null || value > belowFallback.weight) {
                                            belowFallback = candidate
                                        }
                                    } else {
                                        if (value <= target) {
                                            belowFallback = candidate
                                            aboveFallback = belowFallback
                                            break
                                        }
                                        if (aboveFallback == null || value < aboveFallback.weight) {
                                            aboveFallback = candidate
                                        }
                                    }
                                }
                            }
                            if (aboveFallback != null) {
                                belowFallback = aboveFallback
                            }
                            matched = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                if ((candidates[i] as Font).weight == belowFallback) {
                                    matched.add(candidates[i])
                                }
                            }
                        }
                    }
                }
            }
            // The loop walks the matched fonts in order. Every continue moves i on, and every pass
            // that reaches the bottom ends the loop with a result. pending gathers async fonts
            // with no cache entry that come before the font finally used.
            val cache = listLoader.cache
            val count = matched.size
            var i = 0
            var pending: MutableList<Font>? = null
            while (true) {
                val pair: Pair<MutableList<Font>?, Any?>
                // Once every matched font has been skipped or queued, the resolver's fallback
                // typeface becomes the initial result, paired with whatever was queued.
                if (i < count) {
                    val font = matched[i] as Font
                    val strategy = font.loadingStrategy
                    if (!LoadingStrategies.isType(strategy, 0)) {
                        if (LoadingStrategies.isType(strategy, 1)) {
                            // Optional: load synchronously, a failure counts as no font.
                            val cached = synchronized(cache.lock) {
                                // Both cache levels are checked under the cache lock, the result
                                // cache first and then the permanent cache; a miss in both gives
                                // null.
                                val key = FontKey(font)
                                var entry = (cache.resultCache as U0_2).j(key) as CachedFont?
                                if (entry == null) {
                                    entry = (cache.permanentCache as KeyedCache).lookup(key) as CachedFont?
                                }
                                entry
                            }
                            val loaded: Any?
                            if (cached != null) {
                                loaded = cached.result
                            } else {
                                // runCatching turns a load failure into null, and FontCache.store
                                // receives the outcome whether it is a typeface or null.
                                loaded = runCatching { platformLoader.loadBlocking(font) }.getOrNull()
                                FontCache.store(cache, font, platformLoader, loaded)
                            }
                            // A null optional font is skipped rather than ending the search, so
                            // the next matched font gets its turn.
                            if (loaded == null) {
                                i++
                                continue
                            }
                            // The loaded typeface passes through Synthesis with the request's
                            // synthesis setting, weight and style before it becomes the initial
                            // result alongside any fonts queued so far.
                            val typeface = Synthesis.apply(request.synthesis, loaded, font, request.weight, request.style)
                            pair = Pair(pending, typeface)
                        } else {
                            if (!LoadingStrategies.isType(strategy, 2)) {
                                // A strategy that is none of the three handled kinds stops
                                // resolution with an exception naming the font.
                                throw IllegalStateException("Unknown font type $font")
                            }
                            // Async: use a cached result, otherwise queue the font for loading later.
                            val key = FontKey(font)
                            val entry = synchronized(cache.lock) {
                                var found = (cache.resultCache as U0_2).j(key) as CachedFont?
                                if (found == null) {
                                    found = (cache.permanentCache as KeyedCache).lookup(key) as CachedFont?
                                }
                                found
                            }
                            // An async font with no cache entry is queued and the search goes on.
                            // A later font that resolves now can then serve as the initial
                            // typeface while the queued ones load.
                            if (entry == null) {
                                if (pending == null) {
                                    pending = mutableListOf(font)
                                } else {
                                    pending.add(font)
                                }
                                i++
                                continue
                            }
                            val loaded = entry.result
                            // A cached null means an earlier load gave nothing, so the font is
                            // skipped and not queued again.
                            if (loaded == null) {
                                i++
                                continue
                            }
                            val typeface = Synthesis.apply(request.synthesis, loaded, font, request.weight, request.style)
                            pair = Pair(pending, typeface)
                        }
                    } else {
                        // Blocking: load synchronously and fall back to the default typeface on failure.
                        val cached = synchronized(cache.lock) {
                            val key = FontKey(font)
                            var entry = (cache.resultCache as U0_2).j(key) as CachedFont?
                            if (entry == null) {
                                entry = (cache.permanentCache as KeyedCache).lookup(key) as CachedFont?
                            }
                            entry
                        }
                        val loaded: Any?
                        if (cached != null) {
                            loaded = cached.result
                        } else {
                            // If the load throws, the fallback typeface takes its place and is
                            // stored as this font's outcome.
                            loaded = try {
                                platformLoader.loadBlocking(font)
                            } catch (e: Exception) {
                                fallback.invoke(request)
                            }
                            FontCache.store(cache, font, platformLoader, loaded)
                        }
                        // A blocking font always yields a typeface, using the fallback when the
                        // load gave null, so reaching one ends the search. Fonts queued before it
                        // still go to the background load.
                        val typeface = loaded ?: fallback.invoke(request)
                        val synthesized = Synthesis.apply(request.synthesis, typeface, font, request.weight, request.style)
                        pair = Pair(pending, synthesized)
                    }
                } else {
                    pair = Pair(pending, fallback.invoke(request))
                }
                val remaining = pair.first
                val initial = pair.second
                // With nothing queued, the initial typeface is final and is wrapped as an
                // immutable result.
                if (remaining == null) {
                    result = ImmutableResult(initial, true)
                    break
                }
                // Otherwise an async load is built from the queued fonts, the initial typeface,
                // the request, the cache, the completion callback and the platform loader. It is
                // launched on the list loader's scope, and the caller gets an async result
                // wrapping that load.
                val load = AsyncFontLoad(remaining, initial, request, listLoader.cache, onAsyncCompletion, platformLoader)
                Coroutines.launch(listLoader.scope, null, StartMode.UNDISPATCHED, AsyncLoadTask(load, null), 1)
                result = AsyncResult(load)
                break
            }
        } else {
            result = null
        }
        // result is still null only when the family is not a font list; such families go to the
        // interceptor's typeface factory.
        if (result == null) {
            val interceptor = (owner as FontResolver).interceptor
            val typefaceRequest = captured as TypefaceRequest
            val requestedFamily = typefaceRequest.family
            // A missing family is treated the same as the default family.
            val isDefault = if (requestedFamily == null) true else requestedFamily is DefaultFontFamily
            val factory = interceptor.typefaces as TypefaceFactory
            val style = typefaceRequest.style
            val weight = typefaceRequest.weight
            val resolved: ImmutableResult? = if (isDefault) {
                ImmutableResult(factory.createDefault(weight, style), true)
            } else if (requestedFamily is GenericFontFamily) {
                ImmutableResult(factory.createGeneric(requestedFamily, weight, style), true)
            } else {
                null
            }
            // A family that is neither default nor generic cannot be resolved by the factory, so
            // the call throws.
            if (resolved == null) {
                throw IllegalStateException("Could not load font")
            }
            result = resolved
        }
        return result
    }

    /**
     * Copies the captured provider's tracker, session, GDPR and plugin settings onto the tracker
     * passed as p1, after attaching the owner as its emitter. Most scalar settings are written
     * only while tracker.builderFinished is false, so later calls leave them unchanged. The
     * platform, session enablement, context plugins, GDPR and configured plugins are applied on
     * every call. Returns Unit.
     */
    private fun applyConfiguration(p1: Any?): Any? {
        val tracker = p1 as Tracker
        val provider = captured as TrackerProvider
        // The emitter is replaced unconditionally, before any setting is read.
        tracker.emitter = owner as EventEmitter
        val suffix = provider.trackerConfiguration().versionSuffix()
        // Writes under this guard take effect only before the builder finishes; afterwards the
        // value read from the configuration is ignored.
        if (!tracker.builderFinished) {
            tracker.versionSuffix = suffix
        }
        val base64 = provider.trackerConfiguration().base64Encoding()
        if (!tracker.builderFinished) {
            tracker.base64Encoded = base64
        }
        // The platform has no guard and is written even after the builder finishes.
        tracker.platform = provider.trackerConfiguration().platform()
        val level = provider.trackerConfiguration().logLevel()
        if (!tracker.builderFinished) {
            tracker.logLevel = level
        }
        val delegate = provider.trackerConfiguration().logDelegate()
        if (!tracker.builderFinished) {
            // A null delegate installs a DefaultLogDelegate. The delegate is set on TrackerLog,
            // not on this tracker instance.
            TrackerLog.delegate = delegate ?: DefaultLogDelegate()
        }
        val sessionEnabled = provider.trackerConfiguration().sessionContext()
        // Session enablement and the session object change together under the tracker's monitor.
        // Disabling stops and drops an existing session, enabling with no session creates one, and
        // the other two combinations leave the session as it is.
        synchronized(tracker) {
            tracker.sessionEnabled = sessionEnabled
            val session = tracker.session
            if (session != null && !sessionEnabled) {
                tracker.stopSession()
                tracker.session = null
            } else if (session == null && sessionEnabled) {
                // The new session receives the tracker's callbacks only when exactly four are set;
                // any other count gives it four null callbacks instead.
                val defaults = arrayOf<Runnable?>(null, null, null, null)
                val callbacks = tracker.sessionCallbacks
                val chosen = if (callbacks.size == 4) callbacks else defaults
                tracker.session = Session.create(
                    tracker.context,
                    tracker.foregroundTimeout,
                    tracker.backgroundTimeout,
                    tracker.timeUnit,
                    chosen,
                )
            }
        }
        val applicationContext = provider.trackerConfiguration().applicationContext()
        if (!tracker.builderFinished) {
            tracker.applicationContext = applicationContext
        }
        val platformContext = provider.trackerConfiguration().platformContext()
        if (!tracker.builderFinished) {
            tracker.platformContext = platformContext
        }
        val geoLocationContext = provider.trackerConfiguration().geoLocationContext()
        if (!tracker.builderFinished) {
            tracker.geoLocationContext = geoLocationContext
        }
        // Each context plugin is added when its flag is on and removed by its plugin name when the
        // flag is off, so calling again with a changed flag switches that plugin.
        if (provider.trackerConfiguration().deepLinkContext()) {
            tracker.addPlugin(ContextPlugin(2))
        } else {
            tracker.plugins.remove("DeepLinkContext")
        }
        if (provider.trackerConfiguration().screenContext()) {
            tracker.addPlugin(ContextPlugin(0))
        } else {
            tracker.plugins.remove("ScreenContext")
        }
        val screenViewTracking = provider.trackerConfiguration().screenViewAutotracking()
        if (!tracker.builderFinished) {
            tracker.screenViewTracking = screenViewTracking
        }
        if (provider.trackerConfiguration().screenSummaryContext()) {
            tracker.addPlugin(ContextPlugin(1))
        } else {
            tracker.plugins.remove("ScreenSummaryContext")
        }
        val lifecycleTracking = provider.trackerConfiguration().lifecycleAutotracking()
        if (!tracker.builderFinished) {
            tracker.lifecycleTracking = lifecycleTracking
        }
        val installTracking = provider.trackerConfiguration().installAutotracking()
        if (!tracker.builderFinished) {
            tracker.installTracking = installTracking
        }
        val exceptionTracking = provider.trackerConfiguration().exceptionAutotracking()
        if (!tracker.builderFinished) {
            tracker.exceptionTracking = exceptionTracking
        }
        val diagnosticTracking = provider.trackerConfiguration().diagnosticAutotracking()
        if (!tracker.builderFinished) {
            tracker.diagnosticTracking = diagnosticTracking
        }
        // Anonymisation is the one guarded-style setting still applied after the builder finishes.
        // Changing it at that point also sets the current session's resetRequested flag; setting
        // the same value again does nothing.
        val anonymise = provider.trackerConfiguration().userAnonymisation()
        val finished = tracker.builderFinished
        if (!finished) {
            tracker.userAnonymisation = anonymise
        } else if (tracker.userAnonymisation != anonymise && finished) {
            tracker.userAnonymisation = anonymise
            val session = tracker.session
            if (session != null) {
                session.resetRequested.set(true)
            }
        }
        // The version suffix is read and written a second time under the same builderFinished
        // guard as the first write.
        val suffixAgain = provider.trackerConfiguration().versionSuffix()
        if (!tracker.builderFinished) {
            tracker.versionSuffix = suffixAgain
        }
        val gdprConfiguration = provider.gdprConfiguration
        val gdpr = gdprConfiguration.gdpr
        // tracker.gdpr is replaced only when a GDPR configuration is present; a null configuration
        // leaves any earlier value in place.
        if (gdpr != null) {
            tracker.gdpr = Gdpr(
                gdpr.basisForProcessing(),
                gdpr.documentId(),
                gdpr.documentVersion(),
                gdpr.documentDescription(),
            )
        }
        // Both session timeouts are converted to seconds, and the conversion runs even when the
        // guarded write is skipped.
        val background = provider.sessionConfiguration().backgroundTimeout()
        val unit = TimeUnit.SECONDS
        val backgroundSeconds = background.convert(unit)
        if (!tracker.builderFinished) {
            tracker.backgroundTimeout = backgroundSeconds
        }
        val foregroundSeconds = provider.sessionConfiguration().foregroundTimeout().convert(unit)
        if (!tracker.builderFinished) {
            tracker.foregroundTimeout = foregroundSeconds
        }
        // Every plugin configuration the provider holds becomes a plugin added to the tracker,
        // whatever the value of builderFinished.
        @Suppress("UNCHECKED_CAST")
        for (configuration in provider.pluginConfigurations as ArrayList<PluginConfiguration>) {
            tracker.addPlugin(Plugins.fromConfiguration(configuration))
        }
        return Unit
    }

    /**
     * Runs the body chosen by kind with p1 as its argument. Bodies that act only through side
     * effects return Unit. Kinds 10, 16, 18, 23 and 28 and the default case return a computed
     * value, and kind 9 returns whatever onDrawBehind returns.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 fills a text context menu for the owner selection manager. All four items
                // are always added. Each one's enabled flag comes from the selection, editability
                // and whether the visual transformation masks the text, and each action is a
                // MenuAction over the captured menu state.
                val menu = p1 as MenuBuilder
                val manager = owner as SelectionManager
                val masked = manager.transformation is MaskTransformation
                val collapsed = TextRanges.isCollapsed(manager.value().selection)
                val cut = MenuItem.Cut
                val editable = manager.editable
                // Cut needs a non-empty selection in editable text that is not masked.
                val canCut = !collapsed && (editable.value as Boolean) && !masked
                val cutLabel = LabeledItem(7, cut)
                val state = captured as MenuState
                MenuBuilder.item(menu, cutLabel, canCut, MenuAction(state, manager, 0))
                val copy = MenuItem.Copy
                // Copy has the same selection and masking rules as cut but does not require the
                // text to be editable.
                val canCopy = !collapsed && !masked
                MenuBuilder.item(menu, LabeledItem(7, copy), canCopy, MenuAction(state, manager, 1))
                val paste = MenuItem.Paste
                val canPaste: Boolean
                // Paste is enabled only for editable text with a clipboard whose primary clip
                // declares a text MIME type. A missing clipboard or a missing clip description
                // counts as nothing to paste.
                if (editable.value as Boolean) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val description: ClipDescription? =
                            (clipboard as AndroidClipboard).manager.primaryClipDescription
                        canPaste = description?.hasMimeType("text/*") ?: false
                    } else {
                        canPaste = false
                    }
                } else {
                    canPaste = false
                }
                MenuBuilder.item(menu, LabeledItem(7, paste), canPaste, MenuAction(state, manager, 2))
                val selectAll = MenuItem.SelectAll
                // Select all is disabled once the selection length equals the text length. For
                // example, a 0..5 selection over five characters disables it, and so does a
                // collapsed selection in empty text.
                val canSelectAll =
                    TextRanges.length(manager.value().selection) != manager.value().text.text.length
                MenuBuilder.item(menu, LabeledItem(7, selectAll), canSelectAll, MenuAction(state, manager, 3))
                Unit
            }
            1 -> {
                // Kind 1 turns an animated absolute value into scroll deltas. The captured
                // FloatRef holds the last value applied, so successive values 0, 10 and 25 scroll
                // by 10 and then by 15.
                val animation = p1 as AnimationScope
                val current = (animation.currentValue() as Number).toFloat()
                val previous = captured as Ref.FloatRef
                val delta = current - previous.element
                (owner as ScrollTarget).scrollBy(delta)
                // The stored value is read again from the animation after scrolling rather than
                // copied from current.
                previous.element = (animation.currentValue() as Number).toFloat()
                Unit
            }
            2 -> {
                // Kind 2 completes the owner completer from the captured deferred's outcome. A
                // null error sets the deferred's completed value, a CancellationException cancels
                // the completer's future, and any other error is set as the completer's exception.
                val error = p1 as Throwable?
                val completer = owner as Completer
                if (error != null) {
                    if (error is CancellationException) {
                        completer.cancelled = true
                        val future = completer.future
                        // The completer's tag, future and cancellation future are cleared only
                        // when the delegate future accepts the cancel; otherwise they are kept.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.setException(error)
                    }
                } else {
                    completer.set((captured as DeferredValue).completedValue())
                }
                Unit
            }
            3 -> {
                // Kind 3 launches a LabelAnimation for the captured drag state with the given
                // value on the owner scope, and returns without waiting for it.
                val value = (p1 as Number).toFloat()
                val state = captured as DragState
                val animation = LabelAnimation(state, value, null)
                Coroutines.launch(owner as Scope, null, null, animation, 3)
                Unit
            }
            4 -> {
                // Kind 4 scales the layer by the captured animation's progress and sets its pivot
                // from the drag offset. The pivot x is the centre and the y fraction is (offset +
                // height) / height, so an offset of -50 with a height of 200 gives 0.75. A NaN
                // value or a zero height skips the whole update, which also avoids dividing by
                // zero.
                val layer = p1 as LayerScope
                val offset = ((owner as DragState).anchoredState.offset as FloatState).floatValue()
                val height = Size.height(layer.size)
                if (!offset.isNaN() && !height.isNaN() && height != 0.0F) {
                    val progress = ((captured as AnimationScope).currentValue() as Number).toFloat()
                    layer.setScaleX(ScaleMath.scaleX(layer, progress))
                    layer.setScaleY(ScaleMath.scaleY(layer, progress))
                    layer.setPivot(GraphicsOps.pivot(0.5F, (offset + height) / height))
                }
                Unit
            }
            5 -> {
                // Kind 5 sets semantics on the scope: a layer value of 1, the owner string as the
                // description, and a click action that wraps the captured function.
                val scope = p1 as SemanticsScope
                SemanticsKeys.layerKey.set(scope, 1.0F)
                Semantics.setDescription(scope, owner as String)
                val action = captured as Function0<*>
                Semantics.onClick(scope, null, ActionAdapter(2, action))
                Unit
            }
            6 -> {
                // Kind 6 draws content with a gap for the label. The label size comes from the
                // owner provider and the start inset from the captured insets. The gap spans the
                // label plus padding on both sides, measured from the start edge. With padding 4,
                // a start inset of 16 and a label 40 wide, start is 12 and right is 60. In LTR,
                // left is 12; in RTL on a canvas 300 wide, left is 240 and right is 288.
                val scope = p1 as DrawContentScope
                val labelSize = ((owner as Provider).get() as Size).packed
                val labelWidth = Size.width(labelSize)
                // A label width of zero or less means there is no label, so the content is drawn
                // without any clip.
                if (labelWidth > 0.0F) {
                    // Cut a gap into the outline behind the label before drawing the content.
                    val padding = scope.toPx(OutlineDefaults.labelPadding)
                    val start = scope.toPx((captured as Insets).start(scope.layoutDirection)) - padding
                    val two = 2f
                    var right = padding * two + (labelWidth + start)
                    val direction = scope.layoutDirection
                    val canvasScope = scope.canvasScope
                    val left = when (direction) {
                        LayoutDirection.Rtl -> Size.width(canvasScope.size()) - right
                        else -> start.coerceAtLeast(0.0F)
                    }
                    when (scope.layoutDirection) {
                        LayoutDirection.Rtl -> right = Size.width(canvasScope.size()) - start.coerceAtLeast(0.0F)
                        else -> {}
                    }
                    val labelHeight = Size.height(labelSize)
                    // The clip's vertical extent is centred on y = 0, reaching half the label
                    // height above and below it.
                    val top = -labelHeight / two
                    val bottom = labelHeight / two
                    val context = canvasScope.drawContext
                    val savedSize = context.sizeValue()
                    // The canvas is saved before clipping and restored in finally through
                    // CanvasOps.restore with the saved size, so the clip does not outlive
                    // drawContent even if drawing throws.
                    context.canvas().save()
                    try {
                        (context.transform as ClipTransform).clipRect(left, top, right, bottom, 0)
                        scope.drawContent()
                    } finally {
                        CanvasOps.restore(context, savedSize)
                    }
                } else {
                    scope.drawContent()
                }
                Unit
            }
            7 -> {
                // Kind 7 publishes a LayoutChange from the captured previous layout info to the
                // new one into the owner holder's current value.
                val info = p1 as LayoutInfo
                val previous = captured as LayoutInfo
                val change = LayoutChange(previous, info)
                (owner as LayoutHolder).current.value = change
                Unit
            }
            8 -> {
                // Kind 8 draws the owner outline with a color read from the captured provider at
                // draw time.
                val scope = p1 as DrawScope
                val color = (captured as ColorProvider).color()
                GraphicsOps.drawOutline(scope, owner as Outline, color)
                Unit
            }
            9 -> {
                // Kind 9 builds the shape's outline from the cache size and layout direction once
                // per cache pass. It then registers a kind 8 instance to draw that outline behind
                // the content, so the color is still read on every draw.
                val scope = p1 as CacheScope
                val size = scope.cacheParams.size()
                val direction = scope.cacheParams.layoutDirection
                val outline = (owner as Shape).createOutline(size, direction, scope)
                val color = captured as ColorProvider
                val draw = LambdaDispatcher(8, outline, color)
                scope.onDrawBehind(DrawBlock(3, draw))
            }
            10 -> {
                // Kind 10 looks up an enum entry by name in the owner's entries map. When the
                // entry exists, it creates that entry's descriptor in the captured deserialized
                // class, with annotations computed lazily from the entry. An unknown name returns
                // null.
                val name = p1 as Name
                val entries = owner as EnumEntries
                val entry = (entries.entriesByName as LinkedHashMap<*, *>)[name] as EnumEntryProto?
                var result: Any? = null
                if (entry != null) {
                    val descriptor = captured as DeserializedClass
                    result = EnumEntryDescriptors.create(
                        (descriptor.context.components as DeserializationComponents).storageManager,
                        descriptor,
                        name,
                        entries.memberNames as LazyValue,
                        LazyAnnotations(
                            (descriptor.context.components as DeserializationComponents).storageManager,
                            BoundLambda(3, descriptor, entry),
                        ),
                        SourceElement.NO_SOURCE,
                    )
                }
                result
            }
            11 -> {
                // Kind 11 passes p1 through the captured mapper and hands the mapped value to the
                // owner.
                val mapped = (captured as Mapper<Any?, Any?>).invoke(p1)
                (owner as b0_2<Any?>).k(mapped)
                Unit
            }
            12 -> {
                // Kind 12 removes the captured awaiter from the owner clock. The removal and the
                // flag reset share one lock, so hasAwaiters is set to 0 exactly when this removal
                // leaves the list empty.
                val clock = owner as FrameClock
                val lock = clock.lock
                val awaiter = captured as FrameAwaiter
                synchronized(lock) {
                    clock.awaiters.remove(awaiter)
                    if (clock.awaiters.isEmpty()) {
                        clock.hasAwaiters.set(0)
                    }
                }
                Unit
            }
            13 -> {
                // Kind 13 removes the captured continuation from the owner's waiter list under the
                // list's lock; removing one that is not there changes nothing.
                val list = owner as WaiterList
                val lock = list.lock
                val continuation = captured as PendingContinuation
                synchronized(lock) {
                    @Suppress("UNCHECKED_CAST")
                    (list.waiters as ArrayList<Any?>).remove(continuation)
                }
                Unit
            }
            14 -> {
                // Kind 14 shuts down the owner host under its lock. A captured cause becomes
                // closeCause, with a non-cancellation error from p1 attached to it as suppressed.
                // Without a captured cause, closeCause is null even when p1 holds an error.
                val error = p1 as Throwable?
                val host = owner as CompositionHost
                val lock = host.lock
                val cause = captured as Throwable?
                synchronized(lock) {
                    var closeCause: Throwable? = null
                    if (cause != null) {
                        if (error != null) {
                            val other = if (error !is CancellationException) error else null
                            if (other != null) {
                                cause.addSuppressed(other)
                            }
                        }
                        closeCause = cause
                    }
                    host.closeCause = closeCause
                    host.state.update(CompositionState.ShutDown)
                }
                Unit
            }
            // Kind 15 records p1 as a read with the owner recorder and, when a set was captured,
            // also adds p1 to that set.
            15 -> {
                (owner as ReadRecorder).recordRead(p1)
                val set = captured as ObjectSet?
                if (set != null) {
                    set.add(p1)
                }
                Unit
            }
            16 -> resolveTypeface(p1)
            17 -> {
                // Kind 17 updates the owner's typeface cache for the captured request under its
                // lock, taking one path for cacheable results and another for the rest.
                val result = p1 as TypefaceResult
                val cache = owner as P1_2
                val request = captured as TypefaceRequest
                synchronized(cache.a_3) {
                    if (result.isCacheable()) {
                        (cache.b as U0_2).q(request, result)
                    } else {
                        (cache.b as U0_2).r(request)
                    }
                }
                Unit
            }
            18 -> {
                // Kind 18 renders one line of an edit-command log. A " > " prefix marks the
                // command identical to the owner, and every other command gets three spaces. Text
                // commands show only their text length and cursor position, several kinds use
                // their own toString, and fixed strings cover the rest.
                val command = p1 as EditCommand
                val builder = CommandLog.lineStart(if ((owner as EditCommand) === command) " > " else "   ")
                val description: String
                if (command is CommitTextCommand) {
                    val line = StringBuilder("CommitTextCommand(text.length=")
                    description = Builders.appendClosing(
                        line.append(command.text.text.length).append(", newCursorPosition="),
                        command.newCursorPosition,
                        ')',
                    )
                } else if (command is SetComposingTextCommand) {
                    val line = StringBuilder("SetComposingTextCommand(text.length=")
                    description = Builders.appendClosing(
                        line.append(command.text.text.length).append(", newCursorPosition="),
                        command.newCursorPosition,
                        ')',
                    )
                } else if (command is ComposingRegionCommand) {
                    description = command.toString()
                } else if (command is SurroundingDeleteCommand) {
                    description = command.toString()
                } else if (command is CodePointDeleteCommand) {
                    description = command.toString()
                } else if (command is SelectionCommand) {
                    description = command.toString()
                } else if (command is FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()"
                } else if (command is DeleteAllCommand) {
                    description = "DeleteAllCommand()"
                } else {
                    // An anonymous class has no simple name, so a placeholder is shown instead.
                    val simpleName = command::class.simpleName
                    description = "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                }
                builder.append(description).toString()
            }
            19 -> {
                // Kind 19 runs on completion with an optional cause. It notifies the owner
                // callback, closes the captured holder's channel with the same cause, and then
                // empties the channel.
                val cause = p1 as Throwable?
                (owner as HostCallback).invoke(cause)
                val holder = captured as u_2
                (holder.c as EventChannel).close(cause, false)
                // Hand every element still in the channel to the undelivered-element handler.
                var delivered: Unit?
                do {
                    // Each element still in the channel goes to the undelivered handler with the
                    // cause, and the loop stops at the first null from tryReceive.
                    val element = ReceiveResult.valueOrNull((holder.c as EventChannel).tryReceive())
                    if (element != null) {
                        UndeliveredHandlers.onUndelivered.invoke(element, cause)
                        delivered = Unit
                    } else {
                        delivered = null
                    }
                } while (delivered != null)
                Unit
            }
            20 -> {
                // Kind 20 attaches the entity to the owner install event when one is given, then
                // posts the event in a notification map under the "event" key. It then records
                // "installed_before" in the preferences file named after the package.
                val entity = p1 as ContextEntity?
                val event: Event = owner as InstallEvent
                if (entity != null) {
                    event.entities.add(entity)
                }
                val map = HashMap<String, Any?>()
                map["event"] = event
                Notifications.post("SnowplowInstallTracking", map)
                val context = captured as Context
                val editor: SharedPreferences.Editor? =
                    context.getSharedPreferences(context.packageName + "_preferences", 0).edit()
                if (editor != null) {
                    editor.putString("installed_before", "YES")
                }
                if (editor != null) {
                    editor.apply()
                }
                Unit
            }
            21 -> applyConfiguration(p1)
            22 -> {
                // Kind 22 sets the owner node's modifier to p1 followed by the captured chain.
                val chain = (p1 as ModifierChain).then(captured as ModifierChain)
                (owner as LayoutNode).setModifier(chain)
                Unit
            }
            23 -> {
                // Kind 23 installs the captured position provider on the owner popup, repositions
                // it at once and returns a new PopupDisposable.
                val popup = owner as PopupLayout
                popup.setPositionProvider(captured as PositionProvider)
                popup.updatePosition()
                PopupDisposable()
            }
            24 -> {
                // Kinds 24 and 25 place the owner placeable at the origin with the layer block of
                // the captured modifier or node; they differ only in where the block comes from.
                val scope = p1 as PlacementScope
                val layerBlock = (captured as LayerModifier).layerBlock
                PlacementScope.placeWithLayer(scope, owner as Placeable, 0, 0, layerBlock, 4)
                Unit
            }
            25 -> {
                val scope = p1 as PlacementScope
                val layerBlock = (captured as LayerNode).layerBlock
                PlacementScope.placeWithLayer(scope, owner as Placeable, 0, 0, layerBlock, 4)
                Unit
            }
            26 -> {
                // Kind 26 records the reason from a StopException only while the owner's stop
                // reason still holds -256, so the first reason recorded wins. The captured pending
                // result is cancelled whatever p1 holds.
                val error = p1 as Throwable?
                if (error is StopException) {
                    val reason = error.reason
                    (owner as WorkerState).stopReason.compareAndSet(-256, reason)
                }
                (captured as PendingResult).cancel(false)
                Unit
            }
            27 -> {
                // Kind 27 sends at most once per flag: compareAndSet succeeds only for the first
                // caller, so later calls send nothing, even if that first trySend did not go
                // through.
                if ((owner as AtomicBoolean).compareAndSet(false, true)) {
                    (captured as EventChannel).trySend(Unit)
                }
                Unit
            }
            28 -> {
                // Kind 28 returns the owner accessor alone when the name is its own. Otherwise it
                // returns the captured scope's properties with that name followed by its methods.
                val accessorName = p1 as Name
                val descriptor: DeclarationDescriptor = owner as AccessorDescriptor
                val collection: Collection<*>
                if (descriptor.name == accessorName) {
                    collection = setOf(descriptor)
                } else {
                    val scope = captured as ClassMemberScope
                    val methods = ClassMemberScope.searchMethods(scope, accessorName)
                    collection = ClassMemberScope.searchProperties(scope, accessorName) + methods
                }
                collection
            }
            else -> {
                // The default kind resolves a nested classifier by name in the owner scope. It
                // tries a declared nested Java class from the finder, then a generated nested
                // class, then an enum entry from the entry index. The first name set that contains
                // the name decides the path, and a miss on that path returns null without trying
                // the others.
                val name = p1 as Name
                val scope = owner as ClassMemberScope
                val contains = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
                val context = captured as ResolutionContext
                val ownerDescriptor = scope.ownerDescriptor
                var result: Any? = null
                if (contains) {
                    val components = context.components as JavaComponents
                    // The owner descriptor must have a class id; the !! fails when it has none.
                    val classId = Descriptors.classId(ownerDescriptor)!!
                    val nestedId = classId.createNestedClassId(name)
                    val jClass = scope.jClass
                    val request = ClassRequest(nestedId, jClass, 2)
                    val found = components.finder.findClass(request)
                    if (found != null) {
                        result = NestedJavaClassDescriptor(context, ownerDescriptor, found, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
                    // The generator adds its classes for this name into the set being built.
                    val generated = buildSet<Any?> {
                        ((context.components as JavaComponents).generator as NestedClassGenerator)
                            .generate(context, ownerDescriptor, name, this)
                    }
                    val count = generated.size
                    if (count != 0) {
                        // Generation may produce nothing, which returns null, but more than one
                        // class with the same name throws.
                        if (count != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        result = generated.single() as ClassDescriptor
                    }
                } else {
                    val field = (scope.enumEntryIndex.invoke() as Map<*, *>)[name] as JavaField?
                    if (field != null) {
                        val storageManager = (context.components as JavaComponents).storageManager
                        // The entry's member names are computed lazily through the storage
                        // manager, while the annotations and source element are resolved at once
                        // from the field.
                        val compute = ScopeLambda(scope, 2)
                        val lazyValue = LazyValue(storageManager, compute)
                        val components = context.components as JavaComponents
                        val storage = components.storageManager
                        val annotations = Annotations.resolve(context, field)
                        val source = components.sourceFactory.source(field)
                        result = EnumEntryDescriptors.create(storage, scope.ownerDescriptor, name, lazyValue, annotations, source)
                    }
                }
                result
            }
        }
    }
}
