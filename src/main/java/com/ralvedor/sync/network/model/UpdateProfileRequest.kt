package com.ralvedor.sync.network.model

import unnamed.bx3

// Update profile
data class UpdateProfileRequest(
    @bx3("name") val name: String
)
