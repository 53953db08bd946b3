/*
 * Bundles many small deferred computations behind one function type: each TaggedThunk pairs an
 * integer tag with a target object, and invoke picks the branch for that tag, casts the target to
 * the type that branch expects and returns its result. Branches share no state with each other;
 * each reads or updates fields of its own target, or holders such as ParamsPart.instance. Some
 * branches have side effects, so how often and when they run matters: the CalendarRepository
 * branch clears its factory, the ObserverRegistry branch drains pending changes, and the
 * FrameTicker branch launches a coroutine.
 */
package app.eldania

import androidx.glance.session.SessionWorker
import androidx.lifecycle.J0_2
import annotations.DeferredLookup
import annotations.RetentionKind
import arguments.ArrayArgument
import arguments.EnumArgument
import async.CoroutineLauncher
import async.CoroutineScope
import binaries.BinaryClass
import builtins.BuiltInsContainer
import builtins.CalendarRepository
import com.elvalin.magic.home.presentation.view.content.ContentWebFragment
import com.elvalin.magic.learn.presentation.view.LearnSearchFragment
import com.elvalin.magic.shop.presentation.view.productlisting.PLPImmersiveFragment
import com.elvalin.magic.shop.presentation.view.productlisting.PLPStandardFragment
import components.ResolverComponents
import constants.EnumValue
import contexts.ContextTools
import datastore.ParamsPart
import datastore.StoreHolder
import datastore.StoreProperties
import frames.FrameTask
import frames.FrameTicker
import geometry.PackedPosition
import holders.ValueHolder
import app.events.SheetStateHost
import kotlin.jvm.internal.Ref
import layers.LayerCache
import layers.LayerNode
import logging.AppIdLogValue
import lookup.LazyJavaClassScope
import lookup.PackageScopes
import mapping.AnnotationKeys
import mapping.ArgumentMapper
import mapping.RetentionAnnotation
import mapping.ValuesAnnotation
import names.ClassId
import names.Name
import navigation.ComposeNavigator
import nodes.NodeLookup
import observation.AroundLatLng
import observers.ObserverRegistry
import popup.PopupLayout
import reporting.ReportLevel
import reporting.ReportSettings
import scopes.Scope
import sorting.FacetValuesSort
import standard.FqNames
import storage.KeyValueStore
import substitution.TypeSubstitutor
import util.ListUtils
import vectors.ObjectVector

/**
 * Tag and target must match: a target of another type than the branch expects fails with
 * ClassCastException on the first cast.
 */
class TaggedThunk(val tag: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (tag) {
        0 -> run {
            // Returns the resolved value only for a position that is neither the unspecified
            // marker nor invalid, and null otherwise.
            val _this = target as PositionLookup
            // 9205357640488583168L is the packed marker of an unspecified position
            if ((_this.position.value as PackedPosition).packedValue != 9205357640488583168L &&
                !PackedPosition.isInvalid((_this.position.value as PackedPosition).packedValue)
            ) {
                _this.resolver.resolve((_this.position.value as PackedPosition).packedValue)
            } else null
        }
        1 -> run {
            // Single-use: the factory is cleared after its first call, so a second invoke on the
            // same repository throws the AssertionError.
            val _this = target as CalendarRepository
            val factory = _this.builtInsFactory ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val builtIns = factory.invoke() as BuiltInsContainer
            _this.builtInsFactory = null
            builtIns
        }
        2 -> run {
            // A null value throws IllegalArgumentException before the handler is called.
            val _this = target as ValueHolder
            _this.handler.handle(_this, _this.value ?: throw IllegalArgumentException("Value should be initialized"))
        }
        3 -> run {
            // Yields the fragment's arguments Bundle and throws IllegalStateException when none
            // were set; tags 8 and 9 do the same for their fragments.
            val _this = target as ContentWebFragment
            _this.arguments ?: throw IllegalStateException("Fragment $_this has null arguments")
        }
        4 -> run {
            // Applies the stored transform to the default substitutor and requires the result to
            // be a Scope.
            val _this = target as FacetValuesSort
            (_this.transform as (Any?) -> Any?).invoke(TypeSubstitutor.DEFAULT) as Scope
        }
        5 -> run {
            // notify observers until no further changes are pending
            do {
                // The body runs under the registry lock. If isNotifying is already set, for
                // example by a nested call on the same thread, the body is skipped. The outer loop
                // then repeats while hasPending reports more work.
                val _this = target as ObserverRegistry
                synchronized(_this.lock) {
                    if (!_this.isNotifying) {
                        _this.isNotifying = true
                        try {
                            val observers = _this.observers as ObjectVector
                            val content = observers.content
                            val size = observers.size
                            for (index in 0 until size) {
                                val observer = content[index] as AroundLatLng
                                val changed = observer.changedValues
                                val elements = changed.elements
                                val metadata = changed.metadata
                                // Groups are scanned from 0 to lastIndex. With fewer than two
                                // metadata words, nothing is scanned but the changes are still
                                // cleared.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var i = 0
                                    while (true) {
                                        var slot = metadata[i]
                                        // groups of eight slots without a full one are skipped
                                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                            // Gives 8 for every group before the last and 7 for
                                            // the last. For i = 0 and lastIndex = 1, (0 - 1).inv()
                                            // is 0, so the count is 8. For i = 1, (0).inv() is -1
                                            // and ushr 31 gives 1, so the count is 7.
                                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                                            for (j in 0 until count) {
                                                // A low byte below 128 marks an occupied slot. Its
                                                // element sits at group * 8 + slot, e.g. group 2,
                                                // slot 3 reads elements[19].
                                                if ((slot and 0xffL) < 128L) {
                                                    observer.onChanged.invoke(elements[(i shl 3) + j])
                                                }
                                                slot = slot shr 8
                                            }
                                            // A partial count only happens at the last group, so
                                            // the scan ends there.
                                            if (count != 8) break
                                        }
                                        if (i == lastIndex) break
                                        i++
                                    }
                                }
                                // The observer's change set is emptied even if none of its slots
                                // fired, so the same change is not delivered twice.
                                changed.clear()
                            }
                        } finally {
                            // Reset in finally so an exception from onChanged does not leave the
                            // registry refusing later notifications.
                            _this.isNotifying = false
                        }
                    }
                }
            } while (ObserverRegistry.hasPending(target as ObserverRegistry))
            Unit
        }
        6 -> run {
            val _this = target as DeferredLookup
            // Looks up the key in the source and resolves the result on every call; nothing is
            // cached here.
            _this.source.lookup(_this.key).resolve()
        }
        7 -> run {
            val _this = target as com.braze.ui.inappmessage.c_2
            _this.invoke() as J0_2
        }
        8 -> run {
            val _this = target as PLPImmersiveFragment
            _this.arguments ?: throw IllegalStateException("Fragment $_this has null arguments")
        }
        9 -> run {
            val _this = target as PLPStandardFragment
            _this.arguments ?: throw IllegalStateException("Fragment $_this has null arguments")
        }
        10 -> run {
            val _this = target as PopupLayout
            // True only when an anchor exists, is attached and the popup content size is known.
            val anchor = PopupLayout.anchorOf(_this)
            anchor != null && anchor.isAttached() && _this.popupContentSize != null
        }
        11 -> run {
            val _this = target as AppIdLogValue
            // Reading lazyItems.value initializes it on first access; later calls return the same
            // list.
            _this.lazyItems.value as List<*>
        }
        12 -> run {
            val _this = target as LayerNode
            // The cache is created on demand and stored on the node. It is reset and rebound
            // whenever its graphicsContext is missing, which requires the node to have an owner.
            var cache = _this.layerCache
            if (cache == null) {
                cache = LayerCache()
                _this.layerCache = cache
            }
            if (cache.graphicsContext == null) {
                val graphicsContext = (NodeLookup.requireOwner(_this) as SheetStateHost).graphicsContext
                cache.reset()
                cache.graphicsContext = graphicsContext
            }
            cache
        }
        13 -> run {
            val _this = target as StoreHolder
            // Only forces the lazy store to initialize; the value itself is discarded.
            _this.lazyStore.value
            Unit
        }
        14 -> run {
            val _this = target as ParamsPart
            // The store is created once under the lock and shared through ParamsPart.instance.
            // Later calls return it regardless of which part's context they pass.
            synchronized(ParamsPart.LOCK) {
                var store = ParamsPart.instance
                if (store == null) {
                    store = ParamsPart.delegate.getValue(_this.context, StoreProperties.properties[0]) as KeyValueStore
                    ParamsPart.instance = store
                }
                store
            }
        }
        15 -> run {
            val _this = target as ComposeNavigator
            _this.release()
            Unit
        }
        16 -> run {
            val _this = target as ReportSettings
            // E.g. a global "warn", a migration "strict" and a user entry foo to "ignore" give
            // ["warn", "under-migration:strict", "@foo:ignore"].
            buildList<String> {
                add(_this.globalLevel.description)
                val migrationLevel = _this.migrationLevel
                if (migrationLevel != null) {
                    add("under-migration:" + migrationLevel.description)
                }
                for (entry in _this.userDefinedLevels.entries) {
                    add("@" + entry.key + ":" + (entry.value as ReportLevel).description)
                }
            }.toTypedArray()
        }
        17 -> run {
            val _this = target as LearnSearchFragment
            // Returns the fragment itself unchanged.
            _this
        }
        18 -> run {
            val _this = target as TaggedThunk
            // Runs another TaggedThunk and casts its result.
            _this.invoke() as J0_2
        }
        19 -> run {
            val _this = target as RetentionAnnotation
            // Any non-enum argument, or an enum entry name missing from retentionsByName, ends in
            // an empty map.
            val argument = _this.argument as? EnumArgument
            val retention = if (argument != null)
                (ArgumentMapper.retentionsByName as Map<*, *>)[Name.identifier(argument.entry.name).asString()] as RetentionKind?
            else
                null
            val value = if (retention != null) EnumValue(ClassId.topLevel(FqNames.annotationRetention), Name.identifier(retention.name)) else null
            if (value != null) mapOf(AnnotationKeys.retentionKey to value) else emptyMap()
        }
        20 -> run {
            val _this = target as ValuesAnnotation
            val argument = _this.argument
            // An array argument maps all its elements, and a single enum argument is wrapped in a
            // one-element list. Any other argument gives an empty map.
            val value = if (argument is ArrayArgument) {
                ArgumentMapper.mapArguments(argument.elements())
            } else if (argument is EnumArgument) {
                ArgumentMapper.mapArguments(listOf(argument))
            } else null
            if (value != null) mapOf(AnnotationKeys.valuesKey to value) else emptyMap()
        }
        21 -> run {
            val _this = target as FrameTicker
            val now = (_this.timeSource.invoke() as Number).toLong()
            val elapsed = Ref.LongRef()
            val interval = Ref.LongRef()
            synchronized(_this.lock) {
                // Both values are read under the lock so startTime and frameRate come from one
                // consistent moment. A frameRate of 60 gives an interval of 1000000000 / 60 =
                // 16666666 by integer division, and a frameRate of zero throws
                // ArithmeticException.
                elapsed.element = now - _this.startTime
                interval.element = 1000000000L / _this.frameRate
            }
            // The frame work runs in a new coroutine on the ticker's scope; invoke returns without
            // waiting for it.
            CoroutineLauncher.launch(_this.scope, null, null, FrameTask(elapsed, interval, _this, now, null), 3)
            Unit
        }
        22 -> run {
            val job = CoroutineLauncher.newJob()
            // The target is only type-checked here; the new job does not depend on it.
            target as SessionWorker
            job
        }
        23 -> run {
            val _this = target as PackageScopes
            val parts = android.support.v4.media.session.b_2.E(_this.ownerScope.partsStorage, LazyJavaClassScope.properties[0]) as Map<*, *>
            val result = ArrayList<Scope>()
            // Each stored part gets a scope from the factory, and parts for which the factory
            // returns null are left out.
            for (part in parts.values) {
                val components = _this.context.components as ResolverComponents
                val owner = _this.ownerScope
                val scope = components.scopeFactory.create(owner, part as BinaryClass)
                if (scope != null) {
                    result.add(scope)
                }
            }
            ListUtils.compact(result).toTypedArray<Scope>()
        }
        else -> run {
            // Any tag outside 0 to 23 lands here and returns the job of the target's coroutine
            // context.
            val _this = target as CoroutineScope
            ContextTools.jobOf(_this.coroutineContext)
        }
    }
}
