/*
 * Data-binding adapters for views. They cover a date label, a route distance label computed in the
 * background from stored location points, a start drawable that hides the view when absent, and a
 * radio button tint marking selection.
 */
package com.ralvedor.bindingAdapters

import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.ralvedor.R
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.dao.LocationPointsDao
import com.ralvedor.database.AppDatabase
import com.ralvedor.helpers.DistanceUtils
import com.ralvedor.utils.CommonUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@BindingAdapter("date")
fun setDate(textView: TextView, date: Date?) {
    date?.let {
        textView.text = CommonUtils.getDateFromDateTime(date)
    }
}

@BindingAdapter("distance")
fun setDistance(textView: TextView, routeId: String?) {
    routeId?.let {
        // The query and distance sum run on a coroutine, and the text is posted back through the
        // view's activity, so the view's context must be a RecordRouteActivity. Any exception is
        // only printed.
        GlobalScope.launch {
            try {
                val dao: LocationPointsDao = AppDatabase.getDatabase(textView.context).locationPointsDao()
                val locationPoints = dao.getLocationPoints(routeId)
                // Dividing by 1000 and rounding up to one decimal: a sum of 2345.0 gives 2.345,
                // shown as 2.4 KM.
                val distance = DistanceUtils.calculateDistance(locationPoints) / 1000
                val value = BigDecimal(distance.toString()).setScale(1, RoundingMode.UP).toDouble()
                (textView.context as RecordRouteActivity).runOnUiThread {
                    textView.text = String.format(Locale.ENGLISH, "$value KM")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

@BindingAdapter("setDrawableStart")
fun setDrawableStart(view: TextView, imageId: Int?) {
    imageId?.let {
        view.visibility = View.VISIBLE
        view.setCompoundDrawablesWithIntrinsicBounds(imageId, 0, 0, 0)
    } ?: kotlin.run {
        view.visibility = View.GONE
    }
}

@BindingAdapter("radioButtonSelected")
fun setRadioButtonTintColor(view: RadioButton, radioButtonSelected: Boolean) {
    // buttonTintList needs API 21, so older devices keep the default tint.
    if (Build.VERSION.SDK_INT >= 21) {
        if (radioButtonSelected) view.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.toolbarRed))
        else view.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.black))
    }
}
