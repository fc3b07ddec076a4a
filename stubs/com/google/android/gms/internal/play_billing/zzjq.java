/*
 * Stand-in for zzjq of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). The builder of a logged billing result: zzp its response code, zzb its debug message.
 */
package com.google.android.gms.internal.play_billing;

public final class zzjq {
    int code;
    String message;

    public zzjq zzp(int code) {
        this.code = code;
        return this;
    }

    public zzjq zzb(String message) {
        this.message = message;
        return this;
    }

    @Override
    public String toString() {
        return "result{" + code + " " + message + "}";
    }
}
