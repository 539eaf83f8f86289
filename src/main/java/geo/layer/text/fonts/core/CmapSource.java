package geo.layer.text.fonts.core;

/**
 * Supplies a glyph's box points in place of those read with the glyph.
 */
abstract class CmapSource
{
	abstract ScriptList getScriptList();
}
