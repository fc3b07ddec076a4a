/*
 * Stand-in for the R8-merged transformer (name mc5) that the Play Billing logger gives its
 * datatransport Transport: kind 5 turns a log entry into its bytes.
 */
package unnamed;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzkw;

public final class mc5 implements Transformer {
    private final int kind;

    public mc5(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object entry) {
        return ((zzkw) entry).toByteArray();
    }
}
