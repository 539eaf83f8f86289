package app.pdf.stream;

import app.common.system.binding.ObjectRef;

/**
 * The reference to a BaseStream's listener, the owner told when the stream is initialized.
 */
class BaseStream$Owner extends ObjectRef<ObjectTable>
{
	private final BaseStream stream;

	BaseStream$Owner(BaseStream stream)
	{
		this.stream = stream;
	}

	@Override
	public ObjectTable get()
	{
		return stream.listener;
	}

	@Override
	public void set(ObjectTable value)
	{
		stream.listener = value;
	}
}
