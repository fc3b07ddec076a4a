/*
 * Stand-in for zzld of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). A broadcast the billing receiver got, logged as it is.
 */
package com.google.android.gms.internal.play_billing;

public final class zzld {
}
