/*
 * Base for data-bound fragments that also act as main-thread coroutine scopes. onAttach keeps the
 * host activity, onCreate takes the RouteViewModel from the activity's store and the subclass tag,
 * and onCreateView makes fresh jobs, runs the onBeforeCreateView hook and inflates getLayoutId
 * into binding. Coroutines launched in this scope run under supervisorJob, which is cancelled with
 * its parent job in onDestroyView and onDestroy, so work started for one view does not outlive it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.customViews.MyProgressDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class BaseFragment<T : ViewDataBinding> : Fragment(), CoroutineScope {
    @JvmField
    var progressDialog: MyProgressDialog? = null
    lateinit var routeViewModel: RouteViewModel
    lateinit var mActivity: Activity
    lateinit var TAG: String
    /**
     * Parent of supervisorJob. Cancelling it also cancels the supervisor and every coroutine
     * launched from this scope.
     */
    lateinit var job: CompletableJob
    lateinit var supervisorJob: CompletableJob
    lateinit var binding: T

    /**
     * Clears the cancel listener before dismissing, so the reused dialog does not keep a listener
     * from an earlier showDialog call.
     */
    fun dismissDialog() {
        progressDialog?.setOnCancelListener(null)
        progressDialog?.dismiss()
    }

    open fun onBeforeCreateView() {}

    open fun onPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}

    /**
     * Keeps one dialog per fragment and reuses it, updating only its cancel settings and listener.
     * Only the first call creates it, with an empty message. A touch outside never cancels it.
     * onAttach must have run first, since mActivity is lateinit.
     */
    fun showDialog(cancelable: Boolean, listener: android.content.DialogInterface.OnCancelListener?) {
        val dialog = progressDialog
        if (dialog != null) {
            dialog.setCancelable(cancelable)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setOnCancelListener(listener)
            progressDialog?.show()
            return
        }
        val created = MyProgressDialog.show(mActivity, "", cancelable, listener)
        progressDialog = created
        created.setCanceledOnTouchOutside(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
        supervisorJob = SupervisorJob(job)
        // Resolve the view model shared with the host activity
        val hostActivity = activity
        if (hostActivity != null) {
            // The activity's store shares one RouteViewModel instance between the activity and its
            // fragments. If activity is null, routeViewModel stays unset and reading it throws.
            val provider = ViewModelProvider(hostActivity.viewModelStore, hostActivity.defaultViewModelProviderFactory, hostActivity.defaultViewModelCreationExtras)
            val modelClass = RouteViewModel::class
            val className = modelClass.qualifiedName
            if (className == null) {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            }
            // This key matches ViewModelProvider's default key for the class, so it returns the
            // same instance as a plain get(RouteViewModel::class.java).
            routeViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
        }
        TAG = getTagName()
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // New jobs are made for every view, since onDestroyView already passed the previous ones
        // to cancel(null).
        job = Job()
        supervisorJob = SupervisorJob(job)
        onBeforeCreateView()
        binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        supervisorJob.cancel(null)
        job.cancel(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        supervisorJob.cancel(null)
        job.cancel(null)
    }

    override fun onResume() {
        super.onResume()
        mActivity.setTitle(getTitleRes())
        if (mActivity is RecordRouteActivity) {
            (mActivity as RecordRouteActivity).currentFragment = this
        }
    }

    final override val coroutineContext: CoroutineContext get() {
        // With a supervisor, one failed child does not cancel its siblings. Dispatchers.Main keeps
        // launched code on the UI thread.
        return supervisorJob + Dispatchers.Main
    }

    abstract fun getLayoutId(): Int

    abstract fun getTagName(): String

    abstract fun getTitleRes(): Int
}
