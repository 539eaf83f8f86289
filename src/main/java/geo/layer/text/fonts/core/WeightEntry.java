/*
 * Holds one mutable weight that code in the package reads and writes directly.
 */
package geo.layer.text.fonts.core;

final class WeightEntry
{
	double weight;
}
