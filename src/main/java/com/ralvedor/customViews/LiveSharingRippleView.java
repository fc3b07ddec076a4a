/*
 * Draws concentric filled rings that shrink or grow between two radii and fade out, offset evenly
 * in phase so they take turns. Nothing is drawn unless animator is non-null; stopAnimation cancels
 * it, resets progress and redraws, and detaching from the window calls it.
 */
package com.ralvedor.customViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import unnamed.PageMath;
import unnamed.StringFormatter;

public final class LiveSharingRippleView extends View {
    public final int ringCount;
    public final long durationMillis;
    public final float minRadiusRatio;
    public final float maxRadiusRatio;
    public final float startAlpha;
    public final DecelerateInterpolator interpolator;
    public final Paint paint;
    public ValueAnimator animator;
    public float progress;

    public LiveSharingRippleView(Context context) {
        this(context, null, 6);
    }

    public LiveSharingRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 2 of flags drops the attribute set.
    public LiveSharingRippleView(Context context, AttributeSet attrs, int flags) {
        // Flags 4 keeps the attributes, since 4 & 2 is 0; flags 6 drops them.
        super(context, (flags & 2) != 0 ? null : attrs, 0);
        this.ringCount = 2;
        this.durationMillis = 1600L;
        this.minRadiusRatio = 0.28f;
        this.maxRadiusRatio = 0.95f;
        this.startAlpha = 0.8f;
        this.interpolator = new DecelerateInterpolator();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and colour -1 is opaque white; per-ring alpha is set in
        // onDraw.
        Paint p = new Paint(1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(-1);
        this.paint = p;
    }

    
    public final void stopAnimation() {
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        this.animator = null;
        this.progress = 0.0f;
        invalidate();
    }

    @Override 
    public final void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override 
    public final void onDraw(Canvas canvas) {
        float cx;
        float cy;
        float minRadius;
        float maxRadius;
        super.onDraw(canvas);
        if (this.animator != null) {
            cx = ((float) getWidth()) / 2.0f;
            cy = ((float) getHeight()) / 2.0f;
            float maxRadius2 = ((float) Math.min(getWidth(), getHeight())) / 2.0f;
            // Radii scale from half the shorter side: a 200 by 100 view gives 50, so rings span 14
            // to 47.5.
            maxRadius = this.maxRadiusRatio * maxRadius2;
            minRadius = this.minRadiusRatio * maxRadius2;
        } else {
            return;
        }
        for (int index = 0; index < this.ringCount; index++) {
            // With 2 rings and progress 0.3, ring 0 gets 0.3 and ring 1 gets 0.8; the modulo wraps
            // offsets past 1 back to the start.
            float baseProgress = ((((float) index) / this.ringCount) + this.progress) % 1.0f;
            float radius = StringFormatter.lerp(maxRadius, minRadius, this.interpolator.getInterpolation(baseProgress), minRadius);
            // Alpha falls as phase rises: phase 0.3 gives 0.56, painted as 142; phase 0.8 gives
            // 0.16, painted as 40.
            float alpha = PageMath.clamp((1.0f - baseProgress) * this.startAlpha, 0.0f, 1.0f);
            this.paint.setAlpha((int) (alpha * 255.0f));
            canvas.drawCircle(cx, cy, radius, this.paint);
        }
    }
}
