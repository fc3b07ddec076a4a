/*
 * Stand-in for Play Core's internal com.google.android.gms.internal.playcore_hsdp.zzg (served by no
 * registry): a supplier of a value, here the handler DatabaseExporter makes. Only the called member.
 */
package com.google.android.gms.internal.playcore_hsdp;

public interface zzg {
    Object zza();
}
