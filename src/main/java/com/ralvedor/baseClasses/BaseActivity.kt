/*
 * Gives subclass activities one shared progress dialog: the first showProgressDialog call creates
 * and shows it, later calls reshow that stored instance, and hideProgressDialog dismisses it when
 * one exists.
 */
package com.ralvedor.baseClasses

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvedor.customViews.MyProgressDialog

abstract class BaseActivity : AppCompatActivity() {

    private var myProgressDialog: MyProgressDialog? = null

    fun hideProgressDialog() {
        myProgressDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    fun showProgressDialog() {
        // Reusing the stored instance means repeated calls show one dialog, not several.
        if (null != myProgressDialog) {
            myProgressDialog?.show()
        } else {
            myProgressDialog = MyProgressDialog.show(this, "", false, null)
        }
    }
}
