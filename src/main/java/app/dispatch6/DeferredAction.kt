/*
 * Packs many unrelated deferred callbacks into one function object. Each DeferredAction holds an
 * integer kind, a target and an optional payload, and invoke() branches on kind, casts target and
 * payload to the types that branch expects, and runs that branch. The branches cover UI updates
 * (composition invalidation, animated float values, image loading, gesture and navigation
 * callbacks), view-model factory lookup for several fragments, and descriptor and type resolution
 * helpers that build or look up declarations. The three constructor values are never reassigned,
 * so every call rereads them. A kind paired with the wrong target or payload type fails with a
 * ClassCastException at the first cast, and any kind outside 0 to 28 falls to the last branch.
 */
package app.dispatch6

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.annotations.Annotations
import app.bridge.ScriptOpsValue
import app.bridge.TypedHolder
import app.builtins.BuiltInsContainer
import app.builtins.BuiltInsPackageFragment
import app.builtins.ClassNotFoundHolder
import app.builtins.ModuleHolder
import app.calendar.provider.HrefNavigator
import app.checks.Preconditions
import app.work.FragmentAccess
import app.content.serialization.ContentData
import app.coroutines.CoroutineLauncher
import app.coroutines.scope.ContextScope
import app.coroutines.scope.MainDispatcherLoader
import app.datastore.DataStoreDelegate
import app.descriptors.ConstructorDescriptor
import app.descriptors.FunctionDescriptor
import app.descriptors.TypeAliasClassDescriptor
import app.descriptors.TypeAliasConstructor
import app.descriptors.api.AnnotatedDescriptor
import app.descriptors.api.ClassDescriptorHolder
import app.descriptors.api.ClassKind
import app.descriptors.api.ContainingDeclaration
import app.descriptors.api.Descriptor
import app.descriptors.api.Modality
import app.dispatch.AnalyticsTracker
import app.dispatch.AnnotationsHolder
import app.events.SaveEvent
import app.gesture.GestureEvent
import app.gesture.GestureHost
import app.image.AsyncImageNode
import app.image.LoadImageContinuation
import app.image.target.ImageEvent
import app.java.cache.FqNameHolder
import app.java.components.ResolverComponents
import app.java.components.ResolverContextHolder
import app.java.components.ResolverScopeCache
import app.java.context.ResolverScope
import app.java.model.ResolverHolder2
import app.java.qualifiers.ResolverValue
import app.java.scope.LazyJavaPackageScope
import app.java.scope.ScopeHolder
import app.layout.ComposeNavigator
import app.links.HrefRouter
import app.lookup.ClassLookup
import app.lookup.missing.MissingClassFactory
import app.names.Name
import app.navigation.FragmentNavigation
import app.ops.ScriptOpsNode
import app.reflect.ArgumentTypesComputation
import app.reflect.MemberRenderer
import meta.descriptor.ResolutionError
import app.reflect.ResolverContext
import app.reflect.SignatureMapper
import app.reflect.TypeArgumentFactory
import meta.descriptor.TypeArgumentResolver
import app.reflect.annotations.MapEntryRenderer
import app.resolve.components.ClassifierComponents
import app.resolve.query.ClassifierQuery
import app.resolve.scope.ClassScope
import app.shop.listing.ProductListingBaseFragment as ListingBase
import app.state.Holder
import app.storage.StorageManager
import app.supply.IndexedSupplier
import app.types.ProjectionInfo
import app.types.ReceiverTypeHolder
import app.types.ResolverHolder
import app.types.ValueSource
import app.types.Variance
import app.types.checker.LazyHolder
import app.types.checker.TypeSubstitutor
import app.types.model.ResolvedAnnotations
import app.util2.AppUtils
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.o_2
import com.elvalin.magic.home.presentation.view.content.ContentUIFragment as ContentFragment
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment as HomeFragment
import com.elvalin.magic.learn.presentation.view.LearnSearchFragment as LearnFragment
import com.elvalin.magic.shop.presentation.view.ShopProductListingPageFragment as ShopListingFragment
import com.elvalin.magic.shop.presentation.view.ShopProductSearchFragment as ShopSearchFragment
import com.elvalin.utils.magic.HrefTarget as MagicHrefTarget
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/** Deferred callback; [kind] selects which action runs on [target] with [payload]. */
class DeferredAction(
    val kind: Int,
    val target: Any,
    val payload: Any?,
) : () -> Any? {
    /**
     * Side-effect branches return Unit, lookup and builder branches return what they build, and
     * the type-alias constructor branch can return null, so callers must cast the result for the
     * kind they created.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val params = payload as MeasurementConfig
                val viewKey = params.current
                val key = target as ViewKey
                // Nothing happens when the target key is the current one; only a different key has
                // its pending entries dropped and triggers an invalidation.
                if (key != viewKey) {
                    val visibilityOnly = params.pending
                    // Removes every pending entry matched by the predicate built from this key,
                    // before the owning scope is invalidated.
                    visibilityOnly.removeAll(ViewKeyPredicate(key, 1))
                    val committed = params.scope
                    // Both the scope and its composition may be null, and either null skips the
                    // invalidation without error.
                    if (committed != null) {
                        val inner = committed.composition
                        inner?.invalidate(committed, null)
                    }
                }
                return Unit
            }
            1 -> {
                val node = target as ScriptOpsNode
                val parent = node.holder as Holder
                // The payload is turned into a float through the node's own converter, so the
                // payload type must match what that converter accepts.
                val positionValue = node.converter().toFloat(payload)
                // A NaN value leaves position, velocity and target untouched, so a value that
                // cannot be shown as a number does not reset the animation.
                if (positionValue.isNaN()) {
                } else {
                    val owner = parent.node
                    (owner.position as ScriptOpsValue).setFloatValue(positionValue)
                    (owner.velocity as ScriptOpsValue).setFloatValue(0.0f)
                    node.setTarget(null)
                }
                // Runs on both paths, so the current value is recorded even when it converted to
                // NaN.
                node.setCurrent(payload)
                return Unit
            }
            2 -> {
                val node = target as AsyncImageNode
                val existing = node.requestBuilder
                val requestBuilder = payload as RequestBuilder<*>
                // The load only starts when the node still holds this very request builder; a
                // builder that was replaced in the meantime is ignored.
                if (existing == requestBuilder) {
                    // Requires that no load job is running yet; a second start for the same node
                    // fails this check.
                    Preconditions.checkState("", node.job == null)
                    val scope = node.coroutineScope()
                    // Adds the immediate main dispatcher to the node's own scope context, so the
                    // load starts on the main thread without an extra dispatch hop when already
                    // there.
                    val jobContext = (scope as ContextScope).coroutineContext.plus(MainDispatcherLoader.dispatcher.immediate)
                    node.job = CoroutineLauncher.launch(ContextScope(jobContext), null, null, LoadImageContinuation(node, requestBuilder, null), 3)
                }
                return Unit
            }
            3 -> {
                val classifier = target as ClassScope
                val descriptor = (classifier.context.components as ClassifierComponents).collector
                val q = payload as ClassifierQuery
                // Copies the collected results into a List, so the caller gets a snapshot rather
                // than a live sequence.
                return descriptor.collect(classifier.owner, q).toList()
            }
            4 -> {
                val manager = target as o_2
                val event = payload as ImageEvent
                // Casts target and payload and makes the single call, returning Unit.
                manager.e(event)
                return Unit
            }
            5 -> {
                val holder = payload as ResolverHolder
                // Runs the holder's stored computation now, each time this action is invoked, and
                // expects it to produce resolved annotations.
                val annotations = (holder.computation as () -> Any?).invoke() as ResolvedAnnotations
                val substitutor = target as TypeSubstitutor
                // Returns the substitutor's refinement of those annotations.
                return substitutor.refine(annotations)
            }
            6 -> {
                val access = target as FragmentAccess
                val flags = access.elements
                val bitmap = access.metadata
                // lastIndex is the metadata length minus 2, so a metadata array of length 1 or 0
                // gives a negative value and no slot is visited.
                val lastIndex = bitmap.size - 2
                // Visits every occupied slot; a metadata byte below 0x80 marks a full slot.
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        val bits = bitmap[index]
                        // Skips the whole word when the mask test shows it has no occupied slot,
                        // so empty words cost one comparison.
                        if ((bits.inv() shl 7 and bits and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every word before lastIndex and 7 for the word at
                            // lastIndex; for index 3 and lastIndex 5, (3 - 5).inv() is 1, ushr 31
                            // gives 0, so 8 slots are read.
                            val countInWord = 8 - ((index - lastIndex).inv() ushr 31)
                            var rawBits = bits
                            // Each slot uses one byte of the word, lowest byte first, and the
                            // slot's element sits at index times 8 plus the slot number.
                            for (slot in 0 until countInWord) {
                                if ((rawBits and 255).toInt() < 128) {
                                    val valueAt = flags[(index shl 3) + slot]
                                    (payload as TypedHolder).accept(valueAt)
                                }
                                rawBits = rawBits shr 8
                            }
                            // A word with fewer than 8 slots can only be the one at lastIndex, so
                            // the scan ends there.
                            if (countInWord != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                return Unit
            }
            7 -> {
                val lazy = target as LazyHolder
                // A null item list is treated as empty, so the result is then an empty list rather
                // than null.
                val items = (lazy.lazyItems as Lazy<*>).value as List<*>? ?: emptyList<Any>()
                val array = ArrayList<Any?>(items.size)
                for (item in items) {
                    // Each item is refined with the same substitutor from the payload, and the
                    // result keeps the original order.
                    array.add((item as ValueSource).refine(payload as TypeSubstitutor))
                }
                return array
            }
            8 -> {
                val resolver = target as ResolverContext
                val scope = resolver.container
                val name = payload as String
                val desc = resolver.signature
                // The name "<init>" selects constructors; any other name is looked up as a
                // function with that identifier.
                val matches: Collection<*> = if (name == "<init>") {
                    scope.constructors().toList()
                } else {
                    scope.functions(Name.identifier(name))
                }
                val filtered = ArrayList<Any?>()
                for (descriptor in matches) {
                    // Keeps only members whose mapped JVM signature string equals the resolver's
                    // signature exactly.
                    if (SignatureMapper.mapSignature(descriptor as Descriptor).asString() == desc) {
                        filtered += descriptor
                    }
                }
                // Exactly one match is required; zero or several matches both throw.
                if (filtered.size != 1) {
                    // The error message lists every candidate with that name, one per line, not
                    // just the filtered matches, which helps show which overloads existed.
                    val formatted = matches.joinToString(
                        separator = "\n",
                        prefix = "",
                        postfix = "",
                        limit = -1,
                        truncated = "",
                        transform = MemberRenderer.INSTANCE,
                    )
                    throw ResolutionError(
                        "Function '" + name + "' (JVM signature: " + desc + ") not resolved in " + scope +
                            ':' + if (formatted.isEmpty()) " no members found" else "\n".plus(formatted),
                    )
                }
                // filtered holds exactly one element here, so first() cannot fail.
                return filtered.first() as Descriptor
            }
            9 -> {
                val resolver = target as TypeArgumentResolver
                val args = resolver.type.arguments()
                // A type with no arguments returns an empty list without creating the lazy holder
                // below.
                if (args.isEmpty()) {
                    return emptyList<KTypeProjection>()
                }
                // One lazy holder is shared by every argument of this type and is computed at most
                // once per publication, so the argument computation is not repeated per index.
                val holder = lazy(LazyThreadSafetyMode.PUBLICATION, ArgumentTypesComputation(resolver, 0))
                return args.mapIndexed { idx, arg ->
                    val projection = arg as ProjectionInfo
                    if (projection.isStarProjection()) {
                        KTypeProjection.STAR
                    } else {
                        val bound = projection.type
                        // With a null payload no owner-type factory is passed, so the resolved
                        // argument types carry no link back to their position in this type.
                        val ownerType = if (payload == null) {
                            null
                        } else {
                            TypeArgumentFactory(resolver, idx, holder)
                        }
                        val resolved = TypeArgumentResolver(bound, ownerType)
                        // Maps each declared variance one to one onto the KVariance of the
                        // returned projection; star projections are handled before and never reach
                        // this mapping.
                        when (projection.variance()) {
                            Variance.INVARIANT -> {
                                KTypeProjection.invariant(resolved)
                            }
                            Variance.IN_VARIANCE -> {
                                KTypeProjection(KVariance.IN, resolved)
                            }
                            Variance.OUT_VARIANCE -> {
                                KTypeProjection(KVariance.OUT, resolved)
                            }
                        }
                    }
                }
            }
            10 -> {
                val lazy = payload as Lazy<*>
                val owner = lazy.value as ViewModelStoreOwner
                var factory: ViewModelProvider.Factory? = null
                // An owner that implements HasDefaultViewModelProviderFactory supplies the
                // factory; otherwise the fragment target's own default factory is used.
                if (owner is HasDefaultViewModelProviderFactory) {
                    factory = owner.defaultViewModelProviderFactory
                }
                if (factory == null) {
                    factory = (target as ShopListingFragment).defaultViewModelProviderFactory
                }
                return factory
            }
            11 -> {
                val lazy = payload as Lazy<*>
                val owner = lazy.value as ViewModelStoreOwner
                var factory: ViewModelProvider.Factory? = null
                if (owner is HasDefaultViewModelProviderFactory) {
                    factory = owner.defaultViewModelProviderFactory
                }
                if (factory == null) {
                    factory = (target as ShopSearchFragment).defaultViewModelProviderFactory
                }
                return factory
            }
            12 -> {
                val builder = StringBuilder()
                builder.append('@')
                // Output is "@", the class's canonical name, then the payload entries inside
                // parentheses separated by ", "; an empty map gives "@Name()".
                builder.append((target as Class<*>).canonicalName)
                val prefix = "("
                val sep = ", "
                val suffix = ")"
                (payload as Map<*, *>).entries.joinTo(
                    builder,
                    separator = sep,
                    prefix = prefix,
                    postfix = suffix,
                    limit = -1,
                    truncated = "",
                    transform = MapEntryRenderer.INSTANCE,
                )
                return builder.toString()
            }
            13 -> {
                val context = target as Context
                val delegate = payload as DataStoreDelegate
                // The file is derived from the context and only the delegate's name, so two
                // delegates with the same name resolve to the same file.
                return AppUtils.dataStoreFile(context, delegate.name)
            }
            14 -> {
                val event = payload as SaveEvent
                (target as AnalyticsTracker).logEvent(event)
                return Unit
            }
            15 -> {
                val holder = target as ModuleHolder
                val valueName = holder.computeContainingDeclaration
                val module = holder.module
                // The containing declaration is produced by calling the holder's stored function
                // on its module.
                val classDescriptor = valueName.invoke(module) as ClassDescriptorHolder
                val nameSlot = ModuleHolder.CLASS_NAME
                // The only supertype is the module's built-in Any type.
                val allScopes = listOf(module.builtIns.anyType)
                val storage = payload as StorageManager
                val typeAliasHolder = TypeAliasClassDescriptor(
                    classDescriptor,
                    nameSlot,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    allScopes,
                    storage,
                )
                // Must run before the descriptor is handed out, since it attaches the member scope
                // built from the same storage manager and the descriptor itself.
                typeAliasHolder.initialize(ClassNotFoundHolder(storage, typeAliasHolder), emptySet(), null)
                return typeAliasHolder
            }
            16 -> {
                val container = target as BuiltInsContainer
                val repo = container.builtInsModule
                // Builds a new package fragment on each call; nothing is cached here.
                return BuiltInsPackageFragment(
                    repo,
                    payload as StorageManager,
                    IndexedSupplier(1, container),
                )
            }
            17 -> {
                val fragment = target as BuiltInsPackageFragment
                val bundle = fragment.settings().ownerModule
                val classId = ModuleHolder.CLASS_ID
                val injected = fragment.settings().ownerModule
                val storage = payload as StorageManager
                // When the class id is not found in the owner module, the missing-class factory
                // supplies a placeholder, so a default type is always requested from some class
                // descriptor.
                return ClassLookup.findClass(bundle, classId, MissingClassFactory(storage, injected)).defaultType
            }
            18 -> {
                val targetScope = target as LazyJavaPackageScope
                val scope = targetScope.context
                val oldComponents = scope.components as ResolverComponents
                // Copies every component of the old scope into a new instance, so the arguments
                // must stay in the constructor's parameter order.
                val newComponents = ResolverComponents(
                    oldComponents.storageManager,
                    oldComponents.finder,
                    oldComponents.classFinder,
                    oldComponents.deserializer,
                    oldComponents.propagator,
                    oldComponents.reporter,
                    oldComponents.cache,
                    oldComponents.elementFactory,
                    oldComponents.tracker,
                    oldComponents.provider,
                    oldComponents.checker,
                    oldComponents.supertypes,
                    oldComponents.lookup,
                    oldComponents.module,
                    oldComponents.reflection,
                    oldComponents.qualifierResolver,
                    oldComponents.enhancement,
                    oldComponents.classesTracker,
                    oldComponents.settings,
                    oldComponents.typeChecker,
                    oldComponents.enhancementState,
                    oldComponents.partsProvider,
                )
                val qualifierTask = scope.typeQualifiers
                val qualifierCache = scope.typeResolver as ResolverScopeCache
                // The rebuilt scope keeps the old type resolver cache and the same lazy type
                // qualifiers.
                val rebuilt = ResolverScope(newComponents, qualifierCache, qualifierTask as Lazy<ResolverValue>)
                val mark = targetScope.containingDeclaration
                val owner = payload as ContainingDeclaration
                val value = targetScope.jClass
                // The new package scope reuses the containing declaration and the Java class of
                // the old one but takes its owner from the payload.
                return LazyJavaPackageScope(rebuilt, mark, value, owner)
            }
            19 -> {
                val content = payload as ContentData
                (target as ContentFragment).bindContentState(content)
                return Unit
            }
            20 -> {
                val lazy = payload as Lazy<*>
                val owner = lazy.value as ViewModelStoreOwner
                var factory: ViewModelProvider.Factory? = null
                if (owner is HasDefaultViewModelProviderFactory) {
                    factory = owner.defaultViewModelProviderFactory
                }
                if (factory == null) {
                    factory = (target as ListingBase).defaultViewModelProviderFactory
                }
                return factory
            }
            21 -> {
                val navigator = HrefNavigator.DEFAULT
                // The navigation controller is taken from the home fragment each time, so the
                // fragment must be attached when this runs.
                val controller = FragmentNavigation.navController(target as HomeFragment)
                val value = payload as MagicHrefTarget
                // Opens the link target with the default navigator through that controller.
                HrefRouter.open(navigator, controller, value)
                return Unit
            }
            22 -> {
                val aliasConstructor = target as TypeAliasConstructor
                val storageManager = aliasConstructor.storageManager
                val underlyingConstructor = payload as ConstructorDescriptor
                // The payload is cast twice, as a constructor for its annotations and as a
                // function for its kind and receivers, so it must implement both.
                val annotations = (underlyingConstructor as AnnotationsHolder).annotations
                val underlying = payload as FunctionDescriptor
                val kind = underlying.kind
                val typeAlias = aliasConstructor.typeAlias
                val source = typeAlias.source
                // The new constructor uses the alias's storage manager and records this alias
                // constructor as its original.
                val substituted = TypeAliasConstructor(storageManager, aliasConstructor.typeAlias, underlyingConstructor, aliasConstructor, annotations, kind, source)
                var targetTypeDispatcher: ReceiverTypeHolder? = null
                // Only an alias that expands to a class gets a receiver substitution; otherwise,
                // or when create() returns null, the branch returns null and nothing is
                // initialized.
                if (typeAlias.classDescriptor() != null) {
                    targetTypeDispatcher = ReceiverTypeHolder.create(typeAlias.expandedType())
                }
                return if (targetTypeDispatcher != null) {
                    val extReceiver = underlying.dispatchReceiver
                    // The dispatch receiver is optional and stays null when the underlying
                    // constructor has none.
                    val substitutedExtReceiver = extReceiver?.substitute(targetTypeDispatcher)
                    // Each context receiver parameter is substituted with the same receiver type
                    // holder.
                    val substitutedValueParams = underlying.contextReceiverParameters.map { it.substitute(targetTypeDispatcher) }
                    val typeParameters = typeAlias.declaredTypeParameters()
                    val valueParameters = aliasConstructor.valueParameters()
                    // Fails with a NullPointerException if the alias constructor has no return
                    // type yet.
                    val returnType = aliasConstructor.returnType!!
                    // The substituted constructor is always final and takes the alias's
                    // visibility, whatever the underlying constructor had.
                    substituted.initialize(
                        null,
                        substitutedExtReceiver,
                        substitutedValueParams,
                        typeParameters,
                        valueParameters,
                        returnType,
                        Modality.FINAL,
                        typeAlias.visibility,
                    )
                    substituted
                } else {
                    null
                }
            }
            23 -> {
                val host = target as GestureHost
                val hostCallback = host.onEvent
                val event = payload as GestureEvent
                // Forwards the gesture event to the host's stored callback and returns Unit.
                hostCallback.invoke(event)
                return Unit
            }
            24 -> {
                val navigator = payload as ComposeNavigator
                val newValue = navigator.currentNode()
                val ref = target as Ref.ObjectRef<Any?>
                // Stores the navigator's current node into the shared reference, so code holding
                // the same Ref sees the latest value after each invocation.
                ref.element = newValue
                return Unit
            }
            25 -> {
                val learnLazy = payload as Lazy<*>
                val holder = learnLazy.value as ViewModelStoreOwner
                var factory: ViewModelProvider.Factory? = null
                if (holder is HasDefaultViewModelProviderFactory) {
                    factory = holder.defaultViewModelProviderFactory
                }
                if (factory == null) {
                    factory = (target as LearnFragment).defaultViewModelProviderFactory
                }
                return factory
            }
            26 -> {
                val resolver2 = (target as ResolverScope).components as ResolverComponents
                val shortName = payload as FqNameHolder
                // Looks up the built-in class by the payload's fully qualified name in the
                // resolver's module and returns its default type.
                return resolver2.module.builtIns.getBuiltInClassByFqName(shortName.fqName).defaultType
            }
            27 -> {
                val annotations = (payload as AnnotatedDescriptor).annotations
                val context = target as ResolverScope
                val components = context.components as ResolverComponents
                // Reads the scope's default qualifiers through a lazy, so they are computed on
                // first use and shared with later calls.
                val defaults = (context.defaultQualifiers as Lazy<*>).value as ResolverValue
                // Resolves qualifiers from the descriptor's own annotations combined with those
                // defaults.
                return components.qualifierResolver.resolve(defaults, annotations)
            }
            28 -> {
                val context = target as ResolverScope
                val annotations = payload as Annotations
                val components = context.components as ResolverComponents
                val defaults = (context.defaultQualifiers as Lazy<*>).value as ResolverValue
                // Same as the branch above, except the annotations come straight from the payload.
                return components.qualifierResolver.resolve(defaults, annotations)
            }
            else -> {
                val contextHolder = target as ResolverContextHolder
                val context = contextHolder.context
                // Wraps the target's context with the payload holder; every kind not matched above
                // ends here.
                return ScopeHolder(context, payload as ResolverHolder2)
            }
        }
    }
}
