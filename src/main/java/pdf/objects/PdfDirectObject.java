package pdf.objects;

import lib.docs.core.common.security.SecurityHandler;
import lib.docs.core.common.system.base.io.AbstractByteStream;

/**
 * A direct object: its placeholder is a new object holding its value.
 */
public abstract class PdfDirectObject extends BasePdfObject
{
	protected PdfDirectObject()
	{
	}

	protected PdfDirectObject(PdfContext trailerable)
	{
		super(trailerable);
	}

	/**
	 * The placeholder; a subclass gives it as createValueObject or as createWrapper.
	 */
	protected PdfObject createValueObject()
	{
		return createWrapper();
	}

	protected PdfObject createWrapper()
	{
		PdfObject copy = createCopy();
		copy.setValue(getValue());
		return copy;
	}

	@Override
	protected final PdfObject newPlaceholder()
	{
		return createValueObject();
	}

	/**
	 * The object as written, read from its start.
	 */
	protected AbstractByteStream getDataStream()
	{
		return new AbstractByteStream(toByteStream().toByteArray());
	}

	/**
	 * The security handler of the document the object belongs to.
	 */
	protected SecurityHandler getEncryption()
	{
		return getContext().getSecurityHandler();
	}

	/**
	 * Marks the parent modified, unless the object is locked.
	 */
	protected final void setDirty(boolean dirty)
	{
		markParentDirty(dirty);
	}
}
