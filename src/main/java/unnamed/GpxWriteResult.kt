package unnamed

/**
 * Outcome of writing a route's GPX file: on success the absolute path and the file name, which
 * serves as the document id; both are null on failure.
 */
class GpxWriteResult(val success: Boolean, val path: String?, val docId: String?)
