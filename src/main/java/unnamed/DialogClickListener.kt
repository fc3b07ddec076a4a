package unnamed

/**
 * Written for the build (the first commit lacks it): the merged dialog-button callback, of which
 * RecordRouteActivity uses case 4, the OK button of its one-button "recording in progress" alert.
 * That button only closes the alert, which the dialog does by itself, so case 4 does no more.
 */
class DialogClickListener(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> Unit
        }
    }
}
