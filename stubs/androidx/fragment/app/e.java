/*
 * Stand-in for the R8-named completion callback of a fragment's animation (androidx.fragment.app.e in
 * the app's shrunk copy of the fragment library): a() reports it done (DispatchTask2 case 1).
 */
package androidx.fragment.app;

public abstract class e {
    public abstract void a();
}
