/*
 * Lets the user pick one route from a list and export it as GPX or KML. The route list feeds
 * RouteNamesAdapter, the task code chooses the title, and OK reports the selected route with that
 * task code to the listener. Selection is read from each Route's isSelected flag only when OK is
 * pressed, so the flags on the passed-in Route objects at that moment decide the result.
 */
package com.ralvedor.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvedor.R
import com.ralvedor.adapters.RouteNamesAdapter
import com.ralvedor.baseClasses.BaseDialogFragment
import com.ralvedor.databinding.DialogExportGpxKmlBinding
import com.ralvedor.entity.Route
import com.ralvedor.fragments.ImportExportFragment
import com.ralvedor.utils.DialogUtils

class ExportGpxKmlDialog : BaseDialogFragment<DialogExportGpxKmlBinding>() {
    private var routeList: List<Route> = ArrayList()
    /**
     * Only compared with ImportExportFragment.TASK_EXPORT_GPX; any other value gets the KML title
     * and is passed to onSave unchanged.
     */
    private var task = 0
    private var dialogClickListener: DialogClickListener? = null

    constructor(
        routeList: List<Route>,
        task: Int,
        dialogClickListener: DialogClickListener
    ) : this() {
        this.routeList = routeList
        this.task = task
        this.dialogClickListener = dialogClickListener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_export_gpx_kml
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        binding.rvRouteNames.layoutManager = layoutManager
        binding.rvRouteNames.adapter = RouteNamesAdapter(routeList)
        if (task == ImportExportFragment.TASK_EXPORT_GPX) {
            binding.tvTitle.text = activity?.getString(R.string.export_gpx)
        } else {
            binding.tvTitle.text = activity?.getString(R.string.export_kml)
        }

        binding.btnOk.setOnClickListener {
            // Takes the first route with isSelected set and ignores later ones; with routes A, B,
            // C where B and C are selected, B is saved.
            var route: Route? = null
            for (i in routeList.indices) {
                if (routeList[i].isSelected) {
                    route = routeList[i]
                    break
                }
            }
            if (route != null) {
                if (dialogClickListener != null) {
                    dialogClickListener!!.onSave(route!!, task)
                }
                // Dismissed after the listener has run, and also when there is no listener.
                dismiss()
            } else {
                // With nothing selected the dialog stays open and an error dialog shows the
                // no-route-selected message; the activity check skips it once the fragment is
                // detached.
                if (activity != null) {
                    DialogUtils.showDialog(
                        activity!!,
                        activity!!.getString(R.string.error),
                        activity!!.getString(R.string.no_route_selected),
                        activity!!.getString(R.string.ok)
                    )
                }
            }
        }

        // Cancel notifies the listener, if any, before dismissing, so the caller can react while
        // the dialog is still attached.
        binding.btnCancel.setOnClickListener {
            if (dialogClickListener != null) {
                dialogClickListener!!.onCancel()
            }
            dismiss()
        }
    }

    interface DialogClickListener {
        fun onSave(route: Route, task: Int)
        fun onCancel()
    }

    companion object {
        private val TAG = ExportGpxKmlDialog::class.java.simpleName

        fun show(
            routeList: List<Route>,
            task: Int,
            dialogClickListener: DialogClickListener,
            fragmentManager: FragmentManager
        ) {
            val dialog =
                ExportGpxKmlDialog(routeList, task, dialogClickListener)
            dialog.show(fragmentManager, TAG)
        }
    }
}
