/*
 * Fetches app settings and hands the ad interval to RouteRecordApp. On success it also saves the
 * interval as a preference; on failure it reuses the saved value, or 0 if none was ever saved.
 */
package com.ralvedor.helpers

import com.ralvedor.RouteRecordApp

class UpdateChecker private constructor() {
    val PREF_AD_INTERVAL = "ad_interval"

    fun callApi() {
        APIRepository().getAppSettings(object : CallbackManager.AppSettingsCallback {
            override fun onSuccess(appSettingsResponse: AppSettingsResponse) {
                PreferenceManager.savePref(PREF_AD_INTERVAL, appSettingsResponse.advertise)
                RouteRecordApp.setAdCount(appSettingsResponse.advertise)
            }

            override fun onFailed(message: String) {
                RouteRecordApp.setAdCount(
                    PreferenceManager.getPref(
                        PREF_AD_INTERVAL, 0
                    ) as Int
                )
            }
        })
    }

    companion object {
        private var instance: UpdateChecker? = null
        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance(): UpdateChecker {
            if (instance == null) {
                instance = UpdateChecker()
            }
            return instance!!
        }
    }
}
