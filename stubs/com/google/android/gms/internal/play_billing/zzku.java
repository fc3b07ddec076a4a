/*
 * Stand-in for zzku of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). The builder of a log entry (zzkw): zzp the context, then one of zzd an action, zzq a purchase event, zza an event, zzb details.
 */
package com.google.android.gms.internal.play_billing;

public final class zzku {
    private zzkg context;
    private Object payload;

    public zzku zzp(zzkg context) {
        this.context = context;
        return this;
    }

    public zzku zzd(zzka action) {
        payload = action;
        return this;
    }

    public zzku zzq(zzlg purchase) {
        payload = purchase;
        return this;
    }

    public zzku zza(zzjl event) {
        payload = event;
        return this;
    }

    public zzku zzb(zzjp details) {
        payload = details;
        return this;
    }

    public zzkw zzi() {
        return new zzkw(context + " " + payload);
    }
}
