package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

/** Holds the state of a running transition animation. */
public final class TransitionRecord {
    /**
     * Plain mutable holder with no checks; any field may be reassigned or left null.
     */
    public TransitionSnapshot transition;
    public View view;
    public String tag;
    public ViewTransition tracker;
    public Animator animator;
    public WindowId windowId;
}
