/*
 * Stand-in for the R8-named fragment bookkeeping SwitchRunnable 24 clears (androidx.fragment.app.f in
 * the app's shrunk copy of the fragment library): two collections of fragment entries (b, c), and
 * the container view a (DispatchTask2 case 1 ends a view's transition in it).
 */
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class f {
    public android.view.ViewGroup a;
    public final List<y> b = new ArrayList<>();
    public final List<y> c = new ArrayList<>();
}
