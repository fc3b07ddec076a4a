/*
 * Builds one fetch from the byte array, loader.l.a and loader.i, runs it, and hands the outcome to
 * loader c: an AdResponse goes to loader.a, passing through e0.a first when loader.i is set; a Z
 * reports its status; other errors report a fixed code and an internal-error status.
 */
package com.inmobi.media

import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.ads.network.common.model.AdResponse
import kotlin.coroutines.cancellation.CancellationException

// Loads an ad from the payload and reports the response or the failure to the loader.
class l1(private val b: ByteArray, private val c: n1) {

    suspend operator fun invoke() {
        val loader = c
        val fetchTask: T0 = a(
            b,
            loader.l.a,
            loader.i
        )

        try {
            // A result that is not an AdResponse throws ClassCastException here and lands in the
            // generic Throwable branch.
            val result = fetchTask.a { x: X -> a(loader, x) }
            (result as AdResponse).also { response ->
                loader.i?.let { config ->
                    val metadata = loader.l
                    e0.a(metadata.e, metadata.f, response, config)
                }
                loader.a(response)
            }
        } catch (e: Z) {
            (e.b as? wk)?.let { wk ->
                loader.b(wk.a)
            }
            loader.b(e.a, true, 0)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a load
            // failure.
            throw e
        } catch (e: Throwable) {
            loader.i?.a("n1", "doAdLoadWork: $e")
            Ba.a(j3(e))
            loader.b(
                mapOf("errorCode" to 2363.toShort()),
            )
            loader.b(
                InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR),
                0
            )
        }
    }

    companion object {
        fun a(n: n1, x: X) {
            n1.a(n, x)
        }
    }
}
