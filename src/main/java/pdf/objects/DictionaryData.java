package pdf.objects;

import java.util.LinkedHashMap;

/**
 * The entries of a dictionary in their order, as a new dictionary takes them.
 */
public class DictionaryData extends LinkedHashMap<String, PdfObject>
{
}
