/*
 * Two constructors fix the variant, and run() switches on it. The last two fields change meaning
 * with the variant: variant 1 keeps target views and names in them, and variant 0 keeps a Runnable
 * callback and a bi owner. In variant 1, run() pairs index i of each view list with index i of its
 * name list for the first count entries.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Runnable with two variants: variant 0 builds a future around this runnable and hands it to the
 * owner's executor; variant 1 applies transition names to two lists of views.
 */
public final class SharedElementRunnable implements Runnable {
    public final int variant;
    public final int count;
    public final List sourceViews;
    public final List sourceNames;
    /**
     * Holds an ArrayList of target views for variant 1 and the callback Runnable for variant 0.
     */
    public final Object targetViewsOrCallback;
    /**
     * Holds an ArrayList of target names for variant 1 and the bi owner for variant 0.
     */
    public final Object targetNamesOrOwner;

    public SharedElementRunnable(int count, ArrayList sourceViews, ArrayList sourceNames, ArrayList targetViews,
                          ArrayList targetNames) {
        this.variant = 1;
        this.count = count;
        this.sourceViews = sourceViews;
        this.sourceNames = sourceNames;
        this.targetViewsOrCallback = targetViews;
        this.targetNamesOrOwner = targetNames;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                dv0 dv = np2.f(new xh(this));
                ((bi) this.targetNamesOrOwner).c.execute(new i4(4, this, dv));
                return;
            }
            default:
                // All four lists must have at least count entries, or get(i) throws
                // IndexOutOfBoundsException.
                for (int i = 0; i < count; i++) {
                    View view = (View) sourceViews.get(i);
                    String name = (String) sourceNames.get(i);
                    WeakHashMap animatorMap = uo4.a;
                    // The source and target views at the same index get names from the same index
                    // of their own name lists.
                    view.setTransitionName(name);
                    ((View) ((ArrayList) targetViewsOrCallback).get(i))
                            .setTransitionName((String) ((ArrayList) targetNamesOrOwner).get(i));
                }
                return;
        }
    }

    /**
     * Stores the callback in targetViewsOrCallback and the owner in targetNamesOrOwner, the fields
     * variant 1 uses for target lists.
     */
    public SharedElementRunnable(bi owner, List sourceViews, List sourceNames, int count, Runnable callback) {
        this.variant = 0;
        this.targetNamesOrOwner = owner;
        this.sourceViews = sourceViews;
        this.sourceNames = sourceNames;
        this.count = count;
        this.targetViewsOrCallback = callback;
    }
}
