/*
 * Stand-in for the ads_mobile_sdk class `sb0` (Google next-gen Mobile Ads SDK, R8 name): the SDK's
 * dependency component. It holds only the providers the app reads: T2 gives the ad loader (rf1),
 * c is the component itself, and the others provide nothing the stand-in needs (null).
 */
package ads_mobile_sdk;

public final class sb0 {
    public final ah0 T2;
    public final sb0 c;
    public final ah0 v0;
    public final ah0 h;
    public final ah0 a3;
    public final ah0 t;
    public final ah0 G;
    public final ah0 d;
    public final ah0 g1;
    public final ah0 u;
    public final ab0 b3;
    public final ah0 E;

    public sb0() {
        ah0 none = ob1.a(null);
        T2 = new nj0(new rf1());
        c = this;
        v0 = none;
        h = none;
        a3 = none;
        t = none;
        G = none;
        d = none;
        g1 = none;
        u = none;
        b3 = new ab0(null);
        E = none;
    }
}
