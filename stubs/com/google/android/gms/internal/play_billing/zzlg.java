/*
 * Stand-in for zzlg of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). A purchase event, logged as it is.
 */
package com.google.android.gms.internal.play_billing;

public final class zzlg {
}
