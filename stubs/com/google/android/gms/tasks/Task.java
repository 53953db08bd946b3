// Stand-in for Play services' com.google.android.gms.tasks.Task (see TaskImplementation for the work).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnCanceledListener(OnCanceledListener listener);

    /**
     * Abstract here, so every subclass must implement it; in Play services' Task the continuation
     * methods have bodies that throw UnsupportedOperationException unless a subclass overrides
     * them.
     */
    public abstract <R> Task<R> continueWith(Continuation<TResult, R> continuation);

    public abstract <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation);

    public abstract <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation);

    public abstract <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation);

    public abstract <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation);

    public abstract <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation);

    // Obfuscated and renamed members the code calls on Play services' tasks.

    /** continueWith under its obfuscated name. */
    public <R> Task<R> e(Executor executor, Fb.a_2<TResult, R> continuation) {
        return continueWith(executor, continuation::l);
    }

    /** continueWithTask under its obfuscated name. */
    @SuppressWarnings("unchecked")
    public <R> Task<R> g(Executor executor, Fb.a_2<TResult, ?> continuation) {
        return continueWithTask(executor, task -> (Task<R>) continuation.l(task));
    }

    /** isSuccessful under its obfuscated name. */
    public boolean m() {
        return isSuccessful();
    }

    /** getException under its obfuscated name. */
    public Exception h() {
        return getException();
    }

    /** getResult under its obfuscated name. */
    public TResult i() {
        return getResult();
    }

    /**
     * Play services' Task has no addSuccessListener or addFailureListener; these two only forward
     * to addOnSuccessListener and addOnFailureListener with the same executor.
     */
    public Task<TResult> addSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(executor, listener);
    }

    public Task<TResult> addFailureListener(Executor executor, OnFailureListener listener) {
        return addOnFailureListener(executor, listener);
    }

    /** onSuccessTask(executor, continuation) under its obfuscated name. */
    public <R> Task<R> o(Executor executor, SuccessContinuation<TResult, R> continuation) {
        return onSuccessTask(executor, continuation);
    }
}
