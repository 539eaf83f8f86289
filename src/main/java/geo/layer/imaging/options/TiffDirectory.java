/*
 * Holds the tags of one TIFF image directory and exposes typed getters and setters over them,
 * along with palette, transformation and decoding hooks overridden from ImageOptions. Tags live in
 * a map keyed by tag id, for lookup, and in a list that keeps insertion order. Setters go through
 * resolveTag, which reuses an entry of the same field type or drops one of another type, and then
 * through addTag, which publishes the entry. Every add or remove clears a per-tag cache of
 * unsigned long arrays that getCachedLongArray reads. Getters fall back to fixed defaults when a
 * tag is absent or empty, and some of them validate values and throw ImageException.
 */
package geo.layer.imaging.options;

import geo.layer.runtime.core.lang.system.MathUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.imaging.internal.common.runtime.NumberUtil;
import geo.layer.imaging.internal.common.runtime.FieldType;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.imaging.tags.StringTag;
import geo.layer.imaging.tags.IntArrayTag;
import geo.layer.imaging.tags.LongArrayTag;
import geo.layer.imaging.tags.RationalArrayTag;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.Transformation;
import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.core.runtime.drawing.Palette;
import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.imaging.model.TiffTag;
import geo.layer.imaging.model.Rational;
import geo.layer.imaging.lists.IntMap;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.imaging.tagfactory.TagFactory;
import geo.layer.imaging.internal.common.util.BlockUtil;
import geo.layer.imaging.internal.common.exceptions.NullArgumentException;
import geo.layer.imaging.internal.common.exceptions.ArgumentException2;
import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.internal.common.decoders.Decoder;
import geo.layer.imaging.internal.common.decoders.RawDecoder;
import geo.layer.imaging.internal.common.decoders.JpegGrayDecoder;
import geo.layer.imaging.internal.common.decoders.JpegRgbDecoder;
import geo.layer.imaging.internal.common.decoders.JpegYCbCrDecoder;
import geo.layer.imaging.internal.common.decoders.DefaultDecoder;
import geo.layer.imaging.internal.common.factories.LongArrayTagFactory;
import geo.layer.imaging.internal.common.factories.IntArrayTagFactory;
import geo.layer.imaging.internal.common.factories.RationalArrayTagFactory;
import geo.layer.imaging.constants.ExtraSamplesTag;
import geo.layer.imaging.constants.CompressionTag;
import geo.layer.imaging.constants.PhotometricTag;
import geo.layer.imaging.constants.ResolutionUnitTag;
import geo.layer.imaging.constants.PlanarConfigTag;
import geo.layer.imaging.validation.FieldValidator;
import geo.layer.imaging.color.IccProfile;

public class TiffDirectory extends ImageOptions
{
	public final int[] getBitsPerSample()
	{
		// When no int array tag is stored (or it holds a null array), the result defaults to a
		// single 1-bit sample.
		int[] value = readIntTag(258);
		if (value == null)
		{
			value = new int[] {1};
		}
		else if (value.length < (getSamplesPerPixel() & 65535) && (getPhotometricInterpretation() == 2 || getPhotometricInterpretation() == 6))
		{
			int colours = getSamplesPerPixel() & 65535;
			int[] updated = new int[colours];
			System.arraycopy(value, 0, updated, 0, value.length);
			int extraCount = 0;
			IntArrayTag arrayTag = BlockUtil.cast(getTag(338), IntArrayTag.class);
			if (arrayTag != null)
			{
				if (arrayTag.getValues() != null)
				{
					// The count is capped at the sample count, so the loop below cannot index
					// before slot 0. It may overwrite copied values with 8.
					extraCount = MathUtil.min(arrayTag.getValues().length, colours);
				}
			}
			// the trailing extra samples are 8 bits each
			while (extraCount > 0)
			{
				updated[colours - extraCount] = 8;
				extraCount--;
			}
			value = updated;
		}
		return value;
	}

	public final int getBitsPerPixel()
	{
		// Each entry counts only its low 16 bits, so {8,8,8,8} sums to 32. getBitsPerSample falls
		// back to {1} instead of returning null, so the result is at least that entry's width.
		int[] values = getBitsPerSample();
		int bitsPerPixel = 0;
		if (values != null)
		{
			bitsPerPixel = 0;
			for (int i = 0; i < values.length; i++)
			{
				bitsPerPixel += values[i] & 65535;
			}
		}
		return bitsPerPixel;
	}

	private int[] readIntTag(int tagId)
	{
		// Returns null both when the tag is absent and when it is not an IntArrayTag, so callers
		// cannot tell the two cases apart.
		IntArrayTag arrayTag = BlockUtil.cast(getTag(tagId), IntArrayTag.class);
		if (arrayTag == null)
		{
			return null;
		}
		else
		{
			return arrayTag.getValues();
		}
	}

	public final int[] getYCbCrSubsampling()
	{
		// An absent tag defaults to {2,2}. A stored tag must have exactly two entries.
		int[] result = readIntTag(530);
		if (result == null)
		{
			result = new int[] {2, 2};
		}
		if (result.length != 2)
		{
			throw new ImageException("Invalid field length. YCbCrSubsampling field must consist of two values.");
		}
		// && binds tighter than ||, so this throws when either entry, taken as 16 bits, is not 1,
		// 2 or 4.
		if ((result[0] & 65535) != 1 && (result[0] & 65535) != 2 && (result[0] & 65535) != 4 || (result[1] & 65535) != 1 && (result[1] & 65535) != 2 && (result[1] & 65535) != 4)
		{
			throw new ImageException(MessageFormatter.format("Invalid YCbCrSubsampling value [{0},{1}]", (result[0]), (result[1])));
		}
		// {2,1} passes, while {1,2} fails here because the second entry exceeds the first.
		if ((result[1] & 65535) > (result[0] & 65535))
		{
			throw new ImageException(MessageFormatter.format("YCbCrSubsampleVert={0} shall always be less than or equal to YCbCrSubsampleHoriz={1}", (result[1]), (result[0])));
		}
		return result;
	}

	public final Rational[] getYCbCrCoefficients()
	{
		Rational[] result = null;
		// Only photometric value 6 yields coefficients; every other value returns null.
		if (getPhotometricInterpretation() == 6)
		{
			RationalArrayTag arrayTag = BlockUtil.cast(getTag(529), RationalArrayTag.class);
			if (arrayTag != null)
			{
				Rational[] values = arrayTag.getValues();
				// The stored values are copied into a fresh array, and an empty array counts as
				// absent, so it gets the default triple.
				if (values != null && values.length > 0)
				{
					result = new Rational[values.length];
					System.arraycopy(values, 0, result, 0, values.length);
				}
			}
			if (result != null)
			{
				if (result.length != 3)
				{
					throw new ImageException("Invalid count of rational coefficient values. Must be equal to 3.");
				}
			}
			else
			{
				result = new Rational[] {new Rational(299L, 1000L), new Rational(587L, 1000L), new Rational(114L, 1000L)};
			}
		}
		else
		{
			return null;
		}
		return result;
	}

	/**
	 * Set from the ColorTable's premultiplied flag in setErrorListener and passed back into the
	 * Palette that getErrorListener builds.
	 */
	private boolean hasAlpha;

	/**
	 * Maps each tag id to the tag object it resolves to. It is locked after tagList whenever both
	 * are held.
	 */
	private final IntMap<Integer, TiffTag> tagMap = new IntMap<Integer, TiffTag>();

	/**
	 * Keeps tags in insertion order for getTags. Each id appears once because addTag appends only
	 * ids the map lacks.
	 */
	private final GrowableList<TiffTag> tagList = new GrowableList<TiffTag>();

	/**
	 * Holds unsigned long arrays per tag id for getCachedLongArray. It is emptied on every tag add
	 * or remove.
	 */
	private final IntMap<Integer, long[]> valueCache = new IntMap<Integer, long[]>();

	// 18761 = 0x4949, the little-endian "II" byte order mark
	private int byteOrder = 18761;

	private boolean sparse = false;

	private Color2 cursor = Color2.getEmpty();

	/**
	 * 100 << 20 is 104857600, that is, 100 MiB.
	 */
	private int maxSize = 100 << 20;

	/**
	 * Mirrors tag 284 only through setPlanarConfig. decodeData reads this field rather than the
	 * tag.
	 */
	private int planarConfig = 1;

	public TiffDirectory(int imageType)
	{
		this(imageType, 18761);
	}

	private TiffDirectory(int imageType, int byteOrder)
	{
		// Photometric 0 is written first so every image type starts with a value; the
		// type-specific cases may replace it.
		this.setPhotometricInterpretation(0);
		switch (imageType)
		{
			case 1:
				{
					// Type 1, and the default branch, change nothing beyond compression, so bits
					// per sample stay at the getter's default of {1}.
					this.setCompression(5);
					break;
				}
			case 2:
				{
					this.setCompression(5);
					this.setPhotometricInterpretation(2);
					this.setBitsPerSample(new int[] {8, 8, 8});
					break;
				}
			case 3:
				{
					// There is no break, so type 3 sets compression 5 and then falls through into
					// case 9, also getting four 8-bit samples and extra samples 2.
					this.setCompression(5);
				}
			case 9:
				{
					this.setPhotometricInterpretation(2);
					// setBitsPerSample also writes the samples-per-pixel tag, here 4, which
					// getBitsPerSample later compares against.
					this.setBitsPerSample(new int[] {8, 8, 8, 8});
					this.setExtraSamples(2);
					break;
				}
			case 4:
				{
					this.setCompression(5);
					this.setPhotometricInterpretation(5);
					this.setBitsPerSample(new int[] {8, 8, 8, 8});
					break;
				}
			case 5:
				{
					this.setCompression(3);
					break;
				}
			case 6:
				{
					this.setCompression(4);
					break;
				}
			case 7:
				{
					this.setCompression(8);
					break;
				}
			case 8:
				{
					this.setCompression(8);
					this.setPhotometricInterpretation(2);
					this.setBitsPerSample(new int[] {8, 8, 8});
					break;
				}
			case 10:
				{
					this.setCompression(2);
					break;
				}
			case 11:
				{
					this.setCompression(7);
					this.setPhotometricInterpretation(2);
					this.setBitsPerSample(new int[] {8, 8, 8});
					break;
				}
			case 12:
				{
					this.setCompression(7);
					this.setPhotometricInterpretation(6);
					this.setBitsPerSample(new int[] {8, 8, 8});
					break;
				}
			case 14:
				{
					this.setPhotometricInterpretation(2);
					this.setBitsPerSample(new int[] {8, 8, 8});
					break;
				}
			case 15:
				{
					this.setPhotometricInterpretation(2);
					this.setBitsPerSample(new int[] {8, 8, 8, 8});
					this.setExtraSamples(2);
					break;
				}
			default:
				{
					break;
				}
		}
		this.byteOrder = 18761;
	}

	public TiffDirectory(TiffDirectory data)
	{
		super(data);
		// Each source tag is copied through tag.copy(), so later edits to one directory's tag
		// values do not reach the other's tag objects.
		this.addAllTags(data.tagList.toArray(new TiffTag[0]));
		this.byteOrder = data.byteOrder;
		this.hasAlpha = data.hasAlpha;
		this.sparse = data.sparse;
		// The cursor is copied into this instance's own Color2 instead of sharing the reference.
		data.cursor.copyInto(this.cursor);
		this.maxSize = data.maxSize;
		this.planarConfig = data.planarConfig;
		if (data.getTarget() != null)
		{
			this.setTarget(data.getTarget());
		}
		if (data.getTransformation() != null)
		{
			// setTransformation is overridden to rewrite the X and Y resolution tags, so the
			// copy's resolution tags end up derived from the transformation's scales rather than
			// the copied tags.
			this.setTransformation(data.getTransformation());
		}
		if (data.getCallback() != null)
		{
			this.setCallback(data.getCallback());
		}
		if (data.getLoader() != null)
		{
			this.setLoader(data.getLoader());
		}
		this.displayOptions = data.displayOptions;
	}

	@Override
	protected final Object newInstance()
	{
		// Cloning goes through the copy constructor, so tags and cursor are copied while the value
		// cache starts empty.
		return new TiffDirectory(this);
	}

	public TiffDirectory(TiffTag[] inputTags)
	{
		if (inputTags == null)
		{
			throw new NullArgumentException("tags");
		}
		// Tags are copied before they are stored, so the caller's array and tag objects are not
		// held. A null element would fail at tag.copy().
		this.addAllTags(inputTags);
	}

	private void addAllTags(TiffTag[] inputTags)
	{
		for (TiffTag tag : inputTags)
		{
			TiffTag cloned = tag.copy();
			this.addTag(cloned);
		}
	}

	private boolean removeTag(int tagId)
	{
		boolean result;
		// The cache is cleared before the tag changes, so a later getCachedLongArray rereads the
		// tag.
		synchronized (this.valueCache)
		{
			this.cacheValid = false;
			this.valueCache.clear();
		}
		// The list is locked before the map, the same order used by addTag, resolveTag and
		// setTags.
		synchronized (this.tagList)
		{
			synchronized (this.tagMap)
			{
				TiffTag value;
				if (this.tagMap.containsKey(tagId))
				{
					value = this.tagMap.get(tagId);
					this.tagMap.remove(tagId);
					this.tagList.removeItem(value);
					result = true;
				}
				else
				{
					result = false;
				}
			}
		}
		return result;
	}

	private TiffTag resolveTag(int tagId, TagFactory tagFactory)
	{
		// A fresh tag is created on every call, only so its field type can be compared. It is used
		// only when no entry of the same type exists.
		TiffTag newTag = tagFactory.create(tagId);
		synchronized (this.tagList)
		{
			synchronized (this.tagMap)
			{
				TiffTag tag = null;
				if (this.tagMap.containsKey(tagId))
				{
					tag = this.tagMap.get(tagId);
					// A stored tag of a different field type is removed, so the caller's later
					// addTag inserts the new tag as a fresh id in both the map and the list.
					if (tag.getType() != newTag.getType())
					{
						this.removeTag(tagId);
						tag = null;
					}
				}
				if (tag == null)
				{
					tag = newTag;
				}
				return tag;
			}
		}
	}

	private void setLongValues(int tag, long[] values, boolean preserveOldEntry)
	{
		// The maximum is taken over unsigned 32-bit values, so -1 counts as 4294967295.
		long maxValue = 0;
		for (int i = 0; i < values.length; i++)
		{
			if ((values[i] & 4294967295L) > (maxValue & 4294967295L))
			{
				maxValue = values[i];
			}
		}
		// If every value fits in 16 bits, the tag is stored as an int array. For example, {100,
		// 70000} has a maximum of 70000 and goes to the long branch, while {100, 200} stays an int
		// array.
		if ((maxValue & 4294967295L) <= 65535)
		{
			int[] intValues = new int[values.length];
			for (int i = 0; i < values.length; i++)
			{
				intValues[i] = (int) values[i];
			}
			TiffTag existingTag = this.getTag(tag);
			if (existingTag != null)
			{
				// 3 is the SHORT field type
				if (existingTag.getType() != 3)
				{
					this.removeTag(tag);
				}
			}
			this.setIntArrayTag(tag, intValues);
		}
		else
		{
			TiffTag existingTag = this.getTag(tag);
			if (existingTag != null)
			{
				// 4 is the LONG field type
				if (existingTag.getType() != 4)
				{
					this.removeTag(tag);
				}
			}
			// The factory guarantees a LongArrayTag here once the type check above has cleared any
			// other type.
			LongArrayTag longTag = (LongArrayTag) this.resolveTag(tag, new LongArrayTagFactory());
			longTag.setValues(values);
			this.addTag(longTag);
		}
	}

	private long getLongValue(int tag, long defaultValue)
	{
		TiffTag tagObj = this.getTag(tag);
		long value = defaultValue;
		if (tagObj != null)
		{
			if (tagObj.getValue() != null)
			{
				// Only values held in a CollectionUtils2 are read. An empty collection, a missing
				// tag or another value type returns defaultValue.
				if (BlockUtil.isInstance(tagObj.getValue(), CollectionUtils2.class))
				{
					if (BlockUtil.cast(tagObj.getValue(), CollectionUtils2.class).getCount() > 0)
					{
						// The first element is widened as unsigned, so a stored -1 reads as
						// 4294967295.
						value = NumberUtil.toUnsigned(BlockUtil.cast(tagObj.getValue(), CollectionUtils2.class).getLong(0));
					}
				}
			}
		}
		return value;
	}

	public final TiffTag getTag(int tagId)
	{
		synchronized (this.tagMap)
		{
			return this.tagMap.containsKey(tagId) ? this.tagMap.get(tagId) : null;
		}
	}

	public final boolean hasTag(int tagId)
	{
		boolean contains;
		synchronized (this.tagMap)
		{
			contains = this.tagMap.containsKey(tagId);
		}
		return contains;
	}

	public final boolean hasExtraSamples()
	{
		// 65535 serves as the "absent" sentinel: a missing or empty tag, or a first value whose
		// low 16 bits are 65535, counts as having no extra samples.
		return 65535 != (this.getIntValue(338, 65535) & 65535);
	}

	public final void addTag(TiffTag tag)
	{
		// The cache is cleared before the null check, so even a rejected call invalidates cached
		// arrays.
		synchronized (this.valueCache)
		{
			this.cacheValid = false;
			this.valueCache.clear();
		}
		if (tag == null)
		{
			throw new NullArgumentException("tagToAdd");
		}
		synchronized (this.tagList)
		{
			synchronized (this.tagMap)
			{
				// Only unseen ids join the list. Through resolveTag, a same-type update returns
				// the object already stored, so the list and map stay in step.
				if (!this.tagMap.containsKey(tag.getTagId()))
				{
					this.tagList.addItem(tag);
				}
				this.tagMap.put(tag.getTagId(), tag);
			}
		}
	}

	public final void setTags(TiffTag[] value)
	{
		synchronized (this.tagList)
		{
			synchronized (this.tagMap)
			{
				// Both collections are emptied and then refilled through addTag, which also clears
				// the cache. Unlike the array constructor, the given tag objects are stored
				// without copying.
				this.tagList.clear();
				this.tagMap.clear();
				if (value != null)
				{
					for (int i = 0; i < value.length; i++)
					{
						this.addTag(value[i]);
					}
				}
			}
		}
	}

	public final TiffTag[] getTags()
	{
		synchronized (this.tagList)
		{
			// Returns a new array snapshot in insertion order, so callers may iterate it while
			// tags change.
			return tagList.toArray(new TiffTag[0]);
		}
	}

	private void setIntValue(int tag, FieldType fieldType, int value)
	{
		if (fieldType != null)
		{
			// The value must be accepted by FieldValidator for the given type. Passing null skips
			// the check, as setBitsPerSample does for the sample count.
			if (!FieldValidator.isValid(fieldType, value))
			{
				throw new ArgumentException2("value", "The value is not defined.");
			}
		}
		this.setIntArrayTag(tag, new int[] {value});
	}

	private int getIntValue(int tag, int defaultValue)
	{
		IntArrayTag arrayTag = BlockUtil.cast(this.getTag(tag), IntArrayTag.class);
		int value;
		if (arrayTag == null)
		{
			value = defaultValue;
		}
		else if (arrayTag.getValues() == null)
		{
			value = defaultValue;
		}
		else if (arrayTag.getValues().length <= 0)
		{
			value = defaultValue;
		}
		else
		{
			// The first element is returned raw, and callers mask it with 65535 themselves.
			value = arrayTag.getValues()[0];
		}
		return value;
	}

	private Rational getRationalTag(int tagId)
	{
		RationalArrayTag arrayTag = BlockUtil.cast(this.getTag(tagId), RationalArrayTag.class);
		Rational value = null;
		if (arrayTag == null)
		{
			value = null;
		}
		else if (arrayTag.getValues() == null)
		{
			value = null;
		}
		else if (arrayTag.getValues().length <= 0)
		{
			value = null;
		}
		else
		{
			value = arrayTag.getValues()[0];
		}
		return value;
	}

	private void setIntArrayTag(int tagId, int[] value)
	{
		IntArrayTag arrayTag = (IntArrayTag) this.resolveTag(tagId, new IntArrayTagFactory());
		arrayTag.setValues(value);
		this.addTag(arrayTag);
	}

	private void setRationalTagInternal(int tagId, FieldType type, final Rational value)
	{
		// A null value still produces a tag whose single element is null, so getXResolution then
		// returns null while hasTag reports the tag present.
		Rational[] rationalValues = new Rational[] {value};
		RationalArrayTag arrayTag = (RationalArrayTag) this.resolveTag(tagId, new RationalArrayTagFactory());
		arrayTag.setValues(rationalValues);
		this.addTag(arrayTag);
	}

	private long[] getLongArray(int tagId)
	{
		TiffTag tagObj = this.getTag(tagId);
		long[] values;
		if (tagObj == null)
		{
			values = null;
		}
		else if (!BlockUtil.isInstance(tagObj.getValue(), CollectionUtils2.class))
		{
			values = null;
		}
		else
		{
			CollectionUtils2 longArray = BlockUtil.cast(tagObj.getValue(), CollectionUtils2.class);
			values = new long[longArray.getCount()];
			for (int i = 0; i < values.length; i++)
			{
				// Each element is widened as unsigned. A missing tag or a value that is not a
				// CollectionUtils2 yields null rather than an empty array.
				values[i] = NumberUtil.toUnsigned(longArray.getLong(i));
			}
		}
		return values;
	}

	private boolean cacheValid = false;

	public final long getT4Options()
	{
		// Only a LongArrayTag counts, and any other case gives 0. The result is masked to an
		// unsigned 32-bit value.
		LongArrayTag arrayTag = BlockUtil.cast(this.getTag(292), LongArrayTag.class);
		long value;
		if (arrayTag == null)
		{
			value = 0;
		}
		else if (arrayTag.getValues() == null)
		{
			value = 0;
		}
		else if (arrayTag.getValues().length <= 0)
		{
			value = 0;
		}
		else
		{
			value = arrayTag.getValues()[0];
		}
		return value & 4294967295L;
	}

	public final long[] getCachedLongArray(int tagId)
	{
		synchronized (this.valueCache)
		{
			long[] values;
			// The flag is reset whenever tags change, so stale entries are never served. Null
			// results are cached too, since the key is still stored.
			if (this.cacheValid && this.valueCache.containsKey(tagId))
			{
				values = this.valueCache.get(tagId);
			}
			else
			{
				values = this.getLongArray(tagId);
				this.cacheValid = true;
				this.valueCache.put(tagId, values);
			}
			return values;
		}
	}

	public final long getRowsPerStrip()
	{
		// An absent tag gives 4294967295, the largest unsigned 32-bit value.
		return this.getLongValue(278, 4294967295L);
	}

	public final void setRowsPerStrip(long value)
	{
		this.setLongValues(278, new long[] {value}, false);
	}

	public final Rational getXResolution()
	{
		return this.getRationalTag(282);
	}

	public final Rational getYResolution()
	{
		return this.getRationalTag(283);
	}

	public final void setXResolution(Rational value)
	{
		this.setRationalTagInternal(282, null, value);
	}

	public final void setYResolution(Rational value)
	{
		this.setRationalTagInternal(283, null, value);
	}

	/**
	 * Sets the extra samples of the current directory.
	 */
	public final void setExtraSamples(int value)
	{
		// The value is validated against the field type taken from ExtraSamplesTag before it is
		// stored as a one-element int array.
		this.setIntValue(338, BlockUtil.tagIdOf(ExtraSamplesTag.class), value);
	}

	public final String getInkNames()
	{
		StringTag stringTag = BlockUtil.cast(this.getTag(333), StringTag.class);
		String value = null;
		if (stringTag == null)
		{
			value = null;
		}
		else
		{
			value = stringTag.getValue();
		}
		return value;
	}

	public final IccProfile getIccProfile()
	{
		TiffTag tagObj = this.getTag(34675);
		IccProfile profile = null;
		byte[] data;
		if (tagObj != null && BlockUtil.isInstance(tagObj.getValue(), CollectionUtils2.class))
		{
			CollectionUtils2 byteArray = BlockUtil.cast(tagObj.getValue(), CollectionUtils2.class);
			data = new byte[byteArray.getCount()];
			// Each element is narrowed to a byte through NumberUtil.toByte. An absent tag, or one
			// whose value is not a collection, gives a null profile.
			for (int i = 0; i < byteArray.getCount(); i++)
			{
				data[i] = NumberUtil.toByte(byteArray.getLong(i));
			}
		}
		else
		{
			data = null;
		}
		return data != null ? new IccProfile(data) : profile;
	}

	/**
	 * Returns the strip offsets.
	 */
	public final long[] getStripOffsets()
	{
		return this.getLongArray(273);
	}

	/**
	 * Sets the strip offsets.
	 */
	public final void setStripOffsets(long[] value)
	{
		// setLongValues chooses int-array or long-array storage from the largest unsigned offset.
		this.setLongValues(273, value, false);
	}

	/**
	 * Returns the strip byte counts.
	 */
	public final long[] getStripByteCounts()
	{
		return this.getLongArray(279);
	}

	/**
	 * Sets the strip byte counts.
	 */
	public final void setStripByteCounts(long[] value)
	{
		this.setLongValues(279, value, false);
	}

	/**
	 * Returns the planar configuration.
	 */
	public final int getPlanarConfigValue()
	{
		// Reads the tag itself with default 1, unlike getPlanarConfig, which returns the field.
		return this.getIntValue(284, 1) & 65535;
	}

	public final int getSamplesPerPixel()
	{
		return this.getIntValue(277, 1);
	}

	public final boolean isSparse()
	{
		return sparse;
	}

	public final Color2 getCursor()
	{
		return cursor;
	}

	public final int getMaxSize()
	{
		return maxSize;
	}

	public final int getCompression()
	{
		return this.getIntValue(259, 1) & 65535;
	}

	public final int getPredictor()
	{
		return (int) (this.getIntValue(317, 1) & 65535);
	}

	public final int getPhotometricInterpretation()
	{
		return this.getIntValue(262, 0) & 65535;
	}

	public final int getFillOrder()
	{
		return this.getIntValue(266, 1) & 65535;
	}

	public final int getExtraSamples()
	{
		return this.getIntValue(338, 0) & 65535;
	}

	public final long getImageWidth()
	{
		return this.getLongValue(256, 0);
	}

	public final long getImageLength()
	{
		return this.getLongValue(257, 0);
	}

	public final void setImageWidth(long value)
	{
		this.setLongValues(256, new long[] {value}, false);
	}

	public final void setImageLength(long value)
	{
		this.setLongValues(257, new long[] {value}, false);
	}

	public final void setYCbCrSubsampling(int[] value)
	{
		this.setIntArrayTag(530, value);
	}

	public final void setByteOrder(int value)
	{
		this.byteOrder = value;
	}

	public final void setCompression(int value)
	{
		this.setIntValue(259, BlockUtil.tagIdOf(CompressionTag.class), value);
	}

	public final int getByteOrder()
	{
		return byteOrder;
	}

	public final boolean isLittleEndian()
	{
		// 0x4949 equals 18761, the initial value, so new directories report little-endian until
		// setByteOrder changes it.
		return getByteOrder() == 0x4949;
	}

	@Override
	public void setErrorListener(ColorTable value)
	{
		if (value != null)
		{
			if (value.getBitDepth() != 0)
			{
			}
			else
			{
				// A null table or one with bit depth 0 removes the color map tag instead of
				// writing one.
				this.removeTag(320);
				return;
			}
		}
		else
		{
			this.removeTag(320);
			return;
		}
		int[] wrongColorTable = value.getIndices();
		int pixelBits = value.getBitDepth();
		int bitDepth = this.getBitsPerPixel();
		if (bitDepth == 0)
		{
			throw new ImageException("The bits per sample are not defined. Please specify the BitsPerSample first.");
		}
		// The map has 2^bits entries per plane. For example, 4 bits per pixel gives 16 entries and
		// a 48-element array.
		int colorPalette = BlockUtil.asInt(MathUtil.pow(2.0, bitDepth));
		int[] fixedColorTable = new int[3 * colorPalette];
		// The copy is capped at the palette size so it never runs past the red plane. Uncopied
		// entries stay 0.
		int copyLen = MathUtil.min(pixelBits, colorPalette);
		for (int i = 0; i < copyLen; i++)
		{
			int color = wrongColorTable[i];
			// The planes are stored as red, then green, then blue. For example, entry 0 of
			// 0xFF336699 with 16 colors puts 51 at index 0, 102 at 16 and 153 at 32.
			fixedColorTable[i] = ((byte) ((color >> 16) & 255)) & 255;
			fixedColorTable[i + colorPalette] = ((byte) ((color >> 8) & 255)) & 255;
			fixedColorTable[(colorPalette << 1) + i] = ((byte) ((color) & 255)) & 255;
		}
		this.setColorMap(fixedColorTable);
		// This is reached only if setColorMap did not throw, so the alpha flag changes together
		// with the map.
		this.hasAlpha = value.isPremultiplied();
	}

	public final void setColorMap(int[] value)
	{
		if (value == null)
		{
			throw new NullArgumentException("value");
		}
		// Only single-sample images may carry a map, and setBitsPerSample must have run first so
		// the size can be derived.
		if ((this.getSamplesPerPixel() & 65535) != 1)
		{
			throw new ImageException("The color map may be defined for samples per pixel equal to 1 only.");
		}
		int bitsPerSample = this.getBitsPerPixel();
		if (bitsPerSample == 0)
		{
			throw new ImageException("The bits per sample are not defined.");
		}
		// For 8 bits per pixel the expected length is 3 * 256 = 768.
		int expectedColorsCount = BlockUtil.asInt(MathUtil.pow(2.0, bitsPerSample) * 3.0);
		if (value.length != expectedColorsCount)
		{
			throw new ArgumentException2("value", "The array length must correspond to the followign formula: 3 * (2**BitsPerSample).");
		}
		this.setIntArrayTag(320, value);
	}

	public final void setPhotometricInterpretation(int value)
	{
		this.setIntValue(262, BlockUtil.tagIdOf(PhotometricTag.class), value);
	}

	public final void setBitsPerSample(int[] value)
	{
		if (value == null)
		{
			throw new NullArgumentException("value");
		}
		if (value.length == 0)
		{
			throw new ArgumentException2("value", "At least single array value must be specified.");
		}
		this.setIntArrayTag(258, value);
		// Samples per pixel is written from the array length with no field-type check, so it
		// always follows the last BitsPerSample call.
		this.setIntValue(277, null, (int) (value.length & 65535));
	}

	public final void setResolutionUnit(int value)
	{
		this.setIntValue(296, BlockUtil.tagIdOf(ResolutionUnitTag.class), value);
	}

	public final int getResolutionUnit()
	{
		// An absent tag reads as 2.
		return this.getIntValue(296, 2) & 65535;
	}

	public final int getPlanarConfig()
	{
		return planarConfig;
	}

	public final void setPlanarConfig(int value)
	{
		// Both the tag and the field are written. decodeData reads the field, while
		// getPlanarConfigValue reads the tag.
		this.setIntValue(284, BlockUtil.tagIdOf(PlanarConfigTag.class), value);
		this.planarConfig = value;
	}

	@Override
	public Transformation getTransformation()
	{
		return super.getTransformation();
	}

	@Override
	public void setTransformation(Transformation value)
	{
		super.setTransformation(value);
		if (value != null)
		{
			// The resolutions are whole numbers taken from the scales, each over a denominator of
			// 1. Setting null stores null resolutions.
			this.setXResolution(new Rational(BlockUtil.asLong(value.getScaleX()), 1L));
			this.setYResolution(new Rational(BlockUtil.asLong(value.getScaleY()), 1L));
		}
		else
		{
			this.setXResolution(null);
			this.setYResolution(null);
		}
	}

	@Override
	public ColorTable getErrorListener()
	{
		int[] values = this.readIntTag(320);
		if (values != null)
		{
			int srcLen = values.length;
			boolean packed = false;
			// One entry above 255 is enough to reduce every entry. For example, 0xFF00 becomes
			// 0xFF and 0x00FF becomes 0.
			for (int i = 0; i < srcLen; i++)
			{
				if ((values[i] & 65535) > 255)
				{
					packed = true;
					break;
				}
			}
			// 16-bit entries are reduced to their high byte
			if (packed)
			{
				int[] newColorTable = new int[srcLen];
				for (int i = 0; i < srcLen; i++)
				{
					newColorTable[i] = ((values[i] & 65535) >> 8) & 255 & 65535;
				}
				values = newColorTable;
			}
			// The array is split into three equal planes, with trailing extra values ignored.
			// Fewer than 3 values give null.
			int bx1 = values.length / 3;
			if (bx1 > 0)
			{
				int[] newTable = new int[bx1];
				for (int i = 0; i < bx1; i++)
				{
					// Every color gets alpha 0xff. Red, green and blue come from the same index in
					// each plane, so 768 values give 256 colors.
					newTable[i] = (0xff000000) | (((byte) values[i]) & 255) << 16 | (((byte) values[i + bx1]) & 255) << 8 | ((((byte) values[(bx1 << 1) + i]) & 255));
				}
				return new Palette(newTable, this.hasAlpha);
			}
		}
		return null;
	}

	public final int[] getColorMap()
	{
		// Returns the stored planar values as they are, without the 16-to-8-bit reduction that
		// getErrorListener applies.
		return this.readIntTag(320);
	}

	public final void decodeData()
	{
		Decoder decoder;
		// A planar field of 0 always uses RawDecoder, whatever the compression.
		if (this.planarConfig == 0)
		{
			decoder = new RawDecoder(this);
		}
		else
		{
			// Compression 7 with photometric 1, 2 or 6 picks a dedicated decoder. Any other
			// combination falls through to DefaultDecoder.
			if (this.getCompression() == 7)
			{
				int photometricType = this.getPhotometricInterpretation();
				if (photometricType == 1)
				{
					decoder = new JpegGrayDecoder(this);
					decoder.decode(false);
					return;
				}
				else if (photometricType == 2)
				{
					decoder = new JpegRgbDecoder(this);
					decoder.decode(false);
					return;
				}
				else if (photometricType == 6)
				{
					decoder = new JpegYCbCrDecoder(this);
					decoder.decode(false);
					return;
				}
			}
			decoder = new DefaultDecoder(this);
		}
		decoder.decode(false);
	}
}
