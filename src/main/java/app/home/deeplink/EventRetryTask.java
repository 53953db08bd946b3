/*
 * Serves two roles, chosen by the constructor used. Built from a BackendHolder with kind 0,
 * execute counts an attempt for a batch of stored events, records and deletes rows that reached
 * the retry limit, and sets the event's next attempt time to clock time plus delay. Built from a
 * SchedulerHost with a kind, schedule wraps a Runnable (kind 1) or a Callable (any other kind) and
 * hands it to the host's executor after delay in the given TimeUnit. The shared fields hold
 * different types in each role, so each method casts them to what its role expects.
 */
package app.home.deeplink;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.task.Executable;

import app.session.DropReason;

import events.LogEvent;

import persistence.EventStore;

import persistence.NextAttemptTimeUpdate;

import identity.AppIdentityProvider;

import scheduling.DelayedCallable;
import scheduling.DelayedRunnable;
import scheduling.Schedulable;
import scheduling.SchedulerHost;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements Executable, Schedulable {
    public final int kind;
    /**
     * A BackendHolder or a SchedulerHost, depending on the constructor.
     */
    public final Object owner;
    /**
     * The batch of events to count as attempted, or the Runnable or Callable to schedule.
     */
    public final Object task;
    /**
     * The LogEvent whose next attempt time is set, or the TimeUnit for delay.
     */
    public final Object argument;
    /**
     * Added to the clock time in execute, or passed as the executor delay in schedule.
     */
    public final long delay;

    public EventRetryTask(BackendHolder backendHolder, Iterable iterable, LogEvent logEvent, long delay) {
        this.kind = 0;
        this.owner = backendHolder;
        this.task = iterable;
        this.argument = logEvent;
        this.delay = delay;
    }


    @Override
    public ScheduledFuture schedule(AppIdentityProvider appIdentityProvider) {
        switch (kind) {
            // Kind 1 treats task as a Runnable; the wrapper is given the host, the task and the
            // identity provider.
            case 1:
                SchedulerHost host = (SchedulerHost) this.owner;
                host.getClass();
                Runnable runnable = (Runnable) this.task;
                DelayedRunnable runnable2 = new DelayedRunnable(host, runnable, appIdentityProvider, 1);
                return host.executor.schedule(runnable2, this.delay, (TimeUnit) this.argument);

            default:
                SchedulerHost host2 = (SchedulerHost) this.owner;
                host2.getClass();
                Callable callable = (Callable) this.task;
                DelayedCallable callable2 = new DelayedCallable(host2, callable, appIdentityProvider, 0);
                return host2.executor.schedule(callable2, this.delay, (TimeUnit) this.argument);
        }
    }

    @Override
    public Object execute() {
        BackendHolder backendHolder = (BackendHolder) this.owner;
        EventStore store = (EventStore) backendHolder.eventStore;
        store.getClass();
        Iterable iterable = (Iterable) this.task;
        // An empty batch skips all database work but still updates the next attempt time below.
        boolean hasNext = iterable.iterator().hasNext();
        if (hasNext) {
            // Count the attempt, record events that reached the retry limit as dropped, then delete them
            String sqlToCleanUpEvents = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(iterable);
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();
            try {
                database.compileStatement(sqlToCleanUpEvents).execute();

                // This counts every row at or above the limit, not just this batch, per transport,
                // before the delete. An event at 15 attempts that was just incremented reaches 16
                // and is counted here.
                Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (rawQuery.moveToNext()) {
                        int i = rawQuery.getInt(0);
                        String string = rawQuery.getString(1);
                        store.recordDropped(i, DropReason.MAX_RETRIES_REACHED, string);
                    }
                } finally {
                    rawQuery.close();
                }
                // Runs in the same transaction as the count, so the recorded drops match the rows
                // removed.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        long now = backendHolder.clock.getTime();
        long by = delay;
        // For example, a clock time of 1000 and a delay of 500 give a next attempt time of 1500,
        // in the clock's units.
        long nextTime = now + by;
        LogEvent event = (LogEvent) argument;
        NextAttemptTimeUpdate operation = new NextAttemptTimeUpdate(nextTime, event);
        // Runs through runInTransaction, separately from the batch transaction above, which has
        // already ended.
        store.runInTransaction(operation);
        return null;
    }

    /**
     * Scheduler-side constructor: kind 1 selects Runnable scheduling in schedule, and any other
     * value selects Callable scheduling.
     */
    public EventRetryTask(SchedulerHost host, Object task, long delay, TimeUnit unit, int kind) {
        this.kind = kind;
        this.owner = host;
        this.task = task;
        this.delay = delay;
        this.argument = unit;
    }
}
