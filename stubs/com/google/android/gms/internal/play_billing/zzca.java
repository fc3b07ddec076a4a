/*
 * Stand-in for zzca of the Play Billing library's obfuscated internals (shipped only inside the
 * billing AAR, which stays out: billing is a stand-in): the value DispatchAdapter's kind 8 keeps.
 */
package com.google.android.gms.internal.play_billing;

public final class zzca {
}
