/*
 * Mutable holder for cue settings that build passes, in a fixed order, to the uh0 constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Builder for {@link uh0}.
 */
public final class CueBuilder {

    public CharSequence text;

    /**
     * Final and set to null in the constructor, so every built cue gets a null bitmap.
     */
    public final Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;

    public float line;

    public int lineType;

    public int lineAnchor;

    public float position;

    public int positionAnchor;

    public int textSizeType;

    public float size;
    public float bitmapHeight;

    /**
     * -3.4028235E38F equals -Float.MAX_VALUE; this field, windowColorSet and windowColor are
     * final, so build always passes them unchanged.
     */
    public final float defaultSize = -3.4028235E38F;
    public float textSize;

    public final boolean windowColorSet = false;

    public final int windowColor = -16777216;

    public int verticalType;

    /**
     * Creates a new builder for {@link uh0}s.
     */
    public CueBuilder() {
        // Float settings start at -Float.MAX_VALUE and int settings at Integer.MIN_VALUE; textSize
        // is not set here and stays 0.
        text = null;
        bitmap = null;
        textAlignment = null;
        multiRowAlignment = null;
        line = -3.4028235E38F;
        lineType = Integer.MIN_VALUE;
        lineAnchor = Integer.MIN_VALUE;
        position = -3.4028235E38F;
        positionAnchor = Integer.MIN_VALUE;
        textSizeType = Integer.MIN_VALUE;
        size = -3.4028235E38F;
        bitmapHeight = -3.4028235E38F;
        verticalType = Integer.MIN_VALUE;
    }

    /**
     * Builds and returns an {@link uh0}.
     */
    public uh0 build() {
        // Can be called repeatedly; each call makes a new uh0 from the field values current at
        // that moment.
        return new uh0(
                text,
                textAlignment,
                multiRowAlignment,
                bitmap,
                line,
                lineType,
                lineAnchor,
                position,
                positionAnchor,
                textSizeType,
                size,
                bitmapHeight,
                defaultSize,
                windowColorSet,
                windowColor,
                verticalType,
                textSize);
    }
}
