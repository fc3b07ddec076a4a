/*
 * Pairs a percent value with a message to report sync progress.
 */
package com.ralvedor.sync.network.model

data class SyncProgress(val percent: Int, val message: String)
