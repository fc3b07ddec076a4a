package unnamed

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Written for the build (the first commit lacks it): the listeners that RecordRouteActivity hands
 * each location fix on to, in the order they were added. The set may change while a fix is handed
 * on.
 */
object LocationBroadcaster {
    @JvmField
    val listeners: MutableSet<LocationListener> = CopyOnWriteArraySet()
}
