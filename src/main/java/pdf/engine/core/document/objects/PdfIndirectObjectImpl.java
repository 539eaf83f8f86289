package pdf.engine.core.document.objects;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * An indirect object of a file; its value is the object it stands for.
 */
public class PdfIndirectObjectImpl extends EngineObject implements PdfIndirectObject
{
	private final int objectNumber;
	private final int generation;
	private pdf.objects.PdfObject object;
	private static final Pattern REFERENCE = Pattern.compile("\\d+\\s+\\d+\\s+R");

	public PdfIndirectObjectImpl(PdfFile file, int objectNumber, int generation, pdf.objects.PdfObject object)
	{
		super(file);
		this.objectNumber = objectNumber;
		this.generation = generation;
		this.object = object;
	}

	@Override
	public int getObjectNumber()
	{
		return objectNumber;
	}

	@Override
	public int getGeneration()
	{
		return generation;
	}

	@Override
	public pdf.objects.PdfObject getObject()
	{
		return object;
	}

	@Override
	public Object getValue()
	{
		return object;
	}

	@Override
	public void setValue(Object value)
	{
		object = (pdf.objects.PdfObject) value;
		markParentDirty(true);
	}

	@Override
	public int getDepth()
	{
		return 8;
	}

	/**
	 * A reference "n g R".
	 */
	@Override
	public boolean matchBytes(byte[] bytes)
	{
		return REFERENCE.matcher(new String(bytes, StandardCharsets.ISO_8859_1)).lookingAt();
	}

	@Override
	protected pdf.objects.PdfObject newPlaceholder()
	{
		return new PdfIndirectObjectImpl(file, objectNumber, generation, null);
	}
}
