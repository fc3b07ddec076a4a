package unnamed

/**
 * Written for the build: the outcome of a GeoJSON export (RouteFileUtils.exportGeoJson): whether
 * it worked, the message to show, and the exported file's name (null on failure).
 */
class ExportResult2(val success: Boolean, val message: String, val fileName: String?)
