package geo.layer.core.media.format.parser.tables;

import geo.layer.compat.core.system.EnumSupport;

/**
 * The box types (an enum). A registered name is the 4-character kind that selects the type; the
 * names starting "form_" are the sizeless kinds, matched without that prefix.
 */
public final class ObjectTable extends geo.layer.core.media.enums.PdfReaderContext
{
	public static final Integer I1I = 0;
	public static final Integer I丨L = 1;
	public static final Integer Ilil = 2;
	public static final Integer l丨Li1LL = 3;
	public static final Integer iI丨LLL1 = 4;
	public static final Integer I丨iL = 5;
	public static final Integer L丨1丨1丨I = 6;
	public static final Integer 丨il = 7;
	public static final Integer ILL = 8;
	public static final Integer Ll丨1 = 9;
	public static final Integer lIi丨I = 10;
	public static final Integer IL丨丨l = 11;
	public static final Integer Lil = 12;
	public static final Integer LlLI1 = 13;
	public static final Integer ll丨L1ii = 14;
	public static final Integer lI丨lii = 15;
	public static final Integer iIi1 = 16;
	public static final Integer iIlLiL = 17;
	public static final Integer I11li1 = 18;
	public static final Integer 丨lL = 19;
	public static final Integer I11L = 20;
	public static final Integer llliI = 21;
	public static final Integer 丨l丨 = 22;
	public static final Integer 丨丨丨1丨 = 23;

	private ObjectTable()
	{
	}

	static
	{
		register(new EnumSupport.EnumBase(ObjectTable.class, Integer.class)
		{
			{
				addEntry("Unknown", I1I);
				addEntry("FORM", I丨L);
				addEntry("form_DJVM", Ilil);
				addEntry("form_DJVU", l丨Li1LL);
				addEntry("form_DJVI", iI丨LLL1);
				addEntry("form_THUM", I丨iL);
				addEntry("DIRM", L丨1丨1丨I);
				addEntry("NAVM", 丨il);
				addEntry("ANTa", ILL);
				addEntry("ANTz", Ll丨1);
				addEntry("TXTa", lIi丨I);
				addEntry("TXTz", IL丨丨l);
				addEntry("Djbz", Lil);
				addEntry("FGbz", LlLI1);
				addEntry("Sjbz", ll丨L1ii);
				addEntry("INFO", lI丨lii);
				addEntry("BG44", iIi1);
				addEntry("FG44", iIlLiL);
				addEntry("TH44", I11li1);
				addEntry("BGjp", 丨lL);
				addEntry("INCL", I11L);
				addEntry("FGjp", llliI);
				addEntry("Smmr", 丨l丨);
				addEntry("CIDa", 丨丨丨1丨);
			}
		});
	}
}
