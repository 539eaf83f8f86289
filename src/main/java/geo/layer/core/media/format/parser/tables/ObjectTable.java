/*
 * Declares the box-type codes as Integer constants 0 to 23 and, when the class is initialized,
 * registers each code with its name through the inherited register call.
 */
package geo.layer.core.media.format.parser.tables;

import geo.layer.compat.core.system.EnumSupport;

/**
 * The box types (an enum). A registered name is the 4-character kind that selects the type; the
 * names starting "form_" are the sizeless kinds, matched without that prefix.
 */
public final class ObjectTable extends geo.layer.core.media.enums.PdfReaderContext
{
	/**
	 * Unknown, 0, is the code FallbackBox reports for a kind with no registered type.
	 */
	public static final Integer Unknown = 0;
	/**
	 * FORM is the code ContainerBox reports for a box whose body is a run of children.
	 */
	public static final Integer FORM = 1;
	/**
	 * PdfEncryptable, MarkerBox and FlagBox, all EmptyBox subclasses, report form_DJVM, form_DJVU
	 * and form_DJVI.
	 */
	public static final Integer form_DJVM = 2;
	public static final Integer form_DJVU = 3;
	public static final Integer form_DJVI = 4;
	public static final Integer form_THUM = 5;
	public static final Integer DIRM = 6;
	public static final Integer NAVM = 7;
	public static final Integer ANTa = 8;
	public static final Integer ANTz = 9;
	public static final Integer TXTa = 10;
	public static final Integer TXTz = 11;
	public static final Integer Djbz = 12;
	public static final Integer FGbz = 13;
	public static final Integer Sjbz = 14;
	public static final Integer INFO = 15;
	public static final Integer BG44 = 16;
	public static final Integer FG44 = 17;
	public static final Integer TH44 = 18;
	public static final Integer BGjp = 19;
	public static final Integer INCL = 20;
	public static final Integer FGjp = 21;
	public static final Integer Smmr = 22;
	public static final Integer CIDa = 23;

	private ObjectTable()
	{
	}

	static
	{
		// The anonymous EnumBase subclass adds entries in its instance initializer, so the table
		// is full before register receives it.
		register(new EnumSupport.EnumBase(ObjectTable.class, Integer.class)
		{
			{
				// Entries run in declaration order, each name spelled exactly as its field.
				addEntry("Unknown", Unknown);
				addEntry("FORM", FORM);
				addEntry("form_DJVM", form_DJVM);
				addEntry("form_DJVU", form_DJVU);
				addEntry("form_DJVI", form_DJVI);
				addEntry("form_THUM", form_THUM);
				addEntry("DIRM", DIRM);
				addEntry("NAVM", NAVM);
				addEntry("ANTa", ANTa);
				addEntry("ANTz", ANTz);
				addEntry("TXTa", TXTa);
				addEntry("TXTz", TXTz);
				addEntry("Djbz", Djbz);
				addEntry("FGbz", FGbz);
				addEntry("Sjbz", Sjbz);
				addEntry("INFO", INFO);
				addEntry("BG44", BG44);
				addEntry("FG44", FG44);
				addEntry("TH44", TH44);
				addEntry("BGjp", BGjp);
				addEntry("INCL", INCL);
				addEntry("FGjp", FGjp);
				addEntry("Smmr", Smmr);
				addEntry("CIDa", CIDa);
			}
		});
	}
}
