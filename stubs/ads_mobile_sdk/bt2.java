/*
 * Stand-in for the ads_mobile_sdk class `bt2` (Google next-gen Mobile Ads SDK, R8 name): the
 * handle of a loaded banner; e is its lifecycle (uo2).
 */
package ads_mobile_sdk;

public class bt2 {
    public final uo2 e;
    public android.view.View c;

    public bt2(uo2 lifecycle) {
        this.e = lifecycle;
    }

    public bt2(td1 state, fv2 view, uo2 lifecycle) {
        this.e = lifecycle;
    }
}
