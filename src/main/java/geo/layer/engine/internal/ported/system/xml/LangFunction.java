/*
 * Tests the current node's language against a one-argument string expression. Both strings are
 * lower-cased with the current culture before they are compared.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.port.net.system.MessageCatalog;
import geo.layer.runtime.core.xml.globalization.CultureHolder;

final class LangFunction extends FunctionCall
{
	private Expression argument;

	public LangFunction(ArgumentList argList)
	{
		// A null list or a second argument raises ExpressionException, so argument is set only
		// when exactly one argument is given.
		if (argList == null || argList.getTail() != null)
		{
			throw new ExpressionException("lang takes one arg");
		} 
		argument = argList.getArgument();
	}

	@Override
	public final int getReturnType()
	{
		return 2;
	}

	@Override
	final boolean isSimple()
	{
		return argument.isSimple();
	}

	// matches the full language tag or its part before the first '-'
	@Override
	public final boolean evaluateBoolean(NodeIterator iterator)
	{
		// For example, argument "EN" and node language "en-US" become "en" and "en-us". The whole
		// tags differ, but the part before '-' matches, so the result is true.
		String 我們的語言 = MessageCatalog.toLowerCase(argument.evaluateString(iterator), CultureHolder.getCulture());
		String 它自己的語言 = MessageCatalog.toLowerCase(iterator.getCurrent().getXmlLang(), CultureHolder.getCulture());
		return MessageCatalog.areEqual(我們的語言, 它自己的語言) || MessageCatalog.areEqual(我們的語言, MessageCatalog.split(它自己的語言, '-')[0]);
	}

	@Override
	public final Object evaluate(NodeIterator iterator)
	{
		return evaluateBoolean(iterator);
	}

	@Override
	public final String toString()
	{
		return MessageCatalog.concat("lang(", argument.toString(), ")");
	}

}
