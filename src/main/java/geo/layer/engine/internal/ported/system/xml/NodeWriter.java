/*
 * Writes XML text to a Writer and keeps a stack of open elements, so a start tag can stay open for
 * attributes and each end tag closes the right name. A start tag is finished only by closeTag,
 * which the next content, markup or end calls. Before finishing, closeTag adds a namespace
 * declaration when the element's prefix is not bound to its namespace in the scope stack. Three
 * parallel lists record, for each open element, its qualified name, whether text went into it and
 * whether markup did; these decide newlines and indentation under formatting 1. Writer failures
 * are rethrown as UncheckedIOException.
 */
package geo.layer.engine.internal.ported.system.xml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;

/**
 * Writes XML text (System.Xml XmlTextWriter). A start tag stays open until content or the end
 * comes; an element whose prefix (or, unprefixed, the default) is not bound to its namespace gets
 * the declaration.
 * Formatting 1 indents, by two spaces unless set otherwise, except inside elements that hold text.
 */
public abstract class NodeWriter extends NodeVisitor implements ContentWriter
{
	private final Writer out;

	private int formatting;

	private String indentation = "  ";

	private String newLine = "\n";

	private boolean tagOpen;

	/**
	 * Set once anything is written, so later top-level markup starts on a new line but the first
	 * node does not.
	 */
	private boolean written;

	// per open element: qualified name, whether it holds text, whether it holds markup
	private final ArrayList<String> open = new ArrayList<>();

	private final ArrayList<Boolean> mixed = new ArrayList<>();

	private final ArrayList<Boolean> hasMarkup = new ArrayList<>();

	/**
	 * One scope is pushed per element and popped in endElement, so the bindings an element
	 * declares lapse when it ends.
	 */
	private final XPathContext namespaces = new XPathContext(new SymbolTable());

	/**
	 * Null when the open element has no namespace, "" for the default namespace, otherwise its
	 * prefix.
	 */
	private String pendingPrefix;

	private String pendingNamespace;

	// set while an xmlns attribute is written, to record its binding
	private String declaredPrefix;

	/**
	 * Non-null only between writeStartAttribute and writeEndAttribute; writeString uses it to tell
	 * attribute text from content.
	 */
	private StringBuilder attributeValue;

	protected NodeWriter(Writer out)
	{
		this.out = out;
	}

	public void setFormatting(int formatting)
	{
		this.formatting = formatting;
	}

	/**
	 * What formatting 1 writes for each level and at each line end.
	 */
	public void setIndentation(String indentation, String newLine)
	{
		this.indentation = indentation;
		this.newLine = newLine;
	}

	public void writeStartElement(String namespaceUri, String localName, String prefix)
	{
		// startMarkup runs before the push, so the parent is marked as holding markup and the new
		// tag is indented one level below it.
		startMarkup();
		String qname = prefix == null || prefix.isEmpty() ? localName : prefix + ":" + localName;
		write("<" + qname);
		tagOpen = true;
		open.add(qname);
		mixed.add(false);
		hasMarkup.add(false);
		namespaces.pushScope();
		// Namespace "urn:a", local name "x" and no prefix give the qname "x" and a pending prefix
		// of "". closeTag then adds xmlns="urn:a" unless the default is already bound to that
		// namespace.
		pendingPrefix = namespaceUri == null || namespaceUri.isEmpty() ? null : qname.equals(localName) ? "" : prefix;
		pendingNamespace = namespaceUri;
	}

	public void writeStartAttribute(String name)
	{
		write((tagOpen ? " " : "") + name + "=\"");
		// "xmlns" gives the default prefix "" and "xmlns:p" gives "p"; binding it in scope on
		// writeEndAttribute keeps closeTag from declaring it again.
		declaredPrefix = name.equals("xmlns") ? "" : name.startsWith("xmlns:") ? name.substring(6) : null;
		attributeValue = new StringBuilder();
	}

	public void writeEndAttribute()
	{
		write("\"");
		if (declaredPrefix != null)
		{
			namespaces.addNamespace(declaredPrefix, attributeValue.toString());
		}
		attributeValue = null;
	}

	public void writeString(String text)
	{
		if (attributeValue != null)
		{
			attributeValue.append(text);
			write(escape(text, true));
			return;
		}
		closeTag();
		markMixed();
		write(escape(text, false));
	}

	public void writeEntityRef(String name)
	{
		if (attributeValue == null)
		{
			closeTag();
			markMixed();
		}
		write("&" + name + ";");
	}

	public void writeEndElement()
	{
		if (tagOpen)
		{
			// No content came, so the start tag closes as an empty-element tag.
			closeTag(" />");
			endElement();
		}
		else
		{
			writeFullEndElement();
		}
	}

	public void writeFullEndElement()
	{
		closeTag();
		int last = open.size() - 1;
		// The end tag gets its own indented line only when the element held markup and no text, so
		// text content is never padded.
		if (hasMarkup.get(last) && !mixed.get(last))
		{
			newLine(last);
		}
		write("</" + open.get(last) + ">");
		endElement();
	}

	public void writeProcessingInstruction(String name, String text)
	{
		startMarkup();
		write("<?" + name + (text == null || text.isEmpty() ? "" : " " + text) + "?>");
	}

	public void writeDocType(String name, String publicId, String systemId, String internalSubset)
	{
		startMarkup();
		// A public id writes both ids, and a system id alone is written only when there is no
		// public id; the subset is bracketed when non-empty.
		write("<!DOCTYPE " + name + (publicId != null ? " PUBLIC \"" + publicId + "\" \"" + systemId + "\""
			: systemId != null ? " SYSTEM \"" + systemId + "\"" : "")
			+ (internalSubset == null || internalSubset.isEmpty() ? "" : " [" + internalSubset + "]") + ">");
	}

	@Override
	public void text(String text)
	{
		writeString(text);
	}

	@Override
	public void cdata(String text)
	{
		closeTag();
		markMixed();
		write("<![CDATA[" + text + "]]>");
	}

	@Override
	public void comment(String text)
	{
		startMarkup();
		write("<!--" + text + "-->");
	}

	@Override
	public void markContent()
	{
		closeTag();
	}

	public void flush()
	{
		try
		{
			out.flush();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private void startMarkup()
	{
		closeTag();
		int last = open.size() - 1;
		if (last >= 0)
		{
			hasMarkup.set(last, true);
			// No newline goes into an element that already holds text, since it would change the
			// content.
			if (!mixed.get(last))
			{
				newLine(last + 1);
			}
		}
		else if (written)
		{
			newLine(0);
		}
		written = true;
	}

	private void newLine(int depth)
	{
		if (formatting == 1)
		{
			write(newLine + indentation.repeat(depth));
		}
	}

	private void markMixed()
	{
		if (!open.isEmpty())
		{
			mixed.set(open.size() - 1, true);
		}
		written = true;
	}

	private void closeTag()
	{
		closeTag(">");
	}

	private void closeTag(String end)
	{
		if (!tagOpen)
		{
			return;
		}
		// The lookup sees every binding in scope, including those from xmlns attributes just
		// written on this tag.
		if (pendingPrefix != null && !pendingNamespace.equals(namespaces.lookupNamespace(pendingPrefix)))
		{
			namespaces.addNamespace(pendingPrefix, pendingNamespace);
			write(" xmlns" + (pendingPrefix.isEmpty() ? "" : ":" + pendingPrefix) + "=\"" + escape(pendingNamespace, true) + "\"");
		}
		pendingPrefix = null;
		tagOpen = false;
		write(end);
	}

	private void endElement()
	{
		int last = open.size() - 1;
		// All three lists and the scope are popped together so they stay the same depth.
		open.remove(last);
		mixed.remove(last);
		hasMarkup.remove(last);
		namespaces.popScope();
	}

	private static String escape(String text, boolean inAttribute)
	{
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&':
					sb.append("&amp;");
					break;
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '"':
					sb.append(inAttribute ? "&quot;" : "\"");
					break;
				case '\t':
				case '\n':
				case '\r':
					// In attributes, tab, newline and carriage return become &#x9;, &#xA; and
					// &#xD;, so XML attribute normalization does not turn them into spaces.
					sb.append(inAttribute ? "&#x" + Integer.toHexString(c).toUpperCase() + ";" : String.valueOf(c));
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}

	private void write(String s)
	{
		try
		{
			out.write(s);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
