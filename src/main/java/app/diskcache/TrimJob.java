package app.diskcache;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.internal.SuspendLambda;

import fileio.BlackHoleSink;
import fileio.ByteStrings;

import app.deeplink3.AppHelpers;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Under the cache lock, this trims the cache to its maximum size and rebuilds the journal once
 * redundantOpCount reaches 2000.
 */
public final class TrimJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final DiskLruCache cache;

	public TrimJob(DiskLruCache diskLruCache, Continuation continuation) {
		super(2, continuation);
		cache = diskLruCache;
	}

	@Override
	public Object invoke(Object o, Object o2) {
		// Each call builds a fresh instance through create, then runs it.
		return ((TrimJob) create((CoroutineScope) o, (Continuation) o2))
				.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new TrimJob(this.cache, continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		AppHelpers.throwOnFailure(obj);

		DiskLruCache cache = this.cache;

		synchronized (cache) {
			// Does nothing before the cache is initialized or after it is closed.
			if (cache.initialized && !cache.closed) {
				try {
					cache.trimToSize();
				} catch (Exception e) {
					// Only I/O failures are recorded.
					if (!(e instanceof IOException)) {
						throw e;
					}
					// A failed trim is only flagged, and the rebuild check below still runs.
					cache.trimFailed = true;
				}

				try {
					if (cache.redundantOpCount >= 2000) {
						cache.rebuildJournal();
					}
				} catch (Exception e) {
					if (!(e instanceof IOException)) {
						throw e;
					}
					cache.rebuildFailed = true;
					// After a failed rebuild, journalWriter becomes a buffer over a BlackHoleSink,
					// so later journal writes no longer go to the failed writer.
					cache.journalWriter = ByteStrings.buffer(new BlackHoleSink());
				}
			}
		}

		return Unit.INSTANCE;
	}
}
