/*
 * Bundles several unrelated roles into one class, with the role chosen by the kind passed to or
 * fixed by each constructor and the role's objects held in the untyped primary and secondary
 * slots. Every method casts those slots to the types its own role expects, so a method must only
 * be called on an instance built with matching slot contents, or the cast throws
 * ClassCastException. Kind 9 gives value semantics to a pair of strings. Kind 7 keeps a
 * holder-to-record map plus a long-keyed array that the record methods update together. Other
 * kinds wire repositories, a class finder, a handler or a request tracker into the callbacks
 * below.
 */
package app.coordinator

import account.model.AuthResult
import account.model.EmptyResult
import account.model.ErrorResult
import account.model.TokenResult
import account.usecase.SessionManager2
import android.graphics.Rect
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import androidx.recyclerview.widget.L0_2
import androidx.recyclerview.widget.X0_2
import app.auth.remote.AuthRepository
import app.auth.remote.ClientSettings
import app.classdata.ChannelConfig
import app.classdata.ErrorInfo
import app.collections.ArraySentinels
import app.collections.IndexedMap
import app.collections.IndexedSet
import app.collections.LongKeyedArray
import app.content.serialization.ContentResult
import app.content.serialization.ContentState
import app.coroutines.CoroutineLauncher
import app.errors.InvalidCaseException
import app.events.EventRecord
import app.finders.KotlinClassFinder
import app.identity.ClassIds
import app.layout.LayoutInfo
import app.lookup.ClassRef
import app.metadata.ResolverInfo
import app.names.ClassId
import app.network.ApiClient
import app.pairs.ValuePair
import app.preferences.ContextHolder
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.UiState
import app.prefs.sync.SettingsRepository as UserRepository
import app.reflection.Resolvers
import app.registry.Registration
import app.requests.RequestSource
import app.resolution.DeserializedDescriptorResolver
import app.spans.DependencyKey
import app.spans.MatchInfo
import app.spans.MatchSpan
import app.spans.ReplacementSpannable
import app.tasks.TaskRunnable
import app.tracking.RequestTracker
import com.google.android.gms.internal.measurement.D_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.calendar.CalendarRepository as ContentRepository
import content.ContentFetchBlock as FetchEventsBlock
import java.util.concurrent.atomic.AtomicReference
import org.slf4j.Logger

class TypedHolder : ChannelConfig, D_2, DependencyKey, OnCompleteListener<Any?> {
    // Selects which role this instance plays; the two slots below are typed by it.
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * General constructor: stores the kind and both slots as given, with no check that they fit
     * the kind.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        primary = first
        secondary = second
    }

    /**
     * Returns the span container that getSupertype builds lazily, or null while no match has been
     * recorded.
     */
    override fun getDependencies(): Any? {
        return primary as ReplacementSpannable?
    }

    /**
     * Returns true in every case; when bit 4 of match.flags is set it records nothing. Otherwise
     * it wraps the sequence once, reusing it directly if it is already Spannable, and attaches a
     * MatchSpan over start to end with flags 33, the SPAN_EXCLUSIVE_EXCLUSIVE value.
     */
    override fun getSupertype(sequence: CharSequence, start: Int, end: Int, match: MatchInfo): Boolean {
        if ((match.flags and 4) > 0) {
            return true
        }
        if ((primary as ReplacementSpannable?) == null) {
            primary = ReplacementSpannable(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = MatchSpan(match)
        (primary as ReplacementSpannable).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Builds a child of the ContextHolder in primary and stores the value in it under the string
     * key held in secondary.
     */
    override fun c(value: p_2): ContextHolder {
        val child = (primary as ContextHolder).createChild()
        child.setLocal(secondary as String, value)
        return child
    }

    /**
     * Looks the class up through the finder using the resolver's configuration, returns null when
     * nothing is found and otherwise returns the resolver's result.
     */
    override fun get(classId: ClassId): ErrorInfo? {
        val resolver = secondary as DeserializedDescriptorResolver
        val info: ResolverInfo = Resolvers.infoFor(resolver.getComponents().configuration)
        val ref: ClassRef? = (primary as KotlinClassFinder).findKotlinClass(classId, info)
        if (ref == null) {
            return null
        }
        ClassIds.classIdOf(ref.source).equals(classId)
        return resolver.resolveClass(ref)
    }

    /**
     * Fetches or creates the record for the holder and stores the info with bit 8, the POST flag
     * that clearAnimationTypeMask later consumes.
     */
    fun addPostInfo(holder: L0_2, info: LayoutInfo?) {
        val map = primary as IndexedMap<Any?, Any?>
        var record = map.get(holder) as X0_2?
        if (record == null) {
            record = X0_2.a()
            map.put(holder, record)
        }
        record.c = info
        record.a = record.a or 8
    }

    /**
     * For kind 9 only ValuePair arguments can match, with null equal to null. For example, a
     * holder with ("a", null) equals ValuePair("a", null) but never another TypedHolder.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            9 -> {
                var matches = false
                if (other is ValuePair) {
                    val otherFirst = other.first
                    val first = primary as String?
                    if (otherFirst === first || (otherFirst != null && otherFirst.equals(first))) {
                        val otherSecond = other.second
                        val second = secondary as String?
                        if (otherSecond === second || (otherSecond != null && otherSecond.equals(second))) {
                            matches = true
                        }
                    }
                }
                return matches
            }
            else -> {
                return super.equals(other)
            }
        }
    }

    /**
     * Posts a TaskRunnable tagged 10 that carries this holder and the event; when no handler is
     * set, the event is dropped.
     */
    fun notifyListener(event: EventRecord) {
        synchronized(event) {}
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(TaskRunnable(10, this, event))
        }
    }

    /**
     * Only a ContentState with at least one entry counts as a cache hit. Any other result is
     * fetched again on the repository's IO dispatcher and then stored, so a null or empty result
     * triggers a refetch next time. Both arguments must be non-null on the fetch path.
     */
    suspend fun loadCalendarEvents(first: String?, second: String?): ContentResult? {
        val cached = secondary as ContentResult?
        if (cached is ContentState && !cached.entries.isEmpty()) {
            return cached
        }
        val repo = primary as ContentRepository
        val result = CoroutineLauncher.runWithContext(repo.ioDispatcher, FetchEventsBlock(repo, first!!, second!!)) as ContentResult?
        secondary = result
        return result
    }

    /**
     * Maps the auth outcome onto a result. TokenResult goes on to account lookup, EmptyResult
     * yields ConfigBaseContinuation and ErrorResult yields an Error state. Null or any other type
     * throws InvalidCaseException. The key must be non-null on the token path.
     */
    suspend fun resolveUserAccount(key: String?, first: String?, second: String?): Any? {
        val authRepository = primary as AuthRepository
        val clientSettings = ClientSettings(authRepository, key, first, second, null)
        val authResult = CoroutineLauncher.runWithContext(authRepository.ioDispatcher, clientSettings) as AuthResult?
        if (authResult !is TokenResult) {
            val state: UiState<*>
            if (authResult is EmptyResult) {
                state = ConfigBaseContinuation()
            } else {
                if (authResult !is ErrorResult) {
                    throw InvalidCaseException(0)
                }
                state = Error(authResult.error)
            }
            return state
        }
        // The second slot must hold the user repository, as set by the two-repository constructor.
        return SessionManager2.getAccount(primary as AuthRepository, secondary as UserRepository, key!!, authResult)
    }

    /**
     * XOR of the two string hashes, with null counted as 0. For example, ("a", "a") gives 97 xor
     * 97 = 0.
     */
    override fun hashCode(): Int {
        return when (kind) {
            9 -> {
                val first = primary as String?
                val hash = first?.hashCode() ?: 0
                val second = secondary as String?
                hash xor (second?.hashCode() ?: 0)
            }
            else -> super.hashCode()
        }
    }

    /**
     * Returns null when the holder is absent or the requested bit is not set. The PRE/POST check
     * therefore only throws when the bit is present. Example: flags 12 with flag 4 leaves 8,
     * returns the b field and keeps the record. A later call with flag 8 leaves 0, so the record
     * is removed, reset and passed to X0_2.d.c.
     */
    fun clearAnimationTypeMask(holder: L0_2, flag: Int): LayoutInfo? {
        val map = primary as IndexedMap<Any?, Any?>
        val index = map.indexOfKey(holder)
        if (index < 0) {
            return null
        }
        val record = map.valueAt(index) as X0_2?
        if (record != null) {
            val flags = record.a
            if ((flags and flag) != 0) {
                val remaining = flags and flag.inv()
                record.a = remaining
                val result: LayoutInfo?
                if (flag == 4) {
                    result = record.b
                } else {
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    result = record.c
                }
                // Release the record once neither PRE (4) nor POST (8) remains.
                if ((remaining and 0xc) == 0) {
                    map.removeAt(index)
                    record.a = 0
                    record.b = null
                    record.c = null
                    X0_2.d.c(record)
                }
                return result
            }
        }
        return null
    }

    /**
     * Clears bit 1 of the holder's record and ignores holders that have no record.
     */
    fun clearAnimationFlag(holder: L0_2) {
        val record = (primary as IndexedMap<Any?, Any?>).get(holder) as X0_2?
        if (record == null) {
            return
        }
        record.a = record.a and 1.inv()
    }

    /**
     * Matches by reference and scans from the end, marking only the last matching slot with the
     * DELETED sentinel and setting garbage. It then drops and resets the holder's map record the
     * same way clearAnimationTypeMask does.
     */
    fun removeHolder(holder: L0_2) {
        val oldHolders = secondary as LongKeyedArray<Any?>
        var i: Int = oldHolders.size() - 1
        while (i >= 0) {
            if (holder !== oldHolders.valueAt(i)) {
                i -= 1
                continue
            }
            val values = oldHolders.values
            val value = values[i]
            val deleted = ArraySentinels.DELETED
            if (value !== deleted) {
                values[i] = deleted
                oldHolders.garbage = true
            }
            break
        }
        val record = (primary as IndexedMap<Any?, Any?>).remove(holder) as X0_2?
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            X0_2.d.c(record)
        }
    }

    /**
     * Ignores the task's outcome and only removes the registration from the tracker's pending set
     * while holding tracker.lock.
     */
    override fun onComplete(task: Task<Any?>) {
        val tracker = primary as RequestTracker
        val registration = secondary as Registration?
        synchronized(tracker.lock) {
            tracker.pending.remove(registration)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // For example, ("a", null) prints as Pair{a null}.
            9 -> "Pair{" + (primary as String?) + " " + (secondary as String?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Kind 13: stores the source and the registration.
     */
    constructor(source: RequestSource, registration: Registration) {
        kind = 13
        primary = source
        secondary = registration
    }

    /**
     * Kind 4: leaves secondary null, so the first loadCalendarEvents call always fetches.
     */
    constructor(calendarRepository: ContentRepository) {
        kind = 4
        primary = calendarRepository
    }

    constructor(accountRepository: AuthRepository, userRepository: UserRepository) {
        kind = 6
        primary = accountRepository
        secondary = userRepository
    }

    /**
     * The finder goes into primary and the resolver into secondary, which is the order that get
     * casts them in.
     */
    constructor(deserializedDescriptorResolver: DeserializedDescriptorResolver, kotlinClassFinder: KotlinClassFinder) {
        kind = 1
        primary = kotlinClassFinder
        secondary = deserializedDescriptorResolver
    }

    /**
     * Kind 0: stores the client and the logger.
     */
    constructor(client: ApiClient, logger: Logger) {
        kind = 0
        primary = client
        secondary = logger
    }

    /**
     * Kind 7 creates the empty map and array that the record methods require. Kind 9 leaves both
     * slots null. Kind 12 creates an AtomicReference and a set. Any other value gets two new
     * Rects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                primary = IndexedMap<Any?, Any?>(0)
                secondary = LongKeyedArray<Any?>(null)
            }
            9 -> {
            }
            12 -> {
                primary = AtomicReference<Any?>()
                secondary = IndexedSet<Any?>(0)
            }
            else -> {
                primary = Rect()
                secondary = Rect()
            }
        }
    }

    companion object {
        @JvmField
        var defaultTimeoutMs: Int = 10000
    }

    /** The collection [loadCalendarEvents] cached last (null before the first load). */
    val currentCollection: Any? get() = secondary
}
