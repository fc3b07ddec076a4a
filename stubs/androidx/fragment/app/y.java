/*
 * Stand-in for the R8-named fragment entry (androidx.fragment.app.y in the app's shrunk copy of the
 * fragment library): the fragment it stands for; a() cancels the entry (MultiDispatchCallback's
 * cancel listener).
 */
package androidx.fragment.app;

public final class y {
    public final Fragment fragment;
    public boolean cancelled;

    public y(Fragment fragment) {
        this.fragment = fragment;
    }

    public void a() {
        cancelled = true;
    }
}
