package geo.layer.imaging.progress;

import geo.layer.core.runtime.drawing.DiskCachePolicy;

/**
 * Tracks which stage of a create, load or save an image is in, for the policy of its options.
 * Stages count from 1; a save adds its stages to those already there.
 */
public class ProgressTracker
{
	private int stageCount;
	private int stage;
	private DiskCachePolicy policy;

	private ProgressTracker(int stageCount)
	{
		this.stageCount = stageCount;
	}

	public static ProgressTracker create(int stageCount)
	{
		return new ProgressTracker(stageCount);
	}

	public DiskCachePolicy getPolicy()
	{
		return policy;
	}

	public void setPolicy(DiskCachePolicy policy)
	{
		this.policy = policy;
	}

	public int getStageCount()
	{
		return stageCount;
	}

	public void setStageCount(int stageCount)
	{
		this.stageCount = stageCount;
	}

	public void setStage(int stage)
	{
		this.stage = stage;
	}
}
