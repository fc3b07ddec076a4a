/*
 * Worker that reads LiveLocationShareService.isRunning and, when it is false, calls restoreService
 * with the application context to bring the sharing service back.
 */
package com.ralvedor.service

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import unnamed.restoreService

/**
 * Periodic watchdog that tries to restore LiveLocationShareService when it is not running.
 */
class LocationShareWatchdogWorker(appContext: Context, params: WorkerParameters) :
    Worker(appContext, params) {
    override fun doWork(): Result {
        if (!LiveLocationShareService.isRunning) {
            Log.d("LocationShareWatchdog", "service not running, attempting restore")
            restoreService(applicationContext)
        }
        // Success is returned in both branches, so a failed restore never makes WorkManager retry.
        return Result.success()
    }
}
