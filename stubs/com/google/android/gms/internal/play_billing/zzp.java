/*
 * Stand-in for zzp of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). The completer of a reconnect: zzb sets the result it completes with.
 */
package com.google.android.gms.internal.play_billing;

public final class zzp {
    private Object result;
    private boolean done;

    public boolean zzb(Object result) {
        if (done) return false;
        this.result = result;
        done = true;
        return true;
    }
}
