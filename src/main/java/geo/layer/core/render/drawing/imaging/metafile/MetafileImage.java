package geo.layer.core.render.drawing.imaging.metafile;

import geo.layer.core.render.drawing.imaging.binary.BinaryReader;
import geo.layer.core.render.drawing.imaging.errors.EmptyCollectionException;
import geo.layer.core.render.drawing.imaging.format.MetafileTypeDetector;
import geo.layer.core.internal.graphics.common.drawing.FloatDimension;
import geo.layer.core.internal.graphics.common.drawing.FloatRect;
import geo.layer.core.render.io.ByteSource;
import geo.layer.core.render.io.MemoryByteSource;

/**
 * Represents a metafile image.
 * Decoders for both EMF and WMF image files are included.
 * 
 */
public class MetafileImage {

	/**
	 * Bounds used when a placeable header carries none.
	 */
	static final FloatRect DEFAULT_BOUNDS = new FloatRect(
			0f, 0f, 1280f, 1024f);

	static final FloatDimension DEFAULT_SIZE = new FloatDimension(1280f,
			1024f);

	// decoder for WMF files
	private WmfDecoder wmfDecoder;
	
	// decoder for EMF files
	private PdfContext emfDecoder;

	private PlaceableHeader placeableHeader;

	private FloatRect bounds = FloatRect.EMPTY.copy();

	private int length;

	private final ByteSource input;

	private final int type;

	/**
	 * Constructs a MetafileImage using an appropriate WMF or EMF decoder.
	 */
	public MetafileImage(ByteSource input) {
		this.input = input;
		this.type = MetafileTypeDetector.detect(input);

		input.seek(0L);

		BinaryReader reader = new BinaryReader(input);

		if (isExtendedType()) {
			emfDecoder = new PdfContext();
			emfDecoder.read(reader);
		} else {
			if (isPlaceable()) {
				placeableHeader = new PlaceableHeader();
				placeableHeader.read(reader);
			}

			wmfDecoder = new WmfDecoder();
			wmfDecoder.read(reader);
		}

		this.length = (int) input.getPosition();
	}

	/**
	 * Constructs a MetafileImage using an appropriate WMF or EMF decoder.
	 * 
	 * @param bytes the bytes of the WMF or EMF image
	 */
	public MetafileImage(byte[] bytes) {
		this(new MemoryByteSource(bytes));
	}

	// Types 3 to 5 are read by the EMF decoder.
	private boolean isExtendedType() {
		return (type == 3)
				|| (type == 5)
				|| (type == 4);
	}

	private float getPlaceableDpi() {
		if (isPlaceable()) {
			return placeableHeader.getDpi();
		}

		return 96;
	}

	private boolean isPlaceable() {
		return type == 2;
	}

	/**
	 * @return the desired width of the image.
	 */
	public float getWidth() {
		switch (type) {
		case 1:
		case 2:
			return (float) getSize().getWidth();
		case 3:
		case 4:
		case 5:
			return emfDecoder.getWidth();
		default:
			throw new EmptyCollectionException("Unknown metafile type.");
		}
	}


	final ByteSource getInput() {
		return input;
	}

	/**
	 * @return desired height of the image.
	 */
	public float getHeight() {
		switch (type) {
		case 1:
		case 2:
			return (float) getSize().getHeight();
		case 3:
		case 4:
		case 5:
			return emfDecoder.getHeight();
		default:
			throw new EmptyCollectionException("Unknown metafile type.");
		}
	}

	/**
	 * Getter for size.
	 * 
	 * @return Returns the size.
	 */
	public FloatDimension getSize() {
		return getBounds().toDimension();
	}

	/**
	 * @return the bounds of the image (as a corner offset and size).
	 */
	public FloatRect getBounds() {
		switch (type) {
		case 1:
			// The bounds of a plain WMF are measured once by playing its records.
			if (bounds.isEmpty()) {
				PlaybackDevice dstc = new MeasuringDevice();
				PlaybackContext ctx = new PlaybackContext(dstc);
				RecordRenderer renderer = new RecordRenderer();
				dstc.play(this, ctx, renderer);
				ctx.getBounds().copyTo(bounds);
			}

			return bounds;
		case 2:
			if (placeableHeader.hasBounds()) {
				return placeableHeader.getBounds();
			}
			return DEFAULT_BOUNDS;
		case 3:
		case 4:
		case 5:
			return emfDecoder.getBounds();
		default:
			throw new EmptyCollectionException("Unknown metafile type.");
		}
	}

	final int getLength() {
		return length;
	}

	final int getType() {
		return type;
	}

	final int getWmfHeaderSize() {
		if (isExtendedType()) {
			return 0;
		}
		return wmfDecoder.getHeaderSize();
	}
}
