/*
 * Reads a drawing stored either as a ZIP archive or as bare RIFF data and turns its nested chunk
 * tree into a layer hierarchy rooted at a ResourceRegistry. The constructor detects the format;
 * open then loads the archive's side entries (external data files and color profiles), checks the
 * header for the version and hands the main reader to loadLayers. From there, processRecords and
 * processRecord recurse over container chunks and give other chunks to shape parsers. Page chunks
 * with a positive id are only recorded in the pages table, and loadPage parses them later. Every
 * stream opened along the way is held in a field until onDispose releases it, so open must run
 * before loadPage.
 */
package geo.layer.base.drawing.formats.cdr.document;

import geo.layer.base.drawing.formats.cdr.archive.ArchiveReader;
import geo.layer.base.drawing.formats.cdr.collections.IntCollector;
import geo.layer.base.drawing.formats.cdr.common.ByteUtil;
import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.base.drawing.formats.cdr.common.ErrorLog;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.base.drawing.formats.cdr.decoding.StreamReader;
import geo.layer.base.drawing.formats.cdr.errors.ArgumentException;
import geo.layer.base.drawing.formats.cdr.logging.FeatureLog;
import geo.layer.base.drawing.formats.cdr.parsers.SectionParser;
import geo.layer.base.drawing.formats.cdr.parsers.ShapeParser;
import geo.layer.base.drawing.formats.cdr.profiles.ProfileMap;
import geo.layer.base.drawing.formats.cdr.registry.FilterRegistry;
import geo.layer.base.drawing.formats.cdr.registry.ParserRegistry;
import geo.layer.base.drawing.formats.cdr.util.BlockUtil;
import geo.layer.base.drawing.formats.cdr.util.CloneableIterator;
import geo.layer.base.drawing.host.Host;
import geo.layer.base.drawing.io.ByteSource;
import geo.layer.base.drawing.io.DataFileList;
import geo.layer.base.drawing.io.MemoryByteSource;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.base.drawing.lists.ObjectTable;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.Pair;
import geo.layer.base.drawing.shapes.Container;
import geo.layer.core.engine.model.IndexedGroup;
import geo.layer.core.engine.model.IndexedItem;
import geo.layer.base.drawing.shapes.Layer;
import geo.layer.core.engine.model.ResourceRegistry;
import geo.layer.base.drawing.shapes.Section;
import geo.layer.base.drawing.shapes.Shape;
import geo.layer.base.drawing.shapes.Transform;
import geo.layer.core.runtime.drawing.Disposable2;
import geo.layer.core.runtime.drawing.OffsetStream;

import lombok.SneakyThrows;

import java.util.Iterator;

public final class Document extends Disposable2 
{
	/**
	 * Deferred-parse record for one page chunk: the reader it came from, the offset of its body,
	 * its size, the index table in force and its section; copyInto assigns references, so copies
	 * share the reader and the index array.
	 */
	public static class Page extends CloneableIterator<Page> implements Cloneable 
	{
		private long offset;
		private PdfReaderContext stream;
		private int size;
		private int[] indices;
		private Section layer;
		
		@Override
		public void copyTo(Object target) 
		{
			copyInto((Page)target);
		}
		
		@Override
		public boolean equals(Object other) 
		{
			if(this == other)
				return true;
			if(!(other instanceof Page))
				return false;
			
			Page page = (Page)other;
			// Stream, layer and indices are compared by reference, so two pages are equal only
			// when they share the very same objects.
			return page.stream == stream && 
				page.size == size && 
				page.offset == offset && 
				page.layer == layer && 
				page.indices == indices;
		}

		public void copyInto(Page target) 
		{
			target.stream = stream;
			target.size = size;
			target.offset = offset;
			target.layer = layer;
			target.indices = indices;
		}
		
		public Page copy() 
		{
			Page copy = new Page();
			copyInto(copy);
			return copy;
		}
		
		@Override
		public Object clone()
		{
			return copy();
		}

		@Override
		public Object copyValue() 
		{
			return copy();
		}

		@Override
		public int hashCode() 
		{
			return super.hashCode();
		}
		
		public final long getOffset() 
		{
			return offset;
		}
		
		public final int[] getIndices() 
		{
			return indices;
		}
		
		public final Section getLayer() 
		{
			return layer;
		}
		
		public final PdfReaderContext getStream() 
		{
			return stream;
		}
		
		public final void setIndices(int[] value) 
		{
			indices = value;
		}
		
		public final void setLayer(Section value) 
		{
			layer = value;
		}
		
		public final void setOffset(long value) 
		{
			offset = value;
		}
		
		public final void setSize(int value) 
		{
			size = value;
		}
		
		public final void setStream(PdfReaderContext value)
		{
			stream = value;
		}
	}
	
	/**
	 * Version times 100 as produced by parseVersionDigit, e.g. 700 for the digit '7'; 0 blocks
	 * loadLayers, and processRecord switches behaviour at 700 and 1600.
	 */
	private int version;
	/**
	 * Set to 32 by a version sub-chunk of 600 or more, otherwise to 16.
	 */
	private int depth;
	private ResourceRegistry rootLayer;
	private final ProfileMap profiles = new ProfileMap();
	/**
	 * Every chunk source made by processRecord, plus the main stream when it is not source itself;
	 * all are disposed in onDispose.
	 */
	private final GrowableList<CloseableType> handles = new GrowableList<CloseableType>();
	private final FilterRegistry filterRegistry = new FilterRegistry();
	/**
	 * Keyed by section id; filled by processRecord, read by loadPage.
	 */
	private final ObjectTable<Integer, Page> pages = new ObjectTable<Integer, Page>();
	/**
	 * Readers for the archive's external data files in list order; a record at version 1600 or
	 * above picks one by its position here.
	 */
	private final GrowableList<PdfReaderContext> dataSources = new GrowableList<PdfReaderContext>();
	/**
	 * Latest in-memory chunk; the one it replaces is disposed. It is also in handles, so onDispose
	 * only clears this field.
	 */
	private ByteSource activeStream = null;
	/**
	 * 0 for ZIP, 1 for RIFF, -1 when detectFormat recognises neither.
	 */
	private final int format;
	private final ByteSource source;
	private Host host;
	
	public Document(ByteSource stream, Host h2)
	{
		// detectFormat peeks four bytes and seeks back, so the source position is unchanged.
		format = detectFormat(stream);
		source = stream;
		host = h2;
	}
	
	/**
	 * Maps one version character to a multiple of 100: a space gives 300, '1' to '9' give 100 to
	 * 900, and 'A' upward continue from 10, so 'A' gives 1000 and 'G' gives 1600; '0' and anything
	 * between '9' and 'A' give 0.
	 */
	private static int parseVersionDigit(byte number) 
	{
		int value = number & 255;
		if(value == ' ')
			return 300;
		
		if(value < '1')
			return 0;
		
		if(value < '9' + 1) {
			value -= '0';
		}
		else {
			if(value < 'A')
				return 0;
			value -= 'A' - 10;
		}
		return value * 100;
	}
	
	private static int detectFormat(ByteSource s2) 
	{
		byte[] buffer = new byte[4];
		s2.read(buffer, 0, 4);
		s2.seek(s2.position() - 4);
		
		// Assembled little-endian from the first four bytes, so buffer[0] is the lowest byte.
		int magic = (buffer[3] & 0xFF) << 24 | 
			(buffer[2] & 0xFF) << 16 | 
			(buffer[1] & 0xFF) << 8 | 
			buffer[0] & 0xFF;
		
		// ZIP archive
		if(magic == 0x04034B50)
			return 0;
		
		// plain RIFF data
		if(magic == 0x46464952)
			return 1;
		
		return -1;
	}
	
	/**
	 * Any RuntimeException counts as invalid, and the finally block puts the stream back where it
	 * started. A version digit that maps to 0, such as '0', is rejected as well.
	 */
	public static boolean isValidDocument(ByteSource stream) 
	{
		try {
			int format = detectFormat(stream);
			if(format < 0)
				return false;
			
			long startPos = stream.position();
			PdfReaderContext reader = openSource(format, stream, true);
			try {
				int[] headerVals = { 0 };
				boolean headerOk = readHeader(reader, headerVals);
				int version = headerVals[0];
				if(!headerOk) 
					return false;
				
				if(version <= 0)
					return false;
				
				return true;
			}
			finally {
				if(reader != null)
					reader.dispose();
				stream.seek(startPos);
			}
		}
		catch(RuntimeException e) {
			return false;
		}
	}
	
	/**
	 * For ZIP the main entry is content\root.dat, falling back to content\riffdata.cdr when that
	 * entry is absent; the archive reader is disposed once the entry is opened. The flag b is
	 * passed on only in the ZIP case, and an unknown format yields null.
	 */
	private static PdfReaderContext openSource(int format, ByteSource stream, boolean b) 
	{
		if(format < 0) 
			return null;
		
		if(format == 0) {
			ArchiveReader arch2 = new ArchiveReader(stream);
			try {
				String entry2 = "content\\root.dat";
				if(!arch2.exists("content\\root.dat"))
					entry2 = "content\\riffdata.cdr";
				
				MemoryByteSource rng2 = arch2.openEntry(entry2);
				return new PdfReaderContext(rng2, b);
			}
			finally {
				arch2.dispose();
			}
		}
		
		if(format == 1)
			return new PdfReaderContext(stream);
		
		return null;
	}
	
	/**
	 * The version array is an out-parameter: it stays -1 when either signature check fails. The
	 * int after the RIFF id is read and ignored.
	 */
	private static boolean readHeader(PdfReaderContext reader, int[] version) 
	{
		version[0] = -1;
		if(reader.readInt() != 1179011410)
			return false;
		
		reader.readInt();
		// "CDR" signature followed by the version character
		if(reader.readInt24() != 5391427)
			return false;
		
		version[0] = parseVersionDigit(reader.readByte());
		return true;
	}
	
	/**
	 * Wraps the next length bytes of rd2's stream. With copy false the wrapper is returned and rd2
	 * is not moved; callers seek past the chunk themselves. With copy true the bytes go through a
	 * StreamReader into memory in 1024-byte blocks, rd2 is moved past the chunk, and the copy is
	 * rewound to 0.
	 */
	private static ByteSource readChunk(PdfReaderContext rd2, int length, boolean copy) 
	{
		long position = rd2.getStream().position();
		long size = length;
		ByteSource partial2 = new ObjectRegistry(rd2.getStream(), 
			rd2.getStream().position(), 
			rd2.getStream().position() + size);
		
		if(!copy)
			return partial2;
		
		MemoryByteSource dest = new MemoryByteSource();
		try {
			byte[] buffer = new byte[1024];
			StreamReader sr2 = new StreamReader(partial2, 1);
			try {
				int read = 0;
				while(true) {
					read = sr2.read(buffer, 0, buffer.length);
					if(read <= 0)
						break;
					
					dest.write(buffer, 0, read);
				}
			}
			finally {
				sr2.dispose();
			}
		}
		finally {
			partial2.dispose();
		}
		rd2.getStream().seek(position + size);
		dest.seek(0);
		return dest;
	}
	
	public final void setDepth(int value)
	{
		depth = value;
	}
	
	/**
	 * Throws for an unknown id and returns false when the page has no section. A layer that
	 * already has shapes returns true at once, so a page that gained shapes is not parsed twice.
	 * Needs rootLayer from loadLayers.
	 */
	public final boolean loadPage(int pageId) 
	{
		if(!pages.containsKey(pageId))
			throw new ArgumentException(MessageFormatter.format("PageId={0} not existing", pageId));
		
		Page page = pages.get(pageId);
		Layer layer = page.getLayer();
		if(layer == null) 
			return false;
		
		if(layer.getShapes().size() > 0)
			return true;
		
		// Reposition the shared reader at the body offset stored when the page chunk was first
		// seen; the reader may have moved far past it since.
		page.getStream().getStream().seek(page.getOffset());
		rootLayer.register(layer);
		
		processRecords(new PdfReaderContext(readChunk(page.getStream(), page.size, false)), layer, page.getIndices());
		return true;
	}
	
	@Override
	protected final void onDispose() 
	{
		// Releases profiles, data sources, page readers and chunk handles in turn, then the root
		// layer, before the base class runs.
		Iterator pit = profiles.iterator();
		
		while(pit.hasNext()) {
			Pair pair = (Pair)pit.next();
			((OffsetStream)pair.getValue()).getBaseStream().dispose();
			((OffsetStream)pair.getValue()).dispose();
		}
		profiles.clear();
		
		GrowableList.ListEnumerator<PdfReaderContext> sources = dataSources.iterator();
		try {
			while(sources.hasNext()) {
				PdfReaderContext dataSrc2 = sources.next();
				dataSrc2.getStream().dispose();
				dataSrc2.dispose();
			}
		}
		finally {
			if(BlockUtil.isOfType(sources, CloseableType.class))
				sources.dispose();
		}
		dataSources.clear();
		
		ObjectTable.EntryEnumerator entries = pages.iterator();
		try {
			while(entries.hasNext()) {
				Pair item = (Pair)entries.next();
				((Page)item.getValue()).getStream().getStream().dispose();
				((Page)item.getValue()).getStream().dispose();
			}
		}
		finally {
			if(BlockUtil.isOfType(entries, CloseableType.class))
				entries.dispose();
		}
		pages.clear();
		
		GrowableList.ListEnumerator<CloseableType> dispose = handles.iterator();
		try {
			while(dispose.hasNext()) {
				CloseableType closeable = dispose.next();
				if(closeable != null)
					closeable.dispose();
			}
		}
		finally {
			if(BlockUtil.isOfType(dispose, CloseableType.class))
				dispose.dispose();
		}
		
		handles.clear();
		activeStream = null;
		if(rootLayer != null) {
			rootLayer.dispose();
			rootLayer = null;
		}
		super.onDispose();
	}
	
	public final ProfileMap getProfiles() 
	{
		return profiles;
	}
	
	public final FilterRegistry getFilterRegistry() 
	{
		return filterRegistry;
	}
	
	/**
	 * Handles one chunk and leaves rd2 at the end of its body (p2 + size) on every path except the
	 * early false returns. It returns false for an out-of-range index or a bad compressed-chunk
	 * header, and true when only zero padding remains.
	 */
	@SuppressWarnings("unchecked")
	
	
	public final boolean processRecord(PdfReaderContext rd2, Shape visitor, int[] indices) 
	{	
		PdfReaderContext reader = rd2;
		// A non-Layer visitor adds its shapes to its owner layer.
		Layer currentLayer = 
			(Layer)(BlockUtil.matches(visitor, Layer.class) ? 
			(Layer)visitor :
			(Layer) visitor.getOwner());
		
		// skip zero padding
		try {
			while(!rd2.isEnd()) {
				if((rd2.readByte() & 0xFF) != 0) 
					break;
			}
		} 
		catch(RuntimeException e) {
			ErrorLog.record(e);
			throw e;
		}
		
		if(rd2.isEnd())
			return true;
			
		// The padding loop consumed the first non-zero byte, so step back one byte before reading
		// the signature.
		rd2.getStream().seekRelative(-1, 1);
		int sig = rd2.readInt();
		int size = rd2.readInt();

		// With an index table the size field is an index into it: for indices {10, 20, 30} a field
		// of 1 gives size 20, and a field of 3 returns false.
		if(indices != null && indices.length > 0)
		{
			if(size < 0 || size >= indices.length)
				return false;
			size = indices[size];
		}
		
		// p2 marks the body start; size is counted from here, so the sub-type below is inside it.
		long p2 = rd2.getStream().position();
		int subsig = 0;
		
		// "RIFF" and "LIST" chunks carry a sub-type
		if(sig == 1179011410 || sig == 1414744396) 
		{
			subsig = rd2.readInt();
			// From version 700 this sub-type replaces the signature, so the chunk skips the
			// container branch and goes through filterRegistry as a shape record.
			if(subsig == 1953264755 && version >= 700)
				sig = subsig;
		}

		if(sig == 1179011410 || sig == 1414744396)
		{
			// Child chunks attach to the parent of the current layer when one exists.
			Layer parent = currentLayer.getParent();
			if(parent != null)
				currentLayer = parent;

			// The 4-byte sub-type was already read, so the remaining body is 4 bytes shorter.
			int chunkSize = size - 4;
			switch (subsig) {
			case 1701273968: // page
			{
				Section sec2 = new Section();
				new SectionParser()
					.parse(rd2, this, sec2, 0);

				rootLayer.addShape(sec2);

				Page pg2 = new Page();
				pg2.setStream(rd2);
				pg2.setSize(chunkSize);
				pg2.setOffset(rd2.getStream().position());
				pg2.setLayer(sec2);
				pg2.setIndices(indices);

				// Only a copy is stored, keyed by section id. For ids above 0 the body is skipped
				// and left for loadPage, while id 0 falls through and is parsed now.
				pages.put(sec2.getId(), pg2.copy());
				rootLayer.setLayer(rootLayer.getLayer() + 1);

				if(sec2.getId() > 0)
				{
					rd2.getStream().seekRelative(p2 + size, 0);
					return true;
				}

				break;
			}
			case 1735093868: // group
			case 544240231:
				FeatureLog.warn("group");

				break;
			case 1919970659: // compressed chunk
				// The chunk length is replaced by a length read from the data, then 12 bytes are
				// skipped and a signature and two shorts must match, otherwise the record fails.
				chunkSize = rd2.readInt();
				rd2.getStream().seekRelative(12, 1);
				if(rd2.readInt() != 1735282755) 
					return false;
				
				if(rd2.readShort() != 1)
					return false;
				
				if(rd2.readShort() != 4)
					return false;
				
				break;
			case 543842927:
			{
				currentLayer = rootLayer.getParent();
				break;
			}
			default:
			{
				// The low 24 bits are compared with two signatures and the top byte is the version
				// character: a top byte '7' gives version 700 and depth 16, and '6' gives 600 and
				// depth 32.
				int low = subsig & 16777215;
				if(low == 5391427 || low == 7496803)
				{
					int newver;
					version = newver = parseVersionDigit
						((byte)((subsig & 4278190080L) >> 24));

					depth = newver >= 600 ? 32 : 16;
				} 
				else if(subsig == 1952671094 || subsig == 1953524835) // vector
				{
					FeatureLog.warn("Vector");
				}
			}
			break;
			}

			// Only compressed chunks are copied into memory; others are read through a view over
			// rd2's stream.
			boolean mem = subsig == 1919970659;
			ByteSource chunk = readChunk(rd2, chunkSize, mem);
			handles.addItem(chunk);
			if(BlockUtil.matches(chunk, MemoryByteSource.class))
			{
				if(activeStream != null)
					activeStream.dispose();
				activeStream = chunk;
			}
			PdfReaderContext rd3 = new PdfReaderContext(chunk);
			
			try {
				if(!mem)
				{
					processRecords(rd3, currentLayer, indices);
				}
				else
				{
					// Bytes left between the compressed data and p2 + size are read as 4-byte ints
					// and become the index table for the nested records; a trailing group shorter
					// than 4 bytes is dropped.
					long moreBytes = size + p2 - rd2.getStream().position();
					IntCollector indices2 = new IntCollector();
					ByteSource intBlock = readChunk(rd2, (int)moreBytes, true);
					
					try {
						byte[] buffer = new byte[4];
						while(intBlock.read(buffer, 0, 4) == 4) {
							indices2.add(ByteUtil.readInt(buffer, 0));
						}
					}
					finally {
						intBlock.dispose();
					}
					
					processRecords(rd3, currentLayer, indices2.toArray());
				}
			} 
			finally {
				// Closing rd3 leaves the chunk itself alive in handles until onDispose.
				rd3.close();
			}
		}
		else
		{
			// Signatures the registry does not know yield no shape, and the chunk is simply
			// skipped.
			Shape shape = filterRegistry.find(sig);
			if(shape != null) 
			{
				shape.attach(rootLayer);
				ShapeParser parser = ParserRegistry.parserFor(shape);
				if(parser != null) 
				{
					int[] sz = new int[] { size };
					// the record may point into one of the external data files
					if(version >= 1600 && sz[0] == 16) 
					{
						// A 16-byte record holds a data-file number, the real size and, for a
						// number in range, an offset; parsing then reads that data source from the
						// offset instead of rd2.
						int num = rd2.readInt();
						sz[0] = rd2.readInt();
						if(num >= 0 && num < dataSources.size())
						{
							int off = rd2.readInt();
							reader = dataSources.getItem(num);
							reader.getStream().seekRelative(off, 0);
						}
					}
					
					parser.parse(reader, this, shape, sz[0]);
				}
			}
			
			// Reposition regardless of how much the parser consumed, so a short or long parse
			// cannot misalign the next record.
			rd2.getStream().seekRelative(p2 + size, 0);
			// IndexedItem and Transform shapes are parsed but not placed in the layer.
			if(shape != null && 
			   !BlockUtil.matches(shape, IndexedItem.class) &&
			   !BlockUtil.matches(shape, Transform.class)) 
			{	
				if(BlockUtil.matches(shape, Container.class))
					currentLayer.setContainer(shape);
				else if(BlockUtil.matches(shape, IndexedGroup.class)) 
				{
					// An IndexedGroup joins the first open child layer and closes it; with none
					// open it goes on the current layer.
					boolean found = false;
					GrowableList<Shape> shapes = currentLayer.getShapes();
					int nShapes = shapes.size();
					for(int i = 0; i < nShapes; i++) 
					{
						Layer lr2 = BlockUtil.castTo
							(shapes.getItem(i), Layer.class);
						
						if(lr2 != null && lr2.isOpen()) 
						{
							lr2.addShape(shape);
							lr2.setOpen(false);
							found = true;
							break;
						}
					}
					
					if(!found)
						currentLayer.addShape(shape);
				}
				else
					currentLayer.addShape(shape);
			}
		}
		
		rd2.getStream().seekRelative(p2 + size, 0);
		return true;
	}
	

	public final int getDepth() 
	{
		return depth;
	}
	
	/**
	 * Seeks the reader back to position 0, so the outer RIFF chunk is walked as a record too and
	 * its sub-type sets version and depth. Each call replaces rootLayer.
	 */
	public final boolean loadLayers(PdfReaderContext rd2) 
	{
		if(version == 0)
			return false;
		
		rd2.getStream().seekRelative(0, 0);
		rootLayer = new ResourceRegistry(host);
		rootLayer.setVersion(version);
		return processRecords(rd2, rootLayer, null);
	}
	
	public final int getVersion() 
	{
		return version;
	}
	
	/**
	 * Stops at the first record that fails and reports false; otherwise runs until the reader
	 * ends.
	 */
	@SuppressWarnings("unchecked")
	public final boolean processRecords(PdfReaderContext reader, Layer layer, int[] index) 
	{
		while(!reader.isEnd()) {
			if(!processRecord(reader, layer, index))
				return false;
		}
		return true;
	}
	
	public final void setVersion(int value) 
	{
		version = value;
	}
	
	public final ResourceRegistry getRootLayer() 
	{
		return rootLayer;
	}
	
	/**
	 * For ZIP, loads the external data files in list order, then, for each folder under
	 * color/profiles/, the first file listed in it, keyed by folder name and keeping the first on
	 * duplicates. Returns false for an unknown format or a bad header.
	 */
	@SneakyThrows
	public final boolean open() 
	{
		if(format == 0)
		{
			long startPos = source.position();
			ArchiveReader arch2 = new ArchiveReader(source);
			try {
				if(arch2.exists("content\\dataFileList.dat")) 
				{
					ByteSource rng2 = arch2.openEntry("content\\dataFileList.dat");
					try {
						DataFileList list = new DataFileList(rng2);
						
						try {
							while(!list.isEmpty()) {
								String nextName = list.nextName();
								String entryName = MessageFormatter.join("content\\data\\", nextName);
								dataSources.addItem(new PdfReaderContext(arch2.openEntry(entryName)));
							}
						}
						finally {
							list.dispose();
						}
					}
					finally {
						if(rng2 != null)
							rng2.dispose();
					}
				}
				
				{
					GrowableList.ListEnumerator<String> entries = arch2.list("color/profiles/", true).iterator();
					try {
						while(entries.hasNext()) {
							String entry = entries.next();
							GrowableList<String> p2 = arch2.list
								(MessageFormatter.join("color/profiles/", entry, "/"), false);
							
							if(p2.size() > 0) 
							{
								if(!profiles.containsKey(entry))
									profiles.put(entry, new OffsetStream
										(arch2.openEntry(MessageFormatter.join("color/profiles/", 
										entry, "/", p2.getItem(0)))));
							}
						}
					}
					finally {
						if(BlockUtil.isOfType(entries, CloseableType.class))
							entries.dispose();
					}
				}
			}
			finally {
				arch2.close();
			}
			
			// Reading the archive moved the source, and openSource must read it again from the
			// same start.
			source.seek(startPos);
		}
		
		PdfReaderContext rd2 = openSource(format, source, false);
		if(rd2 == null) 
		{
			if(rd2 != null)
				rd2.dispose();
			return false;
		}
		
		boolean result;
		try {
			int[] headerVals = { 0 };
			boolean headerOk = readHeader(rd2, headerVals);
			int version = headerVals[0];
			if(!headerOk)
				return false;
			
			this.version = version;
			result = loadLayers(rd2);
			// In the ZIP case the reader runs over an entry stream rather than the source, so that
			// stream is kept for disposal in onDispose.
			if(source != rd2.getStream())
				handles.addItem(rd2.getStream());
		}
		finally {
			rd2.dispose();
		}
		
		return result;
	}
}
