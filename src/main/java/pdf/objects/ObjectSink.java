package pdf.objects;

import geo.layer.port.runtime.system.collections.ListContract;

/**
 * A holder of indirect objects that writes them into its own stream object.
 */
public interface ObjectSink
{
	void writeObjectStream();

	PdfStringContext getObject(long objectNum);

	void addObject(PdfStringContext item);

	void remove(int item);

	ListContract getObjectNumbers();

	PdfStringContext getSource();
}
