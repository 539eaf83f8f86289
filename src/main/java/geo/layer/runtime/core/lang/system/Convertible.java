/*
 * Declares one conversion per base type, each taking a FormatProvider. UInt16 comes back as int
 * and UInt32 as long, which hold their full ranges. UInt64 also comes back as long, the same type
 * as Int64, and SByte comes back as byte.
 */
package geo.layer.runtime.core.lang.system;

/**
 * Conversions of a value to the other base types (.NET IConvertible).
 */
public interface Convertible
{
	boolean toBooleanValue(FormatProvider provider);

	byte toByteValue(FormatProvider provider);

	byte toSByte(FormatProvider provider);

	char toCharValue(FormatProvider provider);

	short toInt16Value(FormatProvider provider);

	int toUInt16Value(FormatProvider provider);

	int toInt32Value(FormatProvider provider);

	long toUInt32Value(FormatProvider provider);

	long toInt64Value(FormatProvider provider);

	long toUInt64Value(FormatProvider provider);

	float toSingleValue(FormatProvider provider);

	double toDoubleValue(FormatProvider provider);

	Decimal toDecimalValue(FormatProvider provider);

	DateTime toDateTime(FormatProvider provider);

	String toStringValue(FormatProvider provider);
}
