/*
 * Parses PDF date strings through PdfDateValue and checks the fields, the offset and the text
 * written back in the full D:YYYYMMDDHHmmSS+HH'mm' form. Missing fields default, over-range fields
 * clamp, non-numeric text is tried as a culture date, and the listed malformed strings raise
 * InvalidFormatException.
 */
package pdf.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import geo.layer.core.port.net.system.TimeSpan;
import org.junit.Test;
import pdf.library.core.exceptions.InvalidFormatException;
import pdf.library.core.internal.system.types.DateTime;
import pdf.objects.PdfTextString;

public class PdfDateValueTest
{
	/**
	 * Returns the source as rewritten after parsing, so each call shows the normalised form.
	 */
	private static String written(String text)
	{
		return new PdfDateValue(new PdfTextString(text)).getSource().getTextValue();
	}

	@Test
	public void roundTripsDatesWithTheirOffsets()
	{
		PdfDateValue date = new PdfDateValue(new PdfTextString("D:20240101120000+01'00'"));
		DateTime value = date.getValue();
		assertEquals("2024 1 1 12 0 0", value.getYear() + " " + value.getMonth() + " " + value.getDay() + " " + value.getHour() + " " + value.getMinute() + " " + value.getSecond());
		assertEquals(new TimeSpan(1, 0, 0), date.getTimeZone());
		assertEquals("D:20240101120000+01'00'", date.getSource().getTextValue());
		// A string without the D: prefix gets it when written back.
		assertEquals("D:20240315093000-05'30'", written("20240315093000-05'30'"));
		// the offset's minutes may be left out
		assertEquals("D:20240315093000+05'00'", written("D:20240315093000+05"));
		// A new offset rewrites the source but keeps the local time 12:00:00.
		date.setTimeZone(new TimeSpan(-3, 0, 0));
		assertEquals("D:20240101120000-03'00'", date.getSource().getTextValue());
	}

	@Test
	public void fillsClampsAndFallsBack()
	{
		// missing month and day are 1, the rest 0; Z is offset zero
		assertEquals("D:20240101000000+00'00'", written("D:2024Z"));
		assertEquals("D:20240301100000+00'00'", written("D:2024030110"));
		// fields over range clamp to their maximum
		assertEquals("D:20241231235959+00'00'", written("D:20241399997599"));
		// a non-numeric field falls back to the culture's date form
		assertEquals("D:20240201103000+00'00'", written("01.02.2024 10:30"));
		// fail(bad) names the string that did not throw.
		for (String bad : new String[] { "D:20x4", "D:20", "D:20240101120000+1" })
		{
			try
			{
				written(bad);
				fail(bad);
			}
			catch (InvalidFormatException expected)
			{
			}
		}
	}
}
