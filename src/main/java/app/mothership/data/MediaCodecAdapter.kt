/*
 * Adapts two untyped holders, first and second, to several unrelated interfaces. Each method casts
 * them to the types it needs, so only the methods that match the constructor that filled them can
 * be called, and any other call fails at the cast. With a MediaCodec and an optional CodecSession,
 * the constructor registers the codec with the session. The buffer methods then forward to the
 * codec with zero offsets and zero timeouts, and release undoes the registration. Other
 * constructors set it up as a reference-counted lock registry with an entry pool, a feed-card
 * mapper, an event sender, a work scheduler or an experiment-key map.
 */
package app.mothership.data

import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import api.ApiError
import app.api.Mapper
import audio.CodecSession
import checks.Preconditions
import codec.CodecOps
import codec.FrameRenderedAdapter
import com.elvalin.mothership.model.FeedItem
import app.content.CardData
import app.content.CardEmpty
import app.content.CardError
import app.content.CardResult
import decoder.SecureInput
import events.EventRequest
import locks.LockEntry
import locks.LockPool
import app.feed.mapper.FeedItemMapper
import phone.PhoneRegionMetadata
import network.DatafileDownloader
import org.slf4j.Logger
import app.products.ProductsResult.NoAnswer as ProductDefaults
import registry.ExperimentProvider
import registry.KeyFactory
import render.FrameListener
import app.api2.ApiResponse
import app.api2.ErrorResult
import app.api2.SuccessResult
import app.account2.DecisionCoordinator
import scheduling.Task
import storage.TableSpec
import tasks.StartWorkCommand
import ui.FlowUtils
import util.Assertions
import util.Util
import work.Processor
import work.WorkSpecId
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

// Holds two values whose meaning depends on the constructor that was used.
class MediaCodecAdapter : ExperimentProvider, Task, CodecOps, Mapper {
    /**
     * Set by each constructor. The methods below cast it, so its runtime type decides which of
     * them can run.
     */
    @JvmField
    var first: Any? = null

    /**
     * Left null by the String constructor, the no-argument constructor and the default branch of
     * the kind constructor, so methods that cast it to a non-null type fail after those.
     */
    @JvmField
    var second: Any? = null

    /** The product state flow of the kind-8 holder (first), as the product source names it. */
    var target: Any?
        get() = first
        set(value) {
            first = value
        }

    /** The kind-8 holder's merged flow (second), built on first use. */
    var extra: Any?
        get() = second
        set(value) {
            second = value
        }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * Tears down the codec from the MediaCodec constructor. Stop runs only on API 30 to 32, and
     * the finally block makes sure the session removal and the release still happen if stop
     * throws. The codec leaves the session before it is released, the reverse of the registration
     * in the constructor.
     */
    override fun release() {
        val codecSession = second as CodecSession?
        val codec = first as MediaCodec
        try {
            val sdkInt = Util.sdkInt
            if (sdkInt >= 30 && sdkInt < 33) {
                codec.stop()
            }
        } finally {
            if (Util.sdkInt >= 35 && codecSession != null) {
                codecSession.removeCodec(codec)
            }
            codec.release()
        }
    }

    /**
     * Queues an encrypted sample from offset 0 of the buffer at index, passing the input's crypto
     * info straight to the codec.
     */
    override fun queueSecureInputBuffer(index: Int, input: SecureInput, presentationTimeUs: Long, flags: Int) {
        val cryptoInfo = input.cryptoInfo
        (first as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    override fun setParameters(params: Bundle) {
        (first as MediaCodec).setParameters(params)
    }

    /**
     * The sample always starts at offset 0, so size is the byte count from the start of the input
     * buffer.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (first as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Hands the buffer back to the codec without rendering it; renderOutputBuffer is the path that
     * renders.
     */
    override fun releaseOutputBuffer(index: Int) {
        (first as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun getOutputFormat(): MediaFormat {
        return (first as MediaCodec).outputFormat
    }

    override fun flush() {
        (first as MediaCodec).flush()
    }

    override fun detachOutputSurface() {
        (first as MediaCodec).detachOutputSurface()
    }

    /**
     * Meant for the String constructor: first is read as the experiment key and second as the
     * variation key. That constructor leaves second null, so variationKey maps to null. Each call
     * returns a new map.
     */
    override fun get(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["experimentKey"] = first as String?
        map["variationKey"] = second as String?
        return map
    }

    /**
     * Renders the buffer at the given system time in nanoseconds and hands it back to the codec.
     */
    override fun renderOutputBuffer(index: Int, renderTimeNs: Long) {
        (first as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    /**
     * The zero timeout makes this return at once, with -1 when no input buffer is free, instead of
     * blocking.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (first as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * Also polls with a zero timeout. Any other negative code, such as -1 for no output yet or -2
     * for a new output format, goes back to the caller.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var index: Int
        // -3 signals that the output buffers changed; keep polling past it.
        do {
            index = (first as MediaCodec).dequeueOutputBuffer(info, 0L)
        } while (index == -3)
        return index
    }

    override fun setVideoScalingMode(mode: Int) {
        (first as MediaCodec).setVideoScalingMode(mode)
    }

    /**
     * The codec calls a FrameRenderedAdapter built around this adapter, the given listener and the
     * constant 1.
     */
    override fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler?) {
        val adapter = FrameRenderedAdapter(this, listener, 1)
        (first as MediaCodec).setOnFrameRenderedListener(adapter, handler)
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        return (first as MediaCodec).getInputBuffer(index)
    }

    /**
     * Any value that is not an ApiResponse fails the cast before mapping starts.
     */
    override fun map(value: Any?): Any? {
        return mapResult(value as ApiResponse)
    }

    override fun setOutputSurface(surface: Surface) {
        (first as MediaCodec).setOutputSurface(surface)
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return (first as MediaCodec).getOutputBuffer(index)
    }

    /**
     * Needs the KeyFactory constructor. Metadata is stored under the key the factory derives from
     * it, so a later metadata with the same key replaces the earlier one.
     */
    fun register(metadata: PhoneRegionMetadata) {
        @Suppress("UNCHECKED_CAST")
        (first as ConcurrentHashMap<Any, Any>).put((second as KeyFactory).keyFor(metadata), metadata)
    }

    /**
     * Needs the kind-11 constructor. The base URL in second is copied onto the mapper on every
     * call, so a change to second takes effect on the next mapping. A SuccessResult whose item
     * maps to a card gives CardData, and one that maps to null gives a CardError with an empty
     * message. An ErrorResult gives a CardError carrying its own error, and any other response
     * gives CardEmpty.
     */
    fun mapResult(value: ApiResponse): CardResult {
        val baseUrl = second as String
        val feedItemMapper = first as FeedItemMapper
        feedItemMapper.baseUrl = baseUrl
        val result: CardResult
        if (value is SuccessResult) {
            val card = feedItemMapper.mapFeedItem(value.data as FeedItem)
            result = if (card != null) CardData(card) else CardError(ApiError(message = ""))
        } else {
            result = if (value is ErrorResult) CardError(value.error) else CardEmpty
        }
        return result
    }

    /**
     * Needs the kind-9 constructor. Under this object's monitor it drops one interested thread
     * from the entry for safeKey. For example, an entry with two goes to one and stays mapped,
     * while an entry with one goes to zero, is removed and may be pooled. A key with no entry, or
     * an entry already at zero, fails before anything changes.
     */
    fun releaseLock(safeKey: String) {
        val lockEntry = synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val locks = first as HashMap<String, LockEntry>
            val entry = locks[safeKey]
            Preconditions.checkNotNull(entry, "Argument must not be null")
            val interestedThreads = entry!!.interestedThreads
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + entry.interestedThreads
                )
            }
            entry.interestedThreads = interestedThreads - 1
            if (entry.interestedThreads == 0) {
                val removed = locks.remove(safeKey) as LockEntry
                if (removed != entry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + entry +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val lockPool = second as LockPool
                // The pool is guarded by its own monitor, taken while this object's monitor is
                // held. At most 10 spare entries are kept, and entries beyond that are not pooled.
                synchronized(lockPool.pool) {
                    if (lockPool.pool.size < 10) {
                        lockPool.pool.offer(removed)
                    }
                }
            }
            entry
        }
        // Unlocks outside the synchronized block, so this object's monitor is no longer held when
        // the lock is released. The entry may already be sitting in the pool by then.
        lockEntry.lock.unlock()
    }

    /**
     * Needs the downloader-and-logger pair in first and second. A null result from execute counts
     * as not sent, and the debug line is logged whether or not sending succeeded.
     */
    fun sendEvent(event: DispatchEvent): Boolean {
        val request = EventRequest()
        request.source = this
        request.event = event
        val result = (first as DatafileDownloader).execute(request, 2, 5) as Boolean?
        val sent = result ?: false
        (second as Logger).debug("SendEvent completed: {}", event)
        return sent
    }

    /**
     * Wraps the processor and work spec in a StartWorkCommand and hands it to the coordinator's
     * postRunnable. The work runs wherever the coordinator runs that command.
     */
    fun scheduleWorkInBackground(workSpecId: WorkSpecId, reason: Int) {
        val command = StartWorkCommand(first as Processor, workSpecId, false, reason)
        (second as DecisionCoordinator).postRunnable(command)
    }

    constructor(first: String?) {
        this.first = first
    }

    // Each kind fills the two holders with a different pair of values.
    constructor(kind: Int) {
        // For example, kind 9 gives an empty lock map with an empty pool, and kind 12 gives two
        // counters at zero. Any kind other than 9, 11 or 12 gives a state flow holding the product
        // defaults, with second left null.
        when (kind) {
            9 -> {
                first = HashMap<String, LockEntry>()
                second = LockPool(0)
            }
            11 -> {
                first = FeedItemMapper()
                second = ""
            }
            12 -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
            else -> first = FlowUtils.stateFlowOf(ProductDefaults)
        }
    }

    constructor(processor: Processor, workTaskExecutor: DecisionCoordinator) {
        first = processor
        second = workTaskExecutor
    }

    constructor(keyFactory: KeyFactory?) {
        first = ConcurrentHashMap<Any, Any>()
        second = keyFactory
    }

    /**
     * On API 35 and later with a session, the codec joins the session's codec set only when the
     * session has no loudness controller or the controller accepts the codec. The add must report
     * a new element for checkState to pass.
     */
    constructor(codec: MediaCodec, codecSession: CodecSession?) {
        first = codec
        second = codecSession
        if (Util.sdkInt >= 35 && codecSession != null) {
            val controller = codecSession.controller as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                @Suppress("UNCHECKED_CAST")
                Assertions.checkState((codecSession.codecs as HashSet<MediaCodec>).add(codec))
            }
        }
    }

    constructor(tables: Array<String>, tableSpec: TableSpec?) {
        second = tableSpec
        first = tables
    }

    /**
     * Leaves both holders null, so every method that casts them to a non-null type fails until
     * they are set through target or extra.
     */
    constructor()
}
