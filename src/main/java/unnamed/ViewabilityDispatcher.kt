/*
 * Checks one viewport snapshot for viewability. When the outer and inner rects are both flagged
 * and match the screen rect's width and height exactly, it starts one IO coroutine per map entry,
 * and each coroutine dispatches a key-value event.
 */
package unnamed

import ads_mobile_sdk.ha
import ads_mobile_sdk.nn3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches a job for every map entry once both tracked rects have the size of the reference rect.
 */
internal class ViewabilityDispatcher(
    scope: CoroutineScope,
    map: Map<String, Any?>,
) : BaseViewabilityJob(scope, map),
    ViewabilityCallback {
    override suspend fun dispatchViewability(viewport: nn3) {
        val screen = viewport.d
        val inner = viewport.i
        val outer = viewport.g
        val screenH = screen.height()
        val screenW = screen.width()
        // Take a screen of 1080x1920. If the outer rect is 1080x1920 with h true but the inner
        // rect is 1080x1900, this is false and nothing is launched.
        val fullScreen =
            (
                viewport.h && outer.height() == screenH && outer.width() == screenW
            ) &&
                (
                    viewport.j && inner.height() == screenH && inner.width() == screenW
                )
        if (fullScreen) {
            for ((key, value) in map) {
                // Each entry runs in its own coroutine, so events may be dispatched in any order.
                scope.launch(Dispatchers.IO) {
                    dispatchKeyValueEvent(ha(key, value, null, 13))
                }
            }
        }
    }
}
