package unnamed

/** Outcome of an import, with the message shown to the user. */
class ImportResult(val status: ImportStatus, val message: String)

enum class ImportStatus { SUCCESS, FAILED, EMPTY_FILE_PATH, INVALID_ZIP_FILE, INSUFFICIENT_FILES, INVALID_FILE_NAME }
