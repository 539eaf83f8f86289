/*
 * Wraps another TrueTypeFont, forwarding names, style flags, the graph and the character map to
 * it, while owning its own edge set. The edge set reports additions and clears back to this
 * object, which records a name for each added node in an EdgeLock or clears the lock, holding the
 * lock during each step. Glyph lookup succeeds only for codes present in the edge set, and the
 * graph is handed out only while ready is set.
 */
package geo.layer.text.fonts.core;

import geo.layer.core.util.common.GraphNotReadyException;

public class SynchronizedWeightedGraph extends TrueTypeFont implements
		WeightedGraph, EdgeListener, EdgeRemoveListener {

	private EdgeLock lock;

	private TrueTypeFont delegate;

	private boolean ready;

	private Object mutex = new Object();

	private PdfDirectObject edgeSet;

	/**
	 * The constructor registers this object as all three listener kinds before anything can be
	 * added to the edge set.
	 */
	SynchronizedWeightedGraph(TrueTypeFont delegate) {

		super(delegate.getFontFile());

		this.delegate = delegate;
		this.ready = true;

		this.edgeSet = new PdfDirectObject();
		this.edgeSet.edgeListeners.add(this);
		this.edgeSet.wildcardListeners.add(this);
		this.edgeSet.clearListeners.add(this);

		this.lock = new EdgeLock();
		this.lock.unlock();

	}

	private Graph requireReady() {

		// The unsynchronized read skips the monitor in the usual case, and the re-read under mutex
		// throws GraphNotReadyException only if ready is still false.
		if (!ready) {

			synchronized (mutex) {

				if (!ready)
					throw new GraphNotReadyException();
			}
		}

		return delegate;
	}

	private String describe(GraphNode edge) {

		EdgeAnnotation alt = geo.layer.core.util.types.ByteOps.asType(edge, EdgeAnnotation.class);

		if (alt != null) {

			// annotated edges are named through the character map entry of their index
			EdgeName label = geo.layer.core.util.types.ByteOps.asType(
					getCmap().lookup((char) alt.getIndex()), EdgeName.class);

			if (label != null)
				return label.getValue();

			// An annotated edge with no mapped name gives null and never falls back to the default
			// name.
			return null;
		}

		EdgeName name = geo.layer.core.util.types.ByteOps.asType(edge, EdgeName.class);

		if (name != null)
			return name.getValue();

		// Edges that are neither annotated nor named get the value of EdgeName.DEFAULT.
		return EdgeName.DEFAULT.getValue();
	}

	@Override
	public void onChange(Object source, EdgeEvent s) {

		try {

			// Taking the lock inside the try means finally always unlocks, even if describe or
			// record throws.
			this.lock.lock();
			this.lock.record(describe(s.input));

		} finally {

			this.lock.unlock();
		}

	}

	@Override
	public int getStyleFlags() {
		return delegate.getStyleFlags();
	}

	@Override
	public PdfDirectObject getEdgeSet() {
		return edgeSet;
	}

	@Override
	public void onClear(Object source) {

		try {

			this.lock.lock();
			this.lock.clear();

		} finally {

			this.lock.unlock();
		}

	}

	@Override
	public String getFullName() {
		return delegate.getFullName();
	}

	@Override
	public Graph getGraph() {
		return requireReady();
	}

	@Override
	public Glyph getGlyphByCode(GraphNode code) {

		// Codes never added to the edge set give null without consulting the superclass.
		if (getEdgeSet().containsEdge(code))
			return super.getGlyphByCode(code);

		return null;
	}

	@Override
	public String getPostScriptName() {
		return delegate.getPostScriptName();
	}

	final EdgeLock getLock() {
		return this.lock;
	}

	@Override
	public CharacterMap getCmap() {
		// The delegate's map is cast, so a delegate whose map is not a CharacterMap throws
		// ClassCastException.
		return (CharacterMap) delegate.getCmap();
	}

}
