/*
 * Loads the objects of a PDF object stream (Type ObjStm) when constructed, and can later rebuild
 * that stream from the object numbers it holds. The constructor decodes the stream and reads N
 * pairs of object number and offset from the header. It then parses each matching object,
 * registers it with the target and records its number in objectIds. addObject, remove, size and
 * getObjectNumbers all work on that same set of numbers. writeObjectStream drops numbers that have
 * no xref entry and writes an index part and an object part. It then stores both, with Type, N and
 * First, back into the source stream.
 */
package pdf.objects;

import codec.StreamFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import pdf.parsing.state.ParseState;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import app.pdf.stream.Stream;
import system.buffers.ByteSink;
import system.buffers.ByteSource;
import system.buffers.ByteSourceFactory;
import system.factory.ObjectFactory;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.port.runtime.system.collections.ListContract;
import system.runtime.lang.collections.ObjectTable;
import system.runtime.lang.io.ByteArrayStream;
import system.runtime.ops.ByteOps;
import system.xref.XrefEntry;

/**
 * Object stream writer
 */
public final class ObjectStreamWriter implements ObjectSink
{
	/**
	 * Object numbers this stream holds. readObjectStream fills it, addObject and remove change it,
	 * and writeObjectStream writes one object for each number left after pruning.
	 */
	private ObjectTable objectIds = new ObjectTable();
	/**
	 * The constructor sets source and target to the same object. source serves xref lookups and
	 * the dictionary, target is passed to ObjectFactory when objects are created and written.
	 */
	private PdfStringContext source;
	private PdfContextProvider target;
	
	/**
	 * All parsing happens here, so a null argument, a stream without Type ObjStm or a negative N
	 * fails at construction.
	 */
	public ObjectStreamWriter(PdfStringContext object)
	{
		if (object == null) {
			throw new ArgumentNullException("object");
		}
		
		source = object;
		target = object;
		readObjectStream(object);
	}

	private void readObjectStream(PdfStringContext object)
	{
		// Expects the wrapped value to be PdfMetadata holding a Stream; any other shape fails with
		// a ClassCastException.
		Stream stream = (Stream)((PdfMetadata)object.getValue()).getValue();
		
		// A missing Type or a name other than ObjStm is rejected. A Type that is not a PdfName
		// fails on the cast instead.
		if (!stream.getDictionary().hasKey("Type") || !"ObjStm".equals(((PdfName)stream.getDictionary().getEntry("Type")).getName())) {
			throw new ArgumentException("Wrong type of object. Stream should be of Type=ObjStm.");
		}
		
		try {
			ReadSource source = 
						ObjectFactory.openReader(stream.getDecodedData());
			PdfNumber n = (PdfNumber)stream.getDictionary().getEntry("N");
			PdfNumber first = (PdfNumber)stream.getDictionary().getEntry("First");
			source.seek(0L, 0);
			int count = n.intValue();
			// A negative N is rejected; with N of 0 no header pairs are read and no objects are
			// loaded.
			if (count < 0) {
				throw new ArgumentException("Wrong number of objects in object stream.");
			}
			List<long[]> entryList = new ArrayList<long[]>();
			ParseState content = ObjectFactory.createParseState();

			// header pairs: object number and offset relative to First
			for(int i = 0; i < count; i++) {
				PdfObject num = ObjectFactory.createNumber(10);
				PdfObject offset = ObjectFactory.createNumber(10);
				PdfObject[] nums = { num };
				content.read(source,nums);
				PdfObject no = nums[0];
				PdfObject[] offsets = { offset };
				content.read(source,offsets);
				PdfObject of = offsets[0];
				// Each entry is {object number, absolute offset}; for example First=20 and the
				// pair "12 5" give {12, 25} in the decoded data.
				entryList.add(new long[] { ((PdfNumber)no).longValue(), ((PdfNumber)of).longValue() + first.longValue() });
			}
			long[][] entries = entryList.toArray(new long[entryList.size()][]);
			
			try
			{
				// The source context stays locked while seeking and parsing, and the finally block
				// unlocks it even when parsing throws.
				source.getContext().setLocked(true);
				
				for (int i = 0; i < ArrayView.wrapArray(entries, 1, true).getLength(); ++i) {
					// Only entries whose xref entry carries the same number as the wrapped object
					// are parsed and registered.
					if (ByteOps.cast(this.source, PdfContextProvider.class).getXref().getEntry((int)entries[i][0],0).getNumber() == object.getObjectNumber()) {
						source.seek(entries[i][1], 0);
						PdfObject obj = 
										ObjectFactory.createObject(source.getState().getContext(), target);
						
						// The object is registered under its number with generation 0 before
						// content.read fills it from the current position.
						ObjectFactory.writeObject(target, (int)entries[i][0], 0, obj);
						content.read(source,new PdfObject[] { obj });
						objectIds.add((int)entries[i][0]);
					}
				}
			}
			finally
			{
				source.getContext().setLocked(false);
			}
		}
		finally 
		{
			// The outer finally disposes the stream even when reading the header or the objects
			// fails.
			stream.dispose();
		}
	}

	@Override
	public final void writeObjectStream()
	{
		
		ByteSink sink = StreamFactory.createSink(2);
		ByteSource buffer = ByteSourceFactory.createSource(2);
		
		ByteArrayStream index0 = new ByteArrayStream();
		ByteArrayStream objects0 = new ByteArrayStream();
		
		Output objectsOut = 
						ObjectFactory.createOutput(objects0);
		Output indexOut = 
						ObjectFactory.createOutput(index0);
		
		ParseState content = ObjectFactory.createParseState();
		ParseState contentObj = ObjectFactory.createParseState();
		try
		{
			// The index output stays locked while both outputs are written and is unlocked in
			// finally.
			indexOut.getContext().setLocked(true);

			// drop ids that no longer have an xref entry
			ObjectTable toRemove = new ObjectTable();
			
			// Numbers are gathered in one pass and removed in a second pass, after the scan is
			// done.
			Iterator idIterator = getObjectNumbers().iterator();
			while (idIterator.hasNext()) {
				int objectId = (Integer) idIterator.next();
				if (source.getXref().getEntry(objectId,0) == null) {
					toRemove.add(objectId);
				}
			}
			
			Iterator removeIterator = toRemove.iterator();
			while (removeIterator.hasNext()) {
				remove((Integer) removeIterator.next());
			}
			
			Iterator writeIterator = getObjectNumbers().iterator();
			int length = 0;
			while (writeIterator.hasNext()) {
				int objectId = (Integer) writeIterator.next();
				
				XrefEntry xref = source.getXref().getEntry(objectId,0);
				// The xref entry gets the object's 0-based position in write order; for example,
				// the third object written gets index 2.
				xref.setIndex(length);
				PdfObject obj = (PdfObject)source.getXref().resolveEntry(xref).getValue();
				// One-element array that contentObj.write fills with the offset used for this
				// object's index pair.
				long[] offset = new long[] { 0 };
				contentObj.write(objectsOut, obj,offset);
				long objectOffset = offset[0];
				// A newline follows each object so that objects written next to each other stay
				// apart.
				objectsOut.writeChar('\n');
				
				PdfNumber objNo = (PdfNumber)ObjectFactory.createObject(10, objectId);
				PdfNumber objOffset = (PdfNumber)ObjectFactory.createObject(10, objectOffset);
				
				content.writeNumber(indexOut, objNo);
				content.writeNumber(indexOut, objOffset);
				
				// Each index pair is written as number then offset, followed by a space, giving a
				// header like "12 0 15 30 ".
				indexOut.writeChar(' ');
				++length;
			}
			
			indexOut.writeChar('\n');
		}
		
		finally
		{
			indexOut.getContext().setLocked(false);
		}

		// buf holds the index bytes followed by the object bytes. For example, a 10-byte index and
		// 50 bytes of objects give 60 bytes, with objects starting at 10.
		byte[] buf = new byte[(int)(index0.length()+objects0.length())];
		index0.seek(0L, 0);
		index0.read(buf, 0, (int)index0.length());
		objects0.seek(0L, 0);
		objects0.read(buf, (int)index0.length(), (int)objects0.length());

		PdfDictionary dict = source.asDictionary();
		dict.putEntry("Type",ObjectFactory.createObject(3, "ObjStm"));
		// N is taken after pruning, so it equals the number of pairs written to the index.
		dict.putEntry("N", ObjectFactory.createObject(10, size()));
		// First is the index length, which is where the object data begins in buf.
		dict.putEntry("First", ObjectFactory.createObject(10, index0.length()));

		// Replaces the stream content with the combined buffer under the updated dictionary.
		source.asMetadata().getStreams().initialize(buffer, dict, new ByteArrayStream(sink.wrap(buf)));
	}

	@Override
	public final PdfStringContext getObject(long objectNum)
	{
		// The long number is narrowed to int, and only generation 0 is looked up.
		return source.getXref().getObject((int)objectNum,0);
	}

	@Override
	public final void addObject(PdfStringContext item)
	{
		if (item == null) {
			throw new ArgumentNullException("item");
		}
		
		// Only generation-0 objects are accepted and a number can be added once; the object itself
		// is not stored here, only its number.
		if (item.getGeneration() != 0) {
			throw new ArgumentException("Generation of object should be 0.");
		}
		
		if (objectIds.contains(item.getObjectNumber())) {
			throw new ArgumentException("objectId is registered already");
		}
		
		objectIds.add(item.getObjectNumber());
	}

	public final int size()
	{
		return objectIds.size();
	}

	@Override
	public final void remove(int item)
	{
		objectIds.remove((Integer) item);
	}

	@Override
	public final ListContract getObjectNumbers()
	{
		// Returns the numbers as boxed ints; writeObjectStream casts each element to Integer.
		return objectIds.toList(ByteOps.boxed(int.class));
	}

	@Override
	public final PdfStringContext getSource()
	{
		return source;
	}
}
