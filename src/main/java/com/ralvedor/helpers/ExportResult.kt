package com.ralvedor.helpers

/** Outcome of a route file export, with the message shown to the user. */
class ExportResult(val success: Boolean, val message: String, val fileName: String? = null)
