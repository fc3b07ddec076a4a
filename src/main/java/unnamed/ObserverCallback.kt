package unnamed

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.sync.network.model.SyncProgress
import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Written for the build (the first commit lacks it): the merged callback of RecordRouteActivity,
 * [kind] selecting the case, as the activity uses them:
 * 0 the saved routes (RouteViewModel.routesData): the count badge of the saved-routes entry;
 * 2 products loaded (BillingLifecycle.productDetailsLoaded): the product ids are read again;
 * 5 the "Sync now" result: a toast; 8 the sync before logout: logout unless it failed;
 * 9 the sync progress (SyncProgress) into the sync dialog; 10 and 12 the back press (10 through
 * DialogUtils.registerBackCallback, 12 added to the dispatcher as the OnBackPressedCallback itself);
 * 13 the session expired flag (SyncApiRepository.uploadLock, set on a 401): signed-out panel and a toast.
 */
class ObserverCallback(private val activity: RecordRouteActivity, private val kind: Int) :
    OnBackPressedCallback(true), (Any?) -> Unit {
    override fun handleOnBackPressed() = invoke(this)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val routes = value as List<*>
                val index = activity.menuItems.indexOfFirst { it.id == R.id.routeListFragment }
                if (index != -1) {
                    activity.menuItems[index].badgeCount = routes.size
                    activity.binding.menuList.adapter?.notifyItemChanged(index)
                }
            }
            2 -> if (value == true) activity.loadProductIds()
            5 -> {
                val message = when (val result = value as SyncResult) {
                    is SyncResult.Success -> activity.getString(R.string.sync_complete)
                    is SyncResult.Error -> result.message.ifBlank { activity.getString(R.string.sync_failed) }
                    SyncResult.SessionExpired -> activity.getString(R.string.sync_session_expired)
                    SyncResult.Skipped -> activity.getString(R.string.sync_login_required)
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            8 -> {
                // Only a failed sync keeps the user signed in (local routes would be lost).
                if (value is SyncResult.Error) {
                    Toast.makeText(activity, activity.getString(R.string.sync_failed), Toast.LENGTH_SHORT).show()
                } else {
                    activity.lifecycleScope.launch(Dispatchers.Main) { RecordRouteActivityTask(activity, 3)(this) }
                }
            }
            9 -> {
                val progress = value as SyncProgress
                activity.syncDialog?.setMessage(progress.percent, progress.message)
            }
            10, 12 -> {
                val callback = value as OnBackPressedCallback
                val drawer = activity.binding.drawerLayout
                when {
                    // An open drawer takes the back press.
                    drawer.isDrawerOpen(GravityCompat.START) -> drawer.closeDrawer(GravityCompat.START)
                    // Any other screen than home goes back to home.
                    NavState.selectedTab != 0 -> activity.navigateToDestination(R.id.recordRouteFragment)
                    // While recording the task only moves to the back, so the activity lives on.
                    activity.routeViewModel.isRecording -> activity.moveTaskToBack(true)
                    else -> {
                        callback.isEnabled = false
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            13 -> if (value == true) {
                SyncApiRepository.uploadLock.value = false
                activity.updateLoginUi(false, true)
                Toast.makeText(activity, activity.getString(R.string.session_expired), Toast.LENGTH_LONG).show()
            }
        }
    }
}
