/*
 * Routes events, requests and report building through one object whose nine untyped fields are
 * read as different types by different methods. The first constructor fills the fields with
 * deserialization context and derives a type deserializer and a member deserializer from it.
 * createChild and copyWith build nested instances that share the components and the container
 * source. Other methods treat the same fields as listener maps keyed by event name, state-machine
 * registries, a state store, a settings cache, result mappers or report values. Each method casts
 * the fields it reads, so an instance only works with methods whose casts match what was stored,
 * and a mismatch throws ClassCastException.
 */
package app.binding

import android.util.Log
import app.api2.ApiResponse
import app.api2.ShopApi
import app.cache.policy.CachePolicy
import app.cache.policy.CachedResult
import app.concurrent.ThreadLauncher
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmPackagePartSource as ContainerSource
import app.conversion.ResultConverter
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import app.deserialization.MemberDeserializer
import app.deserialization.TypeDeserializer
import tracking.TrackedEvent
import app.gifs.api.FetchGifById
import app.gifs.api.FetchGifsByCategory
import app.gifs.api.FetchGifsByTag
import app.gifs.api.FetchGifsFiltered
import app.gifs.api.FetchGifsFromSource
import app.gifs.api.FetchTrendingSensations
import app.gifs.api.SearchGifsPaged
import app.gifs.api.SearchGifsWithQuery
import app.holders.LazyHolder
import app.mapping.KeyedResultMapper
import app.mapping.QueryResultMapper
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as MediaCodecAdapter
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import app.product.format.StringUtils2
import app.report.DeviceInfo
import app.report.ExitInfo
import app.results.SingleResultMapper
import app.settings.SettingsJsonParser
import app.state.entry.StateEntry
import app.state.StateMachine
import app.state.StateStore
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import app.tasks2.DispatchTask
import app.tracking.SaveEvent
import app.tracking.TrackerEvent
import org.json.JSONObject
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference

class EventDispatcher {
    /**
     * Holds DeserializationComponents after the first constructor, is read as an
     * identifier-to-StateMachine map in removeStateMachine, and is the first value of both
     * reports.
     */
    @JvmField
    var components: Any? = null
    /**
     * Read as a map from StateMachine to its namespace key in handleEvent and removeStateMachine.
     */
    @JvmField
    var nameResolver: Any? = null
    /**
     * Read as the SettingsJsonParser in loadCachedSettings and as the map from event key to
     * listening machines in handleEvent.
     */
    @JvmField
    var containingDeclaration: Any? = null
    /**
     * getSettings reads this as a LazyHolder whose value is the ShopApi.
     */
    @JvmField
    var typeTable: Any? = null
    /**
     * Read as the QueryResultMapper for both searches and as the cached-settings source in
     * loadCachedSettings.
     */
    @JvmField
    var versionRequirementTable: Any? = null
    /**
     * dispatchEvent reads this as its listener map, and fetchSettings reads it as a
     * ResultConverter.
     */
    @JvmField
    var metadataVersion: Any? = null
    @JvmField
    var settingsSource: Any? = null
    /**
     * The first constructor stores a TypeDeserializer here, while getCachedSettings reads an
     * AtomicReference and putCustomAttribute reads a SingleResultMapper.
     */
    @JvmField
    var cachedSettings: Any? = null
    /**
     * Holds the MemberDeserializer after the first constructor and is read as the StateStore by
     * the state-machine methods.
     */
    @JvmField
    var settingsLock: Any? = null

    /**
     * Both deserializers are built last and receive this instance, so every context field is
     * already assigned when they are created.
     */
    constructor(
        components: DeserializationComponents,
        nameResolver: NameResolver,
        containingDeclaration: DeclarationDescriptor,
        typeTable: TypeTable,
        versionRequirementTable: VersionRequirementTable,
        metadataVersion: MediaCodecAdapter,
        settingsSource: ContainerSource?,
        parentTypeDeserializer: TypeDeserializer?,
        typeParameters: List<*>
    ) {
        this.components = components
        this.nameResolver = nameResolver
        this.containingDeclaration = containingDeclaration
        this.typeTable = typeTable
        this.versionRequirementTable = versionRequirementTable
        this.metadataVersion = metadataVersion
        this.settingsSource = settingsSource
        // A declaration named Foo gives the debug name Deserializer for "Foo".
        val sb: String = "Deserializer for \"" + containingDeclaration.getName() + "\""
        // With no container source the label is the fixed text [container not found]; otherwise it
        // is Class '<fully qualified name>'.
        val containerString = settingsSource?.let { "Class '" + it.classId.asSingleFqName().asString() + "'" } ?: "[container not found]"
        cachedSettings = TypeDeserializer(this, parentTypeDeserializer, typeParameters, sb, containerString)
        settingsLock = MemberDeserializer(this)
    }

    /**
     * Leaves every field null, so callers must assign the fields their chosen method casts before
     * calling it.
     */
    constructor()

    @Synchronized
    fun dispatchEvent(event: TrackedEvent) {
        // An event with no schema is looked up by its name instead.
        val s = event.schema ?: event.name
        // Listeners registered for this key plus those registered for every event ("*")
        val listenersList = LinkedList<Any?>()
        val eventListeners = (metadataVersion as HashMap<String, List<Any?>>)[s]
        if (eventListeners != null) {
            listenersList.addAll(eventListeners)
        }
        val universalListeners = (metadataVersion as HashMap<String, List<Any?>>)["*"]
        if (universalListeners != null) {
            listenersList.addAll(universalListeners)
        }
        // No task is launched when neither key has listeners, and a listener registered under both
        // the event's key and "*" appears twice in the list.
        if (!listenersList.isEmpty()) {
            ThreadLauncher.launch("a0", false, DispatchTask(5, listenersList, event))
        }
    }

    /**
     * The first seven fields must be non-null; the last two may stay null. Each missing name is
     * added with a leading space, so null nameResolver and typeTable give "Missing required
     * properties: processName importance".
     */
    fun buildExitInfo(): ExitInfo {
        var missing = if (components == null) " pid" else ""
        if (nameResolver == null) {
            missing = missing + " processName"
        }
        if (containingDeclaration == null) {
            missing = StringUtils2.concat(missing, " reasonCode")
        }
        if (typeTable == null) {
            missing = StringUtils2.concat(missing, " importance")
        }
        if (versionRequirementTable == null) {
            missing = StringUtils2.concat(missing, " pss")
        }
        if (metadataVersion == null) {
            missing = StringUtils2.concat(missing, " rss")
        }
        if (settingsSource == null) {
            missing = StringUtils2.concat(missing, " timestamp")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // The casts follow the report's order: pid, process name, reason code, importance, pss,
        // rss and timestamp, then an optional String and List.
        return ExitInfo(
            components as Int?,
            nameResolver as String?,
            containingDeclaration as Int?,
            typeTable as Int?,
            versionRequirementTable as Long?,
            metadataVersion as Long?,
            settingsSource as Long?,
            cachedSettings as String?,
            settingsLock as List<*>?
        )
    }

    /**
     * Follows the same pattern as buildExitInfo, except that all nine fields are required here.
     */
    fun buildDeviceInfo(): DeviceInfo {
        var missing = if (components == null) " arch" else ""
        if (nameResolver == null) {
            missing = missing + " model"
        }
        if (containingDeclaration == null) {
            missing = StringUtils2.concat(missing, " cores")
        }
        if (typeTable == null) {
            missing = StringUtils2.concat(missing, " ram")
        }
        if (versionRequirementTable == null) {
            missing = StringUtils2.concat(missing, " diskSpace")
        }
        if (metadataVersion == null) {
            missing = StringUtils2.concat(missing, " simulator")
        }
        if (settingsSource == null) {
            missing = StringUtils2.concat(missing, " state")
        }
        if (cachedSettings == null) {
            missing = StringUtils2.concat(missing, " manufacturer")
        }
        if (settingsLock == null) {
            missing = StringUtils2.concat(missing, " modelClass")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return DeviceInfo(
            components as Int?,
            nameResolver as String?,
            containingDeclaration as Int?,
            typeTable as Long?,
            versionRequirementTable as Long?,
            metadataVersion as Boolean?,
            settingsSource as Int?,
            cachedSettings as String?,
            settingsLock as String?
        )
    }

    /**
     * The new instance shares this one's components and container source, and this instance's type
     * deserializer becomes the parent of the new one.
     */
    fun createChild(descriptor: DeclarationDescriptor, typeParameterProtos: List<*>, nameResolver: NameResolver, typeTable: TypeTable, versionRequirementTable: VersionRequirementTable, metadataVersion: MediaCodecAdapter): EventDispatcher {
        val major = metadataVersion.major
        // Newer metadata versions use the given requirement table, older ones keep this one
        val requirementTable = if ((major == 1 && metadataVersion.minor >= 4) || major > 1) versionRequirementTable else this.versionRequirementTable as VersionRequirementTable
        return EventDispatcher(
            this.components as DeserializationComponents,
            nameResolver,
            descriptor,
            typeTable,
            requirementTable,
            metadataVersion,
            this.settingsSource as ContainerSource?,
            this.cachedSettings as TypeDeserializer?,
            typeParameterProtos
        )
    }

    /**
     * Every request method below gets its API client through this lookup.
     */
    fun getSettings(): ShopApi {
        return (typeTable as LazyHolder).value as ShopApi
    }

    /**
     * Returns the CachedResult the reference currently holds, or null if none has been set.
     */
    fun getCachedSettings(): CachedResult? {
        return (cachedSettings as AtomicReference<*>).get() as CachedResult?
    }

    /**
     * Returns null when the policy skips the cache, when nothing is cached, when the data has
     * expired, or when any step throws.
     */
    fun loadCachedSettings(cachePolicy: CachePolicy): CachedResult? {
        val settingsData: CachedResult = try {
            if (CachePolicy.SKIP_CACHE_LOOKUP == cachePolicy) {
                return null
            }
            // A null result means there is no cached entry.
            val cachedSettingsJson = (versionRequirementTable as com.google.firebase.messaging.g_2).z()
            if (cachedSettingsJson == null) {
                // Level 3 is Log.DEBUG and level 2 is Log.VERBOSE, so these messages appear only
                // when the tag is enabled at that level.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null)
                }
                return null
            }
            val parsed = (containingDeclaration as SettingsJsonParser).parse(cachedSettingsJson)
            logLoadedSettings("Loaded cached settings: ", cachedSettingsJson)
            val now = System.currentTimeMillis()
            // Expiry is not checked under IGNORE_CACHE_EXPIRATION. Otherwise an entry with
            // expiresAtMillis 1000 read at time 1001 is rejected, while one equal to the current
            // time is still returned.
            if (CachePolicy.IGNORE_CACHE_EXPIRATION != cachePolicy && parsed.expiresAtMillis < now) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null)
                }
                return null
            }
            parsed
        } catch (e: Exception) {
            // A read or parse failure is logged and handled the same way as a missing cache.
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e)
            return null
        }
        // This try guards only the verbose log, so settingsData is returned even if logging
        // throws.
        try {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null)
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e)
        }
        return settingsData
    }

    /**
     * deviceId is recorded as the mapper's query before the search runs, and the same mapper then
     * maps the response.
     */
    suspend fun updateIdentifier(deviceId: String, deviceVariant: String): Any? {
        val mapper = versionRequirementTable as QueryResultMapper
        mapper.query = deviceId
        val client = getSettings().apiClients()
        val apiResponse = ApiResponse.Companion.safeCall(SearchGifsWithQuery(client, deviceId, deviceVariant)::execute)
        return (versionRequirementTable as QueryResultMapper).map(apiResponse)
    }

    /**
     * Follows the same flow as updateIdentifier, but uses the paged search, which takes only the
     * query.
     */
    suspend fun updateState(deviceId: String): Any? {
        val mapper = versionRequirementTable as QueryResultMapper
        mapper.query = deviceId
        val client = getSettings().apiClients()
        val apiResponse = ApiResponse.Companion.safeCall(SearchGifsPaged(client, deviceId)::execute)
        return (versionRequirementTable as QueryResultMapper).map(apiResponse)
    }

    /**
     * Unlike the searches, this sets the key after the fetch and just before mapping, and
     * profileSlug serves as both the request argument and the mapping key.
     */
    suspend fun setKeyValue(profileSlug: String, input: String): Any? {
        val client = getSettings().apiClients()
        val apiResponse = ApiResponse.Companion.safeCall(FetchGifsByCategory(client, profileSlug, input)::execute)
        val mapper = settingsSource as KeyedResultMapper
        mapper.key = profileSlug
        return (settingsSource as KeyedResultMapper).map(apiResponse)
    }

    /**
     * The tag response goes through the ResultConverter rather than a mapper.
     */
    suspend fun fetchSettings(deviceId: String): Any? {
        val client = getSettings().apiClients()
        val apiResponse = ApiResponse.Companion.safeCall(FetchGifsByTag(client, deviceId)::execute)
        return (metadataVersion as ResultConverter).convert(apiResponse)
    }

    /**
     * Has the same shape as setKeyValue, but uses the filtered fetch and keys the result by
     * categorySlug.
     */
    suspend fun setCustomKey(categorySlug: String, input: String): Any? {
        val client = getSettings().apiClients()
        val apiResponse = ApiResponse.Companion.safeCall(FetchGifsFiltered(client, categorySlug, input)::execute)
        val mapper = settingsSource as KeyedResultMapper
        mapper.key = categorySlug
        return (settingsSource as KeyedResultMapper).map(apiResponse)
    }

    /**
     * deviceVariant is used only in the request, while deviceId is also the mapping key.
     */
    suspend fun setMetadata(deviceId: String, deviceVariant: String): Any? {
        val client = getSettings().apiClients()
        val apiResponse = ApiResponse.Companion.safeCall(FetchTrendingSensations(client, deviceId, deviceVariant)::execute)
        val mapper = settingsSource as KeyedResultMapper
        mapper.key = deviceId
        return (settingsSource as KeyedResultMapper).map(apiResponse)
    }

    /**
     * No key is set; the single-item response is mapped as it is.
     */
    suspend fun putCustomAttribute(profileSlug: String, input: String): Any? {
        val client = getSettings().apiClients()
        val apiResponse = ApiResponse.Companion.safeCall(FetchGifById(client, profileSlug, input)::execute)
        return (cachedSettings as SingleResultMapper).map(apiResponse)
    }

    /**
     * Passes the fixed second argument "App", and the response goes to c_2.s instead of a field
     * mapper.
     */
    suspend fun fetchIcon(platform: String): Any? {
        val client = getSettings().apiClients()
        val apiResponse = ApiResponse.Companion.safeCall(FetchGifsFromSource(client, platform, "App")::execute)
        return com.bumptech.glide.c_2.s(apiResponse)
    }

    /**
     * An unknown identifier returns at once with nothing changed. Otherwise the machine leaves
     * both registries, the state under identifier is removed, and the machine is taken out of six
     * listener maps under the keys it reports for each kind.
     */
    @Synchronized
    fun removeStateMachine(identifier: String) {
        val machine = (components as HashMap<String, StateMachine>).remove(identifier) ?: return
        (nameResolver as HashMap<StateMachine, String>).remove(machine)
        val stateStore = settingsLock as StateStore
        stateStore.states.remove(identifier)
        // Only the keys the machine reports are visited, and a list left empty stays in its map.
        removeListener(containingDeclaration as HashMap<String, MutableList<StateMachine>>, machine.subscribedTransitionEvents(), machine)
        removeListener(typeTable as HashMap<String, MutableList<StateMachine>>, machine.subscribedEntityEvents(), machine)
        removeListener(versionRequirementTable as HashMap<String, MutableList<StateMachine>>, machine.subscribedPayloadEvents(), machine)
        removeListener(metadataVersion as HashMap<String, MutableList<StateMachine>>, machine.subscribedCallbackEvents(), machine)
        removeListener(settingsSource as HashMap<String, MutableList<StateMachine>>, machine.subscribedFilterEvents(), machine)
        removeListener(cachedSettings as HashMap<String, MutableList<StateMachine>>, machine.subscribedBeforeEvents(), machine)
    }

    @Synchronized
    fun handleEvent(event: TrackerEvent): StateStore {
        // Only a SaveEvent runs machines; any other event just returns a snapshot of the current
        // states.
        if (event is SaveEvent) {
            val matchingMachines = LinkedList<StateMachine>()
            // Machines registered for the schema run first, then those under "*", so a machine
            // registered under both runs twice.
            val specific = (containingDeclaration as HashMap<String, List<StateMachine>>)[event.schema()]
            if (specific != null) {
                matchingMachines.addAll(specific)
            }
            val universal = (containingDeclaration as HashMap<String, List<StateMachine>>)["*"]
            if (universal != null) {
                matchingMachines.addAll(universal)
            }
            for (machine in matchingMachines) {
                val namespace = (nameResolver as HashMap<StateMachine, String>)[machine]
                // A machine with no namespace still activates, but its entry has no previous state
                // and is not stored.
                val currentState: StateEntry? = if (namespace != null) (settingsLock as StateStore).stateEntry(namespace) else null
                val nextState = StateEntry()
                nextState.event = event
                nextState.previousState = currentState
                nextState.stateMachine = machine
                if (namespace != null) {
                    val stateStore = settingsLock as StateStore
                    // The write also locks the store itself, the same lock the snapshot below
                    // takes.
                    synchronized(stateStore) {
                        stateStore.states.put(namespace, nextState)
                    }
                }
                // The entry is stored before activate is called.
                nextState.activate()
            }
        }
        // Hand out a copy so callers never see later changes
        val stateStore = settingsLock as StateStore
        val snapshot: StateStore
        synchronized(stateStore) {
            // The copied map keeps later puts to the live store out of the snapshot, but its
            // StateEntry objects are the same instances.
            snapshot = StateStore(1)
            snapshot.states = HashMap(stateStore.states)
        }
        return snapshot
    }

    companion object {
        @JvmStatic
        fun addListener(map: MutableMap<String, MutableList<StateMachine>>, keys: List<String>, listener: StateMachine) {
            for (key in keys) {
                var listeners = map[key]
                if (listeners == null) {
                    listeners = LinkedList()
                    map[key] = listeners
                }
                listeners.add(listener)
            }
        }

        @JvmStatic
        fun copyWith(dispatcher: EventDispatcher, descriptor: MemberDescriptor, typeParameterProtos: List<*>): EventDispatcher {
            return dispatcher.createChild(
                descriptor,
                typeParameterProtos,
                dispatcher.nameResolver as NameResolver,
                dispatcher.typeTable as TypeTable,
                dispatcher.versionRequirementTable as VersionRequirementTable,
                dispatcher.metadataVersion as MediaCodecAdapter
            )
        }

        @JvmStatic
        fun logLoadedSettings(prefix: String, settingsJson: JSONObject) {
            // The message, including the serialized JSON, is built before the log level is
            // checked.
            val logMessage = StringUtils2.newBuilder(prefix).append(settingsJson.toString()).toString()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", logMessage, null)
            }
        }

        @JvmStatic
        fun removeListener(map: HashMap<String, MutableList<StateMachine>>, keys: List<String>, listener: StateMachine) {
            for (key in keys) {
                val listeners = map[key]
                if (listeners != null) {
                    listeners.remove(listener)
                }
            }
        }
    }
}
