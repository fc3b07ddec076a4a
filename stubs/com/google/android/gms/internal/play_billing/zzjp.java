/*
 * Stand-in for zzjp of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). Billing details, logged as they are.
 */
package com.google.android.gms.internal.play_billing;

public final class zzjp {
}
