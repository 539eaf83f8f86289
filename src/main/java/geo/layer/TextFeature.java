/*
 * Models a text feature as a list of TextRun items whose texts are concatenated into one string,
 * with bounds cached lazily and change notices sent to observers_owner. Listeners on the list and
 * on each run keep run defaults, the joined text and the cached bounds in step with edits. Runs
 * are addressed by position from 1 to size. In mode 0, bounds are the union of per-run boxes.
 * After attach switches to mode 1, bounds come from the path parts of level-1 runs, and runs with
 * level 0 inherit the level of the source's parent.
 */
package geo.layer;

import java.util.Iterator;
import geo.layer.util.core.collection.ObjectCasts;
import geo.layer.util.core.collection.ObserverList;
import geo.layer.util.core.common.ChangeListener;
import geo.layer.core.port.net.system.DefaultHolder;
import geo.layer.util.core.common.Lists;
import geo.layer.util.geometry.PathPart;
import geo.layer.util.geometry.SourceData;

public class TextFeature extends BaseFeature {

    private SourceData input;
    private Crs crs;
    /**
     * Supplies the default font, size, color and style for runs and mirrors the fill and stroke
     * colors set through the public setters.
     */
    private TextState state;
    private OutputSink output;
    private FeatureListener listener;
    /**
     * Null means stale; getBounds recomputes it on demand.
     */
    private Bounds bounds;
    private ItemList items;
    private String text;
    private Bounds scratchBounds;
    ChangeListener observers_owner;
    /**
     * 0 until attach sets it to 1; it selects how bounds are measured and whether run levels are
     * defaulted.
     */
    int mode;
    final ObserverList<ChangeListener> observers = new ItemsObserver(this);
    /**
     * Registered on each run's style source so that a style change drops the cached bounds.
     */
    private ChangeListener resetListener = new ChangeListener() {
        @Override
        public final void accept(Object source, DefaultHolder context) {
            TextFeature.this.invalidateBounds();
        }
    };
    /**
     * Registered on each run's text source so that editing a run rebuilds the joined text.
     */
    private ChangeListener textListener = new ChangeListener() {
        @Override
        public final void accept(Object source, DefaultHolder context) {
            TextFeature.this.rebuildText();
        }
    };
    PathPart.Sink pathSink = new PathPart.Sink();
    /**
     * A newly added run gets its defaults and both listeners before the bounds are dropped and the
     * text is rebuilt.
     */
    private ItemList.ItemListener itemAddedListener = new ItemList.ItemListener() {
        @Override
        public final void accept(Object source, ItemList.Event item) {
            TextFeature.this.applyDefaults(item.item);
            TextFeature.this.invalidateBounds();
            TextFeature.this.rebuildText();
        }
    };
    /**
     * Detaches both run listeners, then recomputes bounds right away instead of just invalidating
     * them.
     */
    private ItemList.ItemListener itemRemovedListener = new ItemList.ItemListener() {
        @Override
        public final void accept(Object source, ItemList.Event item) {
            item.item.styleSource.removeListener(resetListener);
            item.item.textSource.removeListener(textListener);
            TextFeature.this.computeBounds();
            TextFeature.this.rebuildText();
        }
    };

    public TextFeature() {
        this("");
    }

    public TextFeature(String text) {
        initialize(text);
    }

    /**
     * state must exist before setItems, because applyDefaults reads it. Adding the run fires
     * itemAddedListener, which rebuilds text, so new TextFeature("abc") ends with text "abc". The
     * font name and size set afterwards override the defaults that the listener filled in.
     */
    private void initialize(String text) {
        mode = 0;
        this.state = new TextState(this);
        setItems(new ItemList());
        TextRun run = new TextRun();
        this.text = "";
        run.setText(text);
        this.getItems().add(run);
        run.style().setFontName(FontDefaults.fontOf(text));
        run.style().setFontSize(FontDefaults.DEFAULT_SIZE);
    }

    /**
     * Joins run texts in list order; runs "ab" and "cd" give "abcd".
     */
    private void rebuildText() {
        StringBuilder sb = new StringBuilder();
        for (Object obj : getItems()) {
            TextRun run = (TextRun) obj;
            sb.append(run.getText());
        }
        this.text = sb.toString();
    }

    private void invalidateBounds() {
        this.bounds = null;
        observers_owner.accept(this, DefaultHolder.Instance);
    }

    /**
     * Only fills properties a run has not set, so explicit styles survive being added.
     */
    private void applyDefaults(TextRun run) {
        run.styleSource.add(resetListener);
        run.textSource.add(textListener);

        if (!run.style().hasFontName()) {
            run.style().setFontName(state.defaultFontName());
        }
        if (!run.style().hasFontSize()) {
            run.style().setFontSize(state.defaultFontSize());
        }
        if (!run.style().hasColor()) {
            run.style().setColor(state.defaultColor());
        }
        if (!run.style().hasStyle()) {
            run.style().setStyle(state.defaultStyle());
        }
        if (mode == 1) {
            if (run.level == 0) {
                run.setLevel(input.getParent().getLevel());
            }
        }
    }


    /**
     * With no runs the result is the zero box; otherwise the measurement depends on mode.
     * Observers are notified in every case.
     */
    private void computeBounds() {
        bounds = new Bounds(0, 0, 0, 0);

        if (getItems().size() > 0) {
            if (mode == 1) {
                int[] flags = new int[] { 0 };
                int[] closed = new int[] { 0 };
                PathPart[] parts = collectParts(flags, closed);
                // flags and closed are filled by collectParts with the first level-1 run's start
                // and the last one's end.
                double[] rect = PathPart.measureBounds(parts, flags[0], closed[0], false);
                bounds = new Bounds(rect[0], rect[1], rect[2], rect[3]);
            } else {
                ItemList items = getItems();
                TextRun last = getItems().get(getItems().size());
                int index = last.getText().length();
                Bounds merged = new Bounds(0, 0, 0, 0);
                if (items.size() > 0) {
                    // Extremes start inverted so that the first run examined replaces them.
                    double minX = Double.MAX_VALUE;
                    double minY = Double.MAX_VALUE;
                    double maxX = -Double.MAX_VALUE;
                    double maxY = -Double.MAX_VALUE;
                    int idx = items.size();
                    // Visits runs from position size down to 1. Each box spans position to
                    // position plus width horizontally and position to position plus style size
                    // vertically. For example, a run at (10, 20) with width 30 and size 12 covers
                    // 10..40 by 20..32.
                    while (idx > 0) {
                        TextRun item = items.get(idx);
                        int size = item.getText().length();
                        double width = items.get(idx).getWidth();
                        int count = items.size();
                        double height = items.get(idx).style().getSize();
                        double xPos = items.get(idx).position().getX();
                        double yPos = items.get(idx).position().getY();
                        double x1 = xPos + width;
                        double y1 = yPos + height;
                        if (xPos < minX) minX = xPos;
                        if (yPos < minY) minY = yPos;
                        if (x1 > maxX) maxX = x1;
                        if (y1 > maxY) maxY = y1;
                        idx--;
                    }
                    merged.setMinX(minX);
                    // Taking min and max of the two Y values keeps minY no greater than maxY.
                    merged.setMinY(Math.min(minY, maxY));
                    merged.setMaxX(maxX);
                    merged.setMaxY(Math.max(minY, maxY));
                }
                bounds = merged;
            }
        }

        observers_owner.accept(this, DefaultHolder.Instance);
    }

    /**
     * Changes the feature's color without copying it into state, unlike setStrokeColor.
     */
    final void setStrokeColorQuietly(int color) {
        super.setStrokeColor(color);
    }

    public ItemList getItems() {
        return items;
    }

    @Override
    public void setStrokeColor(int color) {
        super.setStrokeColor(color);
        // state receives the value read back from the superclass, not the raw argument.
        state.setStrokeColor(super.getStrokeColor());
    }

    public FeatureListener getListener() {
        return listener;
    }

    public TextState getState() {
        return state;
    }

    public Bounds getBounds() {
        if (bounds == null) {
            computeBounds();
        }
        return bounds;
    }

    // Resets the first and last run and drops every run but the first.
    final void trimToFirstRun() {
        getItems().get(1).reset();
        if (getItems().size() > 1) {
            getItems().get(getItems().size()).reset();
        }
        // Deletes from the end each pass, size minus one times; with 4 runs it deletes positions
        // 4, 3 and 2.
        for (int size = getItems().size(); size >= 2; size--) {
            getItems().delete(getItems().size());
        }
    }

    /**
     * Like the mode 1 branch of computeBounds but uses measureExtent and does not notify
     * observers. It returns the zero box in mode 0 or when there are no runs.
     */
    final Bounds getPathBounds() {
        scratchBounds = new Bounds(0, 0, 0, 0);
        if (mode == 1 && getItems().size() > 0) {
            int[] start = { 0 };
            int[] end = { 0 };
            double[] rect = PathPart.measureExtent(collectParts(start, end), start[0], end[0], false);
            scratchBounds = new Bounds(rect[0], rect[1], rect[2], rect[3]);
        }
        return scratchBounds;
    }

    // Gathers the path parts of level-1 runs; start/end receive the first run's start and the last run's end.
    final PathPart[] collectParts(int[] start, int[] end) {
        Lists.DynamicList collected = new Lists.DynamicList();
        int i = 0;
        // MIN_VALUE marks that no level-1 run has been seen yet; if none is found, both values
        // fall back to 0.
        start[0] = Integer.MIN_VALUE;
        end[0] = Integer.MIN_VALUE;
        for (int index = 1; index <= getItems().size(); index++) {
            if (getItems().getAt(index).level == 1) {
                if (start[0] == Integer.MIN_VALUE) {
                    start[0] = getItems().getAt(index).getStart();
                }
                end[0] = getItems().getAt(index).getEnd();
                collected.append(getItems().getAt(index).getPath());
            }
        }
        if (start[0] == Integer.MIN_VALUE) {
            start[0] = 0;
        }
        if (end[0] == Integer.MIN_VALUE) {
            end[0] = 0;
        }
        // The array keeps the order in which parts were appended, which is run order.
        PathPart[] parts = new PathPart[collected.size()];
        Iterator iterator = collected.iterator();
        while (iterator.hasNext()) {
            parts[i] = (PathPart) iterator.next();
            i++;
        }
        return parts;
    }

    @Override
    public void setFillColor(int color) {
        super.setFillColor(color);
        state.setFillColor(super.getFillColor());
    }

    final void setFillColorQuietly(int color) {
        super.setFillColor(color);
    }

    @Override
    public int getStrokeColor() {
        return super.getStrokeColor();
    }

    /**
     * Listeners come off the old list first. Defaults are applied to the runs already in the new
     * list before the listeners are attached, so those runs do not trigger add handling. The
     * joined text is not rebuilt here.
     */
    public void setItems(ItemList list) {
        ItemList previous = items;
        if (previous != null) {
            previous.itemAdded.removeListener(itemAddedListener);
            items.itemRemoved.removeListener(itemRemovedListener);
        }
        items = list;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            applyDefaults((TextRun) iterator.next());
        }
        ItemList current = items;
        if (current != null) {
            current.itemAdded.add(itemAddedListener);
            items.itemRemoved.add(itemRemovedListener);
        }
        invalidateBounds();
    }

    public String getText() {
        return text;
    }

    /**
     * The fresh copy starts with one run, which the first loop removes. Each source run is then
     * re-added with only its text and style. Those adds fire the copy's listener, so its text is
     * rebuilt from the runs. Attributes are duplicated and the state is copied.
     */
    final Object deepCopy() {
        TextFeature copy = new TextFeature();
        copy.text = text;
        for (int i = 1; i <= copy.getItems().size(); i++) {
            copy.getItems().delete(1);
        }
        for (TextRun run : (Iterable<TextRun>) getItems()) {
            TextRun runCopy = new TextRun();
            runCopy.setText(run.getText());
            runCopy.style().copyFrom(run.style());
            copy.getItems().add(runCopy);
        }
        copy.setAttributes(ObjectCasts.cast(getAttributes().duplicate(), FeatureAttributes.class));
        copy.getState().copyFrom(getState());
        return copy;
    }

    /**
     * With no runs, only the field changes; otherwise all runs collapse into the first, which
     * receives the whole text.
     */
    public void setText(String text) {
        this.text = text;
        if (getItems().size() > 0) {
            trimToFirstRun();
            getItems().get(1).setText(text);
        }
    }

    /**
     * Switches this feature and its state to mode 1, binds CRS and output from the source, and
     * drops the cached bounds. Any pending state is applied only after the state's mode is set.
     */
    final void attach(SourceData source) {
        mode = 1;
        input = source;
        crs = source.getCrs();
        output = source.getOutput();
        invalidateBounds();
        TextState textState = getState();
        textState.mode = 1;
        if (textState.hasPending()) {
            textState.apply(textState.pending);
        }
    }

    /**
     * Unlike deepCopy, runs are not copied; the result keeps the single empty run made by the
     * constructor.
     */
    @Override
    public Object copy() {
        TextFeature copy = new TextFeature();
        copy.setAttributes(ObjectCasts.cast(getAttributes().duplicate(), FeatureAttributes.class));
        copy.getState().copyFrom(getState());
        return copy;
    }

    public Crs getCrs() {
        return crs;
    }

}
