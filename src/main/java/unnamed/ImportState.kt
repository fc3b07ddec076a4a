package unnamed

/**
 * State of a route file import on the import screen: IDLE when none runs, LOADING while the file
 * is read and stored, then a [ResultState] with the outcome.
 */
sealed class ImportState {
    object IDLE : ImportState()
    object LOADING : ImportState()
    object PROCESSING : ImportState()
    object COMPLETED : ImportState()
}

class ResultState(val result: ImportResult) : ImportState()
