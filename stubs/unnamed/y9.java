/*
 * Stand-in for okio's queue of pending timeouts (R8 name `y9` in ResultKt.kt's okio functions; the
 * same R8 name stands for an AlertDialog builder in its permission function, which now names the
 * real builder): a binary min-heap on the time a timeout fires (li.g), 1-based. c is the count, d the
 * slots (slot 0 unused); f(i, t) puts t in slot i and sifts it up; r(t) takes t out. Each timeout
 * keeps its slot in li.f.
 */
package unnamed;

public final class y9 {
    public int c;
    public li[] d = new li[8];

    public void f(int i, li t) {
        while (i > 1) {
            li parent = d[i / 2];
            if (t.g - parent.g >= 0L) {
                break;
            }
            d[i] = parent;
            parent.f = i;
            i /= 2;
        }
        d[i] = t;
        t.f = i;
    }

    public void r(li t) {
        int i = t.f;
        li last = d[c];
        d[c] = null;
        c--;
        t.f = -1;
        if (last == t || i > c + 1) {
            return;
        }
        // The last one fills the freed slot, then moves down (or up) to its place.
        while (true) {
            int child = i * 2;
            if (child > c) {
                break;
            }
            if (child + 1 <= c && d[child + 1].g - d[child].g < 0L) {
                child++;
            }
            if (d[child].g - last.g >= 0L) {
                break;
            }
            d[i] = d[child];
            d[i].f = i;
            i = child;
        }
        f(i, last);
    }
}
