// Stand-in for androidx.activity.result: ActivityResult, ActivityResultCallback, ActivityResultLauncher,
// ActivityResultCaller, ActivityResultRegistry and its owner, IntentSenderRequest.
package androidx.activity.result

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ActivityResult(val resultCode: Int, val data: Intent?) {
    override fun toString() = "ActivityResult{resultCode=$resultCode, data=$data}"
}

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

abstract class ActivityResultLauncher<I> {
    fun launch(input: I) = launch(input, null)
    abstract fun launch(input: I, options: ActivityOptionsCompat?)
    abstract fun unregister()
    abstract val contract: ActivityResultContract<I, *>
}

fun ActivityResultLauncher<Unit>.launch(options: ActivityOptionsCompat? = null) = launch(Unit, options)

interface ActivityResultCaller {
    fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I>
    fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, registry: ActivityResultRegistry, callback: ActivityResultCallback<O>): ActivityResultLauncher<I>
}

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}

class IntentSenderRequest(val intentSender: IntentSender, val fillInIntent: Intent? = null, val flagsMask: Int = 0, val flagsValues: Int = 0)

/** Keeps the launchers registered under keys and hands each result back to its callback. */
abstract class ActivityResultRegistry {
    private val keyToRc = HashMap<String, Int>()
    private val rcToKey = HashMap<Int, String>()
    private val callbacks = HashMap<String, Pair<ActivityResultCallback<*>, ActivityResultContract<*, *>>>()
    private val pendingResults = HashMap<String, ActivityResult>()
    /**
     * This stub hands out request codes in order, starting at 0x10000; the library draws them at
     * random from 0x10000 upward.
     */
    private var nextRc = 0x10000

    abstract fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?)

    private fun registerKey(key: String): Int {
        keyToRc[key]?.let { return it }
        val rc = nextRc++
        keyToRc[key] = rc
        rcToKey[rc] = key
        return rc
    }

    fun <I, O> register(key: String, lifecycleOwner: LifecycleOwner, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        val lifecycle = lifecycleOwner.lifecycle
        registerKey(key)
        // This stub registers at any lifecycle state, while the library throws
        // IllegalStateException if the owner is already STARTED.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    callbacks[key] = callback to contract
                    pendingResults.remove(key)?.let {
                        callback.onActivityResult(contract.parseResult(it.resultCode, it.data))
                    }
                }
                Lifecycle.Event.ON_STOP -> callbacks.remove(key)
                Lifecycle.Event.ON_DESTROY -> unregister(key)
                else -> {}
            }
        })
        return launcher(key, contract)
    }

    fun <I, O> register(key: String, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        registerKey(key)
        callbacks[key] = callback to contract
        pendingResults.remove(key)?.let { callback.onActivityResult(contract.parseResult(it.resultCode, it.data)) }
        return launcher(key, contract)
    }

    private fun <I, O> launcher(key: String, c: ActivityResultContract<I, O>) = object : ActivityResultLauncher<I>() {
        override fun launch(input: I, options: ActivityOptionsCompat?) {
            val rc = keyToRc[key] ?: throw IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher")
            onLaunch(rc, c, input, options)
        }
        override fun unregister() = this@ActivityResultRegistry.unregister(key)
        override val contract: ActivityResultContract<I, *> get() = c
    }

    fun unregister(key: String) {
        // This stub keeps the key's pending result and its lifecycle observer, while the library
        // drops both when the key is unregistered.
        keyToRc.remove(key)?.let { rcToKey.remove(it) }
        callbacks.remove(key)
    }

    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = rcToKey[requestCode] ?: return false
        val entry = callbacks[key]
        if (entry == null) {
            pendingResults[key] = ActivityResult(resultCode, data)
            return true
        }
        @Suppress("UNCHECKED_CAST")
        val cb = entry.first as ActivityResultCallback<Any?>
        cb.onActivityResult(entry.second.parseResult(resultCode, data))
        return true
    }

    fun <O> dispatchResult(requestCode: Int, result: O): Boolean {
        val key = rcToKey[requestCode] ?: return false
        @Suppress("UNCHECKED_CAST")
        val cb = callbacks[key]?.first as ActivityResultCallback<O>? ?: return false
        cb.onActivityResult(result)
        return true
    }

    /**
     * Both methods are empty in this stub, while the library saves and restores the
     * key-to-request-code mappings through the Bundle.
     */
    fun onSaveInstanceState(outState: Bundle) {}
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {}
}
