package com.ralvedor.service

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CaseSuspendLambda

/**
 * Background worker that handles expiry of a generated live location link.
 */
class ExpireLiveLocationWorker(appContext: Context, @JvmField val params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    /**
     * Runs on the IO dispatcher, so the worker thread is not tied up.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val uniqueCode = inputData.getString("unique_code")
        // A null or empty code fails without retry, because rerunning with the same input data
        // cannot supply it.
        if (uniqueCode.isNullOrEmpty()) {
            Log.w("ExpireLiveLocWorker", "missing unique_code → failure")
            return@withContext Result.failure()
        }
        // The expiry call is CaseSuspendLambda case 3: success needs an HTTP success code, a body
        // and success == 1; a rejection or an exception retries twice, then fails.
        CaseSuspendLambda(this@ExpireLiveLocationWorker, null, 3).invoke(this, null) as Result
    }
}
