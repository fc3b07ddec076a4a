package unnamed

/** The route file formats the import screen reads. */
enum class FileFormat { GPX, KML, GEOJSON }
