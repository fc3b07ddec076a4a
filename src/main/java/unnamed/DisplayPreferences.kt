/*
 * Written for the build (the first commit lacks it): RouteRecordApp.preferences, which
 * MultiViewAdapter reads for its rows' isDarkMode. The app keeps no theme setting of its own, so
 * dark mode is the system's night mode as the app's configuration holds it.
 */
package unnamed

import android.content.res.Configuration
import com.ralvedor.RouteRecordApp

class DisplayPreferences {
    val isDarkMode: Boolean
        get() = (RouteRecordApp.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
