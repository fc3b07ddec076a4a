package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralvedor.activities.RecordRouteActivity

abstract class BaseFragment<T : xo4> : Fragment(), pe0 {
    @JvmField
    var progressDialog: LoadingDialog? = null
    lateinit var routeViewModel: RouteServiceBinder
    lateinit var mActivity: Activity
    lateinit var TAG: String
    lateinit var job: f52
    lateinit var supervisorJob: h84
    lateinit var binding: T

    /**
     * The cancel listener is detached so the dialog no longer holds the listener given to
     * showDialog.
     */
    fun dismissDialog() {
        progressDialog?.setOnCancelListener(null)
        progressDialog?.dismiss()
    }

    open fun onBeforeCreateView() {}

    open fun onPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}

    fun showDialog(cancelable: Boolean, listener: DialogListener?) {
        val dialog = progressDialog
        if (dialog != null) {
            dialog.setCancelable(cancelable)
            // Touches outside never cancel the dialog, in both branches.
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setOnCancelListener(listener)
            progressDialog?.show()
            return
        }
        val created = DialogIds.createProgressDialog(mActivity, cancelable, listener)
        progressDialog = created
        created.setCanceledOnTouchOutside(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity.
        mActivity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = xv.a()
        supervisorJob = h84(job)
        // Resolve the view model shared with the host activity
        val hostActivity = activity
        // Without a host activity, routeViewModel stays uninitialized and any later read throws.
        if (hostActivity != null) {
            val provider = lx(hostActivity.viewModelStore, hostActivity.defaultViewModelProviderFactory, id5.t(hostActivity))
            val modelClass = zi3.a(RouteServiceBinder::class.java)
            val className = modelClass.b()
            if (className == null) {
                o05.h("Local and anonymous classes can not be ViewModels")
                return
            }
            // This key matches ViewModelProvider's default key, so the fragment gets the same
            // instance as the activity.
            routeViewModel = provider.B(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as RouteServiceBinder
        }
        TAG = getTagName()
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // New jobs are made for every view, since onDestroyView already passed the previous ones
        // to b(null).
        job = xv.a()
        supervisorJob = h84(job)
        onBeforeCreateView()
        binding = oj0.a(inflater, getLayoutId(), container, false) as T
        return binding.h
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both jobs are ended when the view and when the fragment is destroyed.
        supervisorJob.b(null)
        job.b(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        supervisorJob.b(null)
        job.b(null)
    }

    override fun onResume() {
        super.onResume()
        mActivity.setTitle(getTitleRes())
        // The host is told the current fragment on every resume, only when it is a
        // RecordRouteActivity.
        if (mActivity is RecordRouteActivity) {
            (mActivity as RecordRouteActivity).currentFragment = this
        }
    }

    final override fun r(): de0 {
        // The context is built from the current supervisorJob, so it follows the jobs replaced in
        // onCreateView.
        return zm5.K(supervisorJob, jj2.a)
    }

    abstract fun getLayoutId(): Int

    abstract fun getTagName(): String

    abstract fun getTitleRes(): Int
}
