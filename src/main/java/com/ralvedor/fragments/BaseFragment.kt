/*
 * Base class for screens hosted in an activity: it shares the activity-scoped RouteViewModel, runs
 * coroutines on the main thread bounded by the fragment's lifetime, inflates the subclass layout
 * and sets the activity title on every resume. Subclasses supply the layout, title resource and
 * tag name. When the host is RecordRouteActivity, the fragment registers itself for permission
 * results. The broadcast, ad and rater helpers cast unconditionally, so they require that host.
 */
package com.ralvedor.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.permissions.PermissionsResultListener
import com.ralvedor.viewmodel.RouteViewModel
import com.reachwithresch.customViews.MyProgressDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseFragment : Fragment(),
    CoroutineScope, PermissionsResultListener {

    lateinit var routeViewModel: RouteViewModel
    lateinit var mActivity: Activity

    private var myProgressDialog: MyProgressDialog? = null

    /**
     * Coroutines launched in this scope run on the main dispatcher and are cancelled together when
     * job is cancelled in onDestroy; job is created in onCreate, so launching before then throws.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private lateinit var job: Job

    lateinit var TAG: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
        //get the ViewModel
        activity?.let {
            // Scoping to the activity makes every fragment of that activity share one
            // RouteViewModel; if activity is null the property stays uninitialized.
            routeViewModel = ViewModelProvider(it).get(RouteViewModel::class.java)
        }
        TAG = getTAGName()
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v = inflater.inflate(getLayoutId(), container, false)

        return v
    }

    abstract fun getLayoutId(): Int
    abstract fun getTitle(): Int
    abstract fun getTAGName(): String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so mActivity is set before any other lifecycle code here;
        // the cast throws if the context is not an Activity.
        mActivity = context as Activity
    }

    override fun onResume() {
        super.onResume()

        mActivity!!.setTitle(getTitle())
        // Registration repeats on every resume, so the fragment registers again each time it
        // returns to the foreground.
        if (mActivity is RecordRouteActivity){
            (mActivity as RecordRouteActivity).setPermissionsResultListener(this)
        }
    }

    /**
     * Intentionally empty default; subclasses override it to react to permission results.
     */
    override fun onPermissionsResultReceived(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {

    }

    fun sendBroadcast() {
        (mActivity as RecordRouteActivity).sendBroadcast()
    }


    fun showInterstitialAd() {
        (mActivity as RecordRouteActivity).showInterstitialAd()
    }

    fun showAppRater() {
        (mActivity as RecordRouteActivity).showAppRater()
    }

    fun showProgressDialog() {
        // The first call creates and shows the dialog; later calls show the same instance again.
        if (myProgressDialog != null) myProgressDialog!!.show() else myProgressDialog =
            MyProgressDialog.show(
                mActivity,
                "",
                false,
                null
            )
    }

    fun hideProgressDialog() {
        // Dismissing keeps the instance, so the next showProgressDialog reuses it.
        if (myProgressDialog != null)
            myProgressDialog!!.dismiss()
    }
}
