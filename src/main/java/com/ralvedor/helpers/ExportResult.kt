package com.ralvedor.helpers

/** Outcome of a route file export, with the message shown to the user and the written file's name when known. */
class ExportResult(val success: Boolean, val message: String, val fileName: String? = null)
