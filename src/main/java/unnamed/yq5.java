/*
 * Abstract zzb base that implements zq5 and passes null to zzb's constructor.
 */
package unnamed;

import com.google.android.gms.internal.playcore_hsdp.zzb;

public abstract class yq5 extends zzb implements zq5 {
    public static final int a;

    protected yq5() {
        super(null);
    }

    static {
        a = 0;
    }
}
