/*
 * Compiles an XPath string into a tree of expressions and evaluates it against a navigator.
 * compile runs a recursive-descent Parser over the text, which builds Step nodes chained through
 * their input, Literal and Comparison nodes and lang() calls; end() rejects any text left over.
 * select evaluates the tree into a node set from a PathIterator, and setContext supplies the
 * bindings that prefixed name tests are resolved against at evaluation time. Each Step gathers the
 * nodes on its axis for every input node, applies its test and predicates, and returns them as a
 * NodeSet.
 */
package geo.layer.engine.internal.ported.system.xml;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A compiled XPath expression (System.Xml XPathExpression). The language compiled is the part
 * of XPath 1.0 that the expression classes here cover: location paths with the child, attribute
 * (@), self (.), parent (..), descendant, descendant-or-self (//) and following axes; name tests
 * (name, prefix:name, *, prefix:*), node() and text(); predicates, where a number selects by
 * position; string and number literals; lang(); and the comparisons < <= > >=.
 */
public class XPathExpression
{
	/**
	 * Node-test kinds held in Step.test: a name test, node() or text().
	 */
	private static final int NAME = 0;

	private static final int NODE = 1;

	private static final int TEXT = 2;

	/**
	 * Axis names the parser accepts before "::"; any other name is read as a node test instead.
	 */
	private static final List<String> AXES = Arrays.asList("child", "attribute", "self", "parent", "descendant",
		"descendant-or-self", "following");

	private final Expression expression;

	/**
	 * Passed to the evaluation in select; null until setContext is called.
	 */
	private PdfEncryptable context;

	private XPathExpression(Expression expression)
	{
		this.expression = expression;
	}

	/**
	 * The namespaces that prefixes in the expression refer to.
	 */
	public void setContext(XPathContext context)
	{
		this.context = context;
	}

	static XPathExpression compile(String xpath)
	{
		Parser parser = new Parser(xpath);
		Expression expression = parser.expression();
		// Without this check "a b" would compile as just "a" and drop the rest.
		parser.end();
		return new XPathExpression(expression);
	}

	NodeIterator select(PdfValueOwner start)
	{
		return expression.evaluateNodeSet(new PathIterator(start, context));
	}

	@Override
	public String toString()
	{
		return expression.toString();
	}

	/**
	 * The node an iterator stands on, the first one when it has not moved yet.
	 */
	static PdfValueOwner contextNode(NodeIterator iterator)
	{
		// Position 0 means the iterator has not moved; a clone is advanced instead, so the
		// caller's iterator keeps its position.
		if (iterator.getCurrentPosition() == 0)
		{
			iterator = (NodeIterator) iterator.cloneIterator();
			iterator.moveNext();
		}
		return iterator.getCurrent();
	}

	/**
	 * Iterator over a list of nodes.
	 */
	static final class NodeSet extends CursorBase
	{
		/**
		 * Copies made by copy() read this same list.
		 */
		private final List<PdfValueOwner> nodes;

		NodeSet(List<PdfValueOwner> nodes, PdfEncryptable context)
		{
			super(context);
			this.nodes = nodes;
		}

		private NodeSet(NodeSet other)
		{
			super(other);
			nodes = other.nodes;
		}

		@Override
		public boolean stepNext()
		{
			// Moving succeeds while depth() is below the list size, so an empty list never yields
			// a node.
			return depth() < nodes.size();
		}

		@Override
		public Cursor copy()
		{
			return new NodeSet(this);
		}

		@Override
		public PdfValueOwner current()
		{
			// depth() 0 is before the first node; after k moves the current node is the k-th
			// entry.
			return depth() == 0 ? null : nodes.get(depth() - 1);
		}
	}

	/**
	 * One location step: the nodes on the axis of each input node (or of the context node) that
	 * pass the node test and the predicates, in document order without repeats.
	 */
	static final class Step extends NodeSetExpression
	{
		private final Expression input;

		private final String axis;

		private final String prefix;

		private final String name;

		private final int test;

		private final List<Expression> predicates = new ArrayList<>();

		Step(Expression input, String axis, String prefix, String name, int test)
		{
			this.input = input;
			this.axis = axis;
			this.prefix = prefix;
			this.name = name;
			this.test = test;
		}

		@Override
		public Object evaluate(NodeIterator iterator)
		{
			// The context nodes: the iterator's node for a step that starts a relative path,
			// otherwise every node of the input set, copied because the input iterator moves on.
			List<PdfValueOwner> contexts = new ArrayList<>();
			if (input == null)
			{
				contexts.add(contextNode(iterator));
			}
			else
			{
				for (NodeIterator nodes = input.evaluateNodeSet(iterator); nodes.moveNext(); )
				{
					contexts.add(nodes.getCurrent().copy());
				}
			}
			PdfEncryptable resolver = iterator.getContext();
			// The prefix is resolved once per evaluation; a name test without a prefix matches
			// only names in no namespace, unless it is a bare *.
			String namespaceUri = prefix == null ? "" : resolve(resolver);
			List<PdfValueOwner> result = new ArrayList<>();
			for (PdfValueOwner c : contexts)
			{
				List<PdfValueOwner> found = new ArrayList<>();
				collect(c, found, resolver);
				found.removeIf(n -> !matches(n, namespaceUri));
				// Each predicate sees only what the one before it kept, so in b[@x][1] position 1
				// counts among the b children that have x.
				for (Expression predicate : predicates)
				{
					found = filter(found, predicate, resolver);
				}
				for (PdfValueOwner n : found)
				{
					// A node reached from several context nodes, as the shared parent in a/.., is
					// kept once.
					if (result.stream().noneMatch(n::isSameNode))
					{
						result.add(n);
					}
				}
			}
			// With one context node the axis order stands; results merged from several are sorted
			// with compareOrder.
			if (contexts.size() > 1)
			{
				result.sort((a, b) -> a.compareOrder(b) == 0 ? -1 : a.compareOrder(b) == 1 ? 1 : 0);
			}
			return new NodeSet(result, resolver);
		}

		private String resolve(PdfEncryptable resolver)
		{
			String uri = resolver == null ? null : resolver.lookupNamespace(prefix);
			if (uri == null)
			{
				// Also thrown when no namespace context was given, as then no prefix is bound.
				throw new ExpressionException("Namespace prefix '" + prefix + "' is not defined.");
			}
			return uri;
		}

		private void collect(PdfValueOwner c, List<PdfValueOwner> found, PdfEncryptable resolver)
		{
			PdfValueOwner n = c.copy();
			switch (axis)
			{
				case "self":
					found.add(n);
					break;
				case "parent":
					// The copy is moved, so c keeps its position; when moveNext fails nothing is
					// added.
					if (n.moveNext())
					{
						found.add(n);
					}
					break;
				case "attribute":
					if (n.isDeclaration())
					{
						do
						{
							found.add(n.copy());
						}
						while (n.isEnd());
					}
					break;
				case "following":
					// The node is wrapped in a one-node set and moved onto, so the
					// DepthFirstCursor walks on from it.
					NodeSet start = new NodeSet(Collections.singletonList(n), resolver);
					start.moveNext();
					for (DepthFirstCursor following = new DepthFirstCursor(start); following.moveNext(); )
					{
						found.add(following.current().copy());
					}
					break;
				case "descendant-or-self":
					// The node itself, then its descendants through the case below.
					found.add(n);
					// fall through
				default:
					// "child" gathers one level; "descendant" and "descendant-or-self" gather the
					// whole subtree.
					children(c, found, !axis.equals("child"));
			}
		}

		private static void children(PdfValueOwner parent, List<PdfValueOwner> found, boolean deep)
		{
			PdfValueOwner n = parent.copy();
			if (n.isEmpty())
			{
				do
				{
					found.add(n.copy());
					if (deep)
					{
						// Recursing before the loop moves on puts each node's descendants right
						// after it in the list.
						children(n, found, true);
					}
				}
				while (n.isStart());
			}
		}

		private boolean matches(PdfValueOwner n, String namespaceUri)
		{
			int kind = n.getKind();
			if (test != NAME)
			{
				// node() passes every kind; text() passes kinds 4 to 6 only.
				return test == NODE || kind >= 4 && kind <= 6;
			}
			// A name test needs kind 2 on the attribute axis and 1 elsewhere; prefix:* matches any
			// local name in that prefix's namespace, and a bare * any name in any namespace.
			return kind == (axis.equals("attribute") ? 2 : 1) && (name.equals("*") || name.equals(n.getLocalName()))
				&& (name.equals("*") && prefix == null || namespaceUri.equals(n.getNamespace()));
		}

		private static List<PdfValueOwner> filter(List<PdfValueOwner> nodes, Expression predicate, PdfEncryptable resolver)
		{
			List<PdfValueOwner> kept = new ArrayList<>();
			for (int i = 0; i < nodes.size(); i++)
			{
				NodeSet at = new NodeSet(nodes, resolver);
				at.advance(i + 1);
				Object value = predicate.evaluate(at);
				// A number keeps the node only at that position: [2] keeps the second node and
				// [2.5] none; any other result is taken as a boolean.
				if (value instanceof Number ? ((Number) value).doubleValue() == i + 1 : predicate.evaluateBoolean(at))
				{
					kept.add(nodes.get(i));
				}
			}
			return kept;
		}

		@Override
		boolean isSimple()
		{
			return input == null && (axis.equals("self") || axis.equals("child") || axis.equals("attribute"));
		}

		@Override
		boolean requiresSorting()
		{
			return input != null || axis.startsWith("descendant") || axis.equals("following");
		}

		@Override
		public String toString()
		{
			return (input == null ? "" : input + "/") + axis + "::" + (test == NODE ? "node()" : test == TEXT ? "text()"
				: prefix == null ? name : prefix + ":" + name) + (predicates.isEmpty() ? "" : predicates);
		}
	}

	/**
	 * A string or number literal.
	 */
	static final class Literal extends Expression
	{
		private final Object value;

		Literal(Object value)
		{
			this.value = value;
		}

		@Override
		public Object evaluate(NodeIterator iterator)
		{
			return value;
		}

		@Override
		public int getReturnType()
		{
			return getTypeOf(value);
		}

		@Override
		boolean isSimple()
		{
			return true;
		}

		@Override
		boolean isStatic()
		{
			return true;
		}

		@Override
		public String toString()
		{
			// Strings come back in single quotes; numbers, which the parser always makes Double,
			// go through NumberParser.toText.
			return value instanceof String ? "'" + value + "'" : NumberParser.toText((Double) value);
		}
	}

	/**
	 * One of the comparisons < <= > >=.
	 */
	static final class Comparison extends RelationalExpression
	{
		private final String operator;

		Comparison(Expression left, String operator, Expression right)
		{
			super(left, right);
			this.operator = operator;
		}

		@Override
		public boolean compare(double d1, double d2)
		{
			// Any operator but the first three is taken as >=; the parser makes only these four.
			switch (operator)
			{
				case "<":
					return d1 < d2;
				case "<=":
					return d1 <= d2;
				case ">":
					return d1 > d2;
				default:
					return d1 >= d2;
			}
		}

		@Override
		public int getReturnType()
		{
			return 2;
		}

		@Override
		public Object evaluate(NodeIterator iterator)
		{
			return evaluateBoolean(iterator);
		}

		@Override
		public String toString()
		{
			return left + " " + operator + " " + right;
		}
	}

	private static final class Parser
	{
		private final String s;

		private int pos;

		Parser(String s)
		{
			this.s = s;
		}

		Expression expression()
		{
			// Comparisons group to the left: 1 < 2 < 3 parses as (1 < 2) < 3.
			Expression left = operand();
			for (String operator = comparison(); operator != null; operator = comparison())
			{
				left = new Comparison(left, operator, operand());
			}
			return left;
		}

		void end()
		{
			skip();
			if (pos < s.length())
			{
				throw error("unexpected '" + s.substring(pos) + "'");
			}
		}

		private String comparison()
		{
			skip();
			// Two-character operators are tried first, so "<=" is not read as "<" followed by "=".
			for (String operator : new String[] { "<=", ">=", "<", ">" })
			{
				if (s.startsWith(operator, pos))
				{
					pos += operator.length();
					return operator;
				}
			}
			return null;
		}

		private Expression operand()
		{
			skip();
			char c = pos < s.length() ? s.charAt(pos) : ' ';
			if (c == '\'' || c == '"')
			{
				// No escapes: the literal ends at the next quote of the same kind, so 'a"b' is
				// allowed but a single quote cannot appear inside single quotes.
				int close = s.indexOf(c, pos + 1);
				if (close < 0)
				{
					throw error("unterminated string");
				}
				String literal = s.substring(pos + 1, close);
				pos = close + 1;
				return new Literal(literal);
			}
			// A digit, a minus sign, or a dot before a digit starts a number, which runs over the
			// digits and dots that follow; "-3" is one literal, not a path.
			if (Character.isDigit(c) || c == '-' || c == '.' && pos + 1 < s.length() && Character.isDigit(s.charAt(pos + 1)))
			{
				int start = pos++;
				while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.'))
				{
					pos++;
				}
				double number = NumberParser.toNumber(s.substring(start, pos));
				if (Double.isNaN(number))
				{
					throw error("bad number");
				}
				return new Literal(number);
			}
			if (c == '(')
			{
				pos++;
				Expression inner = expression();
				expect(")");
				return inner;
			}
			int start = pos;
			if (isNameStart(c))
			{
				String function = ncname();
				skip();
				// A name before '(' is a function call, except node and text, which path() reads
				// as node tests.
				if (s.startsWith("(", pos) && !function.equals("node") && !function.equals("text"))
				{
					pos++;
					List<Expression> arguments = new ArrayList<>();
					for (skip(); !s.startsWith(")", pos); skip())
					{
						if (!arguments.isEmpty())
						{
							expect(",");
						}
						arguments.add(expression());
					}
					pos++;
					// Only lang() is accepted; any other call fails once its arguments have been
					// read.
					if (!function.equals("lang"))
					{
						throw error("function " + function + "() is not supported");
					}
					ArgumentList list = null;
					// Built from the last argument back, so the chain starts with the first
					// argument.
					for (int i = arguments.size() - 1; i >= 0; i--)
					{
						list = new ArgumentList(arguments.get(i), list);
					}
					return new LangFunction(list);
				}
			}
			// A name that is not a call is read again from its start as a location path.
			pos = start;
			return path();
		}

		private Expression path()
		{
			Expression current = null;
			// A leading "//" is a descendant-or-self::node() step over the context node step, so
			// //b finds b at any depth.
			if (s.startsWith("//", pos))
			{
				pos += 2;
				current = new Step(new ContextNodeStep(), "descendant-or-self", null, null, NODE);
			}
			else if (s.startsWith("/", pos))
			{
				pos++;
				skip();
				current = new ContextNodeStep();
				char c = pos < s.length() ? s.charAt(pos) : ' ';
				// A lone "/" with no step after it, as in "/ < 1", yields the context node step
				// alone.
				if (!isNameStart(c) && c != '*' && c != '@' && c != '.')
				{
					return current;
				}
			}
			current = step(current);
			while (true)
			{
				skip();
				if (s.startsWith("//", pos))
				{
					pos += 2;
					// a//b becomes the child step b over a descendant-or-self::node() step over a.
					current = step(new Step(current, "descendant-or-self", null, null, NODE));
				}
				else if (s.startsWith("/", pos))
				{
					pos++;
					current = step(current);
				}
				else
				{
					return current;
				}
			}
		}

		private Step step(Expression input)
		{
			skip();
			// "." alone is self and ".." parent; both return at once, so neither takes predicates.
			if (s.startsWith("..", pos) || s.startsWith(".", pos))
			{
				boolean parent = s.startsWith("..", pos);
				pos += parent ? 2 : 1;
				return new Step(input, parent ? "parent" : "self", null, null, NODE);
			}
			String axis = "child";
			if (s.startsWith("@", pos))
			{
				pos++;
				axis = "attribute";
			}
			else if (pos < s.length() && isNameStart(s.charAt(pos)))
			{
				int start = pos;
				String name = ncname();
				skip();
				// A name before "::" that is not in AXES is left unread and taken as the node
				// test, so the "::" after it later fails the parse.
				if (s.startsWith("::", pos) && AXES.contains(name))
				{
					pos += 2;
					axis = name;
				}
				else
				{
					pos = start;
				}
			}
			skip();
			String prefix = null;
			String name = "*";
			int test = NAME;
			if (s.startsWith("*", pos))
			{
				pos++;
			}
			else
			{
				name = ncname();
				// "p:name" and "p:*" split at the colon; "::" was taken above as an axis.
				if (s.startsWith(":", pos) && !s.startsWith("::", pos))
				{
					pos++;
					prefix = name;
					name = s.startsWith("*", pos) ? "*" : ncname();
					pos += name.equals("*") ? 1 : 0;
				}
				else if ((name.equals("node") || name.equals("text")) && s.startsWith("(", pos))
				{
					pos++;
					expect(")");
					test = name.equals("node") ? NODE : TEXT;
				}
			}
			Step step = new Step(input, axis, prefix, name, test);
			for (skip(); s.startsWith("[", pos); skip())
			{
				pos++;
				step.predicates.add(expression());
				expect("]");
			}
			return step;
		}

		private static boolean isNameStart(char c)
		{
			// XML allows ':' in names, but here a colon separates prefix and local name.
			return c != ':' && XmlCharacters.isNameStart(c);
		}

		private String ncname()
		{
			int start = pos;
			if (pos >= s.length() || !isNameStart(s.charAt(pos)))
			{
				throw error("name expected");
			}
			while (pos < s.length() && s.charAt(pos) != ':' && XmlCharacters.isNameChar(s.charAt(pos)))
			{
				pos++;
			}
			return s.substring(start, pos);
		}

		private void skip()
		{
			while (pos < s.length() && XmlCharacters.isWhitespace(s.charAt(pos)))
			{
				pos++;
			}
		}

		private void expect(String token)
		{
			skip();
			if (!s.startsWith(token, pos))
			{
				throw error("'" + token + "' expected");
			}
			pos += token.length();
		}

		private ExpressionException error(String message)
		{
			return new ExpressionException("'" + s + "' has an invalid token: " + message + " at position " + pos + ".");
		}
	}
}
