/*
 * Stand-in for zzka of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). The builder of a logged billing action: zze its type, zza its kind, zzb its result, zzc the name of its source, zzd a broadcast it came with.
 */
package com.google.android.gms.internal.play_billing;

public final class zzka {
    int type;
    zzjz kind;
    zzjq result;
    String source;
    zzld broadcast;

    public zzka zze(int type) {
        this.type = type;
        return this;
    }

    public zzka zza(zzjz kind) {
        this.kind = kind;
        return this;
    }

    public zzka zzb(zzjq result) {
        this.result = result;
        return this;
    }

    public zzka zzc(String source) {
        this.source = source;
        return this;
    }

    public zzka zzd(zzld broadcast) {
        this.broadcast = broadcast;
        return this;
    }

    @Override
    public String toString() {
        return "action{type=" + type + " kind=" + kind + " result=" + result + " source=" + source + " broadcast=" + broadcast + "}";
    }
}
