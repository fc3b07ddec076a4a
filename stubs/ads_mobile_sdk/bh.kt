/*
 * Stand-in for the ads_mobile_sdk class `bh` (Google next-gen Mobile Ads SDK, R8 name): a loaded
 * app-open ad. b shows it over an activity (b.a(activity)); c holds its full-screen content
 * callback, the delegate of the property that e[0] names; d is its companion. The stand-in SDK
 * fills no request, so none is made by it.
 */
package ads_mobile_sdk

import android.app.Activity
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class bh(@JvmField val b: Presenter) {
    /** Shows the ad over an activity. */
    fun interface Presenter {
        fun a(activity: Activity)
    }

    @JvmField
    val c: ReadWriteProperty<Any?, Any?> = Delegates.observable<Any?>(null) { _, _, _ -> }

    var fullScreenContentCallback: Any? by c

    companion object d {
        @JvmField
        val e: Array<KProperty<*>> = arrayOf(bh::fullScreenContentCallback)
    }
}
