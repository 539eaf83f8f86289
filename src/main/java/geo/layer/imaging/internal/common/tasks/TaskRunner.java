/*
 * A static entry point that hands a task to the inherited execute.
 */
package geo.layer.imaging.internal.common.tasks;

public final class TaskRunner extends geo.layer.imaging.core.internal.common.tasks.TaskRunner
{
	public static void run(Runnable task)
	{
		// The task is passed on as given.
		execute(task);
	}
}
