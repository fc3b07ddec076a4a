/*
 * Sizes a glyph by scaling its 16-bit metadata sizes to the paint's font height, and draws it as
 * two chars from the rasterizer's repository. getSize stores the scaled width that draw later uses
 * for the background rectangle, so draw relies on an earlier getSize. When other character styles
 * cover the span, drawing uses a cached copy of the paint with those styles applied.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

/** A replacement span that draws a single glyph with the rasterizer's typeface. */
public final class GlyphSpan extends ReplacementSpan {
  public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
  /**
   * Scaled glyph width from the latest getSize, used as the background rectangle's width; it is -1
   * until getSize first runs.
   */
  public short backgroundPadding = -1;
  /**
   * Ratio of the paint's font height to the glyph's metadata height, recomputed by each getSize.
   */
  public float scale = 1.0f;

  public final EmojiRasterizer rasterizer;
  /**
   * Reused across draw calls, so styled drawing does not allocate a new paint each time.
   */
  public TextPaint textPaint;

  public GlyphSpan(EmojiRasterizer rasterizer) {
    AdHistory.checkNotNull(rasterizer, "rasterizer cannot be null");
    this.rasterizer = rasterizer;
  }

  @Override
  public int getSize(
      Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsOut) {
    paint.getFontMetricsInt(fontMetrics);
    // Height spans ascent to descent; ascent is negative, so ascent -30 and descent 8 give 38.
    final float height = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0f;

    // The glyph's sizes are 16-bit values in its metadata table.
    MetadataTable heightTable = rasterizer.getMetadata();
    int heightOffset = heightTable.offset(14);
    // Maps metadata units to pixels: a height of 38 over a metadata height of 128 gives a scale of
    // about 0.297.
    scale =
        height
            / (heightOffset != 0
                ? ((ByteBuffer) heightTable.buffer).getShort(heightOffset + heightTable.position)
                : (short) 0);
    MetadataTable unusedTable = rasterizer.getMetadata();
    int unusedOffset = unusedTable.offset(14);
    if (unusedOffset != 0) {
      ((ByteBuffer) unusedTable.buffer).getShort(unusedOffset + unusedTable.position);
    }
    MetadataTable widthTable = rasterizer.getMetadata();
    int widthOffset = widthTable.offset(12);
    // The width field is scaled and truncated toward zero, so 136 units times 0.296875 gives 40;
    // the result is also kept for draw's background.
    short width =
        backgroundPadding =
            (short)
                (int)
                    ((widthOffset != 0
                            ? ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.position)
                            : (short) 0)
                        * scale);

    // Reports the paint's own metrics, so the glyph leaves the line height unchanged.
    if (fontMetricsOut != null) {
      fontMetricsOut.ascent = fontMetrics.ascent;
      fontMetricsOut.descent = fontMetrics.descent;
      fontMetricsOut.top = fontMetrics.top;
      fontMetricsOut.bottom = fontMetrics.bottom;
    }
    return width;
  }

  @Override
  public void draw(
      Canvas canvas,
      CharSequence text,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom,
      Paint paintOriginal) {
    Paint paint = paintOriginal;
    TextPaint tPaint = null;
    if (text instanceof Spanned) {
      CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
      if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
        // Other character styles apply: draw with a copy of the paint carrying them.
        tPaint = textPaint;
        if (tPaint == null) {
          tPaint = new TextPaint();
          textPaint = tPaint;
        }
        tPaint.set(paint);
        for (int i = 0; i < spans.length; i++) {
          spans[i].updateDrawState(tPaint);
        }
      } else if (paint instanceof TextPaint) {
        tPaint = (TextPaint) paint;
      }
    } else if (paint instanceof TextPaint) {
      tPaint = (TextPaint) paint;
    }

    // A background color of 0 means none. Otherwise a filled rectangle as wide as the latest
    // getSize result is drawn behind the glyph, and the paint's color and style are then put back
    // for the glyph itself.
    if (tPaint != null && tPaint.bgColor != 0) {
      float l = x;
      float r = x + backgroundPadding;
      int orig_color = tPaint.getColor();
      Paint.Style style = tPaint.getStyle();

      tPaint.setColor(tPaint.bgColor);
      tPaint.setStyle(Paint.Style.FILL);
      canvas.drawRect(l, (float) top, r, (float) bottom, tPaint);

      // Now, restore the paint
      tPaint.setStyle(style);
      tPaint.setColor(orig_color);
    }

    EmojiRegistry.get().getClass();
    final float drawing_y_start = y;
    Paint src = tPaint != null ? tPaint : paint;
    EmojiRasterizer rasterize = this.rasterizer;
    MultiModeHolder repository = rasterize.repository;
    Typeface face = (Typeface) repository.typeface;
    Typeface prev = src.getTypeface();
    src.setTypeface(face);
    // Each glyph takes two chars in the shared array, so index 3 draws chars 6 and 7. The typeface
    // is restored afterwards because the paint may belong to the caller.
    final int offset = rasterize.index * 2;
    canvas.drawText((char[]) repository.chars, offset, 2, x, drawing_y_start, src);
    src.setTypeface(prev);
  }
}
