/*
 * Stand-in for zzjz of the Play Billing library's obfuscated log protos
 * (com.google.android.gms.internal.play_billing, shipped only inside the billing AAR, which stays
 * out: billing is a stand-in). The kinds of logged billing action.
 */
package com.google.android.gms.internal.play_billing;

public enum zzjz {
    IN_APP_BILLING_RESULT_UPDATE_ACTION
}
