/*
 * Tests PdfEntryTable. Putting an existing name replaces its value in place, removing a name drops
 * its entry, and a null name is refused with ArgumentNullException.
 */
package app.pdf.stream;

import static org.junit.Assert.*;

import app.pdf.PdfPrimitive;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.port.runtime.system.collections.DictionaryEntry;
import geo.layer.port.runtime.system.collections.ResettableIterator;

import org.junit.Test;

/**
 * A stream's entry table keeps one value per name, in insertion order.
 */
public class PdfEntryTableTest
{
	@Test
	public void putReplacesAndRemoves()
	{
		PdfEntryTable table = new PdfEntryTable();
		PdfPrimitive a = new PdfPrimitive(), b = new PdfPrimitive();
		table.put("Length", a);
		table.put("Filter", a);
		table.put("Length", b);
		assertSame(b, table.getValue("Length"));
		// One value may sit under several names, so two names give two keys.
		assertEquals(2, table.keySet().size());
		ResettableIterator it = table.resettableIterator();
		assertTrue(it.hasNext());
		// Length was put first, so even after its value is replaced it is still the first entry
		// the iterator returns.
		assertEquals("Length", ((DictionaryEntry) it.next()).getKey());
		table.remove("Length");
		assertFalse(table.containsKey("Length"));
		assertEquals(1, table.values().size());
		try
		{
			table.put(null, a);
			fail();
		}
		catch (ArgumentNullException expected)
		{
		}
	}
}
