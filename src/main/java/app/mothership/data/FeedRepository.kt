/*
 * Holds two untyped fields, primary and secondary, whose contents are set by whichever constructor
 * ran, and each method casts them to the types it needs. The mode constructor fills them with a
 * pair of TypedDelegates, maps, a product state, a cache with an object pool, or a feed mapper
 * with a key. The anchor constructor stores a container and an anchor name. Callers must use only
 * the methods that match the contents they built, since any other call fails with a
 * ClassCastException. Shared state such as the digest cache and the hex buffer is guarded with
 * synchronized blocks.
 */
package app.mothership.data

import android.util.Log
import android.util.SparseArray
import app.AnchorController
import app.AppInstanceIdClient
import app.ChannelConfig
import app.ConfigStore
import app.EventNameMapper
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.SuccessResult
import app.api2.ApiResponse as ValueFormatter
import app.bridge3.TypedDelegate
import app.cache.ApiCache
import app.content.CardsData
import app.content.CardsError
import app.content.CardsEmpty as CardsResult
import app.content.CardsResult as ContentState
import app.pool.Pool as TypedHolder
import app.mapping.ValueMapper
import app.coroutines.CoroutineLauncher
import app.digest.DigestHolder
import app.entries.SparseEntry
import app.flow.FlowWrapper
import app.flows.DataFlow
import app.flows.FlowUtils
import app.keyset.DataKey
import app.pool.ObjectPools
import app.registration.Registration
import app.settings.CheckboxSetting
import app.settings.RadioSetting
import app.settings.SettingItem
import app.settings.SwitchSetting
import app.settings.ToggleSetting
import app.mothership.data.PendingProductsCollector as ProductsFlowCollector
import app.shop.ShopFetchThirdTask
import app.shop.ShopStore
import app.state.ProductState
import app.mothership.data.PendingFeedItemsMapper as MultiRoleHelper
import app.tasks.TaskTracker
import app.ui.util.EditorRef
import app.ui.util.LayoutBuilder
import app.ui.util.NumberElement
import app.ui.util.StringElement
import com.elvalin.mothership.model.LatestCalendarFeed
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.slf4j.Logger

/**
 * Serves as a ValueMapper through map and as a task completion listener through onComplete, and
 * both rely on the contents a matching constructor stored.
 */
open class FeedRepository : ValueMapper, OnCompleteListener<Any?> {
    /**
     * secondary gets a fresh Any so that getCachedValue has a non-null monitor to lock on.
     */
    constructor(primary: Any?) {
        this.secondary = Any()
        this.primary = primary
    }

    /**
     * Selecting adds the client to both primary and the pending delegate. Deselecting only records
     * it as pending, and only when primary does not already hold it.
     */
    fun updateSelection(client: AppInstanceIdClient, isSelected: Boolean) {
        val pending = secondary as TypedDelegate
        val current = primary as TypedDelegate
        if (isSelected) {
            current.addNode(client)
            pending.addNode(client)
        }
        else if (!(current.value as EventNameMapper<AppInstanceIdClient>).contains(client)) {
            pending.addNode(client)
        }
    }

    /**
     * With isSelected true only primary counts. Otherwise membership in either delegate counts, so
     * a client that is only pending is still reported as contained.
     */
    fun containsItem(client: AppInstanceIdClient, isSelected: Boolean) : Boolean {

        val isContained = ((primary as TypedDelegate).value as EventNameMapper<AppInstanceIdClient>).contains(client)
        if (isSelected) {
            return isContained
        } else {
            return isContained || ((secondary as TypedDelegate).value as EventNameMapper<AppInstanceIdClient>).contains(client)
        }
    }

    fun hasEntries() : Boolean {
        // True as soon as either delegate's collection is non-empty, and false only when both are
        // empty.
        return (!((secondary as TypedDelegate).value as EventNameMapper<*>).isEmpty()) || (!((primary as TypedDelegate).value as EventNameMapper<*>).isEmpty())
    }

    fun isEnabledAt(index: Int): Boolean {
        // index must lie within enabledFlags, or the array access throws.
        return (primary as ConfigStore).enabledFlags[index]
    }

    fun getSparseItem(index: Int): SparseEntry {
        // SparseArray treats index as a key, not a position, and an absent key returns null, which
        // the !! turns into a NullPointerException.
        return (secondary as SparseArray<SparseEntry>)[index]!!
    }

    /**
     * Writes a constraint linking this anchor to [anchorController] into the container object
     * under the anchor name held in [secondary].
     */
    fun setAnchorPosition(anchorController: AnchorController, offsetX: Float = 0f, offsetY: Float = 0f) {
        // Index 0 maps to "top" and 1 to "bottom". Any other index is logged and falls back to
        // "top", the same mapping the anchor constructor uses.
        val horizontalAnchor = when (anchorController.index) {
            0 -> "top"
            1 -> "bottom"
            else -> { Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index"); "top" }
        }
        // Parameters are stored in a fixed order: target id, anchor name, offsetX, then offsetY.
        // They are then put under the anchor name in the container.
        val parameters = LayoutBuilder(CharArray(0))
        parameters.add(StringElement.create(anchorController.id.toString()))
        parameters.add(StringElement.create(horizontalAnchor))
        parameters.add(NumberElement(offsetX))
        parameters.add(NumberElement(offsetY))

        (primary as EditorRef).put(secondary as String, parameters)
    }

    suspend fun queryByName(originalName : String) : FlowWrapper {
        val repo = primary as ShopStore
        // The fetch task runs on the store's own dispatcher. Its result must be a DataFlow, which
        // is adapted and wrapped in a collector that holds a reference back to this repository.
        val returnedFlow = CoroutineLauncher.runWith(repo.dispatcher) { ShopFetchThirdTask(repo, originalName).run() }
        return FlowWrapper(ProductsFlowCollector(FlowUtils.adapt(returnedFlow as DataFlow), null, this))
    }

    /**
     * Retrieves the digest string for the supplied content.
     */
    fun computeDigest(content: DataKey): String {
        // The cache is read under its own lock, because other threads may be writing to it.
        var cachedDigest = synchronized(primary as ApiCache) { (primary as ApiCache).get(content) as String? }
        if (cachedDigest == null) {
            // The pooled holder is released in finally, so it goes back to the pool even if
            // writeTo or digest throws.
            val pooledDigest = (secondary as TypedHolder<DigestHolder>).acquire()
            try {
                content.writeTo(pooledDigest.messageDigest)
                val digestBytes = pooledDigest.messageDigest.digest()
                // hexBuffer is shared by all callers, so the hex writing and the String copy run
                // under its lock. The resulting string spans the whole buffer.
                val chars = ChannelConfig.hexBuffer
                // Hex-encodes the digest into the shared buffer.
                synchronized(chars) {
                    for (i in digestBytes.indices) {
                        val byte = digestBytes[i]
                        // Each byte gives two characters, high nibble first. For example, byte
                        // 0xA3 indexes hexDigits at 10 and then at 3.
                        chars[i * 2] = ChannelConfig.hexDigits[(byte.toInt() and 0xFF) ushr 4]
                        chars[i * 2 + 1] = ChannelConfig.hexDigits[byte.toInt() and 0x0F]
                    }
                    cachedDigest = String(chars)
                }
            } finally {
                (secondary as TypedHolder<DigestHolder>).release(pooledDigest)
            }
        }
        // The digest is written back to the cache under the same lock and then returned. On a
        // cache hit the same value is put again.
        synchronized(primary as ApiCache) {
            (primary as ApiCache).put(content, cachedDigest!!)
            return cachedDigest!!
        }
    }

    fun closeDatabase() {
        // A failure to close is logged as a warning and not rethrown.
        try {
            (secondary as LocalDatabase).close()
        } catch (e: Exception) {
            (primary as Logger).warn("Error closing db.", e)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // The registration is removed from the tracker's pending set under the tracker lock,
        // whether the task succeeded, failed or was cancelled.
        val tracker = primary as TaskTracker
        val registration = secondary as Registration
        synchronized(tracker.lock) {
            tracker.pendingTasks.remove(registration)
        }
    }

    override fun map(value: Any?) : Any? {
        // value must be an ApiResponse, or the cast throws.
        return toUiState(value as ValueFormatter)
    }

    // What these two hold depends on the constructor used.
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    // Sets up the initial state for the given mode.
    constructor(mode: Int) {
        // Mode 6 gives two maps. Mode 8 sets only primary, to a product state. Mode 9 gives a
        // cache and a pooled digest source. Mode 11 gives a feed mapper and an empty key. Any
        // other mode gives two TypedDelegates.
        when (mode) {
            6 -> {
                this.primary = LinkedHashMap<Any?, Any?>()
                this.secondary = LinkedHashMap<Any?, Any?>()
            }
            8 -> {
                this.primary = FlowUtils.newState(ProductState(null, null, null, null))
            }
            9 -> {
                this.primary = ApiCache(1000L)
                this.secondary = ObjectPools.create(10, com.bumptech.glide.load.data.l_2(5))
            }
            11 -> {
                this.primary = MultiRoleHelper(14)
                // The key starts empty, and toUiState copies it onto the mapper, so it has to be
                // assigned before mapping.
                this.secondary = ""
            }
            else -> {
                this.primary = TypedDelegate(18)
                this.secondary = TypedDelegate(18)
            }
        }
    }

    /**
     * Stores the container and the anchor name that setAnchorPosition later uses as the put key.
     */
    constructor(anchorIndex: Int, container: EditorRef) {
        this.primary = container
        this.secondary = if (anchorIndex == 0) "top" else {
            if (anchorIndex == 1) "bottom" else {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
                "top"
            }
        }
    }

    /**
     * Leaves both fields null, so any method that casts or locks them fails until they are
     * assigned.
     */
    constructor()

    fun getCachedValue() : Any? {
        // The empty block only waits until no other thread holds the lock on secondary, then
        // returns primary. A null secondary throws here.
        synchronized(secondary!!) {}
        return primary
    }

    fun toUiState(value: ValueFormatter): ContentState {
        val feedKey = secondary as String
        val stateMachine = primary as MultiRoleHelper
        // The key is written onto the mapper before mapping, so concurrent calls sharing the
        // mapper can see each other's key.
        stateMachine.feedKey = feedKey
        // The four result types each map to one card state. An empty event gives an empty list,
        // and a network error gives the CardsResult object with no error detail.
        return when (value) {
            is EmptyEvent -> {
                CardsData(emptyList())
            }
            is SuccessResult -> {
                val items = (value.data as LatestCalendarFeed).items
                val mappedItems = stateMachine.mapItems(items)
                CardsData(mappedItems)
            }
            is ErrorResult -> {
                CardsError(value.error)
            }
            is NetworkErrorResult -> {
                CardsResult
            }
        }
    }

    companion object {
        /** ConstraintLayout's HorizontalAnchorable.linkTo as the product card's constraint blocks call it (its default gone margin). */
        @JvmStatic
        fun putAnchorConstraintDefault(anchorable: androidx.constraintlayout.compose.HorizontalAnchorable, anchor: androidx.constraintlayout.compose.HorizontalAnchor, margin: Float, defaults: Int) =
            anchorable.linkTo(anchor, androidx.compose.ui.unit.Dp(margin))

        /**
         * Returns a copy of [items] where every toggleable entry is checked exactly when
         * [selectedKeys] has a non-null value for its key.
         */
        @JvmStatic
        fun syncSelection(items: List<SettingItem>, selectedKeys: Map<*, *>): List<SettingItem> {
            // The work is done on a mutable copy, so the input list is untouched and only entries
            // whose checked state changes are replaced.
            val updatedItems = items.toMutableList()
            updatedItems.forEachIndexed { index, item ->
                if (item is ToggleSetting) {
                    // A key that maps to null counts as unselected. For example, {a: true, b:
                    // null} checks a and unchecks b.
                    val isSelected = selectedKeys[item.key] != null
                    if (isSelected != item.checked) {
                        val updated = when (item) {
                            is SwitchSetting -> SwitchSetting.withChecked(item, isSelected)
                            is CheckboxSetting -> CheckboxSetting.withChecked(item, isSelected)
                            is RadioSetting -> RadioSetting.withChecked(item, isSelected)
                            else -> item
                        }
                        updatedItems[index] = updated
                    }
                }
            }
            // Returns a read-only snapshot of the edited copy.
            return updatedItems.toList()
        }
    }
}
