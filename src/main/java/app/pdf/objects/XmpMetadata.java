package app.pdf.objects;

import app.pdf.core.NamespaceMap;
import geo.layer.PropertyFactory;
import geo.layer.PropertyInfo;
import geo.layer.PropertyValue;
import app.pdf.core.metadata.common.XpacketIds;
import app.pdf.core.metadata.common.flags.Mode;
import app.pdf.core.metadata.common.flags.Names;
import app.pdf.core.runtime.port.support.ByteOps;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.core.port.net.system.DecimalConverter;
import geo.layer.core.port.net.system.MessageCatalog;
import app.pdf.core.runtime.port.system.NodeException;
import app.pdf.core.runtime.port.system.TextSource;
import geo.layer.compat.core.system.collections.generic.ArrayBackedList;
import geo.layer.compat.core.system.collections.generic.Collection2;
import app.pdf.core.runtime.port.system.collections.generic.Entry;
import geo.layer.compat.core.system.collections.generic.Enumerator;
import app.pdf.core.runtime.port.system.collections.generic.KeyedCollection;
import app.pdf.core.runtime.port.system.io.AbstractByteStream;
import app.pdf.core.runtime.port.system.io.ByteStream;
import app.pdf.core.runtime.port.system.io.InputByteStream;
import app.pdf.core.runtime.port.system.text.EscapeHandler;
import app.pdf.core.runtime.port.system.xml.AbstractNode;
import geo.layer.engine.internal.ported.system.xml.AttributeNode;
import app.pdf.core.runtime.port.system.xml.SerializerConfig;
import geo.layer.engine.internal.ported.system.xml.StreamDocument;
import app.pdf.core.runtime.port.system.xml.XmlWriter;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Represents XMP metadata.
 */
public class XmpMetadata implements KeyedCollection<String, PropertyValue> {
    private static final Logger logger = Logger.getLogger(XmpMetadata.class.getName());
    
    static {        
        // Records from this logger do not go to parent handlers, so the INFO messages logged
        // during parsing reach only handlers attached directly to this logger.
        logger.setUseParentHandlers(false);
    }
    
    private PdfEncryptable root;
    private XmpDocument document = null;    
    private ArrayBackedList<PdfEncryptable> packets = new ArrayBackedList<PdfEncryptable>();
    private Object lock = new Object();
    
    /**
     * Initialises a new instance of the XmpMetadata class.
     */
    public XmpMetadata() {
        this.document = new XmpDocument();
        // A new instance starts with one empty packet, so the first call to getRoot selects it and
        // the property methods have a root to work on.
        this.packets.add(new XmpPacket(this.document)); 
    }
    
    /**
     * Initializes a new instance of the XmpMetadata class from a packet template.
     * 
     * @param data The source of the packet data.
     * @param flags A bitfield that selects the packet template.
     */
    public XmpMetadata(TextSource data, int flags) {
        StreamDocument document = new XmpDocument();
        String xml;
        
        // A nonzero mode flag selects the plain packet template. Otherwise the namespace template
        // also receives a prefix and URI taken from the same flags.
        if (Mode.flag(flags) != 0) {
            xml = MessageCatalog.format(Resources.PACKET_TEMPLATE, DecimalConverter.convert(data.getValue()));
        } else {
            String prefix = Names.prefix(flags);
            String id = Mode.uri(flags);
            xml = MessageCatalog.format(Resources.NAMESPACE_PACKET_TEMPLATE, DecimalConverter.convert(data.getValue()), prefix, id);
        }
        
        document.loadXml(xml);
        // Packets are kept only if the loaded template contains an xpacket header with the packet
        // id. Unlike parse, this constructor adds no empty fallback packet, so getRoot returns
        // null when none is found.
        this.collectPackets(document);
    }
    
    /**
     * Initialises a new instance of the XmpMetadata class.
     * @param data The metadata to parse.
     */
    public XmpMetadata(AbstractByteStream data) {
        this.document = new XmpDocument(); 
        this.parse(data);            
    }
    
    private PdfEncryptable getRoot() {            
        // The first packet becomes the root lazily, on first use. With no packets the root stays
        // null.
        if (this.root == null && this.packets.size() > 0) {                
            this.selectRoot(0);                
        }
            
        return this.root;
    }        
    
    private void collectPackets(StreamDocument document) {
        // Each call replaces this.document, so nodes created later by putQualified belong to the
        // newest document.
        this.document = new XmpDocument();
        
        for (AbstractNode node : (Iterable<AbstractNode>) document.getChildNodes()) {
            // Top-level nodes of type 7 are skipped. Every other top-level node is searched for
            // packets.
            if (node.getNodeType() != 7) {
                this.findPackets(node, this.document);
            }
        }
    }

    private static void writeXpacket(XmlWriter writer, PdfEncryptable encryptable) {
        StreamDocument document = new XmpDocument();
        // The header carries U+FEFF as the begin marker and the same packet id that findPackets
        // matches on, so written output can be found again when parsed.
        document.createProcessingInstruction("xpacket", MessageCatalog.format("begin=\"{0}\" id=\"W5M0MpCehiHzreSzNTczkc9d\"", (char)0xfeff)).writeTo(writer);
        encryptable.getNode().writeTo(writer);
        // The trailer end="r" marks the packet as read-only in the XMP packet wrapper.
        document.createProcessingInstruction("xpacket", "end=\"r\"").writeTo(writer);
    }
    
    private void parse(AbstractByteStream data) {
        ByteStream stream = new InputByteStream(data, true);
        
        try {
            XmpDocument document = new XmpDocument();
                                                
            try {                
                document.load(stream);
                this.collectPackets(document);
                
                // Fallback when no xpacket header was found: each top-level node of type 1 becomes
                // a packet. A node that throws NodeException is logged and skipped, and the
                // remaining nodes are still tried.
                if (this.packets.size() == 0) 
                {
                    for (AbstractNode node : (Iterable<AbstractNode>) document.getChildNodes()) 
                    {
                        if (node.getNodeType() == 1) 
                        {
                            try 
                            {                                                                
                                this.packets.add(new XmpPacket(node, this.document));
                            } catch(NodeException ex) {
                                logger.log(Level.INFO, "Exception occur", ex);
                            }
                        }
                    }
                }
            }
            catch(java.lang.Exception ex) 
            {
                // Any failure while loading or collecting is logged and swallowed. Packets added
                // before the failure are kept.
                logger.log(java.util.logging.Level.INFO, "Exception occur", ex);
            }
        } finally {            
            stream.dispose();
        }
        
        // After parsing there is always at least one packet, even for empty or unreadable input.
        if (this.packets.size() == 0) 
        {            
            this.packets.add(new XmpPacket(this.document));
        }
    }
        
    private void findPackets(AbstractNode node, XmpDocument document) {
        // A node whose first child is the xpacket header with the XMP id starts a packet.
        AbstractNode attribute = node.getFirstChild();
        
        if (attribute != null && attribute instanceof AttributeNode && 
                "xpacket".equals(((AttributeNode)attribute).getName()) && 
                    XpacketIds.matches(attribute.getValue(), "W5M0MpCehiHzreSzNTczkc9d")) {
            // The search stops at a matched packet, so a packet nested inside it is never
            // collected separately.
            XmpPacket packet = new XmpPacket(node, document);
            this.packets.add(packet);            
            return;
        }

        for (AbstractNode ichild : (Iterable<AbstractNode>) node.getChildNodes()) {
            AbstractNode child = ichild.getFirstChild();                        
                
            if (child != null && child instanceof AttributeNode && "xpacket".equals(((AttributeNode)child).getName()) 
                    && XpacketIds.matches(child.getValue(), "W5M0MpCehiHzreSzNTczkc9d")) {
                XmpPacket packet = new XmpPacket(ichild, document);
                this.packets.add(packet); 
            } else if (ichild.hasChildNodes()) {
                this.findPackets(ichild, document);
            }
        }
    }
    
    /**
     * Gets a value from a specified property.
     * 
     * @param property The name of a property.
     * 
     * @return The property value.
     */
    public String getProperty(String property) {
            
        // A packet root uses the two-argument lookup with false. Any other root type uses the
        // one-argument form.
        if (ByteOps.isInstance(this.getRoot(), XmpPacket.class)) {
                
            XmpPacket packet = ByteOps.cast(this.getRoot(), XmpPacket.class);
                
            return packet.getNamespaceUri(property, false);
        }
            
        return this.getRoot().getNamespaceUri(property);
    }
    
    /**
     * Sets the value of a specified property.
     * 
     * @param property The name of a property.
     * @param value The value of the property.
     */
    public void setProperty(String property, String value) {
        this.getRoot().setNamespaceUri(property, value);
    }
        
    @Override
    public PropertyValue get(String key) {
            
        if (key == null) {
            throw new ArgumentNullException("key");
        }
            
        if (this.getRoot().findEntry(key) == null) {
            return null;
        }
            
        return this.getRoot().findEntry(key).getInfo().getValue();
    }
        
    public void put(String key, PropertyValue value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
            
        // put replaces an existing entry. A null value only removes the key, and no exception is
        // thrown for it.
        this.removeKey(key);
            
        if (value != null) 
        {
            this.putQualified(key, value);
        }
    }

    @Override
    public boolean containsKey(String key) {
        return this.hasKey(key);
    }
        
    /**
     * Gets the number of XMP packets.
     */
    public int getPacketCount() {
        return this.packets.size();
    }        

    /**
     * Makes the packet at the given index the current one.
     * 
     * @param index The index of the packet.
     */
    public void selectRoot(int index) {
        // Changes which packet every property method works on. Valid indexes are 0 to
        // getPacketCount() - 1.
        this.root = (PdfEncryptable) this.packets.getElement(index);
    }

    /**
     * Writes XmpMetadata to a stream.
     * 
     * @param data The stream to write to.
     * @param index The index of the packet to write.
     */
    public void serialize(AbstractByteStream data, int index) {
        // Writes the packet at the given index, whichever packet is currently the root.
        PdfEncryptable packet = (PdfEncryptable) this.packets.getElement(index);
            
        SerializerConfig config = new SerializerConfig();
            
        config.setPrettyPrint(true);
        config.setNormalize(true);            
        config.setIndentString(" ");
        config.setLineBreak("\n");
        config.setErrorHandler(new EscapeHandler(false));
        // No XML declaration is written, so the output begins with the xpacket header.
        config.setXmlDeclaration(false);            
        XmlWriter w = XmlWriter.create(data, config);
            
        writeXpacket(w, packet);
        w.close();            
    }

    /**
     * Sets the value of a namespace qualified property.
     * @param key The name of a property, qualified by a namespace.
     * @param value The value of the property.
     * 
     * @exception ArgumentException Key is not valid.
     * @exception ArgumentException Unknown prefix. 
     * Need to call method RegisterNamespaceURI.
     * 
     * @exception ArgumentNullException key
     */
    public void putQualified(String key, PropertyValue value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
            
        if (value == null) {
            throw new ArgumentNullException("value");
        }
            
        // The key must split on ':' into exactly a prefix and a local name. For example "dc:title"
        // gives ["dc", "title"].
        String[] pair = MessageCatalog.split(key, ':');
            
        if (pair.length != 2) {
            throw new ArgumentException("Key is not valid.");
        }
            
        String uri = this.getRoot().getNamespaceUri(pair[0]);
            
        // The prefix must already map to a URI in the root. An empty URI is rejected the same way
        // as a missing one.
        if (uri == null || MessageCatalog.areEqual(uri, MessageCatalog.EMPTY)) {
            throw new ArgumentException(
                "Unknown prefix. Need to call method RegisterNamespaceURI");
        }
            
        PropertyInfo info = PropertyFactory.create(pair[0], pair[1], uri, value);
            
        // The new node is built in this.document and added to the current root packet.
        this.getRoot().addNode(XmpNodeFactory.createNode(info, this.getRoot(), this.document));
    }

    /**
     * Remove a property from the underlying XMP metadata.
     * @param key The name of a property, qualified by a namespace.
     * 
     * @return True if key was found and removed, else false.
     * 
     * @exception ArgumentNullException key
     */
    public boolean removeKey(String key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
            
        Iterator<ObjectTable> items = this.getRoot().enumerator();
            
        while(items.hasNext()) {
            ObjectTable table = items.next();
                
            if (MessageCatalog.areEqual(table.getInfo().getName(), key)) {
                // Only the first entry with a matching name is removed. The method returns right
                // away instead of iterating on after the change.
                this.getRoot().removeEntry(table);                                            
                return true;
            }
        }
            
        return false;                
    }
        
    /**
     * Gets a iterator that can iterate through the XMP metadata.
     */
    @Override
    public Enumerator<Entry<String, PropertyValue>> enumerator() {  
        return new XmpMetadata.EntryIterator(this.getRoot());                
    }

    @Override
    public Iterator iterator() {
        return enumerator();
    }
        
    /**
     * Gets the number of properties currently stored in XmpMetadata.
     */
    @Override
    public int size() {
        return this.getRoot().getCount();            
    }
        
    /**
     * Determines whether the KeyedCollection contains an element with the specified key.
     * 
     * @param key The key to locate in the Collection.
     * @return true if the collection contains an element with the key; otherwise, false.
     */
    public boolean hasKey(String key) {
        // This is the only accessor here that tolerates a null root. The others call methods on
        // getRoot() directly.
        if (this.getRoot() == null) {
            return false;
        }
            
        Iterator<ObjectTable> items = this.getRoot().enumerator();
            
        while(items.hasNext()) {
            ObjectTable table = items.next();
                
            if (MessageCatalog.areEqual(table.getInfo().getName(), key)) {
                return true;
            }
        }
            
        return false;
    }
        
    public Collection2<String> keySet() {
            
        ArrayBackedList<String> keys = new ArrayBackedList<String>();
            
        Iterator<ObjectTable> items = this.getRoot().enumerator();
            
        while(items.hasNext()) {
            ObjectTable table = items.next();
                
            keys.add(table.getInfo().getName());
        }
            
        return keys;
    }
        
    /**
     * Yields a new Entry holding the name and value of each property in the root. Entries cannot
     * be removed through this iterator.
     */
    static final class EntryIterator implements Enumerator
    {
        private PdfEncryptable root;
        private Enumerator<ObjectTable> iterator;

        public EntryIterator(PdfEncryptable root) {
            this.root = root;
            this.iterator = root.enumerator();
        }

        @Override
        public final void dispose() {
        }
        
        @Override
        public final boolean hasNext() {
            return this.iterator.hasNext();
        }
        
        @Override
        public final Object next() {
            ObjectTable table = this.iterator.next();
            PropertyInfo info = table.getInfo();
			
			return new Entry<>(info.getName(), info.getValue());
        }
        
        @Override
        public final void remove() {            
            throw new UnsupportedOperationException();
        }
        
        @Override
        public final void reset() {
            // Reset is passed to the underlying iterator, so iteration restarts from its first
            // property.
            this.iterator.reset();
        }
        
    }

    /**
     * Gets an xml namespace map for the XMP metadata.
     */
    public KeyedCollection<String, NamespaceMap> getNamespaceMap() {
            
        XmpPacket packet = ByteOps.cast(this.getRoot(), XmpPacket.class);
                
        // A root that the cast does not yield as an XmpPacket has no namespace map, so null is
        // returned.
        if (packet == null) {
            return null;
        }
            
        return packet.getNamespaces();
    }         
        
    /**
     * Gets number of XMP packets.
     */
    public int packetCount() {
        return this.packets.size();
    }
}
