/*
 * Holds four untyped slots whose contents depend on the role picked by the `kind` code that each
 * constructor sets. The roles include a view binding, a forwarding annotation visitor, a class
 * lookup, a one-time guarded state read, a product fetch merged with a wishlist flow, fling maths,
 * task chaining on an executor and a notification record. Each method casts the slots to the types
 * its own role stores. Calling a method on an instance built for another role therefore fails with
 * a cast or null error.
 */
package app.account2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.annotations.AnnotationInfo
import app.collections.IndexedMap
import app.collections.LongKeyedArray
import app.concurrency.Completion
import app.concurrency.CoroutineLauncher
import app.concurrency.JobState
import app.consent.ProcessingBasis
import app.constants.AnnotationConstant
import app.constants.ClassLiteral
import app.constraints.DependencyKey
import app.coroutine.WishlistRepository
import app.dispatch.MainThreadExecutor
import app.events.BooleanValue
import app.finder.ClassEntry
import app.finder.ClassFinder
import app.fling.FlingConstants
import app.fling.FlingModel
import app.fling.FlingSpline
import app.flows.DataFlow
import app.flows.FlowUtils
import app.flows.MergedFlow
import app.flows.MutableStateFlow
import app.flows.update
import app.geo.AroundLatLng
import app.visitors.AnnotationArgumentVisitor as KeysetStore
import app.locks.MutexFactory
import app.locks.SimpleMutex
import app.metadata.VersionInfo
import app.mothership.data.MediaCodecAdapter
import app.names.ClassKey
import app.names.Name
import app.params.ParamsPart
import app.names.NameResolver as MultiHelper
import app.products.ProductsLoaded
import app.products.ProductsResult
import app.proto.ClassProto
import app.proto.FragmentProto
import app.sharing.SharingPolicy
import app.shop.ShopFetchSixthTask
import app.shop.ShopStore
import app.shop2.FavoritesFlowCollector
import app.storage.InitLockBlock
import app.storage.StorageEngine
import app.tagmanager.CustomEvaluator
import app.tagmanager.Measurement
import app.tasks.ProcessRunnable
import app.tasks.TaskResults
import user.UserRepository
import app.views.ViewFinder
import app.visitors.AnnotationArgumentVisitor
import app.visitors.ViewOptions
import app.work.SerialTaskExecutor
import android.view.View as MenuProductCategory
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.messaging.u_2
import app.tasks.CallableContinuation as MultiDelegate
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.HashMap
import java.util.ArrayList

/**
 * Holder shared by several roles; [kind] selects what the four slots hold.
 */
class DecisionCoordinator : AnnotationArgumentVisitor, ClassFinder {

    /**
     * Fixed at construction and never changed; `toString` checks it for 0, and the other methods
     * assume the matching constructor filled the slots.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    /**
     * Leaves all four slots null, so every method that casts a slot to a non-null type fails until
     * the slots are assigned.
     */
    constructor(kind: Int) : super() {
        this.kind = kind
    }

    /**
     * Stores the four values in order; `bind` uses this constructor with kind 5.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) : super() {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    companion object {
        /** Binds the app bar layout with its collapsing toolbar, category menu and toolbar. */
        @JvmStatic
        fun bind(view: View): DecisionCoordinator {
            // Throws ClassCastException if the root view is not an AppBarLayout.
            val layout = view as AppBarLayout
            // `id` is reassigned before each lookup, so when a child is missing the exception
            // names the last id that was searched for.
            var id = 2131362234
            val toolbarLayout = ViewFinder.findChildViewById(view, 2131362234) as CollapsingToolbarLayout?
            if (toolbarLayout != null) {
                id = 2131362749
                val category = ViewFinder.findChildViewById(view, 2131362749) as MenuProductCategory?
                if (category != null) {
                    id = 2131363176
                    val toolbar = ViewFinder.findChildViewById(view, 2131363176) as Toolbar?
                    if (toolbar != null) {
                        return DecisionCoordinator(layout, toolbarLayout, category, toolbar, 5)
                    }
                }
            }
            // Reached when any of the three lookups returns null; getResourceName turns the id
            // into its resource name for the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * For kind 1, primary and secondary are the same callback, so this call and `visitEnd` both
     * reach one visitor.
     */
    override fun visitConstant(name: Name?, value: ClassLiteral) {
        (primary as KeysetStore).visitConstant(name, value)
    }

    override fun visitEnum(name: Name?, enumClassId: ClassKey, enumEntryName: Name) {
        (primary as KeysetStore).visitEnum(name, enumClassId, enumEntryName)
    }

    override fun visitAnnotation(classId: ClassKey, name: Name?): AnnotationArgumentVisitor? {
        return (primary as KeysetStore).visitAnnotation(classId, name)
    }

    override fun visitArray(value: Name?): ViewOptions? {
        return (primary as KeysetStore).visitArray(value)
    }

    /**
     * Kind 15 keeps the application context taken from the given context, not the context itself.
     */
    constructor(context: Context, versionTextView: Measurement, stylingTask: CustomEvaluator, apiToken: String?) : super() {
        kind = 15
        secondary = context.applicationContext
        tertiary = versionTextView
        quaternary = stylingTask
        primary = apiToken
    }

    /** Reads the initial state, under the coordinator lock when init tasks are pending, and caches it. */
    suspend fun resolveDecisions() {
        // For kind 10, tertiary is the copied init task list; a non-empty list makes the read run
        // under the coordinator lock, while a null or empty list reads directly with `false`.
        val targets = tertiary as List<*>?
        val executor = quaternary as StorageEngine
        val evaluation = if (!targets.isNullOrEmpty()) executor.coordinator().lock(InitLockBlock(executor, this, null)) else StorageEngine.readState(executor, false)
        (quaternary as StorageEngine).cache.tryUpdate(evaluation)
    }

    /**
     * For the non-13 branch of the executor constructor, primary is the SerialTaskExecutor.
     */
    fun postRunnable(r: Runnable?) {
        (primary as SerialTaskExecutor).execute(r)
    }

    /**
     * For kind 7, quaternary is the ClassKey-to-ClassProto map built in the constructor.
     */
    override fun findClass(classId: ClassKey): ClassEntry? {
        val classProtos = quaternary as Map<*, *>
        // An unknown key returns null before the class source in tertiary is invoked.
        val proto = classProtos[classId] as ClassProto? ?: return null
        val source = (tertiary as BooleanValue).invoke(classId) as ParamsPart
        return ClassEntry(
            primary as MultiHelper,
            proto,
            secondary as VersionInfo,
            source
        )
    }

    suspend fun fetchByKey(key: String): DependencyKey {
        val store = primary as ShopStore
        val task = ShopFetchSixthTask(store, key, null)
        // Runs the fetch task on the store's IO dispatcher, then passes the result on with kind
        // 8's adapter from quaternary.
        val status = CoroutineLauncher.withContext(store.ioDispatcher, task) as ProductsResult
        val flow = resolveResult(key, status, quaternary as MediaCodecAdapter)
        return DependencyKey(
            FavoritesFlowCollector(
                FlowUtils.adapt(flow as DataFlow),
                this
            )
        )
    }

    /** Fills the target vector with the fling end position for each dimension. */
    fun updatePosition(initialValue: AroundLatLng, positionRadians: AroundLatLng): AroundLatLng {
        // Creates the target vector once, shaped like the first `initialValue`; later calls
        // overwrite and return that same instance.
        if (quaternary as AroundLatLng? == null) {
            quaternary = initialValue.newVector()
        }
        val target = quaternary as AroundLatLng?
            ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
        val size = target.getSize()
        var i = 0
        while (i < size) {
            val vector = quaternary as AroundLatLng?
                ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
            val q = initialValue.get(i)
            val delta = positionRadians.get(i)
            val d = (primary as MultiDelegate).delegate as FlingModel
            val deceleration = d.splineDeceleration(delta)
            val rate = FlingConstants.DECELERATION_RATE
            val diff = d.friction * d.density
            // The displacement is exp(rate / (rate - 1) * deceleration) * friction * density. For
            // example, if the exponent term is 0 and friction * density is 2, the displacement is
            // 2.
            val displacement = (Math.exp(rate / (rate - 1.0) * deceleration) * diff).toFloat()
            // The sign of the delta sets the direction. With q = 10 and delta = -5 the coordinate
            // becomes 10 - 2 = 8, and a zero delta leaves the coordinate at q.
            vector.set(i, Math.signum(delta) * displacement + q)
            i++
        }
        return quaternary as AroundLatLng?
            ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
    }

    /** Fills the velocity vector with the fling velocity after [elapsedNanos] for each dimension. */
    fun updateVelocity(elapsedNanos: Long, target: AroundLatLng, scroller: AroundLatLng): AroundLatLng {
        // Creates the velocity vector once, shaped like `target`, and reuses it on later calls.
        if (tertiary as AroundLatLng? == null) {
            tertiary = target.newVector()
        }
        val velocity = tertiary as AroundLatLng?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        var i = 0
        val size = velocity.getSize()
        while (i < size) {
            val vector = tertiary as AroundLatLng?
                ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            val q3 = scroller.get(i)
            val d = (primary as MultiDelegate).delegate as FlingModel
            // Integer division drops the sub-millisecond part; 2,500,000 ns becomes 2 ms.
            val elapsed = elapsedNanos / 1000000L
            val vI = d.flingInfo(q3)
            val vC = vI.duration
            // Gives the fraction of the fling that has elapsed, e.g. 150 ms of a 600 ms fling is
            // 0.25. A zero or negative duration counts as finished (1).
            val aT = if (vC > 0L) elapsed.toFloat() / vC else 1f
            val result = FlingSpline.flingPosition(aT)
            // Dividing by a duration in milliseconds and multiplying by 1000 gives the velocity
            // per second; the sign follows the fling's initial velocity.
            vector.set(i, Math.signum(vI.initialVelocity) * result.velocityCoefficient * vI.distance / vC * 1000.0f)
            i++
        }
        return tertiary as AroundLatLng?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    /** Runs [resolveDecisions] once, guarded by the mutex, and marks completion. */
    suspend fun runGuarded() {
        // The first check lets callers skip the mutex once the work is done. The second check,
        // under the lock, makes concurrent callers run `resolveDecisions` at most once. If it
        // throws, the completion is not completed and the unlock in `finally` still runs, so a
        // later call tries again.
        if (!(secondary as Completion).isDone()) {
            (primary as SimpleMutex).lock(null)
            try {
                if (!(secondary as Completion).isDone()) {
                    resolveDecisions()
                    (secondary as JobState).complete(Unit)
                }
            } finally {
                (primary as SimpleMutex).unlock(null)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun submitTask(callable: Callable<*>): Task<*> {
        // For kind 13, tertiary is a plain lock object; it serialises reads and writes of
        // secondary, the tail task of the chain.
        synchronized(tertiary!!) {
            // Attaches the callable after the current tail, running on the executor in primary.
            val task: Task<Any?> = (secondary as Task<Any?>).e(
                primary as ExecutorService,
                MultiDelegate(callable)
            )
            // The tail becomes a further continuation of the new task, so the next submission is
            // chained after this one.
            secondary = task.e(primary as ExecutorService, com.bumptech.glide.c_2(19))
            return task
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun submitTaskChained(callable: Callable<*>): Task<*> {
        synchronized(tertiary!!) {
            // Differs from `submitTask` only in using `g` instead of `e` to attach the callable to
            // the tail.
            val task: Task<Any?> = (secondary as Task<Any?>).g(
                primary as ExecutorService,
                MultiDelegate(callable)
            )
            secondary = task.e(primary as ExecutorService, com.bumptech.glide.c_2(19))
            return task
        }
    }

    suspend fun resolveResult(
        productId: String,
        result: ProductsResult,
        meta: MediaCodecAdapter
    ): Any {
        (meta.target as MutableStateFlow).update(result)
        // Any result other than ProductsLoaded returns the bare state flow, without wishlist data.
        if (result !is ProductsLoaded) {
            return meta.target as MutableStateFlow
        }
        val flow = (tertiary as WishlistRepository).getWishlist(productId)
        // The merged flow is built once per adapter and cached in `extra`; later loaded results
        // return that same merged flow.
        if (meta.extra as MergedFlow? == null) {
            meta.extra = MergedFlow(meta.target as MutableStateFlow, flow as DataFlow, SharingPolicy(3, null, 1))
        }
        return meta.extra as MergedFlow
    }

    override fun toString(): String {
        // Only kind 0 prints the notification fields; every other kind uses the default Object
        // representation.
        return if (kind != 0) super.toString() else "DecisionNotification{type='" + (primary as String?) + "', userId='" + (secondary as String?) + "', attributes=" + (tertiary as Map<*, *>?) + ", decisionInfo=" + (quaternary as HashMap<*, *>?) + "}"
    }

    /** Adds the single collected annotation to the enclosing element list. */
    @Suppress("UNCHECKED_CAST")
    override fun visitEnd() {
        (secondary as KeysetStore).visitEnd()
        ((tertiary as u_2).a_3 as ArrayList<Any?>).add(AnnotationConstant((quaternary as ArrayList<*>).single() as AnnotationInfo))
    }

    override fun visitValue(name: Name?, value: Any?) {
        (primary as KeysetStore).visitValue(name, value)
    }

    /**
     * Kind 1: the callback fills both primary and secondary, and `creator` supplies the list that
     * `visitEnd` appends to.
     */
    constructor(callback: KeysetStore, creator: u_2, dispatcher: ArrayList<*>?) : super() {
        kind = 1
        secondary = callback
        tertiary = creator
        quaternary = dispatcher
        primary = callback
    }

    /**
     * Kind 10: `toList()` copies the task list, so later changes to the caller's list do not
     * affect whether `resolveDecisions` locks.
     */
    constructor(executor: StorageEngine, initTasksList: List<*>) : super() {
        kind = 10
        quaternary = executor
        primary = MutexFactory.create()
        secondary = CoroutineLauncher.newCompletion()
        tertiary = initTasksList.toList()
    }

    /**
     * Kind 12 starts with four empty containers.
     */
    constructor() {
        kind = 12
        primary = IndexedMap<Any?, Any?>(0)
        secondary = SparseArray<Any>()
        tertiary = LongKeyedArray<Any?>(null)
        quaternary = IndexedMap<Any?, Any?>(0)
    }

    /**
     * Kind 8: the MediaCodecAdapter in quaternary holds the state flow and the cached merged flow
     * that `resolveResult` uses.
     */
    constructor(shopRepository: ShopStore, userRepository: UserRepository, wishlistRepository: WishlistRepository) {
        kind = 8
        primary = shopRepository
        secondary = userRepository
        tertiary = wishlistRepository
        quaternary = MediaCodecAdapter(8)
    }

    /**
     * Kind 9 stores the processing basis and three optional texts as given.
     */
    constructor(basisForProcessing: ProcessingBasis, label: String?, description: String?, details: String?) {
        kind = 9
        tertiary = basisForProcessing
        primary = label
        secondary = description
        quaternary = details
    }

    constructor(
        proto: FragmentProto,
        nameResolver: MultiHelper,
        metadataVersion: VersionInfo,
        classSource: BooleanValue
    ) {
        // Primary must be assigned before `associateBy`, because the key function reads it to
        // resolve each class name.
        kind = 7
        this.primary = nameResolver
        this.secondary = metadataVersion
        this.tertiary = classSource
        this.quaternary = proto.class_List.associateBy { nestedType: ClassProto ->
            com.bumptech.glide.d_2.h(this.primary as MultiHelper, nestedType.fqName)
        }
    }

    /**
     * Kind 13 starts the chain with an already completed task, a lock object and a thread-local.
     * The executor is stored before ProcessRunnable is scheduled, so the runnable sees a filled
     * instance. Any other kind gets a main-looper handler, a main-thread executor, a serial
     * executor and a dispatcher built on that serial executor.
     */
    constructor(executor: ExecutorService, kind: Int) : super() {
        this.kind = kind
        when (kind) {
            13 -> {
                secondary = TaskResults.completed(null)
                tertiary = Any()
                quaternary = ThreadLocal<Any?>()
                primary = executor
                executor.execute(ProcessRunnable(0, this))
            }
            else -> {
                tertiary = Handler(Looper.getMainLooper())
                quaternary = MainThreadExecutor(2, this)
                val serialExecutor = SerialTaskExecutor(executor)
                primary = serialExecutor
                secondary = CoroutineLauncher.asDispatcher(serialExecutor)
            }
        }
    }

    constructor(
        type: String?,
        userId: String?,
        attributes: Map<*, *>?,
        decisionInfo: HashMap<*, *>?
    ) : super() {
        kind = 0
        primary = type
        secondary = userId
        // A null attribute map is replaced by an empty one, so `toString` prints `{}` rather than
        // null.
        tertiary = attributes ?: HashMap<Any?, Any?>()
        quaternary = decisionInfo
    }

    /**
     * Kind 16 fills only primary; the fling methods create the target and velocity vectors on
     * first use.
     */
    constructor(task: MultiDelegate) : super() {
        kind = 16
        primary = task
    }
}
