/*
 * Wraps RecyclerView so that a positive maxHeight read from the layout caps its measured height.
 */
package com.ralvedor.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvedor.R;

public final class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(Context ctx) {
        super(ctx);
    }

    public MaxHeightRecyclerView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        TypedArray attributes = ctx.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Index 0 of the styleable array; a missing attribute keeps the default 0, meaning no cap.
        this.maxHeight = attributes.getLayoutDimension(0, this.maxHeight);
        attributes.recycle();
    }

    @Override 
    public final void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = this.maxHeight;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the list may be shorter than maxHeight but
        // never taller; a zero or negative value leaves the parent's spec unchanged.
        int hSpec = maxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE) : heightSpec;
        super.onMeasure(widthSpec, hSpec);
    }
}
