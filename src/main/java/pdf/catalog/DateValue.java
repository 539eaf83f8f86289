/*
 * Contract for a date stored in a PDF string: the parsed date, its source string and a settable
 * time-zone offset.
 */
package pdf.catalog;

import pdf.objects.PdfString;
import pdf.library.core.internal.system.types.DateTime;
import pdf.library.core.internal.system.types.Disposable;
import geo.layer.core.port.net.system.TimeSpan;

public interface DateValue extends Disposable 
{
	DateTime getValue();
	void setTimeZone( TimeSpan timeZone);
	PdfString getSource();
	TimeSpan getTimeZone();
}
