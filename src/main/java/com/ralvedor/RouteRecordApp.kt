package com.ralvedor

import android.app.Application
import android.util.Log
import androidx.work.Configuration

/**
 * The app object, written from its callers: they reach it as the running instance, ask it whether
 * the user is premium (under several names) and keep billing and the remote settings on it.
 * WorkManager takes its configuration from here, since no manifest merger registers its
 * initializer.
 */
class RouteRecordApp : Application(), Configuration.Provider {

    companion object {
        /** Set in onCreate; Java callers read it as a static field and check it for null. */
        lateinit var instance: RouteRecordApp

        /**
         * Premium as billing reports it: true only once a purchase of a premium product has been
         * seen. Nothing else sets it, so without a purchase every gate stays closed.
         */
        @Volatile
        @JvmStatic
        var purchasedPremium: Boolean = false

        @JvmStatic
        fun isPremium(): Boolean = purchasedPremium

        /** No ads are shown to a premium user. */
        @JvmStatic
        fun isAdFree(): Boolean = isPremium()

        @JvmStatic
        fun hasActiveSubscription(): Boolean = isPremium()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun isSubscribed(): Boolean = isPremium()

    fun hasPremiumAccess(): Boolean = isPremium()

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build()
}
