package lib.doc.engine.pdf.catalog.page.content.parser;

import static org.junit.Assert.*;

import app.pdf.core.exceptions.InvalidFormatException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import lib.doc.engine.common.base.system.io.ByteArrayStream;
import org.junit.Test;
import pdf.lib.internal.engine.catalog.content.operators.textshowing.ShowText;
import pdf.lib.internal.engine.catalog.content.operators.textstate.SetFontAndSize;

public class ContentStreamTest
{
	private static List<NamedCommand> parse(String content)
	{
		return new ContentStream(new ByteArrayStream(content.getBytes(StandardCharsets.ISO_8859_1))).getCommands();
	}

	private static void fails(String content, String message)
	{
		try
		{
			parse(content);
			fail(content);
		}
		catch (InvalidFormatException e)
		{
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void parsesTextObjectIntoRegisteredOperators()
	{
		List<NamedCommand> ops = parse("BT /F1 12 Tf 72 700 Td (Hi) Tj ET");
		assertEquals("[BT, /F1 12 Tf, 72 700 Td, (Hi) Tj, ET]", ops.toString());
		assertEquals("F1", ((SetFontAndSize) ops.get(1)).getFontName());
		assertEquals(12, ops.get(1).getOperand(1).doubleValue(), 0);
		assertEquals(700, ops.get(2).getOperand(1).intValue());
		assertEquals("Hi", ((ShowText) ops.get(3)).getText());
	}

	@Test
	public void checksOperatorsAndOperandCounts()
	{
		fails("BT Hi ET", "Unknown operator Hi");
		fails("/F1 Tf", "Operator Tf cannot take 1 operands");
		fails("(a) Tj (b) (c) Tj", "Operator Tj cannot take 2 operands");
		fails("q 5", "Operands without an operator: [5]");
		fails("BX EX foo", "Unknown operator foo");
		// each Tj is a copy of the registered one with operands of its own
		assertEquals("[(a) Tj, (b) Tj, true null 1 sc]", parse("(a) Tj (b) Tj true null 1 sc").toString());
		// unknown operators and their operands are dropped between BX and EX, nested too
		assertEquals("[BX, BX, EX, (x) Tj, EX]", parse("BX 1 2 foo BX bar EX (x) Tj EX").toString());
		assertEquals("[q, q, 0 0 m, Q, Q]", parse("q q 0 0 m Q % x\nQ").toString());
	}

	@Test
	public void keepsArraysDictionariesAndWrongTypesApart()
	{
		List<NamedCommand> ops = parse("/P << /MCID 3 /K [1 2] >> BDC [(A) -50 (B)] TJ /F1 /F2 Tf");
		Operand props = ops.get(0).getOperand(1);
		assertEquals("MCID", props.getSubOperands().get(0).getKey());
		assertEquals("[1 2]", props.getSubOperands().get(1).getValue().toString());
		assertEquals(3, ops.get(1).getOperand(0).getOperands().size());
		assertTrue(ops.get(1).getOperand(0).getSubOperands().isEmpty());
		try
		{
			ops.get(2).getOperand(1).doubleValue();
			fail();
		}
		catch (InvalidFormatException e)
		{
			assertEquals("Operand 1 is not a number: /F2", e.getMessage());
		}
		fails("<4G> Tj", "Bad hex string <4G>");
	}

	@Test
	public void readsInlineImageDataUpToItsEnd()
	{
		// the first EI is inside the data: not followed by white space
		List<NamedCommand> ops = parse("q BI /W 2 /H 1 ID \u0001EI\u0002 EI\nQ");
		assertEquals("[q, BI, /W 2 /H 1 ID, <01454902> EI, Q]", ops.toString());
		assertEquals("[q, BI, /W 1 ID, <78> EI, Q]", parse("q BI /W 1 ID x EI Q").toString());
		assertEquals("[BI, ID, <78> EI]", parse("BI ID x EI").toString());
		fails("BI /W ID x", "Operator ID cannot take 1 operands");
		fails("BI ID abc", "Inline image data without EI");
	}
}
