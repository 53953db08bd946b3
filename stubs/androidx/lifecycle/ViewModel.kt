// Stand-in for androidx.lifecycle (lifecycle-viewmodel, -viewmodel-ktx, -viewmodel-savedstate): ViewModel,
// ViewModelStore, ViewModelStoreOwner, ViewModelProvider with its factories and keys,
// HasDefaultViewModelProviderFactory, ViewModelLazy, viewModelScope, SavedStateHandle and
// createSavedStateHandle. Obfuscated names the tree uses: F0_2 (ViewModelProvider.Factory),
// J0_2 (ViewModelStoreOwner), t0_2 (SavedStateHandle, the real class here), w0_2 (the static
// helpers: a asLiveData, h findViewTreeLifecycleOwner, j lifecycleScope, l viewModelScope).
@file:JvmName("ViewModelKt")
package androidx.lifecycle

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class ViewModel {
    private val closeables = LinkedHashMap<String, AutoCloseable>()
    private val bareCloseables = LinkedHashSet<AutoCloseable>()
    @Volatile private var cleared = false

    constructor()
    constructor(vararg closeables: AutoCloseable) {
        bareCloseables.addAll(closeables)
    }

    protected open fun onCleared() {}

    fun addCloseable(key: String, closeable: AutoCloseable) {
        if (cleared) { closeable.close(); return }
        synchronized(closeables) { closeables.put(key, closeable) }?.close()
    }

    open fun addCloseable(closeable: AutoCloseable) {
        if (cleared) { closeable.close(); return }
        synchronized(bareCloseables) { bareCloseables.add(closeable) }
    }

    fun addCloseable(closeable: Closeable) = addCloseable(closeable as AutoCloseable)

    @Suppress("UNCHECKED_CAST")
    fun <T : AutoCloseable> getCloseable(key: String): T? = synchronized(closeables) { closeables[key] as T? }

    internal fun clear() {
        cleared = true
        synchronized(closeables) {
            for (c in closeables.values) c.close()
            for (c in bareCloseables) c.close()
            bareCloseables.clear()
        }
        onCleared()
    }
}

private const val VIEW_MODEL_SCOPE_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

private class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope, AutoCloseable {
    override fun close() = coroutineContext.cancel()
}

val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(this) {
        getCloseable<CloseableCoroutineScope>(VIEW_MODEL_SCOPE_KEY)
            ?: CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
                addCloseable(VIEW_MODEL_SCOPE_KEY, it)
            }
    }

open class ViewModelStore {
    private val map = LinkedHashMap<String, ViewModel>()

    fun put(key: String, viewModel: ViewModel) {
        map.put(key, viewModel)?.clear()
    }

    operator fun get(key: String): ViewModel? = map[key]

    fun keys(): Set<String> = HashSet(map.keys)

    fun clear() {
        for (vm in map.values) vm.clear()
        map.clear()
    }
}

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}

typealias J0_2 = ViewModelStoreOwner

interface HasDefaultViewModelProviderFactory {
    val defaultViewModelProviderFactory: ViewModelProvider.Factory
    val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
}

typealias F0_2 = ViewModelProvider.Factory

open class ViewModelProvider(
    private val store: ViewModelStore,
    private val factory: Factory,
    private val defaultCreationExtras: CreationExtras = CreationExtras.Empty,
) {
    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T =
            throw UnsupportedOperationException("Factory.create(String) is unsupported. This Factory requires `CreationExtras` to be passed into `create` method.")

        fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass)

        fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = create(modelClass.java, extras)
    }

    open class OnRequeryFactory {
        open fun onRequery(viewModel: ViewModel) {}
    }

    open class NewInstanceFactory : Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }

        companion object {
            @JvmStatic val instance: NewInstanceFactory by lazy { NewInstanceFactory() }
            @JvmField val VIEW_MODEL_KEY: CreationExtras.Key<String> = ViewModelProvider.VIEW_MODEL_KEY
        }
    }

    open class AndroidViewModelFactory(private val application: Application?) : NewInstanceFactory() {
        constructor() : this(null)

        /**
         * When neither the constructor nor APPLICATION_KEY supplies an application, this stub
         * sends an AndroidViewModel class on to the no-argument constructor, unlike androidx,
         * which throws IllegalArgumentException. The one-argument create below likewise falls
         * back, where androidx throws UnsupportedOperationException for a factory built without an
         * application.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val app = application ?: extras[APPLICATION_KEY]
            if (app != null && AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
                return modelClass.getConstructor(Application::class.java).newInstance(app)
            }
            return super.create(modelClass)
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val app = application
            if (app != null && AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
                return modelClass.getConstructor(Application::class.java).newInstance(app)
            }
            return super.create(modelClass)
        }

        companion object {
            @JvmField val APPLICATION_KEY: CreationExtras.Key<Application> = object : CreationExtras.Key<Application> {}
            private var sInstance: AndroidViewModelFactory? = null
            @JvmStatic fun getInstance(application: Application): AndroidViewModelFactory =
                sInstance ?: AndroidViewModelFactory(application).also { sInstance = it }
        }
    }

    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: NewInstanceFactory.instance,
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
    )

    constructor(owner: ViewModelStoreOwner, factory: Factory) : this(
        owner.viewModelStore,
        factory,
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
    )

    open operator fun <T : ViewModel> get(modelClass: Class<T>): T {
        val name = modelClass.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return get("$DEFAULT_KEY:$name", modelClass)
    }

    open operator fun <T : ViewModel> get(modelClass: KClass<T>): T = get(modelClass.java)

    @Suppress("UNCHECKED_CAST")
    open operator fun <T : ViewModel> get(key: String, modelClass: Class<T>): T {
        val viewModel = store[key]
        if (modelClass.isInstance(viewModel)) {
            (factory as? OnRequeryFactory)?.onRequery(viewModel!!)
            return viewModel as T
        }
        val extras = MutableCreationExtras(defaultCreationExtras)
        extras[VIEW_MODEL_KEY] = key
        val created = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass)
        }
        store.put(key, created)
        return created
    }

    companion object {
        const val DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey"
        @JvmField val VIEW_MODEL_KEY: CreationExtras.Key<String> = object : CreationExtras.Key<String> {}
    }
}

abstract class AndroidViewModel(private val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    open fun <T : Application> getApplication(): T = application as T
}

/** A lazy view model: looks it up in the store (creating it with the factory) on first access. */
class ViewModelLazy<VM : ViewModel> @JvmOverloads constructor(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty },
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(storeProducer(), factoryProducer(), extrasProducer())
            .get(viewModelClass.java).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}

// --- SavedStateHandle ---

typealias SavedStateHandle = t0_2

/** A key-value map a ViewModel keeps across process death; here it lives as long as the ViewModel. */
class t0_2 {
    private val regular = LinkedHashMap<String, Any?>()
    private val liveDatas = LinkedHashMap<String, c0_2<*>>()
    private val flows = LinkedHashMap<String, MutableStateFlow<Any?>>()

    constructor()
    constructor(initialState: Map<String, Any?>) {
        regular.putAll(initialState)
    }

    operator fun contains(key: String): Boolean = regular.containsKey(key)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? = regular[key] as T?

    operator fun <T> set(key: String, value: T?) {
        // Any value is accepted here, unlike androidx, which throws IllegalArgumentException for a
        // type that cannot be put in a Bundle.
        regular[key] = value
        @Suppress("UNCHECKED_CAST")
        (liveDatas[key] as c0_2<T?>?)?.setValue(value)
        flows[key]?.value = value
    }

    fun <T> remove(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        val v = regular.remove(key) as T?
        liveDatas.remove(key)
        flows.remove(key)
        return v
    }

    fun keys(): Set<String> = regular.keys + liveDatas.keys

    fun <T> getLiveData(key: String): c0_2<T> = getLiveDataInternal(key, false, null)
    fun <T> getLiveData(key: String, initialValue: T): c0_2<T> = getLiveDataInternal(key, true, initialValue)

    @Suppress("UNCHECKED_CAST")
    private fun <T> getLiveDataInternal(key: String, hasInitial: Boolean, initialValue: T?): c0_2<T> {
        liveDatas[key]?.let { return it as c0_2<T> }
        val ld = object : c0_2<T>() {
            override fun setValue(value: T) {
                regular[key] = value
                super.setValue(value)
            }
        }
        if (regular.containsKey(key)) ld.setValue(regular[key] as T)
        else if (hasInitial) { regular[key] = initialValue; ld.setValue(initialValue as T) }
        liveDatas[key] = ld
        return ld
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getStateFlow(key: String, initialValue: T): StateFlow<T> {
        val flow = flows.getOrPut(key) {
            if (!regular.containsKey(key)) regular[key] = initialValue
            MutableStateFlow(regular[key])
        }
        return (flow as MutableStateFlow<T>).asStateFlow()
    }

    companion object {
        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): t0_2 {
            // Both bundles are read as plain key-value maps and merged, with restored entries
            // winning. In androidx, a non-null restoredState must hold parallel key and value
            // lists and the default state is then ignored.
            val map = LinkedHashMap<String, Any?>()
            defaultState?.let { b -> for (k in b.keySet()) map[k] = @Suppress("DEPRECATION") b.get(k) }
            restoredState?.let { b -> for (k in b.keySet()) map[k] = @Suppress("DEPRECATION") b.get(k) }
            return t0_2(map)
        }
    }
}

@JvmField val DEFAULT_ARGS_KEY: CreationExtras.Key<Bundle> = object : CreationExtras.Key<Bundle> {}
/**
 * The createSavedStateHandle below reads only DEFAULT_ARGS_KEY and never fails, unlike androidx,
 * which requires the saved-state registry owner, this ViewModelStoreOwner key and VIEW_MODEL_KEY
 * and throws when one is missing.
 */
@JvmField val VIEW_MODEL_STORE_OWNER_KEY: CreationExtras.Key<ViewModelStoreOwner> = object : CreationExtras.Key<ViewModelStoreOwner> {}

/** A handle holding the default arguments (a fragment's arguments, an activity's intent extras). */
fun CreationExtras.createSavedStateHandle(): t0_2 = t0_2.createHandle(null, this[DEFAULT_ARGS_KEY])

open class SavedStateViewModelFactory : ViewModelProvider.Factory {
    private val application: Application?
    private val defaultArgs: Bundle?

    constructor() { application = null; defaultArgs = null }
    // owner is ignored here, so handles made by this factory are neither restored nor saved,
    // unlike androidx, whose factory ties them to the owner's saved-state registry.
    constructor(application: Application?, owner: Any?, defaultArgs: Bundle? = null) {
        this.application = application
        this.defaultArgs = defaultArgs
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val args = extras[DEFAULT_ARGS_KEY] ?: defaultArgs
        val app = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] ?: application
        for (c in modelClass.constructors) {
            val p = c.parameterTypes
            @Suppress("UNCHECKED_CAST")
            when {
                p.size == 2 && p[0] == Application::class.java && p[1] == t0_2::class.java && app != null ->
                    return c.newInstance(app, t0_2.createHandle(null, args)) as T
                p.size == 1 && p[0] == t0_2::class.java -> return c.newInstance(t0_2.createHandle(null, args)) as T
                p.size == 1 && p[0] == Application::class.java && app != null -> return c.newInstance(app) as T
            }
        }
        return ViewModelProvider.NewInstanceFactory.instance.create(modelClass)
    }
}

// --- LiveData / Flow conversions (lifecycle-livedata-ktx) ---

fun <T> liveData(
    context: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext,
    timeoutInMs: Long = 5000L,
    block: suspend LiveDataScope<T>.() -> Unit,
): X_2<T> = j<T>().also {
    it.block = block
    it.timeoutMs = timeoutInMs
    it.context = context
}

fun <T> Flow<T>.asLiveData(
    context: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext,
    timeoutInMs: Long = 5000L,
): j<T> = j<T>().also { ld ->
    ld.block = { this@asLiveData.collect { emit(it) } }
    ld.timeoutMs = timeoutInMs
    ld.context = context
    if (this is StateFlow<*>) {
        @Suppress("UNCHECKED_CAST")
        val v = (this as StateFlow<T>).value
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) ld.setValue(v) else ld.postValue(v)
    }
}

/**
 * Unlike androidx, this flow has no conflate(). Values wait in callbackFlow's default buffer, and
 * once that buffer is full, trySend drops new values instead of keeping only the latest.
 */
fun <T> X_2<T>.asFlow(): Flow<T> = kotlinx.coroutines.flow.callbackFlow {
    val observer = d0_2<T> { trySend(it) }
    kotlinx.coroutines.withContext(Dispatchers.Main.immediate) { observeForever(observer) }
    awaitClose { X_2.mainHandler().post { removeObserver(observer) } }
}

fun <X, Y> X_2<X>.map(transform: (X) -> Y): X_2<Y> {
    val result = b0_2<Y>()
    if (isInitialized()) @Suppress("UNCHECKED_CAST") result.setValue(transform(getValue() as X))
    result.addSource(this) { result.setValue(transform(it)) }
    return result
}

fun <X> X_2<X>.distinctUntilChanged(): X_2<X> {
    val result = b0_2<X>()
    var first = true
    if (isInitialized()) { result.setValue(getValue() as X); first = false }
    result.addSource(this) { v ->
        val prev = result.getValue()
        if (first || prev != v) { first = false; result.setValue(v) }
    }
    return result
}

/** Static holder the obfuscated code calls (lifecycle's R8-merged ktx functions). */
object w0_2 {
    @JvmStatic fun <T> a(flow: Flow<T>): j<T> = flow.asLiveData()
    @JvmStatic fun h(view: android.view.View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
    @JvmStatic fun j(owner: O_2): LifecycleCoroutineScope = owner.lifecycleScope
    @JvmStatic fun l(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
