package com.ralvedor.service

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ralvedor.sync.network.model.ExpireLiveLinkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LiveLocationApi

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
        // The expiry call, as CaseSuspendLambda case 3 holds it: success needs an HTTP success
        // code, a body and success == 1; a rejection or an exception retries twice, then fails.
        try {
            val response = LiveLocationApi.getInstance().expireLiveLocation(ExpireLiveLinkRequest(listOf(uniqueCode))).execute()
            if (response.isSuccessful && response.body()?.success == 1) {
                Log.d("ExpireLiveLocationWorker", "expired successfully for code=$uniqueCode")
                return@withContext Result.success()
            }
            Log.w("ExpireLiveLocationWorker", "server rejected expire, code=" + response.code())
        } catch (e: Exception) {
            Log.e("ExpireLiveLocationWorker", "expire exception: " + e.message, e)
        }
        if (runAttemptCount < 2) Result.retry() else Result.failure()
    }
}
