/*
 * Wraps the document catalog dictionary and reads or rewrites its Version, Metadata, AcroForm,
 * StructTreeRoot, Names and Outlines entries. XMP metadata, the name tree and the outline
 * collection are built lazily from their entries and cached in fields. cachedPageTree is filled by
 * getContentStream, which creates and writes a fresh metadata stream through writeStream when the
 * catalog has none. compress drops the Outlines entry and its cache together. getNames() falls
 * through to getNames(true), so asking for names yields a tree, adding one when the entry is
 * missing.
 */
package pdf.catalog;

import pdfcore.encoding.StreamEncoding;
import pdfcore.encoding.StreamEncodings;
import pdfcore.factory.ObjectFactory;
import pdfcore.navigation.OutlineCollection;
import pdfcore.system.io.PdfException;
import pdfcore.system.io.StreamHandle;
import pdfcore.system.io.streams.AbstractByteStream;
import pdfcore.system.io.streams.ByteArrayStream;
import pdfcore.system.lang.ByteOps;
import pdf.objects.DictionaryData;
import pdf.objects.ObjectContext;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfDictionaryBase;
import pdf.objects.NameValue;
import pdf.objects.PdfStream;
import pdf.objects.PdfStringContext;
import pdf.objects.PdfValue;
import pdf.objects.StreamSource;
import app.pdf.objects.XmpMetadata;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The document catalog dictionary.
 */
public class Catalog extends PdfDictionaryBase implements ContentPage {

    private static final Logger LOG = Logger.getLogger(Catalog.class.getName());

    static {
        // Records logged here are not passed on to the parent logger's handlers.
        LOG.setUseParentHandlers(false);
    }

    private Object lock = new Object();

    /**
     * Cached XMP metadata of the document.
     */
    private XmpMetadata cachedPageTree;

    /**
     * Name tree root.
     */
    private PdfEncryptable names;

    /**
     * Document outlines hierarchy.
     */
    private OutlineCollection outlines;

    /**
     * The entries of the catalog.
     */
    private PdfDictionary dictionary;

    /**
     * The object number and generation come from the given context, and dictionary is taken from
     * the base class once so every method edits the same entries.
     */
    public Catalog(final PdfStringContext stringCtx) {
        super(stringCtx, stringCtx.getObjectNumber(), stringCtx.getGeneration());
        this.dictionary = super.asDictionary();
    }

    @Override
    public void addResource(final PdfValue version) {
        // An existing Version value is overwritten in place, so the entry keeps its current
        // object; only a missing key stores the passed value itself.
        if (dictionary.hasKey("Version")) {
            dictionary.getOrNull("Version").setValue(version.getValue());
        } else {
            dictionary.put("Version", version);
        }
    }

    @Override
    public void writeStream(final XmpMetadata content, final boolean deletePrevious) {
        PdfStream obj = null;
        final PdfStringContext ref;
        if (dictionary.hasKey("Metadata")
                && (ref = dictionary.getEntry("Metadata").getIndirectRef()) != null) {
            obj = ref.getStream();
            // With deletePrevious, an indirect Metadata reference that resolves to no stream is
            // removed from the object table; obj stays null, so a new stream is made below.
            if (obj == null && deletePrevious) {
                getObjectTable().delete(ref);
            }
        }
        // write new content to the stream
        final ByteArrayStream out = new ByteArrayStream();
        content.serialize(out, 0);
        // A resolved stream is rewritten through its handle and keeps its object; otherwise a new
        // stream holding the serialized bytes is created.
        if (obj == null) {
            // if stream is not found, create a single object stream
            obj = ObjectFactory.createStream(this, 0, out.toByteArray(), true);
        } else {
            // write to the existing object
            final StreamEncoding encoding = StreamEncodings.of(0);
            final StreamSource f2 = new StreamSource((ObjectContext) ByteOps.as(obj, ObjectContext.class));
            obj.getHandle().write(encoding, f2, out);
        }
        // The Metadata entry is pointed at the stream's parent and Type and Subtype are set on
        // both paths, so a reused stream gets them too.
        dictionary.put("Metadata", obj.getParent());
        obj.setEntry("Type", new NameValue("Metadata"));
        obj.setEntry("Subtype", new NameValue("XML"));
    }

    @Override
    public PdfDictionary getPageNode() {
        try {
            if (dictionary.hasKey("AcroForm")) {
                return dictionary.getEntry("AcroForm").asDictionary();
            }
            return null;
        } catch (final PdfException ex) {
            // A failure to read AcroForm as a dictionary is logged at INFO and reported as null,
            // the same result as a missing entry.
            LOG.log(Level.INFO, "Exception occur", ex);
            return null;
        }
    }

    @Override
    public PdfStream getMetadata() {
        return dictionary.getMetadata();
    }

    @Override
    public PdfStringContext getContents() {
        if (dictionary.hasKey("StructTreeRoot")) {
            return dictionary.getEntry("StructTreeRoot").getIndirectRef();
        }
        return null;
    }

    @Override
    public XmpMetadata getContentStream() {
        // load the XMP metadata once, creating it if the catalog has none
        final AbstractByteStream header;
        if (cachedPageTree == null) {
            if (getMetadata() != null) {
                final StreamHandle ctx = getMetadata().getHandle();
                try {
                    // read the existing metadata stream from its start
                    header = getMetadata().getHandle().openStream();
                    // If openStream gives null the cache stays null, so this method returns null
                    // and tries again on the next call.
                    if (header != null) {
                        header.seek(0L, 0);
                        cachedPageTree = new XmpMetadata(header);
                    }
                } finally {
                    // The handle fetched before the read is disposed even when parsing throws.
                    ctx.dispose();
                }
            } else {
                cachedPageTree = new XmpMetadata();
                // Writing the empty metadata at once adds a Metadata entry for it to the catalog.
                writeStream(cachedPageTree, false);
            }
        }
        return cachedPageTree;
    }

    public PdfEncryptable getNames() {
        if (names == null) {
            // A Names key whose value is null counts as absent; the tree is then created through
            // getNames(true) instead of returning null.
            if (!dictionary.hasKey("Names") || dictionary.getOrNull("Names").getValue() == null) {
                return getNames(true);
            }

            names = ObjectFactory.createNameTree(dictionary.getEntry("Names").asDictionary());
        }
        return names;
    }

    public OutlineCollection getOutlines() {
        if (outlines == null) {
            // Nothing is cached when Outlines is absent, so each call checks the entry again and
            // returns null.
            if (dictionary.hasKey("Outlines")) {
                outlines = ObjectFactory.createOutlines(dictionary.getEntry("Outlines")
                        .getIndirectRef());
            }
        }
        return outlines;
    }

    @Override
    public void compress() {
        asDictionary().remove("Outlines");
        // Clearing the cache keeps getOutlines from returning the removed outlines.
        outlines = null;
    }

    @Override
    public void setContents(final byte[] xmp, final boolean deletePrevious) {
        // The new stream is created before the old entry is looked at, and putEntry below replaces
        // whatever Metadata held.
        final PdfStream objStream = ObjectFactory.createStream(this, 0, xmp, true);
        if (deletePrevious) {
            if (dictionary.hasKey("Metadata")) {
                final PdfStringContext ref = dictionary.getEntry("Metadata").getIndirectRef();
                if (ref != null) {
                    // an empty dictionary under the old object's number and generation
                    new PdfDictionaryBase((ObjectContext) ByteOps.as(ref, ObjectContext.class),
                            ref.getObjectNumber(), ref.getGeneration(), new DictionaryData());
                }
            }
        }
        dictionary.putEntry("Metadata", objStream.getParent());
        objStream.setEntry("Type", new NameValue("Metadata"));
        objStream.setEntry("Subtype", new NameValue("XML"));
    }

    public PdfEncryptable getNames(final boolean force) {
        if (names == null) {
            if (!dictionary.hasKey("Names") || dictionary.getOrNull("Names").getValue() == null) {
                // force chooses between creating a tree and returning null; in the null case the
                // cache stays empty.
                if (force) {
                    names = ObjectFactory.newNameTree(this);
                    // create a new node and registers it in the context
                    final PdfStringContext ref = ObjectFactory.registerObject(this,
                            getObjectTable().nextObjectNumber(), 0, names);
                    // The new tree is registered under the next object number with generation 0
                    // and Names holds the returned reference, so later calls to either getNames
                    // reuse the cached tree.
                    dictionary.put("Names", ref);
                } else {
                    return null;
                }
            } else {
                // An existing Names dictionary is wrapped and cached whatever force is.
                names = ObjectFactory.createNameTree(dictionary.getEntry("Names").asDictionary());
            }
        }
        return names;
    }
}
