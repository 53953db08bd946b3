/*
 * Runs a worker thread that takes one of the dispatcher's permits, drains a shared queue of
 * prioritized tasks one at a time, and exits once the queue stays empty. It shares the
 * dispatcher's permits, monitor and workerThread/networkThread slots with the dispatcher. run
 * acquires a permit first, and stopWorker gives it back and clears the slot that points at this
 * thread.
 */
package app.dispatch;

import android.os.Process;

import java.util.AbstractQueue;
import java.util.concurrent.BlockingQueue;

import app.parcel2.Assert;
import app.product.format.StringUtils2;

public final class QueueWorkerThread extends Thread {
    public final Object lock;
    public final AbstractQueue taskQueue;
    public boolean stopped = false;
    public final TaskDispatcher scheduler;

    public QueueWorkerThread(TaskDispatcher dispatcher, String str, BlockingQueue blockingQueue) {
        this.scheduler = dispatcher;
        Assert.notNull(blockingQueue);
        this.lock = new Object();
        // The queue must also be an AbstractQueue, or this cast throws ClassCastException.
        this.taskQueue = (AbstractQueue) blockingQueue;
        setName(str);
    }

    public final void onInterrupted(InterruptedException interruptedException) {
        this.scheduler.getLogger().error.logWith(interruptedException, StringUtils2.format(getName(), " was interrupted"));
    }

    public final void stopWorker() {
        synchronized (this.scheduler.monitor) {
            // The stopped flag makes this idempotent, so the call from run's finally after an idle
            // exit releases no second permit.
            if (!this.stopped) {
                this.scheduler.permits.release();
                this.scheduler.monitor.notifyAll();
                TaskDispatcher dispatcher = this.scheduler;
                if (this == dispatcher.workerThread) {
                    dispatcher.workerThread = null;
                } else if (this == dispatcher.networkThread) {
                    dispatcher.networkThread = null;
                } else {
                    dispatcher.getLogger().warning.log("Current scheduler thread is neither worker nor network");
                }
                this.stopped = true;
            }
        }
    }

    @Override
    public final void run() {
        // wait for a free worker slot before draining the queue
        boolean acquired = false;
        // An interrupt during acquire is logged and the wait retried, so the queue is never
        // drained without a permit.
        while (!acquired) {
            try {
                this.scheduler.permits.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                onInterrupted(e);
            }
        }
        try {
            int defaultPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                PrioritizedTask task = (PrioritizedTask) this.taskQueue.poll();
                if (task != null) {
                    // Tasks whose priority is true keep the thread's starting priority; others
                    // drop to 10, Android's background level, where a higher number means lower
                    // priority.
                    Process.setThreadPriority(task.priority ? defaultPriority : 10);
                    task.run();
                } else {
                    synchronized (this.lock) {
                        if (this.taskQueue.peek() == null) {
                            try {
                                // Waits up to 30 seconds unless notified on lock; the peek above
                                // skips the wait if work arrived after the poll.
                                this.lock.wait(30000L);
                            } catch (InterruptedException e2) {
                                onInterrupted(e2);
                            }
                        }
                    }
                    synchronized (this.scheduler.monitor) {
                        // Rechecked under the dispatcher monitor, which stopWorker also takes, so
                        // a task queued during the wait keeps the thread looping.
                        if (this.taskQueue.peek() == null) {
                            stopWorker();
                            return;
                        }
                    }
                }
            }
        } finally {
            stopWorker();
        }
    }
}
