/*
 * Stand-in for the R8-named fragment entry (androidx.fragment.app.y in the app's shrunk copy of the
 * fragment library): the fragment it stands for.
 */
package androidx.fragment.app;

public final class y {
    public final Fragment fragment;

    public y(Fragment fragment) {
        this.fragment = fragment;
    }
}
