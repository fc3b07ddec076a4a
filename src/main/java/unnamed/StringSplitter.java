/*
 * Plays one of three roles, picked by the constructor and recorded in mode: 0 drives a
 * bottom-sheet behavior, 1 a side-sheet behavior, and 2 splits text with a Splitter. In the sheet
 * modes, postUpdate stores the latest requested state and posts task to the sheet's view for the
 * next animation frame, at most once until scheduled is set back to false. In mode 2 the same
 * fields instead hold a splitter, a boolean, a trimmer and an int, and split collects the pieces
 * from the splitter's iterator.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StringSplitter {
    public final Object owner;
    public boolean scheduled;
    public int pendingState;
    public final Object task;
    public int mode;

    public StringSplitter(BottomSheetBehavior owner) {
        this.mode = 0;
        this.owner = owner;
        this.task = new SheetTask(this, 3);
    }

    /**
     * Wraps a CharMatcher for c in a CharMatcherAdapter and uses it as the Splitter for the
     * one-argument constructor.
     */
    public static StringSplitter forChar(char c) {
        CharMatcher charMatcher = new CharMatcher(c);
        return new StringSplitter(new CharMatcherAdapter(charMatcher, 18));
    }

    public StringSplitter(SideSheetBehavior sideSheetBehavior) {
        mode = 1;
        this.owner = sideSheetBehavior;
        this.task = new ScheduledTask(this, 17);
    }

    public void postUpdate(int state) {
        switch (this.mode) {
            case 0: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) owner;
                Reference reference = behavior.Z;
                // With no view, or a cleared reference, the request is dropped without updating
                // pendingState.
                if (reference == null || reference.get() == null) {
                    return;
                }
                // Calls made before the task runs only overwrite pendingState, so the task sees
                // the most recent state.
                this.pendingState = state;
                if (!this.scheduled) {
                    ((View) behavior.Z.get()).postOnAnimation((SheetTask) this.task);
                    this.scheduled = true;
                    return;
                }
                return;
            }
            // Handles mode 1, the side-sheet behavior, the same way.
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                Reference reference = sideSheetBehavior.q;
                if (reference == null || reference.get() == null) {
                    return;
                }
                this.pendingState = state;
                if (!this.scheduled) {
                    ((View) sideSheetBehavior.q.get()).postOnAnimation((ScheduledTask) this.task);
                    this.scheduled = true;
                    return;
                }
            }
        }
    }

    /**
     * Meant for mode 2, where owner is a Splitter. It returns an unmodifiable list of the pieces
     * in iterator order.
     */
    public List split(CharSequence charSequence) {
        charSequence.getClass();
        Iterator splittingIterator = ((Splitter) this.owner).splittingIterator(this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (true) {
            SplitterIterator it = (SplitterIterator) splittingIterator;
            if (it.hasNext()) {
                arrayList.add((String) it.next());
            } else {
                return Collections.unmodifiableList(arrayList);
            }
        }
    }

    public StringSplitter(Splitter splitter, boolean z, StringTrimmer stringTrimmer, int i) {
        this.mode = 2;
        this.owner = splitter;
        this.scheduled = z;
        this.task = stringTrimmer;
        this.pendingState = i;
    }

    public StringSplitter(Splitter splitter) {
        // Defaults: scheduled false, NoneTrimmer.INSTANCE as the task, and Integer.MAX_VALUE in
        // pendingState.
        this(splitter, false, NoneTrimmer.INSTANCE, Integer.MAX_VALUE);
    }
}
