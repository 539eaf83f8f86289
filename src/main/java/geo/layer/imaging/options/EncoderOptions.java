/*
 * Gathers encoder settings for an ImageOptions-based encoder: sampling and thumbnail options, a
 * color profile, color and quantization tables, byte buffers, precision, quality and related
 * integers. setQuality is the only setter that checks its input, and it also derives scaleFactor,
 * so the two stay consistent. The default constructor goes through setQuality with 75. The public
 * copy constructor, which newInstance also uses, assigns the fields it copies by reference, so
 * arrays and table objects are shared between a clone and its source.
 */
package geo.layer.imaging.options;

import geo.layer.imaging.codec.ColorTable;
import geo.layer.imaging.codec.QuantizationTable;
import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.imaging.internal.system.errors.ArgumentException2;
import geo.layer.core.sdk.pixels.PixelOperation;
import geo.layer.imaging.profiles.ColorProfile;
import geo.layer.imaging.sampling.SamplingOptions;

public class EncoderOptions extends ImageOptions
{
    private SamplingOptions sampling;
    private byte[] data;
    private ColorProfile profile;
    private EncoderFrame frame;
    private SamplingOptions thumbnail;
    private byte[] payload;
    private String label;
    private byte precision = 8;
    private ColorTable colorTable;
    private int predictor = 0;
    private int density;
    private int rowLength;
    private boolean optimize = true;
    /**
     * 0x6400000 equals 104,857,600, that is 100 × 1024 × 1024.
     */
    private int maxBytes = 0x6400000;
    private QuantizationTable quantTable;
    private int quality;
    private int restartInterval = 0;
    private int scaleFactor;
    private int progression = 1;
    private byte flags;

    public EncoderOptions()
    {
        // Going through setQuality instead of assigning the field also derives scaleFactor, which
        // with 75 becomes 200 - 150 = 50.
        setQuality(75);
    }
    
    public EncoderOptions(EncoderOptions other)
    {
        super(other);
        precision = other.precision;
        sampling = other.sampling;
        progression = other.progression;
        label = other.label;
        predictor = other.predictor;
        maxBytes = other.maxBytes;
        profile = other.profile;
        data = other.data;
        quantTable = other.quantTable;
        density = other.density;
        rowLength = other.rowLength;
        colorTable = other.colorTable;
        optimize = other.optimize;
        quality = other.quality;
        thumbnail = other.thumbnail;
        restartInterval = other.restartInterval;
        scaleFactor = other.scaleFactor;
        payload = other.payload;
        flags = other.flags;
        // After the fields, the target is taken through its accessor and the inherited
        // displayOptions callback is assigned directly.
        setTarget(other.getTarget());
        displayOptions = other.displayOptions;
    }

    public void setThumbnail(SamplingOptions thumbnail) { this.thumbnail = thumbnail; }

    @Override
    protected Object newInstance()
    {
        return new EncoderOptions(this);
    }
    
    public int getPredictor() { return predictor; }

    public void setData(byte[] data) { this.data = data; }

    public void setDensity(int density) { this.density = density; }

    public void setPredictor(int predictor) { this.predictor = predictor; }

    public SamplingOptions getThumbnail() { return thumbnail; }

    /**
     * The callback lives in the inherited displayOptions field, which is the same slot
     * getCallback3 reads.
     */
    public void setCallback(PixelOperation callback) { this.displayOptions = callback; }

    public final byte getFlags() { return flags; }

    public byte[] getData() { return data; }

    public void setColorTable(ColorTable colorTable) { this.colorTable = colorTable; }

    public int getRowLength() { return rowLength; }

    public EncoderFrame getFrame() { return frame; }

    public void setProgression(int progression) { this.progression = progression; }

    public ColorProfile getProfile() { return profile; }

    public ColorTable getColorTable() { return colorTable; }

    public String getLabel() { return label; }

    public void setQuantTable(QuantizationTable quantTable) { this.quantTable = quantTable; }

    public void setPayload(byte[] payload) { this.payload = payload; }

    public void setSampling(SamplingOptions sampling) { this.sampling = sampling; }

    public PixelOperation getCallback3() { return displayOptions; }

    public void setPrecision(byte precision) { this.precision = precision; }

    public int getRestartInterval() { return restartInterval; }

    public int getProgression() { return progression; }

    public byte[] getPayload() { return payload; }
    public void setProfile(ColorProfile profile) { this.profile = profile; }

    public void setRowLength(int rowLength) { this.rowLength = rowLength; }

    public byte getPrecision() { return precision; }

    public boolean isOptimize() { return optimize; }

    public void setLabel(String label) { this.label = label; }

    public QuantizationTable getQuantTable() { return quantTable; }

    public SamplingOptions getSampling() { return sampling; }

    public int getScaleFactor() { return scaleFactor; }

    public int getDensity() { return density; }

    public void setQuality(int quality)
    {
        // Accepts only 1 to 100 inclusive; 0, negatives and values above 100 throw
        // ArgumentException2 and leave both quality and scaleFactor unchanged.
        if (quality <= 100 && quality > 0) 
        {
            this.quality = quality;
            // Inside this branch quality is already between 1 and 100, so the clamp returns it as
            // is.
            int qual = quality <= 0 ? 1 : (quality <= 100 ? quality : 100);
            // Below 50 the factor is 5000 / quality in integer division (10 gives 500, 1 gives
            // 5000, 49 gives 102). From 50 up it is 200 minus twice the quality (50 gives 100, 75
            // gives 50, 100 gives 0).
            scaleFactor = qual < 50 ? 5000 / qual : 200 - (qual << 1);
        }
        else
        {
        	throw new ArgumentException2("Quality must be between 1 and 100.");
        }
    }
}
