package geo.layer.util.geometry;

import geo.layer.Crs;
import geo.layer.OutputSink;

/**
 * Where a feature is placed: a node of a source tree with its level, coordinate system and
 * output.
 */
public class SourceData
{
	private final SourceData parent;
	private final int level;
	private final Crs crs;
	private final OutputSink output;

	public SourceData(SourceData parent, int level, Crs crs, OutputSink output)
	{
		this.parent = parent;
		this.level = level;
		this.crs = crs;
		this.output = output;
	}

	public SourceData getParent()
	{
		return parent;
	}

	public int getLevel()
	{
		return level;
	}

	public Crs getCrs()
	{
		return crs;
	}

	public OutputSink getOutput()
	{
		return output;
	}
}
