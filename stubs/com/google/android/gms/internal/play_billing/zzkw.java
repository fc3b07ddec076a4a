/*
 * Stand-in for zzkw of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). One log entry; zza gives its builder (zzku); toByteArray is what the transport sends.
 */
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

public final class zzkw {
    final String text;

    zzkw(String text) {
        this.text = text;
    }

    public static zzku zza() {
        return new zzku();
    }

    public byte[] toByteArray() {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
