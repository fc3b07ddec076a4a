/*
 * Packs a variant and four captured objects into a one-argument function. invoke casts the
 * captured objects and its argument to the types the chosen case needs, forwards all five to a
 * static method, and returns that method's result unchanged. The captured values are final, so
 * each instance always makes the same call. Because every case casts, pairing a variant with
 * objects of other types fails with a ClassCastException only when invoke runs, not at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import yads.j86;
import yads.r86;
import yads.u66;
import yads.xu5;

public final class DispatchFunction implements kl1 {
    public final int variant;
    /**
     * Each case casts first to fourth to its own types, so the same field holds different types
     * across variants.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchFunction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return com.monetization.ads.mediation.banner.c.a((yads.yn) this.first, (yads.dp) this.second, (com.monetization.ads.mediation.banner.c) this.third, (yads.u34) this.fourth, (yads.q74) obj);
            case 1:
                return yads.c62.a((yads.c62) this.first, (yads.m62) this.second, (yads.fs2) this.third, (yads.x52) this.fourth, obj);
            case 2:
                // The argument is unboxed to boolean here, so a null argument throws
                // NullPointerException.
                return yads.cs1.a((yads.et1) this.first, (yi3) this.second, (yads.cs1) this.third, (RecyclerView) this.fourth, ((Boolean) obj).booleanValue());
            case 3:
                return yads.d62.a((yads.yc1) this.first, (xu5) this.second, (yads.fs2) this.third, (DisplayMetrics) this.fourth, obj);
            case 4:
                return yads.dj1.a((yads.dj1) this.first, (yads.ds1) this.second, (yads.fs2) this.third, (yads.bj1) this.fourth, obj);
            case 5:
                return yads.ii1.a((yads.ii1) this.first, (yads.yi1) this.second, (yads.tt) this.third, (yads.zh1) this.fourth, obj);
            case 6:
                // second is passed without a cast; case 9 does the same with fourth.
                return yads.iz0.a((yads.iz0) this.first, this.second, (yads.vq0) this.third, (String) this.fourth, (u66) obj);
            case 7:
                return yads.jk1.a((yads.ek1) this.first, (yads.fs2) this.second, (yads.bn1) this.third, (yads.jk1) this.fourth, obj);
            case 8:
                return yads.lz1.a((yads.lz1) this.first, (yads.wz1) this.second, (yads.jz1) this.third, (yads.fs2) this.fourth, obj);
            case 9:
                return yads.n01.a((yads.n01) this.first, (yads.vq0) this.second, (ArrayList) this.third, this.fourth, (u66) obj);
            case 10:
                return yads.ph1.a((yads.ph1) this.first, (View) this.second, (yads.fs2) this.third, (yads.p41) this.fourth, obj);
            case 11:
                // Same method name as case 10 but different argument types, so the compiler picks
                // a different overload.
                return yads.ph1.a((yads.uh1) this.first, (yads.as2) this.second, (yads.fs2) this.third, (yads.as2) this.fourth, obj);
            case 12:
                return r86.a((r86) this.first, (j86) this.second, (yads.e4) this.third, (Context) this.fourth, (yads.m35) obj);
            case 13:
                return yads.rg1.a((yads.rg1) this.first, (yads.cy1) this.second, (yads.tt) this.third, (yads.og1) this.fourth, obj);
            case 14:
                // Here first is an Integer and the argument a JSONArray, whereas many cases pass
                // the argument uncast.
                return yads.sy0.a((Integer) this.first, (yads.vq0) this.second, (String) this.third, this.fourth, (JSONArray) obj);
            default:
                // Variants 15 and above, and negative ones, land here. The argument is unboxed to
                // int, so null throws NullPointerException.
                return yads.wy1.a((yads.gz1) this.first, (List) this.second, (yads.uy1) this.third, (yads.tt) this.fourth, ((Integer) obj).intValue());
        }
    }
}
