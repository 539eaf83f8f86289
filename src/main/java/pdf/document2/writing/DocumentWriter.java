package pdf.document2.writing;

import app.tokenizer.Output;
import java.util.ArrayList;
import java.util.List;
import parse.state.LineWriter;
import pdf.document2.DocumentState;
import pdf.document2.DocumentView;
import pdf.objects.DoubleValue;
import pdf.objects.PdfDictionary;
import platform.cache.ObjectCache;

/**
 * Writes a whole document from the output's position: the header, every object, a
 * cross-reference table with the objects' offsets, and the trailer. The view must also be the
 * document's state.
 */
public class DocumentWriter
{
	public void write(Output output, DocumentView document)
	{
		DocumentState state = (DocumentState) document;
		state.getTrailer().remove("Prev");
		writeHeader(output, document);
		List<Integer> numbers = new ArrayList<>();
		for (int n = 1; n <= state.getCache().size(); n++)
			numbers.add(n);
		writeRevision(output, state, numbers);
	}

	protected final void writeHeader(Output output, DocumentView document)
	{
		new LineWriter().encodeFinal(output, document.getHeader());
		output.writeText("\n");
	}

	/**
	 * Writes the objects of the given ascending numbers, a cross-reference section with one
	 * subsection per run of numbers (the free head entry 0 first), and the trailer with its Size.
	 */
	protected final void writeRevision(Output output, DocumentState state, List<Integer> numbers)
	{
		ObjectCache cache = state.getCache();
		for (int n : numbers)
		{
			cache.setOffset(n, output.getPosition());
			output.writeText(n + " 0 obj\n");
			new LineWriter().encodeFinal(output, cache.get(n));
			output.writeText("\nendobj\n");
			cache.getReference(n).setChanged(false);
		}
		long xref = output.getPosition();
		StringBuilder table = new StringBuilder("xref\n");
		List<Integer> entries = new ArrayList<>(numbers);
		entries.add(0, 0);
		for (int i = 0, end; i < entries.size(); i = end)
		{
			for (end = i + 1; end < entries.size() && entries.get(end) == entries.get(end - 1) + 1; end++)
				;
			table.append(entries.get(i)).append(' ').append(end - i).append('\n');
			for (int k = i; k < end; k++)
				table.append(entries.get(k) == 0 ? "0000000000 65535 f" : String.format("%010d 00000 n", cache.getOffset(entries.get(k)))).append("\r\n");
		}
		output.writeText(table.append("trailer\n").toString());
		PdfDictionary trailer = state.getTrailer();
		trailer.putEntry("Size", new DoubleValue(cache.size() + 1));
		new LineWriter().encodeFinal(output, trailer);
		output.writeText("\nstartxref\n" + xref + "\n%%EOF\n");
	}
}
