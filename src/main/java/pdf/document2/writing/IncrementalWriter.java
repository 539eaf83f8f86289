package pdf.document2.writing;

import app.tokenizer.Output;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import pdf.document2.DocumentState;
import pdf.document2.DocumentView;
import pdf.objects.DoubleValue;

/**
 * Appends an update to the file the document's source holds: the objects changed since they were
 * last written, a cross-reference section for them and a trailer whose Prev points at the previous
 * section. An empty source gets the header first.
 */
public class IncrementalWriter extends DocumentWriter
{
	private static final Pattern START_XREF = Pattern.compile("startxref\\s+(\\d+)");

	@Override
	public void write(Output output, DocumentView document)
	{
		DocumentState state = (DocumentState) document;
		Matcher last = START_XREF.matcher(new String(state.getSource().toByteArray(), StandardCharsets.ISO_8859_1));
		long previous = -1;
		while (last.find())
			previous = Long.parseLong(last.group(1));
		output.seek(0L, 2);
		if (output.getPosition() == 0)
			writeHeader(output, document);
		if (previous >= 0)
			state.getTrailer().putEntry("Prev", new DoubleValue(previous));
		List<Integer> changed = new ArrayList<>();
		for (int n = 1; n <= state.getCache().size(); n++)
			if (state.getCache().getReference(n).isChanged())
				changed.add(n);
		writeRevision(output, state, changed);
	}
}
