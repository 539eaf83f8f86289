/*
 * Tests text features built from runs. The items list is indexed from 1 and starts with the run
 * given to the constructor, added runs pick up a default style, and setText collapses everything
 * into one run. Colour changes are held as pending state until attach places the feature; after
 * that they reach the runs at once.
 */
package geo.layer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import geo.layer.util.geometry.SourceData;

import org.junit.Test;

/**
 * The text features: runs, their text, styles and bounds.
 */
public class TextFeatureTest
{
	/**
	 * A bare run with only its text and x set, so its style and level come from the feature it
	 * joins.
	 */
	private static TextRun run(String text, double x)
	{
		TextRun run = new TextRun();
		run.setText(text);
		run.position().x = x;
		return run;
	}

	/**
	 * Flattens bounds to x, y, maxX and maxY so that a whole box compares in one
	 * assertArrayEquals.
	 */
	private static double[] box(Bounds b)
	{
		return new double[] { b.getX(), b.getY(), b.getMaxX(), b.getMaxY() };
	}

	@Test
	public void joinsRunsAndBoundsThem()
	{
		TextFeature f = new TextFeature("Hello");
		f.getItems().add(run(" world", 30));
		assertEquals("Hello world", f.getText());
		// Index 2 is the added run, because index 1 holds "Hello".
		TextRun added = f.getItems().get(2);
		assertEquals("Helvetica", added.style().getFontName());
		assertEquals(12f, added.style().getSize(), 0);
		// The expected box fits 6 units per character at size 12: "Hello" spans 0 to 30, the six
		// characters of " world" start at 30 and end at 66, and the height matches the size.
		assertArrayEquals(new double[] { 0, 0, 66, 12 }, box(f.getBounds()), 0);
	}

	@Test
	public void setTextCollapsesRunsAndRemovedRunsStopReporting()
	{
		TextFeature f = new TextFeature("a");
		f.getItems().add(run("b", 0));
		f.getItems().add(run("c", 0));
		TextRun removed = f.getItems().get(3);
		f.getItems().delete(3);
		// The deleted run's later change of text does not reach the feature's text.
		removed.setText("zzz");
		assertEquals("ab", f.getText());
		f.setText("xy");
		assertEquals(1, f.getItems().size());
		assertEquals("xy", f.getItems().get(1).getText());
	}

	@Test
	public void coloursWaitUntilPlacedAndNewRunsTakeTheParentLevel()
	{
		TextFeature f = new TextFeature("ab");
		f.setFillColor(0xFFFF0000);
		assertTrue(f.getState().hasPending());
		assertEquals(0xFF000000, f.getItems().get(1).style().getColor());
		SourceData parent = new SourceData(null, 1, null, null);
		// The placing source points to a parent at level 1, which is the level the next added run
		// receives.
		f.attach(new SourceData(parent, 0, new Crs(0, new Bounds(0, 0, 1, 1)), null));
		assertFalse(f.getState().hasPending());
		assertEquals(0xFFFF0000, f.getItems().get(1).style().getColor());
		f.getItems().add(run("cd", 30));
		assertEquals(1, f.getItems().get(2).level);
		// Placed: the bounds come from the baselines of the level-1 runs only, without the font height.
		assertArrayEquals(new double[] { 30, 0, 42, 0 }, box(f.getBounds()), 0);
		assertArrayEquals(new double[] { 30, 0, 42, 0 }, box(f.getPathBounds()), 0);
		f.setFillColor(0xFF00FF00);
		assertEquals(0xFF00FF00, f.getItems().get(2).style().getColor());
	}

	@Test
	public void copyTakesAttributesAndStateButNotRuns()
	{
		TextFeature f = new TextFeature("a");
		f.getItems().add(run("b", 0));
		f.getAttributes().put("name", "label");
		f.setStrokeColor(0xFF0000FF);
		// copy brings over the attributes in a new map and the pending stroke colour, but no runs,
		// so its text is empty; deepCopy keeps both runs.
		TextFeature copy = (TextFeature) f.copy();
		assertEquals("", copy.getText());
		assertEquals("label", copy.getAttributes().get("name"));
		assertNotSame(f.getAttributes(), copy.getAttributes());
		assertTrue(copy.getState().hasPending());
		TextFeature deep = (TextFeature) f.deepCopy();
		assertEquals("ab", deep.getText());
		assertEquals(2, deep.getItems().size());
	}
}
