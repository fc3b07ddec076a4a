/*
 * Shows the saved-routes list screen with search, sort, swipe actions and a banner ad.
 * onViewCreated wires the RecyclerView, the listeners and the routeViewModel observers, and it
 * counts screen visits toward the ad and rating limits. reloadRoutes takes a snapshot of routes,
 * searchQuery, sortOrder and the adapter's items and hands it to a ReloadCoroutine, cancelling the
 * earlier reload held in refreshJob. updateBannerAd is called from both onViewCreated and
 * onInitSuccess.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.ralvedor.RouteRecordApp
import com.ralvedor.activities.RecordRouteActivity
import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RouteListFragment : BaseFragment<FragmentRouteListBinding>(), InitListener {
    lateinit var adapter: RouteActionHandler
    lateinit var swipeCallback: RouteSwipeCallback
    var refreshJob: Job? = null

    var routes: List<Any?> = emptyList()
    var searchQuery: String = ""
    var sortOrder: RouteSortOrder = RouteSortOrder.DATE_NEWEST

    override fun getLayoutId() = R.layout.fragment_route_list
    override fun getTitleRes() = R.string.saved_routes
    override fun getTagName(): String = RouteListFragment::class.java.simpleName

    override fun onResume() {
        super.onResume()
        // The binding can only be used while a view exists, so the ad refresh and the posted
        // PostedAction are skipped otherwise.
        if (view != null) {
            binding.adContainer.refreshVisibility()
            binding.contentLayout.post(PostedAction(this, 13))
        }
    }

    override fun onPause() {
        // Any exception from the in-app messaging call is swallowed, so onPause always reaches
        // super.onPause.
        try {
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
        } catch (e: Exception) { }
        super.onPause()
    }

    override fun onInitSuccess() {
        updateBannerAd()
    }

    override fun onDestroyView() {
        if (view != null) {
            binding.adContainer.destroy()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated")

        EdgeToEdgeUtils.applyPadding(14, binding.headerLayout)
        EdgeToEdgeUtils.applyPadding(13, binding.adContainer)

        sortOrder = RouteSortOrder.fromName(MapPrefs.get("DATE_NEWEST", "pref_route_list_sort") as String)

        adapter = RouteActionHandler(this, mActivity)
        binding.routesList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)

        swipeCallback = RouteSwipeCallback(binding.routesList)
        adapter.swipeCallback = swipeCallback

        binding.routesList.adapter = adapter
        // The same swipeCallback is assigned to the adapter and also registered as a touch
        // listener on the list it was built with.
        swipeCallback.recyclerView.addOnItemTouchListener(swipeCallback)

        binding.routesList.addOnScrollListener(ListScrollListener(this, 1))

        binding.searchInput.addTextChangedListener(RouteFilterWatcher(this, 2))

        binding.sortButton.setOnClickListener(ClickDispatcher(this, 18))

        routeViewModel.routesData.observe(viewLifecycleOwner, RouteListCallback(this, 0))
        routeViewModel.eventsData.observe(viewLifecycleOwner, RouteListCallback(this, 1))

        updateBannerAd()

        val rootActivity = (mActivity as RecordRouteActivity)
        val dontShowAgain = rootActivity.signInHelper.activity.getSharedPreferences("app_rater", Context.MODE_PRIVATE).getBoolean("flag_dont_show", false)
        // Users who asked not to be prompted again, through flag_dont_show in the app_rater
        // preferences, get ratedAdShowLimit instead of adShowLimit.
        val showLimit = if (dontShowAgain) RouteRecordApp.ratedAdShowLimit else RouteRecordApp.adShowLimit

        // Counts screen visits; once the limit is reached the counter resets and the rating prompt may start.
        RouteRecordApp.adShowedCount = RouteRecordApp.adShowedCount + 1

        // Example with showLimit 3: a count of 1 becomes 2 and is persisted. A count of 2 becomes
        // 3, fails this check, and the count is then reset and stored as 0.
        if (RouteRecordApp.adShowedCount < showLimit) {
            MapPrefs.put(RouteRecordApp.adShowedCount, "pref_ad_showed_count")
        } else {
            RouteRecordApp.adShowedCount = 0
            MapPrefs.put(0, "pref_ad_showed_count")

            if (!dontShowAgain) {
                rootActivity.lifecycleScope.launch(Dispatchers.Main) { RecordRouteActivityTask(rootActivity, 1)(this) }
            }
        }

        val bundle = Bundle()
        AbstractErrorInfo.getInstance().logEvent(bundle, "route_list_viewed")
    }

    fun updateBannerAd() {
        // Premium users get the ad hidden. Otherwise a load for list_screen starts only when no ad
        // is already showing, so repeated calls do not reload it.
        if (isAdded && view != null) {
            AbstractErrorInfo.getInstance()
            if (RouteRecordApp.isPremium()) {
                binding.adContainer.hide()
            } else if (isAdded && !binding.adContainer.isAdShowing()) {
                binding.adContainer.loadAd("list_screen")
            }
        }
    }

    fun reloadRoutes(forceReload: Boolean) {
        // The earlier reload is cancelled before the new job replaces it in refreshJob.
        refreshJob?.cancel(null)
        val forced = forceReload
        val modelList = routes
        val query = searchQuery
        val sort = sortOrder

        // toMutableList makes a separate list, so later changes to adapter.items do not alter the
        // list the coroutine receives.
        val routesCopy = adapter.items.toMutableList()
        refreshJob = launch(block = ReloadCoroutine(this, forced, modelList, sort, query, routesCopy, null))
    }
}
