package app.dispatch;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Task that is ordered first by its priority flag, then by the order in which
 * it was created.
 */
public final class PrioritizedTask extends FutureTask implements Comparable {
	public final TaskDispatcher owner;
	public final String description;
	public final boolean priority;
	public final long index;

	public PrioritizedTask(TaskDispatcher owner, Runnable runnable,
							boolean priority, String description) {
		super(runnable, null);
		this.owner = owner;
		this.description = description;
		this.priority = priority;
		// Each task draws its own value from the shared counter, so among tasks with the same
		// priority flag, tasks created earlier sort first.
		this.index = TaskDispatcher.taskIndexCounter.getAndIncrement();
		// Hitting Long.MAX_VALUE is only logged and construction continues.
		if (index == Long.MAX_VALUE) {
			owner.getLogger().error.log("Tasks index overflow");
		}
	}

	/**
	 * @param owner Owner of the task.
	 * @param c Callable.
	 * @param priority Whether the task is ordered before tasks without priority.
	 */
	public PrioritizedTask(TaskDispatcher owner, Callable c,
						   boolean priority) {
		super(c);
		this.owner = owner;
		this.description = "Task exception on worker thread";
		this.priority = priority;
		this.index = TaskDispatcher.taskIndexCounter.getAndIncrement();
		if (index == Long.MAX_VALUE) {
			owner.getLogger().error.log("Tasks index overflow");
		}
	}

	@Override
	public final int compareTo(Object obj) {
		PrioritizedTask pt = (PrioritizedTask) obj;
		// The priority flag outranks creation order: any priority task sorts before every task
		// without it.
		if (priority != pt.priority) {
			return priority ? -1 : 1;
		}
		// Equal indices are only logged, and the tasks are treated as equal.
		if (index >= pt.index) {
			if (index > pt.index) return 1;
			owner.getLogger().warning
					.log(index, "Two tasks share the same index. index");
			return 0;
		}
		return -1;
	}

	@Override
	public final void setException(Throwable e) {
		ServiceLogger logger = owner.getLogger();
		logger.error.log(e, this.description);
		super.setException(e);
	}
}
