/*
 * Extends a drawer layout so every non-navigation child is wrapped in a flat CardView inside one
 * FrameLayout container, while NavigationView children go straight to the parent layout. Both
 * constructors run initDrawer, which reads the card colour, captures the current drawer elevation
 * and installs the container and a DrawerStateListener. The scrim and elevation setters record
 * their values so applyDrawerStyle can reapply them when onConfigurationChanged resets and
 * restyles the view registered through setDrawerView.
 */
package com.ralvedor.helpers.drawerbehavior;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationView;
import com.ralvedor.R;

import java.util.HashMap;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import unnamed.DispatchRunnable2;
import unnamed.DrawerStateListener;
import unnamed.DrawerUtils;

public class AdvanceDrawerLayout extends DrawerLayout {

    /**
     * Keyed by absolute horizontal gravity; applyDrawerStyle treats an existing entry for the
     * drawer's gravity as a duplicate drawer.
     */
    public HashMap settings;
    public int cardBackgroundColor;
    public float drawerElevation;
    public int scrimColor;

    public AdvanceDrawerLayout(Context context) {
        super(context, null);
        this.settings = new HashMap();
        this.scrimColor = -1728053248;
        this.initDrawer(context, null);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.settings = new HashMap();
        this.scrimColor = -1728053248;
        this.initDrawer(context, attrs);
    }

    public final void initDrawer(Context context, AttributeSet attrs) {
        // Index 0 of the AdvanceDrawerLayout styleable gives the card background, transparent when
        // unset; the TypedArray must be recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdvanceDrawerLayout);
        cardBackgroundColor = typedArray.getColor(0, Color.TRANSPARENT);
        typedArray.recycle();
        // Captures the parent's elevation at construction so applyDrawerStyle can restore it
        // later.
        drawerElevation = getDrawerElevation();
        getFitsSystemWindows();

        // Layout previews run in edit mode without a host Activity, so the window lookup is
        // skipped there.
        if (!isInEditMode()) {
            Activity activity = getActivity();
            Window window = activity.getWindow();
            window.getStatusBarColor();
        }

        this.addDrawerListener(new DrawerStateListener(this));

        // Holds the content views, each wrapped in a card
        FrameLayout frameLayout = new FrameLayout(context);
        contentContainer = frameLayout;
        frameLayout.setPadding(0, 0, 0, 0);
        // super.addView is needed because this class's addView(View) would wrap the container in a
        // card and then add that card to the container itself.
        super.addView(frameLayout);
    }

    @Override
    public final void addView(View child) {
        // Navigation drawers stay direct children of the layout; everything else becomes content
        // inside a zero-radius, zero-elevation card tinted with cardBackgroundColor.
        if (child instanceof NavigationView) {
            super.addView(child);
        } else {
            CardView cardView = new CardView(this.getContext());
            cardView.setRadius(0.0F);
            cardView.addView(child);
            {
                cardView.setCardElevation(0.0F);
                cardView.setCardBackgroundColor(cardBackgroundColor);
                this.contentContainer.addView((View) cardView);
            }
        }
    }

    @Override
    public final void addView(View child, ViewGroup.LayoutParams params) {
        // Inflation passes layout params this way; setting them on the child first lets the card
        // keep them, and routing through addView(View) gives the same wrapping.
        child.setLayoutParams(params);
        addView(child);
    }

    public final void applyDrawerStyle(View drawerView) {
        int layoutGravity = Gravity.getAbsoluteGravity(Gravity.START, getLayoutDirection());

        ViewGroup.LayoutParams layoutParams = drawerView.getLayoutParams();
        // Resolves START/END to LEFT/RIGHT for the current layout direction and keeps only the
        // horizontal bits, e.g. END in a left-to-right layout becomes RIGHT.
        int drawerGravity = Gravity.getAbsoluteGravity(((DrawerLayout.LayoutParams) layoutParams).gravity, getLayoutDirection())
                & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;

        Activity activity = this.getActivity();
        Window window = activity.getWindow();
        int layoutDirection = getLayoutDirection();

        int count = contentContainer.getChildCount();

        for (int i = 0; i < count; ++i) {
            View child = contentContainer.getChildAt(i);

            CardView card = (CardView) child;
            // The int gravity is boxed for the Integer-keyed lookup; a hit reports a duplicate and
            // stops the loop, otherwise the recorded scrim and elevation are reapplied through the
            // parent setters.
            if (settings.get(drawerGravity) != null) {
                DrawerUtils.onDuplicateDrawer();
                break;
            } else {
                super.setScrimColor(scrimColor);
                super.setDrawerElevation(drawerElevation);
            }
        }

    }

    public final Activity getActivity() {
        return unwrapActivity(this.getContext());
    }

    /**
     * Walks ContextWrapper base contexts recursively until an Activity is found; returns null for
     * a null context or a chain with no Activity.
     */
    public static Activity unwrapActivity(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            if (context instanceof ContextWrapper) {
                return unwrapActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return null;
    }

    public View drawerView;

    public final View getDrawerView() {
        return this.drawerView;
    }

    public final HashMap<Integer, Object> getSettings() {
        return this.settings;
    }

    public final void setSettings(HashMap<Integer, Object> settings) {
        this.settings = settings;
    }

    public final void setDrawerView(View drawerView) {
        this.drawerView = drawerView;
    }

    @Override
    public final void openDrawer(View drawerView) {
        // DrawerLayout's own opening: it throws for a view that is not a drawer, opens at once before
        // the first layout and slides the drawer in afterwards.
        {
            super.openDrawer(drawerView, true);
            this.invalidate();
            this.post((Runnable) (new DispatchRunnable2(1, this, drawerView)));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        View drawerView = this.drawerView;
        if (drawerView != null) {
            resetDrawerView(drawerView);
            applyDrawerStyle(drawerView);
        }

    }

    public FrameLayout contentContainer;

    /** Puts every content card back to its plain state (no scale, offset, radius or elevation). */
    public final void resetDrawerView(View drawerView) {
        for (int i = 0; i < contentContainer.getChildCount(); ++i) {
            CardView card = (CardView) contentContainer.getChildAt(i);
            card.setScaleX(1.0F);
            card.setScaleY(1.0F);
            card.setTranslationX(0.0F);
            card.setRadius(0.0F);
            card.setCardElevation(0.0F);
        }
    }


    @Override
    public void setDrawerElevation(float elevation) {
        // Recorded so applyDrawerStyle can reapply the value.
        this.drawerElevation = elevation;
        super.setDrawerElevation(elevation);
    }

    public final void setContrastThreshold(float contrastThreshold) {
    }

    @Override
    public void setScrimColor(int color) {
        this.scrimColor = color;
        super.setScrimColor(color);
    }

    public static final int STATE_IDLE;

    static {
        STATE_IDLE = 0;
    }
}
