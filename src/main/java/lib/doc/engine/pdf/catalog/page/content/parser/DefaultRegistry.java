/*
 * Builds a lookup of content-stream operator commands keyed by each command's name. The static
 * defaultItems method creates a new list holding one freshly constructed instance of each operator
 * it names, grouped by kind: clipping, color, graphics state, paths, text, images, marked content
 * and others. The constructor walks that list and hands each element to register, which stores it
 * in nodesByName under the string returned by getName. More commands can be added later through
 * register, so the table starts with these defaults and grows from there.
 */
package lib.doc.engine.pdf.catalog.page.content.parser;

import geo.layer.compat.core.system.collections.generic.ArrayBackedList;

import java.util.Iterator;

public class DefaultRegistry
{
    /**
     * Maps an operator name to the command instance that handles it, and is filled only by
     * register, so its keys are whatever getName returns at registration time. For TreeNode
     * subclasses that name is never null, because the TreeNode constructor throws on a null name.
     */
    private pdf.lib.internal.runtime.tables.ObjectTable<String, NamedCommand> nodesByName =
        new pdf.lib.internal.runtime.tables.ObjectTable<String, NamedCommand>();

    private ArrayBackedList<Long> idList =
        new ArrayBackedList<Long>();

    public DefaultRegistry()
    {
        // Registration follows list order, and it finishes before any caller can reach register on
        // this instance.
        Iterator iterator = defaultItems().elements();
        while (iterator.hasNext())
        {
            // The raw iterator yields Object, hence the cast; it holds because defaultItems builds
            // a list typed to TreeNode, and TreeNode implements NamedCommand, so each element fits
            // register's parameter.
            register((TreeNode) iterator.next());
        }
    }

    /**
     * The key is read once, here, so a command must report its final name before it is registered;
     * two commands reporting the same name map to the same key.
     */
    public void register(NamedCommand treeNode)
    {
        nodesByName.put(treeNode.getName(), treeNode);
    }

    /**
     * Each call constructs a new list and new instances of every operator, so two registries built
     * from it never share a command object. Callers may add to or change the returned list without
     * touching any registry.
     */
    public static ArrayBackedList<TreeNode> defaultItems()
    {
        ArrayBackedList<TreeNode> treeNodes = new ArrayBackedList<TreeNode>();
        // The grouping below follows the packages the classes live in and has no effect on lookup,
        // since the registry keys by name rather than by position.
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.clipping.ClipEvenOdd());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.clipping.ClipNonZero());

        // Color commands come in matching fill and stroke sets, six each, covering color space,
        // color, extended color, gray, RGB and CMYK.
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.color.SetFillCmyk());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.color.SetFillColor());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.color.SetFillColorExtended());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.color.SetFillColorSpace());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.color.SetFillRgb());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.color.SetFillGray());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.color.SetStrokeCmyk());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.color.SetStrokeColor());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.color.SetStrokeColorExtended());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.color.SetStrokeColorSpace());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.color.SetStrokeGray());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.color.SetStrokeRgb());

        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.compatibility.BeginCompatibility());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.compatibility.EndCompatibility());

        // Graphics state commands: the save and restore pair and matrix concatenation, alongside
        // line styling such as width, cap, join, miter limit and dash pattern.
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.graphicsstate.ConcatenateMatrix());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.graphicsstate.RestoreGraphicsState());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.graphicsstate.SaveGraphicsState());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.graphicsstate.SetDashPattern());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.graphicsstate.SetFlatness());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.graphicsstate.SetGraphicsState());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.graphicsstate.SetLineCap());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.graphicsstate.SetLineJoin());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.graphicsstate.SetLineWidth());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.graphicsstate.SetMiterLimit());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.graphicsstate.SetRenderingIntent());

        // Inline images are handled by three commands, for the begin, data and end parts of one
        // image.
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.inlineimage.BeginInlineImage());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.inlineimage.BeginInlineImageData());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.inlineimage.EndInlineImage());

        // Marked content: begin and end markers, with and without properties, plus single-point
        // markers in both forms.
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.markedcontent.BeginMarkedContent());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.markedcontent.BeginMarkedContentWithProperties());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.markedcontent.DefineMarkedContentPointWithProperties());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.markedcontent.DefineMarkedContentPoint());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.markedcontent.EndMarkedContent());

        // Path construction commands build the current path, which the painting commands in the
        // next group then fill, stroke or end.
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathconstruction.CurveTo());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathconstruction.AppendRectangle());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathconstruction.ClosePath());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathconstruction.CurveToFinalPoint());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathconstruction.CurveToInitialPoint());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathconstruction.LineTo());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathconstruction.MoveTo());

        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathpainting.CloseAndStrokePath());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathpainting.CloseFillAndStrokePath());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathpainting.CloseFillAndStrokePathEvenOdd());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathpainting.EndPath());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathpainting.FillAndStrokePathEvenOdd());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathpainting.FillAndStrokePath());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathpainting.FillPath());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathpainting.FillPathCompatible());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathpainting.FillPathEvenOdd());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.pathpainting.StrokePath());

        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.shading.PaintShading());
        // Text object begin and end, followed by the positioning commands that move within a text
        // object.
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textobject.BeginText());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textobject.EndText());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textpositioning.MoveTextPosition());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textpositioning.MoveTextPositionSetLeading());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textpositioning.MoveToNextLine());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textpositioning.SetTextMatrix());

        // Text showing commands, then the text state settings that apply to them.
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textshowing.MoveAndShowText());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textshowing.SetSpacingMoveAndShowText());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textshowing.ShowText());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textshowing.ShowTextWithPositioning());

        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textstate.SetCharacterSpacing());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textstate.SetFontAndSize());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textstate.SetHorizontalScaling());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textstate.SetTextLeading());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textstate.SetTextRenderingMode());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textstate.SetTextRise());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.textstate.SetWordSpacing());

        // Glyph width commands for Type 3 fonts, then the XObject painter as the last entry.
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.type3font.SetGlyphWidth());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.type3font.SetGlyphWidthAndBoundingBox());
        treeNodes.appendElement(new pdf.lib.internal.engine.catalog.content.operators.xobject.PaintXObject());
        // Nothing here keeps a reference to the list, so the caller owns it.
        return treeNodes;
    }
}
