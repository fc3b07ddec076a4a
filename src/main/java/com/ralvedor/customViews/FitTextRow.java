package com.ralvedor.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvedor.R;

import java.util.ArrayList;

import unnamed.CollectionUtils;

public final class FitTextRow extends LinearLayout {

    public final float minTextSize;
    public final float textSizeStep;
    public float maxTextSize;
    public final ArrayList textViews = new ArrayList();

    public FitTextRow(Context context) {
        this(context, null, 6);
    }

    public FitTextRow(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    // Bit 2 of i marks the attribute set as omitted.
    public FitTextRow(Context context, AttributeSet attributeSet, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        this.textSizeStep = TypedValue.applyDimension(2, 0.5f, getResources().getDisplayMetrics());
        setOrientation(0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes((i & 2) != 0 ? null : attributeSet, R.styleable.FitTextRow);
        this.maxTextSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.minTextSize = obtainStyledAttributes.getDimension(1, TypedValue.applyDimension(2, 11.0f, getResources().getDisplayMetrics()));
        obtainStyledAttributes.recycle();
    }

    public final void applyTextSize(float f) {
        ArrayList<TextView> arrayList = this.textViews;
        for (TextView textView : arrayList) {
            if (textView.getTextSize() != f) {
                textView.setTextSize(0, f);
            }
        }
    }

    public final void collectTextViews(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TextView) {
                this.textViews.add(childAt);
            } else if (childAt instanceof ViewGroup) {
                collectTextViews((ViewGroup) childAt);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        float f;
        super.onFinishInflate();
        ArrayList arrayList = this.textViews;
        arrayList.clear();
        collectTextViews(this);
        if (this.maxTextSize <= 0.0f) {
            TextView textView = (TextView) CollectionUtils.firstOrNull(arrayList);
            if (textView != null) {
                f = textView.getTextSize();
            } else {
                f = 0.0f;
            }
            this.maxTextSize = f;
        }
    }

    // Shrinks the text size step by step until all visible children fit the available width.
    @Override
    public final void onMeasure(int i, int i2) {
        int makeMeasureSpec;
        int i3 = i;
        if (View.MeasureSpec.getMode(i) != 0) {
            int size = View.MeasureSpec.getSize(i);
            ArrayList arrayList = this.textViews;
            if (!arrayList.isEmpty() && this.maxTextSize > 0.0f) {
                int paddingRight = (size - getPaddingRight()) - getPaddingLeft();
                float f2 = this.maxTextSize;
                applyTextSize(f2);
                while (true) {
                    float f3 = this.minTextSize;
                    if (f2 > f3) {
                        int i4 = 0;
                        makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        int childCount = getChildCount();
                        for (int i5 = 0; i5 < childCount; i5++) {
                            View childAt = getChildAt(i5);
                            if (childAt.getVisibility() != 8) {
                                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                                int i6 = marginLayoutParams.width;
                                if (i6 >= 0) {
                                    i6 = View.MeasureSpec.makeMeasureSpec(i6, 1073741824);
                                } else {
                                    i6 = makeMeasureSpec;
                                }
                                int i7 = marginLayoutParams.height;
                                if (i7 >= 0) {
                                    i7 = View.MeasureSpec.makeMeasureSpec(i7, 1073741824);
                                } else {
                                    i7 = makeMeasureSpec;
                                }
                                childAt.measure(i6, i7);
                                i4 += childAt.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                            }
                        }
                        if (i4 <= paddingRight) {
                            break;
                        }
                        float f4 = f2 - this.textSizeStep;
                        if (f4 < f3) {
                            f4 = f3;
                        }
                        applyTextSize(f4);
                        f2 = f4;
                    } else {
                        break;
                    }
                }
            }
        }
        super.onMeasure(i3, i2);
    }
}
