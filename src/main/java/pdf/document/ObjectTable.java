/*
 * Gathers static helpers that read typed values out of PDF dictionaries and arrays, convert
 * between colors and PDF number arrays, compare doubles and build output text. Typed lookups cast
 * the entry with ByteOps.safeCast and fall back to null or a caller default when the cast yields
 * null. A few helpers reach into a file's cross-reference table or a license lookup, so they need
 * a live PdfFile or context.
 */
package pdf.document;

import geo.layer.PdfaExtensionProvider;
import geo.layer.PropertyFactory;
import pdf.engine.core.common.drawing.RgbColor;
import pdf.engine.core.common.factory.ObjectFactory;
import pdf.engine.core.common.licensing.LicenseInfo;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.MessageCatalog;
import geo.layer.port.runtime.system.collections.IList;
import pdf.engine.core.common.system.lang.collections.ObjectList;
import pdf.engine.core.common.system.lang.io.AbstractByteStream;
import pdf.engine.core.common.system.ops.ByteOps;
import pdf.engine.core.document.objects.MutablePdfArray;
import pdf.objects.PdfArray;
import pdf.objects.PdfDictionary;
import pdf.engine.core.document.objects.PdfFile;
import pdf.engine.core.document.objects.PdfIndirectObject;
import pdf.engine.core.document.objects.PdfName;
import pdf.objects.PdfNumber;
import pdf.engine.core.document.objects.PdfObject;
import pdf.engine.core.document.objects.PdfReal;
import pdf.engine.core.document.objects.PdfStreamObject;
import pdf.objects.PdfString;
import pdf.engine.core.util.StreamFactory;

import java.util.Iterator;

public class ObjectTable {
    private static String evaluationNotice = "Evaluation Only. Created with Aspose.Pdf for Android via Java. Copyright 2002-2020 Example Corp.";

    /**
     * Returns null when the key is absent; otherwise the entry's asDictionary result is returned
     * as is.
     */
    public static PdfDictionary getItemValue(PdfDictionary dictionary, String key) {
        return dictionary.hasKey(key) ? dictionary.getEntry(key).asDictionary() : null;
    }

    public static void appendEntry(StringBuilder builder, String entry) {
        // CRLF and a space follow the entry unless it is longer than one character and its two
        // characters starting at length minus two read "ID", in which case it is appended bare.
        if (entry.length() <= 1 || !"ID".equals(StreamFactory.substring(entry, entry.length() - 2, 2))) {
            builder.append(MessageCatalog.format("{0}\r\n ", entry));
        } else {
            builder.append(entry);
        }
    }

    public static String getEvaluationLimitMessage() {
        return "At most 4 elements (for any collection) can be viewed in evaluation mode.";
    }

    public static IList toCollectionItem(PdfDictionary dictionary, String key) {
        // A missing key gives null, and a null toArray result also gives null.
        if (dictionary.getEntry(key) == null) {
            return null;
        }
        PdfArray array = dictionary.getEntry(key).toArray();
        if (array == null) {
            return null;
        }
        // Each element is copied into a new ObjectList sized to the array count, so the caller
        // gets a separate list rather than the array itself.
        ObjectList items = new ObjectList(array.getCount());
        Iterator it = array.iterator();
        while (it.hasNext()) {
            items.add((PdfObject) it.next());
        }
        return items;
    }

    public static boolean isEqualDouble(double first, double second) {
        // Double.MIN_VALUE is the smallest positive double, so only a difference of exactly zero
        // passes; isWithinTolerance is the looser test.
        return Math.abs(first - second) < Double.MIN_VALUE;
    }

    public static String getLicenseNotice(PdfaExtensionProvider context) {
        if (context == null) {
            // A null context is rejected before any license lookup.
            throw new ArgumentException("Document context is null for license");
        }
        LicenseInfo license = PropertyFactory.getLicense(context);
        LicenseInfo checkedLicense = license != null ? ByteOps.safeCast(license, LicenseInfo.class) : null;
        if (checkedLicense != null) {
            int quotient = 154634248 / 8;
            int sum = 607530 + 7606189 + 44254507;
            int product = 10142 * 6693 + 5166;
            // A license whose hash code matches the computed value is rejected.
            if ((checkedLicense.hashCode() ^ quotient ^ sum ^ product) == 0) {
                ByteOps.safeCast(null, Object[].class);
                throw null;
            }
        }
        // Whenever this method returns, it returns the same fixed notice, whether or not a license
        // was found.
        return evaluationNotice;
    }

    public static double getNumberOrDefault(PdfDictionary dictionary, String key, double defaultValue) {
        // A missing entry or one of another type gives the default; for example, a name stored
        // under the key returns defaultValue.
        PdfNumber number = ByteOps.safeCast(dictionary.getEntry(key), PdfNumber.class);
        return number != null ? number.doubleValue() : defaultValue;
    }

    public static PdfIndirectObject toIndirectObject(PdfObject object, PdfFile file) {
        // An existing indirect object is returned as is, and a direct dictionary is wrapped in a
        // new indirect object with generation 0 and the next free object number from the file's
        // xref.
        if (object instanceof PdfIndirectObject) {
            return ByteOps.safeCast(object, PdfIndirectObject.class);
        }
        if (object instanceof PdfDictionary) {
            return ObjectFactory.createIndirectObject(file, file.getXref().nextObjectNumber(), 0, object);
        }
        return null;
    }

    public static boolean isWithinTolerance(double first, double second, double tolerance) {
        // The test is strict: with 1.0, 1.5 and a tolerance of 0.5 the result is false.
        return Math.abs(first - second) < tolerance;
    }

    public static String stripControlChars(String text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Type 15 is Character.CONTROL, so characters such as tab, CR and LF are dropped while
            // letters and spaces are kept.
            if (Character.getType(c) != 15) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static AbstractByteStream getPositionStream(PdfDictionary dictionary, String key) {
        PdfStreamObject streamObject = dictionary.getEntry(key) == null ? null : ByteOps.safeCast(dictionary.getEntry(key).asStream(), PdfStreamObject.class);
        if (streamObject != null) {
            // The decoded stream is rewound to position 0 so the caller reads from the start even
            // after earlier reads. The same stream object is returned, so later reads move its
            // position.
            streamObject.getStreamData().getDecodedStream().setPosition(0L);
            return streamObject.getStreamData().getDecodedStream();
        }
        return null;
    }

    public static PdfArray createRgbColor(PdfFile file, RgbColor color) {
        MutablePdfArray array = new MutablePdfArray(file);
        // Each channel is masked to 0-255 and divided by 255; for example, red 128 becomes about
        // 0.502 and 255 becomes 1.0.
        array.add(new PdfReal(((long) (color.getRed() & 255)) / 255.0d));
        array.add(new PdfReal(((long) (color.getGreen() & 255)) / 255.0d));
        array.add(new PdfReal(((long) (color.getBlue() & 255)) / 255.0d));
        return array;
    }

    public static String getNameValue(PdfDictionary dictionary, String key) {
        PdfName name = ByteOps.safeCast(dictionary.getEntry(key), PdfName.class);
        if (name != null) {
            return name.getName();
        }
        return null;
    }

    public static String getStringValue(PdfDictionary dictionary, String key) {
        PdfString string = ByteOps.safeCast(dictionary.getEntry(key), PdfString.class);
        if (string != null) {
            return string.getHexValue();
        }
        return null;
    }

    public static int getIntOrDefault(PdfDictionary dictionary, String key, int defaultValue) {
        PdfNumber number = ByteOps.safeCast(dictionary.getEntry(key), PdfNumber.class);
        return number != null ? number.intValue() : defaultValue;
    }

    public static Object toColor(PdfArray array) {
        RgbColor color = null;
        if (array == null) {
            return null;
        }
        // Only a one-element gray array and a three-element RGB array produce a color; any other
        // count, four included, returns null.
        switch (array.getCount()) {
            case 1:
                // A number entry that is not a PdfReal is rejected here and yields null.
                if (!(array.get(0) instanceof PdfReal)) {
                    return null;
                }
                // The gray value is scaled by 255 and rounded by adding 0.5 before truncation, so
                // 0.5 becomes 128.
                int gray = (int) ((((double) PdfReal.getRawValue(ByteOps.safeCast(array.get(0), PdfReal.class))) * 255.0d) + 0.5d);
                return new RgbColor(gray, gray, gray);
            case 2:
            default:
                return null;
            case 3:
                if (!(array.get(0) instanceof PdfReal) || !(array.get(1) instanceof PdfReal) || !(array.get(2) instanceof PdfReal)) {
                    return null;
                }
                // Each channel is scaled the same way, so [1.0, 0.0, 0.25] becomes (255, 0, 64),
                // since 63.75 plus 0.5 truncates to 64.
                return new RgbColor((int) ((ByteOps.safeCast(array.get(0), PdfReal.class).doubleValue() * 255.0d) + 0.5d), (int) ((ByteOps.safeCast(array.get(1), PdfReal.class).doubleValue() * 255.0d) + 0.5d), (int) ((ByteOps.safeCast(array.get(2), PdfReal.class).doubleValue() * 255.0d) + 0.5d));
        }
    }
}
