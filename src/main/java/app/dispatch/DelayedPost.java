/*
 * Schedules and cancels one delayed runnable on a handler bound to the main looper, which is
 * created lazily and then shared by every instance. Scheduling always cancels any pending post
 * first. It records the owner's clock time only when a non-negative delay is given, and cancelling
 * resets that time to zero.
 */
package app.dispatch;

import android.os.Handler;

import app.concurrent.DelayedRunnable;
import app.parcel2.Assert;

/**
 * Utility class for easy scheduling of posts on the main thread.
 */
public abstract class DelayedPost {
	public static volatile com.google.android.gms.internal.measurement.S_2 mainHandler;
	public final ServiceHost owner;
	public final DelayedRunnable postRunnable;
	public volatile long startTime;

	public DelayedPost(ServiceHost owner) {
		Assert.checkNotNull(owner);
		this.owner = owner;
		postRunnable = new DelayedRunnable(1, this, owner, false);
	}

	public abstract void fire();

	public final void cancel() {
		this.startTime = 0;
		getHandler().removeCallbacks(this.postRunnable);
	}

	public final void schedule(long delay) {
		cancel();
		// A negative delay only cancels: nothing is posted and startTime stays 0.
		if (delay >= 0L) {
			this.startTime = this.owner.getClock().now();
			if (getHandler().postDelayed(this.postRunnable, delay)) {
				return;
			}
			// This runs only when postDelayed returns false, and it logs the requested delay.
			this.owner.getLogger().error.log(
					delay, "Failed to schedule delayed post. time");
		}
	}

	public final Handler getHandler() {
		com.google.android.gms.internal.measurement.S_2 handler;
		if (mainHandler != null) {
			return mainHandler;
		}
		// Double-checked locking on the class object ensures that concurrent first callers create
		// the handler only once.
		Class<?> lock = DelayedPost.class;
		synchronized (lock) {
			if (mainHandler == null) {
				mainHandler = new com.google.android.gms.internal.measurement.S_2(this.owner
						.getContext().getMainLooper(), 0);
			}
			handler = mainHandler;
		}
		return handler;
	}
}
