package app.process

import app.model2.LoginState as LoginStateInternal
import app.dispatch.ContinuationCallback
import app.executor.TaskExecutor
import app.future.TaskFuture
import app.listeners.Listener as ValueHolder
import app.listeners.Listener
import app.listeners.Registration
import account.usecase.LoginState
import app.registry.RegistryHolder
import app.runnable.DelayedRunnable
import app.state.FetchJob
import app.state.NextStep
import app.status.StatusResponse
import app.status.StatusRunnable
import app.storage.FileStore
import app.storage.ProjectIdentity
import android.content.Context
import android.util.Log
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.request.DataRequest
import app.tasks.TaskHolder
import rf.SchemaPayload
import app.bytes.ByteString
import app.bytes.ByteStrings
import app.bytes.Utf8JsonBuffer
import app.bytes.VersionConstants
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Method
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.HashMap
import app.json.JsonEscapes
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.Logger
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The two untyped slots are read through casts in each member, so the constructor or factory that
 * filled them decides which members can run; calling a member whose cast does not match the stored
 * value throws a ClassCastException.
 */
class DualSlotHolder(
    var primary: Any?,
    var secondary: Any?,
) : TaskFuture,
    OnCompleteListener<Any>,
    Listener,
    DataFetcher.DataCallback<Any> {
    constructor() : this(null, null)

    // Stores the two values in reverse order; the flag itself is not used.
    constructor(secondary: Any?, primary: Any?, flag: Boolean) : this(primary, secondary)

    /**
     * The int is discarded, so this behaves exactly like the no-argument constructor with both
     * slots null.
     */
    constructor(ignored: Int) : this()

    // The analytics form: primary is the settings; the user's id and the "dataAnalysis" consent
    // reach the two handlers from coroutines on scope, consent only when it changes.
    constructor(
        settings: app.prefs.sync.SettingsRepository,
        scope: kotlinx.coroutines.CoroutineScope,
        onUserId: (String) -> Unit,
        onConsent: (Boolean) -> Unit,
    ) : this(settings, null) {
        // Emissions with a null user or a null id are skipped, so onUserId only ever sees real
        // ids; the collector runs until scope is cancelled.
        scope.launch { settings.observeUser().collect { user -> user?.id?.let(onUserId) } }
        // distinctUntilChanged drops repeats, so emissions true, true, false reach onConsent as
        // true then false only.
        scope.launch { settings.observeBooleanSetting("dataAnalysis").distinctUntilChanged().collect { onConsent(it) } }
    }

    /**
     * Expects the slot layout made by acquireCrossProcessLock: primary is the FileChannel and
     * secondary the FileLock, and the lock is released before its channel is closed.
     */
    fun release2() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Read-modify-write of one JSON object that maps each project id to its watching flag, kept in
     * a single file through the FileStore in primary, with secondary used as the Logger.
     */
    fun updateWatchingState(projectIdentity: ProjectIdentity, watching: Boolean) {
        val projectId = projectIdentity.projectId()
        // An empty id is logged as an error and the file is neither read nor written.
        if (projectId.isEmpty()) {
            (secondary as Logger).error("Passed in an empty string for projectId")
            return
        }

        val fileStore = primary as FileStore
        try {
            // Load the current file data.
            var content = fileStore.read(BACKGROUND_WATCHERS_FILE_NAME)
            if (content == null) {
                // Nothing stored yet, so start from an empty object.
                (secondary as Logger).info("Creating background watchers file {}.", BACKGROUND_WATCHERS_FILE_NAME)
                // The braces form an empty JSON object, so a first call produces a file holding
                // just this one project id.
                content = "{}"
            }

            // Content that is not a valid JSON object throws JSONException here, which is logged
            // below and leaves the stored file unchanged.
            val json = JSONObject(content)

            // Set the new value.
            json.put(projectId, watching)

            // put replaces any earlier value for the same key, so content {"a":true} updated with
            // ("a", false) becomes {"a":false}, while ("b", false) adds a second key.
            content = json.toString()
            (secondary as Logger).info("Saving background watchers file {}.", BACKGROUND_WATCHERS_FILE_NAME)
            if (fileStore.write(BACKGROUND_WATCHERS_FILE_NAME, content)) {
                (secondary as Logger).info("Saved background watchers file {}.", BACKGROUND_WATCHERS_FILE_NAME)
            } else {
                (secondary as Logger).warn("Unable to save background watchers file {}.", BACKGROUND_WATCHERS_FILE_NAME)
            }
        } catch (e: JSONException) {
            (secondary as Logger).error("Unable to update watching state for project id", e)
        }
    }

    // AnalyticsTracker's names: buildEntity for the user context, second for secondary.
    fun buildEntity(): SchemaPayload = buildUserContext()
    val second: Any? get() = secondary

    fun buildUserContext(): SchemaPayload {
        val userData: MutableMap<String, Any> = HashMap()
        // A null LoginState counts as logged out, and the soft-login check only applies once
        // isLoggedIn is true, so a logged-out state that is also soft still maps to LOGGED_OUT.
        val login = (secondary as LoginState?)?.let { loginState ->
            when {
                !loginState.isLoggedIn -> LoginStateInternal.LOGGED_OUT
                loginState.isSoftLogin -> LoginStateInternal.SOFT_LOGGED_IN
                else -> LoginStateInternal.LOGGED_IN
            }
        } ?: LoginStateInternal.LOGGED_OUT
        userData["login_state"] = login.loginState

        // Build cookies object
        val cookiesState = HashMap<String, Boolean>()
        // These four cookie flags are fixed constants, the same in every payload whatever the
        // login state.
        cookiesState["C0001"] = true
        cookiesState["C0002"] = true
        cookiesState["C0003"] = false
        cookiesState["C0004"] = false
        userData["cookies"] = cookiesState

        return SchemaPayload(
            "iglu:com.example/user/jsonschema/2-0-1",
            userData
        )

    }

    override fun onLoadFailed(exception: Exception) {
        // The callback is acted on only when the job's active request is this very DataRequest
        // instance (identity, not equality); otherwise it is ignored.
        if ((secondary as FetchJob).activeRequest != null &&
            (secondary as FetchJob).activeRequest === primary as DataRequest?
        ) {
            val job = secondary as FetchJob
            val request = primary as DataRequest
            job.callback.onFetchFailed(
                job.requestKey,
                exception,
                request.fetcher,
                request.fetcher.d()
            )
        }
    }

    fun onResponse(state: StatusResponse) {
        val statusCode = state.code
        // A status code of 0 sends the response value on through a DelayedRunnable, while any
        // other code sends the code itself through a StatusRunnable; both run on the TaskExecutor
        // in secondary.
        if (statusCode == 0) {
            (secondary as TaskExecutor).execute(DelayedRunnable(23, primary as ValueHolder?, state.value))
        } else {
            (secondary as TaskExecutor).execute(StatusRunnable(statusCode, 0, primary as ValueHolder?))
        }
    }

    /**
     * Casts the incoming value to a nullable Boolean and returns the task that the queue of the
     * TaskHolder in secondary produces for a ContinuationCallback carrying this holder and that
     * flag.
     */
    override fun then(value: Any?): Task<*> {
        val bool = value as Boolean?
        var th = (secondary as TaskHolder).queue
        return th.enqueue(ContinuationCallback(4, this, bool))
    }

    override fun onDataReady(e: Any?) {
        if ((secondary as FetchJob).activeRequest != null &&
            (secondary as FetchJob).activeRequest === primary as DataRequest?
        ) {
            val policy = (secondary as FetchJob).settings.policy
            // Non-null data goes to the job's pendingData and the job is rescheduled to switch
            // step only when the job's policy allows the fetcher's d() value; null data, or data
            // the policy rejects, is reported straight to onFetchReady.
            if (e != null && policy.allows((primary as DataRequest).fetcher.d())) {
                val job = secondary as FetchJob
                job.pendingData = e
                job.callback.reschedule(NextStep.SWITCH_TO_SOURCE_SERVICE)
            } else {
                val job = secondary as FetchJob
                val request = primary as DataRequest
                job.callback.onFetchReady(request.key, e, request.fetcher, request.fetcher.d(), job.requestKey)
            }
        }
    }

    companion object {
        private const val BACKGROUND_WATCHERS_FILE_NAME = "optly-background-watchers.json"

        // Writes each string as a quoted, escaped JSON string and keeps its bytes.
        @JvmStatic
        fun fromStrings(vararg elements: String): DualSlotHolder {
            // Any IOException from the in-memory buffer becomes an AssertionError.
            try {
                val array = arrayOfNulls<ByteString>(elements.size)
                val buffer = Utf8JsonBuffer()
                var i = 0
                while (i < elements.size) {
                    val r1: String = elements[i]
                    val escapes = JsonEscapes.REPLACEMENT_CHARS
                    buffer.writeByte(34)
                    val length = r1.length
                    var last = 0
                    var index = 0
                    while (index < length) {
                        val charAt: Char = r1[index]
                        var replacement: String? = null
                        // ASCII characters take their replacement from the table, and a null entry
                        // means the character is copied unchanged; above ASCII only U+2028 and
                        // U+2029 are escaped.
                        if (charAt < '\u0080') {
                            replacement = escapes[charAt.code]
                            if (replacement == null) {
                                index++

                                continue
                            }
                        } else if (charAt == '\u2028') {
                            replacement = "\\u2028"
                        } else if (charAt == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            index++
                            continue
                        }
                        if (last < index) {
                            buffer.writeSubstring(last, r1, index)
                        }
                        buffer.writeString(replacement)
                        last = index + 1
                        index++
                    }
                    // Copies the tail after the last replacement, or the whole string if nothing
                    // was escaped.
                    if (last < length) {
                        buffer.writeSubstring(last, r1, length)
                    }
                    buffer.writeByte(34)
                    // Drops the opening quote, so each stored ByteString starts at the first
                    // content byte and ends with the closing quote.
                    buffer.readByte()
                    // Reading all of the buffer empties it, so the next element starts from an
                    // empty buffer.
                    array[i] = buffer.readByteString(buffer.size)
                    i++
                }
                // Primary gets a copy of the array, so later changes to the caller's array do not
                // reach the holder.
                val t1 = elements.clone()
                val versionConstants: Int = VersionConstants.CURRENT
                return DualSlotHolder(t1, ByteStrings.of(*array))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }

        @JvmStatic
        fun acquireCrossProcessLock(context: Context): DualSlotHolder? {
            var channelLock: FileChannel? = null
            var lockObject: FileLock? = null
            try {
                val fdLock = File(context.filesDir, "generatefid.lock")
                channelLock = RandomAccessFile(fdLock, "rw").channel
                // FileChannel.lock() blocks until this process holds an exclusive lock on the
                // file, which serialises the guarded work across processes that use the same file.
                lockObject = channelLock.lock()
                // The channel goes into primary and the lock into secondary, matching what
                // release2 expects.
                return DualSlotHolder(channelLock, lockObject)
            } catch (e: IOException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e,
                )
            } catch (e: Error) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e,
                )
            } catch (e: OverlappingFileLockException) {
                // OverlappingFileLockExceptions are when you try to double lock a file.
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e,
                )
            }

            // the lock was not acquired, release and close to avoid lock leakage
            if (lockObject != null) {
                // Reached only after a failure; whatever was opened is released and closed, and
                // errors while doing so are swallowed.
                try {
                    lockObject.release()
                } catch (e: IOException) {
                }
            }
            if (channelLock != null) {
                try {
                    channelLock.close()
                } catch (e: IOException) {
                }
            }
            return null
        }
    }

    /**
     * Removes the Registration in secondary from the registry in primary while holding the
     * registry's lock.
     */
    override fun onComplete(task: Task<Any>) {
        synchronized((primary as RegistryHolder).lock) {
            (primary as RegistryHolder).registrations.remove(secondary as Registration?)
        }
    }

    /**
     * With no Method in secondary, or when invoking it throws anything, the message goes to the
     * Listener in primary instead.
     */
    override fun log(message: String) {
        val method = secondary as Method?
        if (method == null) {
            (primary as ValueHolder).log(message)
            return
        }

        try {
            // A null receiver suits a static method, which gets the fixed tag "Ktor Client" and
            // the message.
            method.invoke(null, "Ktor Client", message)
        } catch (throwable: Throwable) {
            (primary as ValueHolder).log(message)
        }
    }

    /** The value a holder made with the int constructor carries (the account dashboard's tap counter keeps its fragment here). */
    @JvmField
    var holderOfSecond: Any? = null
}
