package unnamed

/**
 * Written for the build (the first commit lacks it): the merged dialog-button callback, of which
 * RecordRouteActivity uses case 4, the OK button of its one-button "recording in progress" alert,
 * and ShowRouteActivity case 8 (RouteScreenClickListener's "stop the recording first" alert).
 * Those buttons only close the alert, which the dialog does by itself, so the cases do no more.
 */
class DialogClickListener(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4, 8 -> Unit
        }
    }
}
