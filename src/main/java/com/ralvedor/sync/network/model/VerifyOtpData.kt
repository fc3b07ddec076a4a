/*
 * Holds the OTP check result; verified stays null when the reply omits it.
 */
package com.ralvedor.sync.network.model

import com.google.gson.annotations.SerializedName

data class VerifyOtpData(@SerializedName("verified") val verified: Boolean? = null)
