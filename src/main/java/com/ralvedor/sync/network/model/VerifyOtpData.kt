package com.ralvedor.sync.network.model

import unnamed.bx3

/**
 * verified defaults to null, which is kept distinct from false, giving three possible states.
 */
data class VerifyOtpData(@bx3("verified") val verified: Boolean? = null)
