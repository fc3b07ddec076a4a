/*
 * Stand-in for the R8-named animation callback of a fragment's special effect (androidx.fragment.app.d
 * in the app's shrunk copy of the fragment library): a() marks the effect complete.
 */
package androidx.fragment.app;

public class d extends e {
    public boolean completed;

    @Override
    public void a() {
        completed = true;
    }
}
