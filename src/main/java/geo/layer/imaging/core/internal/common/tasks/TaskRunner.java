package geo.layer.imaging.core.internal.common.tasks;

/**
 * Runs a task on the calling thread.
 */
public class TaskRunner
{
	public static void execute(Runnable task)
	{
		task.run();
	}
}
