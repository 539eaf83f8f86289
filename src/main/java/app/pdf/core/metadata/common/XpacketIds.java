package app.pdf.core.metadata.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The id of an xpacket header.
 */
public class XpacketIds
{
	private static final Pattern ID = Pattern.compile("\\bid\\s*=\\s*(['\"])(.*?)\\1");

	/**
	 * Whether the header data (e.g. begin="..." id="W5M0MpCehiHzreSzNTczkc9d") carries the id.
	 */
	public static boolean matches(String data, String id)
	{
		Matcher m = ID.matcher(data == null ? "" : data);
		return m.find() && m.group(2).equals(id);
	}
}
