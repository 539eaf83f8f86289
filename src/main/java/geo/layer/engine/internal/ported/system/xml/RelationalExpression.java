/*
 * Serves as a base for numeric comparisons, with subclasses supplying compare on two doubles.
 * evaluateBoolean resolves each side's type, evaluating a side whose type is 5, then chooses a
 * plain numeric, boolean or node-set comparison. compareOrdered restores the original left/right
 * order when the node set was on the right.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.port.net.system.DecimalConverter;
import geo.layer.runtime.core.xml.collections.ObjectList;

abstract class RelationalExpression extends BinaryExpression
{
	public RelationalExpression(Expression left, Expression right)
	{
		super(left, right);
	}

	public abstract boolean compare(double d1, double d2);

	@Override
	public final boolean getStaticBoolean()
	{
		// Non-static expressions give false here without being evaluated.
		if (isStatic())
		{
			return compare(left.getStaticNumber(), right.getStaticNumber());
		}
		else
		{
			return false;
		} 
	}

	@Override
	public final boolean evaluateBoolean(NodeIterator iterator)
	{
		int lType = left.getEvaluatedType();
		int rType = right.getEvaluatedType();
		// type 5 is only known from the evaluated value
		if (lType == 5)
		{
			lType = Expression.getTypeOf(left.evaluate(iterator));
		} 
		if (rType == 5)
		{
			rType = Expression.getTypeOf(right.evaluate(iterator));
		} 
		// From here on, type 4 is handled the same as type 1.
		if (lType == 4)
		{
			lType = 1;
		} 
		if (rType == 4)
		{
			rType = 1;
		} 
		// type 3 is a node set
		if (lType == 3 || rType == 3)
		{
			Expression lP;
			Expression rP;
			int sType;
			boolean reverse;
			// The node-set side is moved into lP, and reverse records the swap. For example, 5 <
			// nodes calls compare(5, n) for each node value n.
			if (lType == 3)
			{
				lP = left;
				rP = right;
				sType = rType;
				reverse = false;
			}
			else
			{
				lP = right;
				rP = left;
				sType = lType;
				reverse = true;
			} 
			if (sType == 2)
			{
				boolean b1 = lP.evaluateBoolean(iterator);
				boolean b2 = rP.evaluateBoolean(iterator);
				return compareOrdered(DecimalConverter.toDouble(b1), DecimalConverter.toDouble(b2), reverse);
			}
			else
			{
				NodeIterator lI = lP.evaluateNodeSet(iterator);
				switch (sType)
				{
					case 1:
					case 0:
					{
						// The other side is evaluated once. The loop stops at the first node whose
						// value, parsed by NumberParser, satisfies the comparison.
						double rN = rP.evaluateNumber(iterator);
						while (lI.moveNext())
						{
							if (compareOrdered(NumberParser.toNumber(lI.getCurrent().getValue()), rN, reverse))
							{
								return true;
							} 
						} 
						break;
					}
					case 3:
					{
						NodeIterator rI = rP.evaluateNodeSet(iterator);
						// Left values are parsed once into a list, so every right node is compared
						// against all of them, and any matching pair gives true. Neither side was
						// swapped, so compare is called directly.
						ObjectList lNums = new ObjectList();
						while (lI.moveNext())
						{
							lNums.add(NumberParser.toNumber(lI.getCurrent().getValue()));
						} 
						while (rI.moveNext())
						{
							double rN = NumberParser.toNumber(rI.getCurrent().getValue());
							for (int i = 0; i < lNums.size(); i++)
							{
								double lN = (Double)lNums.get(i);
								if (compare(lN, rN))
								{
									return true;
								} 
							} 
						} 
					}
					case 2:		break;
				}
			} 
			// An empty node set, or no value that satisfies the comparison, ends here as false.
			return false;
		}
		else
		{
			// Neither side is a node set, so both are evaluated as numbers and compared directly.
			return compare(left.evaluateNumber(iterator), right.evaluateNumber(iterator));
		} 
	}

	private boolean compareOrdered(double lN, double rN, boolean reverse)
	{
		if (reverse)
		{
			return compare(rN, lN);
		}
		else
		{
			return compare(lN, rN);
		} 
	}

}
