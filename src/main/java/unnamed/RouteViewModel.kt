package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Written for the build: the view model RecordRouteActivity shares with its screens (BaseFragment
 * gets it under the activity's default key), and ShowRouteActivity has its own. It holds whether a
 * recording runs, the premium unlock of a purchase, and the saved routes, which follow the
 * database.
 */
class RouteViewModel(application: Application) : AndroidViewModel(application) {
    /** A recording runs (the activity read it as `recording`). */
    @JvmField
    var isRecording: Boolean = false

    /** Set true when a purchase unlocks premium (the activity set it as `recordingState`). */
    @JvmField
    val premiumUnlocked = MutableLiveData<Boolean>()

    /** The saved routes not deleted, latest first, again after each change of the table. */
    @JvmField
    val routesData = MutableLiveData<List<LocationRoute>>()

    /** Events that make the saved-routes list bind every card again (RouteListFragment observes it). */
    @JvmField
    val eventsData = MutableLiveData<Any>()

    /** Whether a live-location share runs, for the home screen's share pill (null: ask the service). */
    @JvmField
    val liveShareState = MutableLiveData<Boolean?>()

    /** The stops of the recording in progress, for the home screen's stop markers. */
    @JvmField
    val stopDetails = MutableLiveData<List<com.ralvedor.model.RouteStop>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(application).routesDao().getRouteList().collect { routesData.postValue(it) }
        }
    }
}
