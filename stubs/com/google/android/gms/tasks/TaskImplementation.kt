// Stand-in for Play services' Task implementation, TaskCompletionSource and Tasks: a
// plain in-process task that completes once and runs its listeners on the executor given (or at
// once on the calling thread when none is given).
package com.google.android.gms.tasks

import java.util.concurrent.Callable
import java.util.concurrent.Executor

/** The one Task implementation: completes once with a result, an exception, or as canceled. */
class TaskImplementation<TResult> : Task<TResult>() {
    private val lock = Object()
    private var complete = false
    private var canceled = false
    private var result: TResult? = null
    private var exception: Exception? = null
    private val pending = mutableListOf<() -> Unit>()

    private fun whenDone(executor: Executor?, action: () -> Unit) {
        val run = { if (executor == null) action() else executor.execute { action() } }
        synchronized(lock) {
            if (!complete) {
                pending.add(run); return
            }
        }
        run()
    }

    private fun finish(set: () -> Unit): Boolean {
        val toRun: List<() -> Unit>
        synchronized(lock) {
            if (complete) return false
            set()
            complete = true
            toRun = pending.toList()
            pending.clear()
            lock.notifyAll()
        }
        toRun.forEach { it() }
        return true
    }

    fun trySetResult(value: TResult): Boolean = finish { result = value }
    fun trySetException(e: Exception): Boolean = finish { exception = e }
    fun trySetCanceled(): Boolean = finish { canceled = true }

    override fun isComplete(): Boolean = synchronized(lock) { complete }
    override fun isSuccessful(): Boolean = synchronized(lock) { complete && !canceled && exception == null }
    override fun isCanceled(): Boolean = synchronized(lock) { canceled }
    override fun getException(): Exception? = synchronized(lock) { exception }

    @Suppress("UNCHECKED_CAST")
    override fun getResult(): TResult = synchronized(lock) {
        check(complete) { "Task is not yet complete" }
        if (canceled) throw CancellationException("Task is already canceled.")
        exception?.let { throw RuntimeExecutionException(it) }
        result as TResult
    }

    override fun <X : Throwable> getResult(exceptionType: Class<X>): TResult {
        val e = getException()
        if (e != null && exceptionType.isInstance(e)) throw exceptionType.cast(e)!!
        return getResult()
    }

    /**
     * Without an executor, listeners and continuations here run at once, either on the thread that
     * completes the task or on the caller's thread if it is already complete; Play services runs
     * them on the main thread.
     */
    override fun addOnCompleteListener(listener: OnCompleteListener<TResult>) = addOnCompleteListener(Direct, listener)
    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult> {
        whenDone(executor) { listener.onComplete(this) }
        return this
    }

    override fun addOnSuccessListener(listener: OnSuccessListener<in TResult>) = addOnSuccessListener(Direct, listener)
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TResult>): Task<TResult> {
        whenDone(executor) { if (isSuccessful()) listener.onSuccess(getResult()) }
        return this
    }

    override fun addOnFailureListener(listener: OnFailureListener) = addOnFailureListener(Direct, listener)
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<TResult> {
        whenDone(executor) { getException()?.let(listener::onFailure) }
        return this
    }

    override fun addOnCanceledListener(listener: OnCanceledListener): Task<TResult> {
        whenDone(Direct) { if (isCanceled()) listener.onCanceled() }
        return this
    }

    override fun <R> continueWith(continuation: Continuation<TResult, R>) = continueWith(Direct, continuation)
    override fun <R> continueWith(executor: Executor, continuation: Continuation<TResult, R>): Task<R> {
        val next = TaskImplementation<R>()
        whenDone(executor) {
            try {
                next.trySetResult(continuation.then(this))
            } catch (e: Exception) {
                next.trySetException(e)
            }
        }
        return next
    }

    override fun <R> continueWithTask(continuation: Continuation<TResult, Task<R>>) = continueWithTask(Direct, continuation)
    override fun <R> continueWithTask(executor: Executor, continuation: Continuation<TResult, Task<R>>): Task<R> {
        val next = TaskImplementation<R>()
        whenDone(executor) {
            try {
                continuation.then(this).addOnCompleteListener(Direct) { next.copyFrom(it) }
            } catch (e: Exception) {
                next.trySetException(e)
            }
        }
        return next
    }

    override fun <R> onSuccessTask(continuation: SuccessContinuation<TResult, R>) = onSuccessTask(Direct, continuation)
    override fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<TResult, R>): Task<R> {
        val next = TaskImplementation<R>()
        whenDone(executor) {
            when {
                isCanceled() -> next.trySetCanceled()
                getException() != null -> next.trySetException(getException()!!)
                else -> try {
                    continuation.then(getResult()).addOnCompleteListener(Direct) { next.copyFrom(it) }
                } catch (e: Exception) {
                    next.trySetException(e)
                }
            }
        }
        return next
    }

    internal fun copyFrom(other: Task<TResult>) {
        when {
            other.isCanceled() -> trySetCanceled()
            other.getException() != null -> trySetException(other.getException()!!)
            else -> trySetResult(other.getResult())
        }
    }

    /** Blocks until complete (what Tasks.await does). */
    internal fun awaitDone(timeoutMillis: Long = 0) {
        synchronized(lock) {
            val end = System.currentTimeMillis() + timeoutMillis
            while (!complete) {
                if (timeoutMillis <= 0) lock.wait() else {
                    val left = end - System.currentTimeMillis()
                    if (left <= 0) throw java.util.concurrent.TimeoutException("Timed out waiting for Task")
                    lock.wait(left)
                }
            }
        }
    }

    private object Direct : Executor {
        override fun execute(command: Runnable) = command.run()
    }
}

/**
 * This is a class of this package, not java.util.concurrent.CancellationException, which Play
 * services' getResult throws for a canceled task, so a catch of that type misses this one.
 */
class CancellationException(message: String) : IllegalStateException(message)

class TaskCompletionSource<TResult> {
    private val impl = TaskImplementation<TResult>()
    fun getTask(): Task<TResult> = impl
    /**
     * An already complete task gives a plain IllegalStateException here; Play services throws
     * DuplicateTaskCompletionException, a subclass of it.
     */
    fun setResult(result: TResult) = check(impl.trySetResult(result)) { "Task is already complete" }
    fun trySetResult(result: TResult): Boolean = impl.trySetResult(result)
    fun setException(e: Exception) = check(impl.trySetException(e)) { "Task is already complete" }
    fun trySetException(e: Exception): Boolean = impl.trySetException(e)
}

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = TaskImplementation<T>().also { it.trySetResult(result) }

    @JvmStatic
    fun <T> forException(e: Exception): Task<T> = TaskImplementation<T>().also { it.trySetException(e) }

    @JvmStatic
    fun <T> forCanceled(): Task<T> = TaskImplementation<T>().also { it.trySetCanceled() }

    @JvmStatic
    fun <T> call(executor: Executor, callable: Callable<T>): Task<T> {
        val task = TaskImplementation<T>()
        executor.execute {
            try {
                task.trySetResult(callable.call())
            } catch (e: Exception) {
                task.trySetException(e)
            }
        }
        return task
    }

    @JvmStatic
    fun <T> await(task: Task<T>): T {
        (task as? TaskImplementation<T>)?.awaitDone()
        // A failed task throws RuntimeExecutionException here, where Play services throws
        // ExecutionException. Only a TaskImplementation is waited for, and there is no main-thread
        // check, which Play services makes.
        return task.getResult()
    }
}
