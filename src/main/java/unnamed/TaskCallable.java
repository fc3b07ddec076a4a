/*
 * Holds up to five arguments and a kind code so that a call to one of several static methods can
 * run later. invoke switches on kind, casts each stored argument back to the type its target
 * expects and forwards it. The two typed constructors build kinds 0 and 1 and place arguments in
 * the slots that invoke reads.
 */
package unnamed;

import android.view.View;

import com.inmobi.media.Rn;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Deferred call whose target is selected by {@code kind}; the captured
 * arguments are passed to it when invoked.
 */
public final class TaskCallable implements DeferredCall {
    /**
     * Values 0 to 5 each have their own case in invoke, and any other value goes to the default
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public TaskCallable(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Case 0 reads fifth before fourth, so Rn.a receives (parser, impl, names, attrs,
                // prefixes) as they were given to the kind-0 constructor.
                return Rn.a((XmlPullParser) first, (Rn) second, (ArrayList) third, (StateRef) fifth, (ArrayList) fourth);
            case 1:
                // Case 1 reads fourth, fifth and then third, giving Rn.a (parser, impl, indices,
                // namespaces, groups).
                return Rn.a((XmlPullParser) first, (Rn) second, (ValueRef) fourth, (ValueRef) fifth, (ArrayList) third);
            case 2:
                return yads.bt0.a((View) first, (yads.as2) second, (yads.tt) third, (yads.bt0) fourth, (List) fifth);
            case 3:
                return yads.c32.a((yads.c32) first, (yads.k32) second, (yads.tt) third, (yads.fs2) fourth, (List) fifth);
            case 4:
                return yads.c32.a((yads.c32) first, (yads.vq0) second, (yads.fs2) third, (List) fourth, (yads.k32) fifth);
            case 5:
                return yads.ti2.a((yads.r02[]) first, (yads.ti2) second, (yads.vq0) third, (yads.fs2) fourth, (View) fifth);
            // Every kind outside 0 to 5 reaches this call, and its casts throw ClassCastException
            // if the stored arguments have other types.
            default:
                return yads.yr2.a((yads.x40) first, (yads.yr2) second, (yads.uo2) third, (yads.fs2) fourth, (CallbackTarget) fifth);
        }
    }

    public TaskCallable(XmlPullParser parser,
            Rn impl,
            ArrayList names,
            StateRef attrs,
            ArrayList prefixes) {
        // Slot order differs from parameter order: prefixes is stored in fourth and attrs in
        // fifth, matching the order in which case 0 reads them.
        this(parser, impl, names, prefixes, attrs, 0);
    }

    public TaskCallable(XmlPullParser parser,
            Rn impl,
            ValueRef indices,
            ValueRef namespaces,
            ArrayList groups) {
        // groups goes into third and the two ValueRefs into fourth and fifth, and case 1 restores
        // the original argument order.
        this(parser, impl, groups, indices, namespaces, 1);
    }
}
